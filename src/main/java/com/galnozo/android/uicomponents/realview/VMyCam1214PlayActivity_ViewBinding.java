/*
 * Connects the inflated play-screen layout to VMyCam1214PlayActivity. The constructor looks up
 * each view by resource id, stores many of them in the activity's fields, and attaches listeners.
 * Clicks go to onViewClicked, onLandViewClick or onPtzViewClicked, and raw touches go to
 * onPtzTouch. Every view that receives a listener is also held in a field of this class so
 * unbind() can detach it later. The stored activity reference is the shared state: unbind() uses
 * it to null the activity's view fields, then removes every listener, and its being null is what
 * makes a second unbind() throw.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214PlayActivity_ViewBinding implements Unbinder {
    /**
     * Set as the first step of binding and cleared at the start of unbind(). While it is non-null
     * the binding is live; once it is null any further unbind() call fails.
     */
    public VMyCam1214PlayActivity activity1214PlayActivity;
    /**
     * Each field from here down holds a view that was given a listener in the constructor, kept
     * only so unbind() can remove that listener. Most are named after their layout id, but
     * id_presetedit holds R.id.tv_preset_edit and btnid_talk_press holds R.id.btn_talk_press_land.
     */
    public View id__btn_stream;
    public View id__btn_audio;
    public View id__btn_windows;
    public View id__btn_alarm;
    public View id__id__btn_record;
    public View id__id__btn_snap;
    public View id__btn_setting;
    public View id__ib_exit_full_screen;
    public View btnid_record;
    public View playviewid_cloud_sound;
    public View playviewid_cloud_talk;
    public View id_quality_high;
    public View id_quality_clear;
    public View id_presetedit;
    public View id__iv_full_screen;
    /**
     * The three light radio buttons have no matching activity field. These references exist only
     * for listener removal.
     */
    public View id__rb_light1;
    public View id__rb_light2;
    public View id__rb_light3;
    public View tv_preset_delete;
    public View tv_preset_modify;
    public View btnid_snap;
    public View playviewid_cloud_ptz;
    public View playviewid_cloud_stream;
    public View id__iv_close;
    public View id__iv_close1;
    public View id__iv_close2;
    /**
     * This field and the twelve after it get touch listeners rather than click listeners, so
     * unbind() clears them with setOnTouchListener.
     */
    public View vmcid1214ptz_up_land;
    public View vmcid1214ptz_left_land;
    public View vmcid1214ptz_right_land;
    public View vmcid1214ptz_down_land;
    public View id__ptz_up;
    public View id__ptz_right;
    public View id__ptz_down;
    public View id__ptz_left;
    public View id__ptz_add_zoom;
    public View id__ptz_addn_zoom;
    public View id__ptz_add_focus;
    public View id__ptz_addn_focus;
    public View btnid_talk_press;

    @UiThread
    public VMyCam1214PlayActivity_ViewBinding(VMyCam1214PlayActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. This must run after the activity's content view is set, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The touch listeners below hand events straight to onPtzTouch without calling performClick,
     * which is what this lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public VMyCam1214PlayActivity_ViewBinding(final VMyCam1214PlayActivity target, View source) {
        // Lookups run one after another. If any of them throws, construction stops with the
        // earlier activity fields already assigned and listeners already attached, and no binding
        // object exists to unbind them.
        this.activity1214PlayActivity = target;
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // source tree or the view is not of the requested class. The quoted description is used
        // only in that error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'title'", TextView.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
        // This stream button is also cast and stored on the activity as modeText. The same view
        // object is kept here so its listener can be cleared in unbind().
        view = Utils.findRequiredView(source, R.id.id__btn_stream, "field 'id__btn_stream' and method 'onViewClicked'");
        target.modeText = Utils.castView(view, R.id.id__btn_stream, "field 'id__btn_stream'", TextView.class);
        this.id__btn_stream = view;
        // The debouncing listener drops a click that arrives while ButterKnife's shared debounce
        // is still disabled from an earlier click. Two quick taps can therefore reach
        // onViewClicked only once, even across different buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The audio button follows the same pattern: one lookup, a cast into the activity's
        // voiceText field, and a reference kept here for unbind().
        view = Utils.findRequiredView(source, R.id.id__btn_audio, "field 'btnAudio' and method 'onViewClicked'");
        target.voiceText = Utils.castView(view, R.id.id__btn_audio, "field 'btnAudio'", TextView.class);
        this.id__btn_audio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__btn_windows, "field 'id__btn_windows' and method 'onViewClicked'");
        // The windows button is stored in the activity field alarmText, not in a field named after
        // windows. Code in the activity that uses alarmText is working with this view.
        target.alarmText = Utils.castView(view, R.id.id__btn_windows, "field 'id__btn_windows'", TextView.class);
        this.id__btn_windows = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__btn_alarm, "field 'id__btn_alarm' and method 'onViewClicked'");
        // The alarm button is stored in the activity field alertText. Renaming either the layout
        // id or the field without checking this cross-wiring would change which view the activity
        // updates.
        target.alertText = Utils.castView(view, R.id.id__btn_alarm, "field 'id__btn_alarm'", TextView.class);
        this.id__btn_alarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The record and snap ids carry a doubled id__ prefix in the resource file itself. Their
        // activity fields are recordText and snapText.
        view = Utils.findRequiredView(source, R.id.id__id__btn_record, "field 'btnRecord' and method 'onViewClicked'");
        target.recordText = Utils.castView(view, R.id.id__id__btn_record, "field 'btnRecord'", TextView.class);
        this.id__id__btn_record = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__id__btn_snap, "field 'btnSnap' and method 'onViewClicked'");
        target.snapText = Utils.castView(view, R.id.id__id__btn_snap, "field 'btnSnap'", TextView.class);
        this.id__id__btn_snap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The settings button reports to the same onViewClicked as the other portrait buttons, so
        // that handler must tell them apart using the view it receives.
        view = Utils.findRequiredView(source, R.id.id__btn_setting, "field 'btnSetting' and method 'onViewClicked'");
        target.settingText = Utils.castView(view, R.id.id__btn_setting, "field 'btnSetting'", TextView.class);
        this.id__btn_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here to the full-screen exit button, the views get no listener. They are only
        // assigned to the activity and are not kept in this class.
        target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.id__layout_menu2, "field 'layoutMenu2'", RecyclerView.class);
        target.presetView = Utils.findRequiredView(source, R.id.id__layout_preset, "field 'layoutPreset'");
        // ptzView is filled from the light-lamp layout id, not from id__ptz_main. The PTZ
        // container is bound separately into ptzContainer further down.
        target.ptzView = Utils.findRequiredView(source, R.id.id__layout_light_lamp, "field 'layout_light_lamp'");
        target.lightGroup = Utils.findRequiredViewAsType(source, R.id.id__rg_light, "field 'rg_light'", RadioGroup.class);
        target.durationSeekBar = Utils.findRequiredViewAsType(source, R.id.id__seekbar_light, "field 'seekBarLight'", SeekBar.class);
        target.durationText = Utils.findRequiredViewAsType(source, R.id.id__tv_light_time, "field 'tv_light_time'", TextView.class);
        target.topPanel = Utils.findRequiredView(source, R.id.id__title_layout, "field 'title_layout'");
        target.bottomPanel = Utils.findRequiredView(source, R.id.id__ll_menu, "field 'll_menu'");
        // The exit-full-screen button is the view stored as landControls, and it reports its
        // clicks to onViewClicked rather than onLandViewClick.
        view = Utils.findRequiredView(source, R.id.id__ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
        target.landControls = view;
        id__ib_exit_full_screen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The landscape-control buttons from here forward report to onLandViewClick, with the
        // clicked view as the handler's only way to tell them apart.
        view = Utils.findRequiredView(source, R.id.btnid_record, "field 'btnRecordLand' and method 'onLandViewClick'");
        target.recordButton = Utils.castView(view, R.id.btnid_record, "field 'btnRecordLand'", ImageButton.class);
        this.btnid_record = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.playviewid_cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'");
        target.soundButton = Utils.castView(view, R.id.playviewid_cloud_sound, "field 'btnAudioLand'", ImageButton.class);
        this.playviewid_cloud_sound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.playviewid_cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'");
        // The landscape talk button is cast to ImageButton and stored in the activity's snapButton
        // field. The actual landscape snap button, btnid_snap, gets no activity field at all.
        target.snapButton = Utils.castView(view, R.id.playviewid_cloud_talk, "field 'btnTalkLand'", ImageButton.class);
        this.playviewid_cloud_talk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        // A click listener on a RadioButton fires on the tap itself, independently of any
        // checked-change listener its group may have, so stream-quality taps reach onLandViewClick
        // directly.
        view = Utils.findRequiredView(source, R.id.id_quality_high, "field 'vmycam1214rbMainStream' and method 'onLandViewClick'");
        target.hdRadio = Utils.castView(view, R.id.id_quality_high, "field 'vmycam1214rbMainStream'", RadioButton.class);
        this.id_quality_high = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_quality_clear, "field 'vmycam1214rbSubStream' and method 'onLandViewClick'");
        target.sdRadio = Utils.castView(view, R.id.id_quality_clear, "field 'vmycam1214rbSubStream'", RadioButton.class);
        this.id_quality_clear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        // The landscape panels, the preset list, the PTZ container and the talk-press container
        // are assigned without listeners.
        target.landTopPanel = Utils.findRequiredView(source, R.id.ll_land_control_layout1, "field 'll_land_control_layout1'");
        target.landBottomPanel = Utils.findRequiredView(source, R.id.ll_land_control_layout2, "field 'll_land_control_layout2'");
        target.prePointRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_prepoint, "field 'recycler_prepoint'", RecyclerView.class);
        // tv_preset_edit is stored in the activity as editHintText, and in this class under the
        // field id_presetedit.
        view = Utils.findRequiredView(source, R.id.tv_preset_edit, "field 'tv_preset_edit' and method 'onViewClicked'");
        target.editHintText = Utils.castView(view, R.id.tv_preset_edit, "field 'tv_preset_edit'", TextView.class);
        this.id_presetedit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ptzContainer = Utils.findRequiredViewAsType(source, R.id.id__ptz_main, "field 'rlPtzMain'", RelativeLayout.class);
        target.controlPanel = Utils.findRequiredViewAsType(source, R.id.ll_talk_press_land, "field 'll_talk_press_land'", LinearLayout.class);
        // The full-screen button and the lookups through playviewid_cloud_stream pass a
        // description that names only a method. They have no activity field and exist here only to
        // carry a listener.
        view = Utils.findRequiredView(source, R.id.id__iv_full_screen, "method 'onViewClicked'");
        this.id__iv_full_screen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each light radio button sends its clicks to onViewClicked. The RadioGroup bound earlier
        // as lightGroup gets no listener from this class.
        view = Utils.findRequiredView(source, R.id.id__rb_light1, "method 'onViewClicked'");
        this.id__rb_light1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__rb_light2, "method 'onViewClicked'");
        this.id__rb_light2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__rb_light3, "method 'onViewClicked'");
        this.id__rb_light3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The preset delete and modify texts are click targets only, and share onViewClicked with
        // the preset edit text above.
        view = Utils.findRequiredView(source, R.id.tv_preset_delete, "method 'onViewClicked'");
        this.tv_preset_delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preset_modify, "method 'onViewClicked'");
        this.tv_preset_modify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The landscape snap, PTZ and stream buttons have no activity fields. The activity sees
        // them only through the view passed to onLandViewClick.
        view = Utils.findRequiredView(source, R.id.btnid_snap, "method 'onLandViewClick'");
        this.btnid_snap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.playviewid_cloud_ptz, "method 'onLandViewClick'");
        this.playviewid_cloud_ptz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.playviewid_cloud_stream, "method 'onLandViewClick'");
        this.playviewid_cloud_stream = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLandViewClick(clicked);
            }
        });
        // The three close icons are the only views that report to onPtzViewClicked.
        view = Utils.findRequiredView(source, R.id.id__iv_close, "method 'onPtzViewClicked'");
        this.id__iv_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPtzViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__iv_close1, "method 'onPtzViewClicked'");
        this.id__iv_close1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPtzViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__iv_close2, "method 'onPtzViewClicked'");
        this.id__iv_close2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPtzViewClicked(clicked);
            }
        });
        // Touch listeners are not debounced, so every MotionEvent (down, each move, up, cancel)
        // reaches onPtzTouch. Returning false on ACTION_DOWN stops Android from delivering the
        // rest of that gesture to this listener.
        view = Utils.findRequiredView(source, R.id.vmcid1214ptz_up_land, "method 'onPtzTouch'");
        this.vmcid1214ptz_up_land = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214ptz_left_land, "method 'onPtzTouch'");
        this.vmcid1214ptz_left_land = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214ptz_right_land, "method 'onPtzTouch'");
        this.vmcid1214ptz_right_land = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214ptz_down_land, "method 'onPtzTouch'");
        this.vmcid1214ptz_down_land = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        // The portrait direction pad uses the same onPtzTouch handler as the four landscape arrows
        // above, so the handler sees both sets of views.
        view = Utils.findRequiredView(source, R.id.id__ptz_up, "method 'onPtzTouch'");
        this.id__ptz_up = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_right, "method 'onPtzTouch'");
        this.id__ptz_right = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_down, "method 'onPtzTouch'");
        this.id__ptz_down = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_left, "method 'onPtzTouch'");
        this.id__ptz_left = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        // The zoom and focus controls also go through onPtzTouch, one view per direction: add and
        // addn for zoom, then the same pair for focus.
        view = Utils.findRequiredView(source, R.id.id__ptz_add_zoom, "method 'onPtzTouch'");
        this.id__ptz_add_zoom = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_addn_zoom, "method 'onPtzTouch'");
        this.id__ptz_addn_zoom = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_add_focus, "method 'onPtzTouch'");
        this.id__ptz_add_focus = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__ptz_addn_focus, "method 'onPtzTouch'");
        this.id__ptz_addn_focus = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        // The landscape press-to-talk button is routed to onPtzTouch as well. Press and release
        // arrive there as touch events, not as a click.
        view = Utils.findRequiredView(source, R.id.btn_talk_press_land, "method 'onPtzTouch'");
        this.btnid_talk_press = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
    }

    /**
     * Must be called once, on the UI thread, before the bound views are discarded.
     */
    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214PlayActivity target = this.activity1214PlayActivity;
        // A null reference means unbind() already ran. The else branch turns that repeat call into
        // an exception.
        if (target != null) {
            // The reference is cleared before anything else, so even if a later step throws, the
            // next call still hits the already-cleared branch.
            this.activity1214PlayActivity = null;
            // Nulling the activity's view fields lets the views be released independently of the
            // activity's lifetime.
            target.titleText = null;
            target.playLayout = null;
            target.modeText = null;
            target.voiceText = null;
            target.alarmText = null;
            target.alertText = null;
            target.recordText = null;
            target.snapText = null;
            target.settingText = null;
            target.menuRecycler = null;
            target.presetView = null;
            target.ptzView = null;
            target.lightGroup = null;
            target.durationSeekBar = null;
            target.durationText = null;
            target.topPanel = null;
            target.bottomPanel = null;
            target.landControls = null;
            target.recordButton = null;
            target.soundButton = null;
            target.snapButton = null;
            target.hdRadio = null;
            target.sdRadio = null;
            target.landTopPanel = null;
            target.landBottomPanel = null;
            target.prePointRecycler = null;
            target.editHintText = null;
            target.ptzContainer = null;
            target.controlPanel = null;
            // Every anonymous listener captured the activity as target. Detaching them removes
            // those references from the views, and nulling each field drops this binding's hold on
            // the view.
            this.id__btn_stream.setOnClickListener(null);
            this.id__btn_stream = null;
            this.id__btn_audio.setOnClickListener(null);
            this.id__btn_audio = null;
            this.id__btn_windows.setOnClickListener(null);
            this.id__btn_windows = null;
            this.id__btn_alarm.setOnClickListener(null);
            this.id__btn_alarm = null;
            this.id__id__btn_record.setOnClickListener(null);
            this.id__id__btn_record = null;
            this.id__id__btn_snap.setOnClickListener(null);
            this.id__id__btn_snap = null;
            this.id__btn_setting.setOnClickListener(null);
            this.id__btn_setting = null;
            this.id__ib_exit_full_screen.setOnClickListener(null);
            this.id__ib_exit_full_screen = null;
            this.btnid_record.setOnClickListener(null);
            this.btnid_record = null;
            this.playviewid_cloud_sound.setOnClickListener(null);
            this.playviewid_cloud_sound = null;
            this.playviewid_cloud_talk.setOnClickListener(null);
            this.playviewid_cloud_talk = null;
            this.id_quality_high.setOnClickListener(null);
            this.id_quality_high = null;
            this.id_quality_clear.setOnClickListener(null);
            this.id_quality_clear = null;
            this.id_presetedit.setOnClickListener(null);
            this.id_presetedit = null;
            this.id__iv_full_screen.setOnClickListener(null);
            this.id__iv_full_screen = null;
            this.id__rb_light1.setOnClickListener(null);
            this.id__rb_light1 = null;
            this.id__rb_light2.setOnClickListener(null);
            this.id__rb_light2 = null;
            this.id__rb_light3.setOnClickListener(null);
            this.id__rb_light3 = null;
            this.tv_preset_delete.setOnClickListener(null);
            this.tv_preset_delete = null;
            this.tv_preset_modify.setOnClickListener(null);
            this.tv_preset_modify = null;
            this.btnid_snap.setOnClickListener(null);
            this.btnid_snap = null;
            this.playviewid_cloud_ptz.setOnClickListener(null);
            this.playviewid_cloud_ptz = null;
            this.playviewid_cloud_stream.setOnClickListener(null);
            this.playviewid_cloud_stream = null;
            this.id__iv_close.setOnClickListener(null);
            this.id__iv_close = null;
            this.id__iv_close1.setOnClickListener(null);
            this.id__iv_close1 = null;
            this.id__iv_close2.setOnClickListener(null);
            this.id__iv_close2 = null;
            // These views were given touch listeners, so they are cleared with
            // setOnTouchListener(null). Clearing a click listener would leave the touch listener
            // and its captured activity in place.
            this.vmcid1214ptz_up_land.setOnTouchListener(null);
            this.vmcid1214ptz_up_land = null;
            this.vmcid1214ptz_left_land.setOnTouchListener(null);
            this.vmcid1214ptz_left_land = null;
            this.vmcid1214ptz_right_land.setOnTouchListener(null);
            this.vmcid1214ptz_right_land = null;
            this.vmcid1214ptz_down_land.setOnTouchListener(null);
            this.vmcid1214ptz_down_land = null;
            this.id__ptz_up.setOnTouchListener(null);
            this.id__ptz_up = null;
            this.id__ptz_right.setOnTouchListener(null);
            this.id__ptz_right = null;
            this.id__ptz_down.setOnTouchListener(null);
            this.id__ptz_down = null;
            this.id__ptz_left.setOnTouchListener(null);
            this.id__ptz_left = null;
            this.id__ptz_add_zoom.setOnTouchListener(null);
            this.id__ptz_add_zoom = null;
            this.id__ptz_addn_zoom.setOnTouchListener(null);
            this.id__ptz_addn_zoom = null;
            this.id__ptz_add_focus.setOnTouchListener(null);
            this.id__ptz_add_focus = null;
            this.id__ptz_addn_focus.setOnTouchListener(null);
            this.id__ptz_addn_focus = null;
            this.btnid_talk_press.setOnTouchListener(null);
            this.btnid_talk_press = null;
        } else {
            // Reached on a second unbind(), or after construction if the stored reference was
            // cleared. Every view field is already null by then, so running the clearing steps
            // again would fail anyway.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
