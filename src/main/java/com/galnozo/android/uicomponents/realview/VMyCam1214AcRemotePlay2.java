/*
 * Plays back recorded video from remote devices. The activity starts either from a single node
 * (through launch) or from a node list with search results taken from the intent, and it settles
 * on a time range: the intent's times, or today from 00:00:00 to 23:59:59. A single node gets a
 * background record search, while a list is handed straight to the hooks. Search threads post
 * their outcome back through the shared handler, which dismisses the shared search dialog and
 * calls the overridable hooks. Buttons drive the playback layout, and its listener swaps button
 * images; landscape mode hides the bars and goes full screen.
 */
package com.galnozo.android.uicomponents.realview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.LanroNor.LiveView.PlayBackListener;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214PlayBackLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214SeekTimeBar;
import com.LanroNor.LiveView.VMyCam1214VideoListResult;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AcAddToPlay;

import dialog.LoadingDialog;
import app.playback.RecordSearchController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * Click, configuration and listener paths dereference playBackLayout and the buttons without null
 * checks, so they rely on initViews having set them first.
 */
public class VMyCam1214AcRemotePlay2 extends VMyCam1214WithBackActivity implements View.OnClickListener {
    public static final int REQUEST_ADD_NODES_SUB = 2;
    /**
     * Request code for the add-to-play screen opened by the menu button; onActivityResult routes
     * its result to playNodes.
     */
    public static final int REQUEST_ADD_NODES = 3;
    public static final byte STATE_IDLE = 0x00;
    public static final byte STATE_PLAYING = 0x01;
    public static final byte STATE_PAUSED = 0x02;
    public static final byte STATE_SEARCHING = 0x03;
    public static final byte STATE_RECORDING = 0x04;
    public static final int STREAM_MAIN = 0;
    public static final int STREAM_SUB = 4;
    public VMyCam1214Application app;
    public ImageButton recordButton, playButton, snapButton, voiceButton;
    public TextView timeText, statusText, titleText;
    public VMyCam1214SeekTimeBar seekBar;
    public Button menuButton;
    public LoadingDialog progressDialog;
    public Handler handler;
    public String deviceName;
    /**
     * initViews hands this same list object to the playback layout, and setPlayNodes refills it in
     * place, so replacing the reference would leave the layout holding the old list.
     */
    public List<VMyCam1214PlayNode> playNodes = new ArrayList<>(16);
    /**
     * Created lazily and shared by every search thread; each thread dismisses it when it finishes.
     */
    public LoadingDialog searchDialog;
    public VMyCam1214PlayBackLayout playBackLayout;
    public int streamType;
    /**
     * Set from the intent in initViews; getTimeRange returns these only when both are non-null.
     */
    public TDateTime startTime;
    public TDateTime endTime;

    public VMyCam1214AcRemotePlay2() {
        // A no-argument Handler binds to the constructing thread's Looper, the main thread for an
        // activity, so search threads post their UI work through it.
        handler = new Handler();
    }

    /**
     * The "node" extra makes initViews run a one-page search for this single node.
     */
    public static void launch(Context from, VMyCam1214PlayNode node) {
        Intent intent = new Intent(from, VMyCam1214AcRemotePlay2.class);
        intent.putExtra("node", node);
        from.startActivity(intent);
    }

    /**
     * Subtracts each end field from its start field, so negative parts cancel out: 23:50:00 on day
     * 5 to 00:10:30 on day 6 gives 86400 - 82800 - 2400 + 30 = 1230 seconds. Month and year are
     * not read.
     */
    public int getDuration(TVideoFile tfile) {
        return (tfile.eday - tfile.sday) * 24 * 3600
                + (tfile.ehour - tfile.shour) * 3600
                + (tfile.eminute - tfile.sminute) * 60 + (tfile.esecond - tfile.ssecond);
    }

    /**
     * Fields are joined without zero padding, so month 3 and day 7 end in "-3-7".
     */
    public String timeStr(TDateTime datetime) {
        return datetime.iYear + "-" + datetime.iMonth + "-" + datetime.iDay;
    }

    /**
     * Narrows year and month to short and the day and time fields to byte, which hold calendar
     * ranges such as day 31 or hour 23.
     */
    public Date_Time toDateTime(TDateTime tdt) {
        Date_Time dt = new Date_Time();
        dt.year = (short) tdt.iYear;
        dt.month = (short) tdt.iMonth;
        dt.day = (byte) tdt.iDay;
        dt.hour = (byte) tdt.iHour;
        dt.minute = (byte) tdt.iMinute;
        dt.second = (byte) tdt.iSecond;
        return dt;
    }

