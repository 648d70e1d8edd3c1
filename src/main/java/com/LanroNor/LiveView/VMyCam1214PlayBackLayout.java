package com.LanroNor.LiveView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Player.Source.TDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback counterpart of VMyCam1214PlayLayout: one LiveVideoView per channel (one page shown at
 * a time) playing a device recording, tied to a VMyCam1214SeekTimeBar. While playing it reads the
 * playback time every second, moves the time bar and reports the play, audio and record states to
 * its PlayBackListener; a drag on the time bar seeks.
 */
public class VMyCam1214PlayBackLayout extends RelativeLayout implements VMyCam1214SeekTimeBar.OnSeekListener {
    public static final float ASPECT_RATIO = 0.625f;
    public static final long PROGRESS_INTERVAL = 1000;

    public Context context;
    public List<LiveVideoView> videoViews = new ArrayList<>();
    public List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
    public int currentIndex = 0;
    public int onePageCount = 1;
    public boolean fitCenter = false;
    public boolean isLandscape = false;
    public boolean paused = false;
    public boolean playing = false;
    public VMyCam1214SeekTimeBar timeBar;
    public TextView titleView;
    public PlayBackListener stateChangeListener;
    public VMyCam1214PlayNode currentNode;
    public int streamType = 1;
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (!paused) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VMyCam1214PlayBackLayout(Context context) {
        super(context);
        this.context = context;
    }

    public VMyCam1214PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Builds the windows: one per node, at least one.
     */
    public void initLayout(Context context, List<VMyCam1214PlayNode> nodes, boolean fitCenter) {
        this.context = context;
        this.fitCenter = fitCenter;
        removeAllViews();
        videoViews.clear();
        playNodes.clear();
        if (nodes != null) {
            playNodes.addAll(nodes);
        }
        int count = Math.max(1, playNodes.size());
        for (int i = 0; i < count; i++) {
            LiveVideoView view = new LiveVideoView(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, context, fitCenter);
            view.index = i;
            view.setSelectedState(false);
            videoViews.add(view);
        }
        currentIndex = 0;
        showCurrent();
    }

