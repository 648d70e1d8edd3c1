/*
 * Looks up the views of the live video screen inside a source view, stores them in fields of a
 * VideoActivity, and routes their clicks and touches to the activity's handlers onViewClicked,
 * Onclick, onLandViewClick and onPtzTouch. Each view that gets a listener is also held in a field
 * of this class, so unbind can later detach every listener it set and then drop the reference. The
 * one-argument constructor searches the activity window's decor view. Binding must happen on the
 * UI thread after the layout is in place, and unbind may run only once, as a second call throws.
 */
package com.galnozo.android.uicomponents.realview.video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VideoLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    public VideoActivity target;

    /**
     * Views that carry a listener set here, kept so unbind can remove each listener with the same
     * kind of setter that added it.
     */
    public View viewStream;
    public View viewAudio;
    public View viewTalk;
    public View viewAudio1;
    public View viewRecord1;
    public View viewAlarm;
    public View viewRecord;
    public View viewSnap;
    public View viewSetting;
    public View viewSetting1;
    public View viewExitFullScreen;
    public View viewRecordLand;
    public View viewAudioLand;
    public View viewTalkLand;
    public View viewMainStream;
    public View viewSubStream;
    public View viewStreamLand;
    public View viewFullScreen;
    public View viewSnap1;
    public View viewDownload;
    public View viewSnapLand;
    public View viewPtz;
    public View viewPtzUp;
    public View viewPtzLeft;
    public View viewPtzRight;
    public View viewPtzDown;

    /**
     * Searches the whole window, so it only works once the activity's content view has been set;
     * before that the first lookup finds nothing and throws.
     */
    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if its id is absent from source, with the field or
     * method from the description string in the message. The lint suppression is for the PTZ
     * arrows, which get touch listeners rather than click listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        // 标题
        target.titleText = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'title'", TextView.class);

        // 监控界面
        target.messageLayout = Utils.findRequiredViewAsType(source,
                R.id.id_layout_message_player, "field 'messagePlayerLayout'", LinearLayout.class);
        target.previewLayout = Utils.findRequiredViewAsType(source,
                R.id.id_layout_live_preview, "field 'livePreviewLayout'", LinearLayout.class);
        target.playLayout = Utils.findRequiredViewAsType(source,
                R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source,
                R.id.id__player, "field 'videoLayout'", VideoLayout.class);

        // Pattern used for every clickable view here: findRequiredView stores the raw view in a
        // field of this class, castView checks it against the expected class and assigns it to the
        // activity. Here the stream button's view ends up in target.timeText as a TextView.
        target.timeText = Utils.castView(viewStream = Utils.findRequiredView(source,
                R.id.id__btn_stream, "field 'id__btn_stream' and method 'onViewClicked'"),
                R.id.id__btn_stream, "field 'id__btn_stream'", TextView.class);
        // DebouncingOnClickListener lets one click through and ignores further clicks until its
        // reset runs on the main thread, so a quick double tap reaches the handler once; v is
        // passed on because one handler serves many views.
        viewStream.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The audio button's view is stored in target.deviceNameText and its clicks go to
        // onViewClicked.
        target.deviceNameText = Utils.castView(viewAudio = Utils.findRequiredView(source,
                R.id.id__btn_audio, "field 'btnAudio' and method 'onViewClicked'"),
                R.id.id__btn_audio, "field 'btnAudio'", TextView.class);
        viewAudio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The talk button's view is stored in target.streamInfoText.
        target.streamInfoText = Utils.castView(viewTalk = Utils.findRequiredView(source,
                R.id.id__btn_talk, "field 'btnTalk' and method 'onViewClicked'"),
                R.id.id__btn_talk, "field 'btnTalk'", TextView.class);
        viewTalk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the image buttons under the player send clicks to Onclick instead of
        // onViewClicked.
        target.voiceButton = Utils.castView(viewAudio1 = Utils.findRequiredView(source,
                R.id.id__btn_audio1, "field 'btnAudio1' and method 'Onclick'"),
                R.id.id__btn_audio1, "field 'btnAudio1'", ImageButton.class);
        viewAudio1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });

        // 按键
        target.recordButton = Utils.castView(viewRecord1 = Utils.findRequiredView(source,
                R.id.id__id__btn_record1, "field 'btnRecord1' and method 'Onclick'"),
                R.id.id__id__btn_record1, "field 'btnRecord1'", ImageButton.class);
        viewRecord1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        // The alarm button is stored in target.alertText as a TextView and reports to
        // onViewClicked.
        target.alertText = Utils.castView(viewAlarm = Utils.findRequiredView(source,
                R.id.id__btn_alarm, "field 'id__btn_alarm' and method 'onViewClicked'") ,
                R.id.id__btn_alarm, "field 'id__btn_alarm'", TextView.class);
        viewAlarm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Record and snap buttons are stored as recordLabel and snapLabel; unlike record1 and
        // snap1, their clicks go to onViewClicked.
        target.recordLabel = Utils.castView(viewRecord = Utils.findRequiredView(source,
                R.id.id__id__btn_record, "field 'btnRecord' and method 'onViewClicked'"),
                R.id.id__id__btn_record, "field 'btnRecord'", TextView.class);
        viewRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.snapLabel = Utils.castView(viewSnap = Utils.findRequiredView(source,
                R.id.id__id__btn_snap, "field 'btnSnap' and method 'onViewClicked'"),
                R.id.id__id__btn_snap, "field 'btnSnap'", TextView.class);
        viewSnap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two different ids carry setting controls: id__btn_setting becomes target.statusLabel as
        // a TextView, btn_setting becomes target.settingButton as an ImageButton, and both report
        // to onViewClicked.
        target.statusLabel = Utils.castView(viewSetting = Utils.findRequiredView(source,
                R.id.id__btn_setting, "field 'btnSetting' and method 'onViewClicked'"),
                R.id.id__btn_setting, "field 'btnSetting'", TextView.class);
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.settingButton = Utils.castView(viewSetting1 = Utils.findRequiredView(source,
                R.id.btn_setting, "field 'btnSetting1' and method 'onViewClicked'"),
                R.id.btn_setting, "field 'btnSetting1'", ImageButton.class);
        viewSetting1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 标题栏
        target.titleBar = Utils.findRequiredView(source,
                R.id.id__title_layout, "field 'title_layout'");
        // Title bar and menu bar need no cast and get no listener, so they are stored as plain
        // View only.
        target.toolBar = Utils.findRequiredView(source,
                R.id.id__ll_menu, "field 'll_menu'");

        // 横屏导航栏
        target.landBarLeft = viewExitFullScreen = Utils.findRequiredView(source,
                R.id.id__ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
        // The exit button is stored both as target.landBarLeft and in viewExitFullScreen; its
        // clicks go to onViewClicked, while the other landscape controls use onLandViewClick.
        viewExitFullScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Landscape record, sound and talk buttons all report to onLandViewClick, which receives
        // the tapped view to tell them apart.
        target.toolRecordButton = Utils.castView(viewRecordLand = Utils.findRequiredView(source,
                R.id.btnid_record, "field 'btnRecordLand' and method 'onLandViewClick'"),
                R.id.btnid_record, "field 'btnRecordLand'", ImageButton.class);
        viewRecordLand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        target.soundButton = Utils.castView(viewAudioLand = Utils.findRequiredView(source,
                R.id.playviewid_cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'"),
                R.id.playviewid_cloud_sound, "field 'btnAudioLand'", ImageButton.class);
        viewAudioLand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        target.talkButton = Utils.castView(viewTalkLand = Utils.findRequiredView(source,
                R.id.playviewid_cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'"),
                R.id.playviewid_cloud_talk, "field 'btnTalkLand'", ImageButton.class);
        viewTalkLand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // Container of the landscape quality controls, stored without a listener.
        target.landBarMiddle = Utils.findRequiredView(source,
                R.id.ll_land_control_layout1, "field 'll_land_control_layout1'");
        // The quality radio buttons use click listeners, so onLandViewClick is called on every
        // tap, including a tap on the button already checked.
        target.hdRadio = Utils.castView(viewMainStream = Utils.findRequiredView(source,
                R.id.id_quality_high, "field 'vmycam1214rbMainStream' and method 'onLandViewClick'"),
                R.id.id_quality_high, "field 'vmycam1214rbMainStream'", RadioButton.class);
        viewMainStream.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        target.sdRadio = Utils.castView(viewSubStream = Utils.findRequiredView(source,
                R.id.id_quality_clear, "field 'vmycam1214rbSubStream' and method 'onLandViewClick'"),
                R.id.id_quality_clear, "field 'vmycam1214rbSubStream'", RadioButton.class);
        viewSubStream.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // Second landscape control container, stored without a listener.
        target.landBarRight = Utils.findRequiredView(source,
                R.id.ll_land_control_layout2, "field 'll_land_control_layout2'");
        // The landscape stream button is stored as target.qualityButton.
        target.qualityButton = Utils.castView(viewStreamLand = Utils.findRequiredView(source,
                R.id.playviewid_cloud_stream, "field 'btnStreamLand' and method 'onLandViewClick'"),
                R.id.playviewid_cloud_stream, "field 'btnStreamLand'", ImageButton.class);
        viewStreamLand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });

        // Tab布局
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);

        // From here on views are bound only for their listeners; the activity gets no field for
        // them, so this class holds the only references set here.
        viewFullScreen = Utils.findRequiredView(source, R.id.id__iv_full_screen, "method 'onViewClicked'");   // 全屏
        viewFullScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Snap and download report to Onclick, the same handler as the other image buttons under
        // the player.
        viewSnap1 = Utils.findRequiredView(source, R.id.id__id__btn_snap1, "method 'Onclick'");    // 抓拍
        viewSnap1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        viewDownload = Utils.findRequiredView(source, R.id.id__id__btn_download, "method 'Onclick'"); // 下载
        viewDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });

        // Landscape snap reports to onLandViewClick rather than Onclick.
        viewSnapLand = Utils.findRequiredView(source, R.id.btnid_snap, "method 'onLandViewClick'");
        viewSnapLand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });

        // 云台控制
        viewPtz = Utils.findRequiredView(source, R.id.playviewid_cloud_ptz, "method 'onLandViewClick'");
        // The PTZ toggle takes ordinary clicks; only the four arrows below use touch listeners.
        viewPtz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // The arrows forward raw touch events, so onPtzTouch sees each press and release
        // separately, and its return value decides whether the event is consumed; these calls are
        // not debounced.
        viewPtzUp = Utils.findRequiredView(source, R.id.vmcid1214ptz_up_land, "method 'onPtzTouch'");
        viewPtzUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        viewPtzLeft = Utils.findRequiredView(source, R.id.vmcid1214ptz_left_land, "method 'onPtzTouch'");
        viewPtzLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        viewPtzRight = Utils.findRequiredView(source, R.id.vmcid1214ptz_right_land, "method 'onPtzTouch'");
        viewPtzRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        viewPtzDown = Utils.findRequiredView(source, R.id.vmcid1214ptz_down_land, "method 'onPtzTouch'");
        viewPtzDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Activity fields are cleared first, then every listener set by the constructor is removed
        // and its view reference dropped; target is already null by then, so a second call throws.
        VideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 标题
        target.titleText = null;
        target.messageLayout = null;
        target.previewLayout = null;
        target.playLayout = null;
        target.videoLayout = null;

        target.timeText = null;
        target.deviceNameText = null;
        target.streamInfoText = null;
        target.voiceButton = null;

        // 按键
        target.recordButton = null;
        target.alertText = null;
        target.recordLabel = null;
        target.snapLabel = null;
        target.statusLabel = null;
        target.settingButton = null;

        target.titleBar = null;
        target.toolBar = null;
        target.landBarLeft = null;
        target.toolRecordButton = null;
        target.soundButton = null;
        target.talkButton = null;
        target.hdRadio = null;
        target.sdRadio = null;
        target.landBarMiddle = null;
        target.landBarRight = null;
        target.qualityButton = null;

        // Tab布局
        target.tabLayout = null;

        // Each listener captured the final target from the constructor, so it is removed here
        // before the view reference goes.
        viewStream.setOnClickListener(null);
        viewStream = null;
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewTalk.setOnClickListener(null);
        viewTalk = null;
        viewAudio1.setOnClickListener(null);
        viewAudio1 = null;
        viewRecord1.setOnClickListener(null);
        viewRecord1 = null;
        viewAlarm.setOnClickListener(null);
        viewAlarm = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewSnap.setOnClickListener(null);
        viewSnap = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewSetting1.setOnClickListener(null);
        viewSetting1 = null;
        viewExitFullScreen.setOnClickListener(null);
        viewExitFullScreen = null;
        viewRecordLand.setOnClickListener(null);
        viewRecordLand = null;
        viewAudioLand.setOnClickListener(null);
        viewAudioLand = null;
        viewTalkLand.setOnClickListener(null);
        viewTalkLand = null;
        viewMainStream.setOnClickListener(null);
        viewMainStream = null;
        viewSubStream.setOnClickListener(null);
        viewSubStream = null;
        viewStreamLand.setOnClickListener(null);
        viewStreamLand = null;

        // The views bound only for listeners are handled like the rest, since this class holds the
        // only references set for them.
        viewFullScreen.setOnClickListener(null);
        viewFullScreen = null;

        viewSnap1.setOnClickListener(null);
        viewSnap1 = null;

        viewDownload.setOnClickListener(null);
        viewDownload = null;

        viewSnapLand.setOnClickListener(null);
        viewSnapLand = null;

        // viewPtz had a click listener and the four arrows had touch listeners, so each is cleared
        // with the setter that matches how it was added.
        viewPtz.setOnClickListener(null);
        viewPtz = null;
        viewPtzUp.setOnTouchListener(null);
        viewPtzUp = null;
        viewPtzLeft.setOnTouchListener(null);
        viewPtzLeft = null;
        viewPtzRight.setOnTouchListener(null);
        viewPtzRight = null;
        viewPtzDown.setOnTouchListener(null);
        viewPtzDown = null;
    }
}