    /**
     * One thread runs per searched node, so the blocking device search stays off the UI thread;
     * all UI work goes through handler.post.
     */
    public class VideoSearchThread extends Thread {
        public TDateTime startTime, endTime;
        public VMyCam1214PlayNode node;

        public VideoSearchThread(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime) {
            this.node = node;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void run() {
            RecordSearchController ctrl = new RecordSearchController(VMyCam1214AcRemotePlay2.this);
            final List<TVideoFile> files = new ArrayList<TVideoFile>();
            Date_Time start = toDateTime(startTime);
            Date_Time end = toDateTime(endTime);
            // A ret above zero means files can be read; zero or below takes the same no-files path
            // as an empty result.
            int ret = ctrl.searchRecFileByTime(node.getConnParams(), start, end, 255);
            System.out.println("查找设备号：" + node.getConnParams()
                    + "(" + start.hour + ":" + start.minute + "--" + end.hour + ":" + end.minute
                    + ")," + "ret=" + ret);
            if (ret > 0) {
                // Drains the controller until getNextRecFileExt returns null, logging each file's
                // times and duration.
                while (true) {
                    TVideoFile tfile = ctrl.getNextRecFileExt();
                    if (tfile == null) {
                        break;
                    }
                    files.add(tfile);
                    String startT = tfile.shour + ":" + tfile.sminute + ":" + tfile.ssecond;
                    String endT = tfile.ehour + ":" + tfile.eminute + ":" + tfile.esecond;
                    System.out.println(startT + "--" + endT + "  时长：" + getDuration(tfile) + ";文件类型:" + tfile.iCreateMode + ";报警类型:" + tfile.iAlarmEvent);
                }
                System.out.println("查找结点结束:" + files.size());
                // The controller is closed before any result is posted, so the posted runnables
                // never touch it.
                ctrl.close();
                // An empty result and a failed search both dismiss the dialog and show the same
                // no-file toast.
                if (files.size() == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchDialog.dismiss();
                            ToastUtil.show(VMyCam1214AcRemotePlay2.this, R.string.no_video_s_file);
                        }
                    });
                } else {
                    final VMyCam1214VideoListResult result = new VMyCam1214VideoListResult();
                    result.multiData = files;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchDialog.dismiss();
                            // startTime and endTime here are the thread's own fields, which shadow
                            // the activity's fields of the same names.
                            onVideoResult(node, startTime, endTime, result);
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        searchDialog.dismiss();
                        ToastUtil.show(VMyCam1214AcRemotePlay2.this, R.string.no_video_s_file);
                    }
                });
            }
        }
    }

    /**
     * Called on the main thread, both from a search thread's post and from onActivityResult for
     * request 5.
     */
    public void onVideoResult(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime, VMyCam1214VideoListResult result) {
        // 供子类覆盖，处理查询到的录像列表
    }

    /**
     * Clears and refills the existing list instead of replacing it, so the layout's reference
     * stays current; nodes must be non-null for addAll.
     */
    public void setPlayNodes(List<VMyCam1214PlayNode> nodes) {
        if (playNodes == null) {
            playNodes = new ArrayList<VMyCam1214PlayNode>();
        }
        playNodes.clear();
        playNodes.addAll(nodes);
    }

    /**
     * Shows the dialog once, then starts all node searches at the same time; with several nodes,
     * the first search to finish closes the dialog.
     */
    public void searchNodes(TDateTime startTime, TDateTime endTime, VMyCam1214PlayNode... nodes) {
        if (searchDialog == null) {
            searchDialog = new LoadingDialog(this);
            searchDialog.setMessage(R.string.Searching2s_);
        }
        searchDialog.show();
        for (int i = 0; i < nodes.length; i++) {
            new VideoSearchThread(nodes[i], startTime, endTime).start();
        }
    }

    /**
     * Null or empty input is ignored, so neither the node list nor the hook changes.
     */
    public void playNodes(List<VMyCam1214PlayNode> nodes, TDateTime start, TDateTime end, int streamType, List<VMyCam1214VideoListResult> videoList) {
        if (nodes != null && nodes.size() > 0) {
            setPlayNodes(nodes);
            onVideoListReady(start, end, streamType, videoList);
        }
    }

    public void onVideoListReady(TDateTime startTime, TDateTime endTime, int streamType, List<VMyCam1214VideoListResult> videoList) {
        // 供子类覆盖，处理多选界面返回的列表
    }

    /**
     * Reads the same extra keys that initViews reads from the launch intent, including the
     * "vedioList" and "endTDateTime" spellings, so sender and receiver must use them exactly as
     * written. Request 5 carries one node and one result and goes to onVideoResult;
     * REQUEST_ADD_NODES carries a list and goes to playNodes. data is used without a null check
     * when the result is RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_NODES) {
                List<VMyCam1214PlayNode> tmpNodes = (List<VMyCam1214PlayNode>) data.getSerializableExtra("playNodes");
                TDateTime startDateTime = (TDateTime) data.getSerializableExtra("startDateTime");
                TDateTime endTDateTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                List<VMyCam1214VideoListResult> vedioList = (List<VMyCam1214VideoListResult>) data.getSerializableExtra("vedioList");
                // Falls back to 0, the STREAM_MAIN value, when the extra is absent.
                int streamType = data.getIntExtra("tmpStreamType", 0);
                if (tmpNodes != null && tmpNodes.size() > 0) {
                    playNodes(tmpNodes, startDateTime, endTDateTime, streamType, vedioList);
                }
            } else if (requestCode == 5) {
                VMyCam1214PlayNode tmpNode = (VMyCam1214PlayNode) data.getSerializableExtra("playNode");
                TDateTime startDateTime = (TDateTime) data.getSerializableExtra("startDateTime");
                TDateTime endTDateTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                VMyCam1214VideoListResult vedioList = (VMyCam1214VideoListResult) data.getSerializableExtra("vedioList");
                if (tmpNode != null) {
                    onVideoResult(tmpNode, startDateTime, endTDateTime, vedioList);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids with no case here do nothing.
        switch (v.getId()) {
            case R.id.id__back_btn: {
                finish();
                break;
            }
            case R.id.id__btn_play: {
                playBackLayout.togglePlay();
                break;
            }

            case R.id.id__btn_voice: {
                // Reads the layout's current audio flag and sets the opposite; the button image
                // changes only through onAudioStateChanged.
                if (!playBackLayout.getAudio()) {
                    playBackLayout.setIsAudio(true);
                } else {
                    playBackLayout.setIsAudio(false);
                }
                break;
            }
            case R.id.id__id__btn_record: {
                try {
                    // When toggleRecord returns false the idle image is set here; otherwise the
                    // image is left to onRecordStateChanged. Exceptions are printed and swallowed
                    // so a failed toggle does not end the activity.
                    if (!playBackLayout.toggleRecord()) {

                        recordButton.setImageResource(R.drawable.vmycam1214_btn_record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        case R.id.id__id__btn_snap:
            {
                try {
                    // Snapshot failures are printed and swallowed in the same way.
                    playBackLayout.snapshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        case R.id.id__menu_btn1:
                {
                    Intent intent = new Intent(VMyCam1214AcRemotePlay2.this,
                            VMyCam1214AcAddToPlay.class);
                    // Opens the node picker in playback mode; the chosen nodes come back through
                    // onActivityResult under REQUEST_ADD_NODES.
                    intent.putExtra("isPlayBack", true);
                    startActivityForResult(intent, REQUEST_ADD_NODES);
                    break;
                }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Landscape hides the title and bottom bars and goes full screen; any other orientation
        // restores both. super is called after the views are adjusted.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.id__title_layout).setVisibility(View.GONE);
            findViewById(R.id.id__bottom_view).setVisibility(View.GONE);

            setFullScreen(true);
            playBackLayout.setLand(true);

        } else {
            findViewById(R.id.id__title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.id__bottom_view).setVisibility(View.VISIBLE);

            setFullScreen(false);
            playBackLayout.setLand(false);

        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * FLAG_FULLSCREEN is set or cleared through the window attributes, and FLAG_LAYOUT_NO_LIMITS
     * through addFlags or clearFlags, so both change together.
     */
    public void setFullScreen(boolean flag) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (flag) {
            params.flags|=WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags&=~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取查询的时间范围
     */
    public TDateTime[] getTimeRange() {
        app=(VMyCam1214Application) getApplicationContext();
        int year;
        int month;
        int day;
        TDateTime[] times = new TDateTime[2];
        // Both times must be present; if only one came in the intent, the range falls back to
        // today.
        if (startTime != null && endTime != null) {
            times[0] = startTime;
            times[1] = endTime;
            return times;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get month numbers 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // These locals shadow the fields, which stay unchanged, so each call without intent times
        // rebuilds the range for the current day.
        TDateTime endTime = new TDateTime();
        TDateTime startTime = new TDateTime();
        endTime.iYear = (short) year;
        endTime.iMonth = (short) month;
        endTime.iDay = (byte) day;
        // 23:59:59 as the end and 00:00:00 as the start cover the whole day.
        endTime.iHour = 23;
        endTime.iMinute = 59;
        endTime.iSecond = 59;

        startTime.iYear = year;
        startTime.iMonth = month;
        startTime.iDay = day;
        startTime.iHour = 0;
        startTime.iMinute = 0;
        startTime.iSecond = 0;
        times[0] = startTime;
        times[1] = endTime;
        return times;
    }

    @Override
    public void onPause() {
        // The null check covers calls that come before initViews has set the layout.
        if (null != playBackLayout) {
            playBackLayout.setPaused(true, 0);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        if (null != playBackLayout) {
            playBackLayout.setPaused(false, 0);
            // After unpausing, the layout is asked to refresh its view.
            playBackLayout.refresh();
        }

        super.onResume();
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose view ids initViews looks up.
        return R.layout.vmycam1214_ac_remote_play2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base class setup runs first, before any views are looked up here.
        super.initViews(savedInstanceState);

        app=(VMyCam1214Application)getApplicationContext();
        seekBar = (VMyCam1214SeekTimeBar) findViewById(R.id.id__seekbar);
        playButton = (ImageButton) findViewById(R.id.id__btn_play);
        voiceButton = (ImageButton) findViewById(R.id.id__btn_voice);
        recordButton = (ImageButton) findViewById(R.id.id__id__btn_record);
        snapButton = (ImageButton) findViewById(R.id.id__id__btn_snap);
        statusText = (TextView) findViewById(R.id.id__tv_play_status);
        titleText = (TextView) findViewById(R.id.id__tv_title);

        menuButton = (Button) findViewById(R.id.id__menu_btn1);
        menuButton.setOnClickListener(this);

        VMyCam1214PlayNode playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        // This local list shadows the playNodes field and is only passed on to playNodes below.
        List<VMyCam1214PlayNode> playNodes = (List<VMyCam1214PlayNode>) getIntent().getSerializableExtra("playNodes");
        startTime = (TDateTime) getIntent().getSerializableExtra("startDateTime");
        endTime = (TDateTime) getIntent().getSerializableExtra("endTDateTime");
        List<VMyCam1214VideoListResult> videoList = (List<VMyCam1214VideoListResult>) getIntent().getSerializableExtra("vedioList");
        // This local shadows the streamType field, which is never assigned here.
        int streamType = getIntent().getIntExtra("tmpStreamType", 0);
        playBackLayout = (VMyCam1214PlayBackLayout) findViewById(R.id.id__play_layout);

        playBackLayout.setTitleView(titleText);
        // The listener is attached before any search or playback starts, so early state changes
        // already update the buttons.
        playBackLayout.setStateChangeListener(new PlayBackStateListener());
        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        findViewById(R.id.id__back_btn).setOnClickListener(this);

        TDateTime[] times = getTimeRange();
        // The layout receives the field list, which is still empty at this point; setPlayNodes
        // fills it later without replacing it.
        playBackLayout.initLayout(this, this.playNodes, false);
        // A single node takes precedence over a list: the layout shows one video per page and the
        // node is searched. Otherwise a non-empty list from the intent is played with its given
        // results.
        if (playNode != null) {
            playBackLayout.setOnePageNum(1);
            searchNodes(times[0], times[1], playNode);
        } else if (playNodes != null && playNodes.size() > 0) {
            playNodes(playNodes, times[0], times[1], streamType, videoList);
        }
    }

    /**
     * Turns layout callbacks into button images and status text; the callbacks with empty bodies
     * ignore their events.
     */
    public class PlayBackStateListener implements PlayBackListener {

        @Override
        public void onRecordStateChanged(int Playnumber, boolean State) {
            // State true shows the recording image, false shows the idle image.
            if (State) {
                recordButton.setImageResource(R.drawable.vmycam1214_btn_recording);
            } else {
                recordButton.setImageResource(R.drawable.vmycam1214_btn_record_new);
            }
        }

        @Override
        public void onStateChanged(int Arg0, boolean Arg1) {

        }

        @Override
        public void onRecordListResult(int Arg0, int Arg1, String Arg2, String Arg3, int Arg4) {

        }

        @Override
        public void onPlayStateChanged(int Playnumber, boolean State) {
         // True sets the play image with the s_pause text, and false sets the pause image with the
         // plays_ text.
         if (State) {

             playButton.setImageResource(R.drawable.vmycam1214_playback_play_nor);

                statusText.setText(R.string.s_pause);
            } else {

             playButton.setImageResource(R.drawable.vmycam1214_playback_pause_sel);

                statusText.setText(R.string.plays_);
            }

        }

        @Override
        public void onAudioStateChanged(int Arg0, boolean Arg1) {
            // Arg1 true shows the open-voice image, false the closed-voice image.
            if (Arg1) {
                voiceButton.setImageResource(
                        R.drawable.vmycam1214_btn_voice_open_sel);
            } else {
                voiceButton.setImageResource(
                        R.drawable.vmycam1214_btn_voice_close_nor);
            }
        }

        @Override
        public void onStreamTypeChanged(int Arg0, int Arg1) {

        }

        @Override
        public void onStatusChanged(int Arg0, boolean Arg1) {

        }

    }
}
