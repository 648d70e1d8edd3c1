/*
 * A RelativeLayout that inflates a player view (image, seek bar, time text, play button) and
 * drives a PlayerController for playing, pausing, seeking, snapshots and recording. initView must
 * run before any other method that uses player, the widgets or executor, and setPlayNode then
 * derives the snapshot and recording directories from the node's route and hands them to the
 * player. playFile stores the path and, on a single background executor, closes the stream and
 * posts a fresh start through the handler. A ProgressThread started by startPlayback polls every
 * 200 ms and posts seek bar and time updates, skipping them while the user drags the seek bar.
 */
package com.galnozo.android.Customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.bumptech.glide.Glide;

import app.quarerio.DirUtils;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SdCardUtil;
import app.quarerio.StorageChecker;
import app.log.AlarmCallback;
import app.playback.EventListener;
import app.playback.PlayerController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import top.kdzn.vmycam.android.R;

public class VideoLayout extends RelativeLayout {
    public Context context;
    public ImageView showImage;
    public SeekBar seekBar;
    public TextView timeText;
    public ImageButton playButton;

    public PlayerController player;
    public VMyCam1214PlayNode playNode;

    /**
     * Bound to the looper of the thread that constructs the view; restartPlayback posts
     * startPlayback through it so the start leaves the executor thread.
     */
    public Handler handler = new Handler();
    public Executor executor;

    /**
     * Set true by ProgressThread once it runs and false by stopPlayback, which ends the loop after
     * its current 200 ms sleep; startPlayback checks it to avoid starting a second loop.
     */
    public boolean running = false;
    /**
     * True from the start to the end of a seek bar drag, so the progress thread stops overwriting
     * the thumb position the user is moving.
     */
    public boolean seeking;
    /**
     * Produces a fourteen-digit timestamp used as the snapshot file name, to which ".jpeg" is
     * appended.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public String filePath;
    public String imageUrl;
    public String imagePath;
    public String recordPath;
    public String savedPath;

    public VideoLayout(Context context) {
        super(context);
        this.context = context;
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public class ProgressThread extends Thread {
        @Override
        public void run() {
            try {
                running = true;
                while (running) {
                    Thread.sleep(200);
                    if (!seeking) {
                        // update touches widgets, so it is posted to the view's UI queue instead
                        // of running on this thread.
                        post(this::update);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
        }

        public final void update() {
            // Skips the refresh when progress already exceeds max.
            if (seekBar.getProgress() > seekBar.getMax()) {
                return;
            }
            // Progress is the play position in seconds, kept in milliseconds, and duration is read
            // as getSpeed; both are treated as milliseconds by formatTime.
            int now = player.getPlayPos() * 1000;
            int max = player.getSpeed();
            seekBar.setProgress(now);
            seekBar.setMax(max);
            // For example now 65000 and max 3723000 give "01:05/01:02:03".
            String click = formatTime(now) + "/" + formatTime(max);
            timeText.setText(click);
        }
    }


    @SuppressLint("DefaultLocale")
    public static String formatTime(long millis) {
        // Truncates to whole seconds; hours appear only when nonzero, so 3723000 gives second
        // 3723, hours 1, m 2, s 3, "01:02:03", while 65000 gives "01:05".
        int second = (int) (millis / 1000.0);
        int s = second % 60;
        int m = second / 60 % 60;
        int hours = second / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    public VMyCam1214PlayNode getPlayNode() {
        return playNode;
    }

    /**
     * Returns 0 before initView has created the player; toggleRecording and setSnap act only when
     * this equals 1.
     */
    public int getStatus() {
        if (player == null) {
            return 0;
        }
        return player.getSessionState();
    }