    public final void showCurrent() {
        removeAllViews();
        LiveVideoView view = getCurrent();
        if (view != null) {
            addView(view.getContainer(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        post(new Runnable() {
            @Override
            public void run() {
                updateLayoutSize();
            }
        });
    }

    public LiveVideoView getCurrent() {
        if (videoViews.isEmpty() || currentIndex >= videoViews.size()) {
            return null;
        }
        return videoViews.get(currentIndex);
    }

    public void setOnePageNum(int count) {
        this.onePageCount = count;
        showCurrent();
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setStateChangeListener(PlayBackListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Closes what the window plays (off the UI thread), then sends an empty message to the
     * handler so the caller can search the recordings.
     */
    public void prepare(final Handler done) {
        stopProgress();
        final LiveVideoView view = getCurrent();
        if (view == null || !view.isConnected()) {
            done.sendEmptyMessage(0);
            return;
        }
        view.startWithCallback(new StartCallback() {
            @Override
            public void onStart(LiveVideoView v) {
                done.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Binds the window to the node's recordings of the range (a null result keeps the list that
     * was found before) and hands the window to the callback on the UI thread once the previous
     * stream is closed; the callback then starts the playback.
     */
    public void openPlayBack(final VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime,
                             VMyCam1214SeekTimeBar timeBar, VMyCam1214VideoListResult result, int streamType,
                             final StartCallback callback) {
        final LiveVideoView view = getCurrent();
        if (view == null || node == null) {
            return;
        }
        this.currentNode = node;
        this.streamType = streamType;
        this.timeBar = timeBar;
        if (result != null) {
            view.videoList = result;
            if (timeBar != null) {
                timeBar.setTimeArea(result.multiData);
            }
        }
        if (timeBar != null) {
            timeBar.setOnSeekListener(this);
        }
        if (titleView != null) {
            titleView.setText(node.getName());
        }
        view.setTimeRange(startTime, endTime);
        view.startWithCallback(new StartCallback() {
            @Override
            public void onStart(final LiveVideoView v) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAttachedToWindow()) {
                            // the page was left before the window could start
                            return;
                        }
                        v.playStream(node.getNodeId(), node.getConnParams(),
                                node.getRoute() != null ? node.getRoute() : node.getName(),
                                VMyCam1214PlayBackLayout.this.streamType, true);
                        if (stateChangeListener != null) {
                            stateChangeListener.onStreamTypeChanged(currentIndex, VMyCam1214PlayBackLayout.this.streamType);
                        }
                        callback.onStart(v);
                    }
                });
            }
        });
    }

    public void setRecordType(int type) {
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.setRecordType(type);
        }
    }

    public void startPlay() {
        LiveVideoView view = getCurrent();
        if (view == null) {
            return;
        }
        view.startPlayback();
        onPlaying(true);
    }

    /** Plays from a time of the opened range. */
    public void seekTo(TDateTime seekTime) {
        LiveVideoView view = getCurrent();
        if (view == null) {
            return;
        }
        view.playbackAt(seekTime);
        onPlaying(true);
    }

    public final void onPlaying(boolean playing) {
        this.playing = playing;
        paused = !playing;
        if (playing) {
            startProgress();
        } else {
            stopProgress();
        }
        if (stateChangeListener != null) {
            stateChangeListener.onPlayStateChanged(currentIndex, playing);
        }
    }

    public void startProgress() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    public void stopProgress() {
        handler.removeCallbacks(progressTask);
    }

    /** Reads the playback time and moves the time bar to it. */
    public void updateProgress() {
        LiveVideoView view = getCurrent();
        if (view == null) {
            return;
        }
        long time = view.getPlaybackTime();
        if (timeBar != null && time > 0) {
            timeBar.setCurrentTime(time);
        }
        if (stateChangeListener != null) {
            stateChangeListener.onStatusChanged(currentIndex, view.isPlaying());
        }
    }

    @Override
    public void onSeek(int secondOfDay, long timeMillis) {
        LiveVideoView view = getCurrent();
        if (view == null || !view.isConnected() || view.videoList == null || view.videoList.multiData == null
                || view.videoList.multiData.isEmpty()) {
            return;
        }
        long second = view.seekByProgress(secondOfDay, timeMillis);
        if (timeBar != null) {
            timeBar.setCurrentTime(second);
        }
    }

    public void togglePlay() {
        LiveVideoView view = getCurrent();
        if (view == null || !view.isConnected()) {
            return;
        }
        boolean pause = playing;
        if (pause) view.pausePlayback(); else view.resumeIfPaused();
        onPlaying(!pause);
    }

    /** Pauses (true) or resumes the progress of the window, e.g. when the screen leaves. */
    public void setPaused(boolean pause, int delay) {
        this.paused = pause;
        if (pause) {
            stopProgress();
        } else if (playing) {
            startProgress();
        }
    }

    public void resumePlay() {
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.resumeIfPaused();
        }
    }

    public void speedUp() {
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.speedUp();
        }
    }

    public void slowDown() {
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.speedDown();
        }
    }

    public int getSpeedIndex() {
        LiveVideoView view = getCurrent();
        return view != null ? view.getSpeedIndex() : 3;
    }

    public boolean getAudio() {
        LiveVideoView view = getCurrent();
        return view != null && view.audioEnabled;
    }

    public void setIsAudio(boolean audio) {
        LiveVideoView view = getCurrent();
        if (view == null) {
            return;
        }
        view.enableAudio(audio);
        if (stateChangeListener != null) {
            stateChangeListener.onAudioStateChanged(currentIndex, audio);
        }
    }

    public boolean toggleRecord() throws Exception {
        LiveVideoView view = getCurrent();
        if (view == null || !view.isConnected()) {
            return false;
        }
        boolean done = view.toggleRecord();
        if (stateChangeListener != null) {
            stateChangeListener.onRecordStateChanged(currentIndex, view.refreshRecordState());
        }
        return done;
    }

    public void snapshot() throws Exception {
        LiveVideoView view = getCurrent();
        if (view != null && view.isConnected()) {
            view.saveSnapshot();
        }
    }

    public void setDefaultVideo(int res) {
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.setLoadingVisible(false);
            view.setPlaceholder(res);
        }
    }

    public void refresh() {
        LiveVideoView view = getCurrent();
        if (view != null && view.isConnected()) {
            view.restartPlayback();
        }
    }

    public void setLand(boolean landscape) {
        this.isLandscape = landscape;
        LiveVideoView view = getCurrent();
        if (view != null) {
            view.setFullScreen(landscape);
        }
        post(new Runnable() {
            @Override
            public void run() {
                updateLayoutSize();
            }
        });
    }

    /** Landscape takes the whole screen, portrait the width at 0.625 of it. */
    public void updateLayoutSize() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        params.height = isLandscape ? height : (int) (width * ASPECT_RATIO);
        setLayoutParams(params);
    }

    @Override
    public void onDetachedFromWindow() {
        stopProgress();
        super.onDetachedFromWindow();
    }
}