    public void initView() {
        // Inflated with no parent, then attached below with match-parent params so it fills this
        // layout.
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(context).inflate(R.layout.vmycam1214_video_layout, null, false);
        showImage = layout.findViewById(R.id.id__show_img);
        seekBar = layout.findViewById(R.id.id__seekBar);
        timeText = layout.findViewById(R.id.id__tv_time);
        playButton = layout.findViewById(R.id.id__iv_play);

//      初始化 PlayerController，同时定义事件监听
        player = new PlayerController(context, 2);
        // An interruption closes the stream as well as resetting the icon; a normal finish only
        // resets the icon.
        player.setEventListener(new EventListener() {
            @Override
            public void onInterrupted() {
                player.closeStream();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }

            @Override
            public void onFinished() {
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }
        });
//      线程池
        executor = Executors.newSingleThreadExecutor();

//      使 showImage 充满整个视图
        showImage.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(layout, lp);


        // Session state 6 resumes, 2 restarts, 1 or 5 pauses; any other state leaves the click
        // without effect.
        playButton.setOnClickListener(b_view -> {
            if (player.getSessionState() == 6) {
                player.resumePlayback();
                playButton.setImageResource(android.R.drawable.ic_media_pause);
            } else if (player.getSessionState() == 2) {
                player.restart();
            } else if (player.getSessionState() == 1 || player.getSessionState() == 5) {
                player.pausePlayback();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }

        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds and seek takes whole seconds, so 65400 seeks to 65;
                // seeking is cleared only after the seek is issued so updates resume afterwards.
                int level = seekBar.getProgress();
                player.seek(level / 1000, 0);
                seeking = false;
            }
        });

    }

    public boolean hasSource() {
        // Checks the player's own filePath, not the filePath field of this view.
        return player != null && !TextUtils.isEmpty(player.filePath);
    }
    public final void startPlayback(String path) {
        // The player renders into showImage, the same view loadThumbnail draws into.
        player.bindViewOnly(path, showImage);
        player.restart();
        playButton.setImageResource(android.R.drawable.ic_media_pause);

        if (!running) {
            new ProgressThread().start();
        }
    }

    public final void restartPlayback(String path) {
        // Runs on the executor thread; only the close happens here, the new start is posted
        // through the handler.
        player.closeStream();
        handler.post(() -> startPlayback(path));
    }

    public void pausePlayback() {
        if (player != null) {
            player.pausePlayback();
        }
    }

    /**
     * 记录视频地址，并在后台线程重新加载视频流
     */
    public void playFile(String path) {
        // Empty paths and calls before initView are ignored, leaving filePath unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (player == null) {
            return;
        }
        filePath = path;
        executor.execute(() -> restartPlayback(path));
    }

    public void stopPlayback() {
        if (player != null) {
            player.closeStream();
        }
        running = false;
    }

    public void resumePlayback() {
        if (player != null) {
            player.resumePlayback();
        }
    }

    /**
     * Checks the SD card and the record directory, then stops an active recording or starts one
     * only while the status is 1. The result is the recording state after the call, so false also
     * covers every failure path.
     */
    public boolean toggleRecording(AlarmCallback alarmCallback) {
        if (!SdCardUtil.isSdCardAvailable()) {
            Toast.makeText(context, R.string.sdcard_s_unavaible, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!DirUtils.ensureDir(recordPath)) {
            Toast.makeText(context, R.string.s_snap_fail, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (player.isRecording()) {
            player.setRecording(false);
            Toast.makeText(context, context.getString(R.string.video_save_s_in1) + recordPath, Toast.LENGTH_SHORT).show();
        } else {
            if (getStatus() == 1) {
                player.setAlarmCallback(alarmCallback);
                player.setRecording(true);
            } else {
                Toast.makeText(context, R.string.s_only_play_record, Toast.LENGTH_SHORT).show();
            }
        }
        return player.isRecording();
    }

    public void loadThumbnail(String url) {
        // Playback is paused before Glide loads the image into the same ImageView the player
        // renders to.
        pausePlayback();
        if (showImage != null) {
            imageUrl = url;
            Glide.with(context).load(url).into(showImage);
        }
    }

    /**
     * 设置播放时快照监听
     */
    public void setPlayBackSnap(ResultListener resultListener) {
        // Same setup as setSnap but without requiring status 1 before arming the snapshot.
        if (!StorageChecker.isStorageAvailable()) {
            resultListener.onValue(R.string.sdcard_s_unavaible);
            return;
        }
        if (!DirUtils.ensureDir(imagePath)) {
            resultListener.onValue(R.string.s_snap_fail);
            return;
        }

//      设置快照回调，快照保存的路径和文件名
        player.setDeviceCallback((success, path, bitmap) -> notifyPlayBackSnap(resultListener, success, path, bitmap));
        // The file name is fixed when this method runs, from the current time.
        player.setSnapshotPathAndName(imagePath, dateFormat.format(new Date(System.currentTimeMillis())) + "." + "jpeg".toLowerCase());
        player.setLoop(true);
    }

    public static void notifyPlayBackSnap(ResultListener resultListener, boolean success, String path, Bitmap bitmap) {
        // 监听回调
        if (path.contains(".png")) {
            return;
        }
        resultListener.onText(path);
    }

    public static String buildImagePath(String path) {
        // Each "###" in the route becomes a directory separator, so route "a###b" maps to the
        // snapshot directory plus "a/b/".
        String imagePath = PlayNodeUtil.getSnapDir() + path.replace("###", "/") + "/";
        System.out.println("图片地址：" + imagePath);
        return imagePath;
    }

    public static String buildRecordPath(String path) {
        String videoPath = PlayNodeUtil.getVideoDir() + path.replace("###", "/") + "/";
        System.out.println("录像地址：" + videoPath);
        return videoPath;
    }

    /**
     * Needs initView first, since it passes both derived directories to player.
     */
    public void setPlayNode(VMyCam1214PlayNode playNode) {
        this.playNode = playNode;
        this.imagePath = buildImagePath(playNode.getRoute());
        this.recordPath = buildRecordPath(playNode.getRoute());
        player.setPath(imagePath);
        player.setSavePath(recordPath);
    }

    /**
     * 设置快照
     */
    public void setSnap(ResultListener resultListener) {
        if (!StorageChecker.isStorageAvailable()) {
            resultListener.onValue(R.string.sdcard_s_unavaible);
            return;
        }
        if (!DirUtils.ensureDir(imagePath)) {
            resultListener.onValue(R.string.s_snap_fail);
            return;
        }
        // Snapshots are armed only while the status is 1; otherwise a toast is shown and nothing
        // is changed on the player.
        if (getStatus() == 1) {
//          设置快照回调，快照保存的路径和文件名
            player.setDeviceCallback((success, path, bitmap) -> notifySnap(resultListener, success, path, bitmap));
            player.setSnapshotPathAndName(imagePath, dateFormat.format(new Date(System.currentTimeMillis())) + "." + "jpeg".toLowerCase());
            player.setLoop(true);
        } else {
            Toast.makeText(context, R.string.s_only_play_snap, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 快照监听
     */
    public static void notifySnap(ResultListener resultListener, boolean success, String path, Bitmap bitmap) {
        // 监听回调
        if (path.contains(".png")) {
            return;
        }
        resultListener.onText(path);
    }

    /**
     * Toggles the stream only when a source is bound and mirrors the new state into soundOn;
     * returns false when there is no source.
     */
    public boolean togglePlayPause() {
        if (hasSource()) {
            if (player.isPaused()) {
                player.resumeStream();
            } else {
                player.pauseStream();
            }
            player.soundOn = !player.isPaused();
            // The result is read after the toggle, so true means the sound is on.
            return !player.isPaused();
        }
        return false;
    }
}
