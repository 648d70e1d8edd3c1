/*
 * Binds AcCustomAudio's layout views to its public fields and routes button events to its
 * handlers. Both constructors end in the two-argument one, which finds each required view by id
 * and stores it on the activity. It sends the listen, save and restore clicks to onClick through
 * debouncing listeners, and passes the talk button's touches to onTalkTouch. unbind reverses all
 * of this and may run only once.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.view.CircularProgressBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class AcCustomAudio_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public AcCustomAudio target;

    /**
     * Kept so unbind can detach the listeners it set.
     */
    public View listenButton;
    public View restoreButton;
    public View saveButton;
    public View talkButton;

    @UiThread
    public AcCustomAudio_ViewBinding(AcCustomAudio target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public AcCustomAudio_ViewBinding(final AcCustomAudio target, View source) {
        this.target = target;

        View view;
        // The description string is what the library's error reports if the view is missing or has
        // the wrong type.
        target.userDefineText = Utils.findRequiredViewAsType(source, R.id.tv_user_define, "field 'tv_user_define'", EditText.class);
        target.voiceRadio1 = Utils.findRequiredViewAsType(source, R.id.rb_voice1, "field 'rb_voice1'", RadioButton.class);
        target.ttsRadio = Utils.findRequiredViewAsType(source, R.id.rb_tts, "field 'rb_tts'", RadioButton.class);
        target.sourceGroup = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rg_select'", RadioGroup.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.audioImage = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'img_audio'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", CircularProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_listen, "method 'onClick'");
        listenButton = view;
        // Debouncing suppresses rapid repeat clicks, so a double tap on Save does not start two
        // conversions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore, "method 'onClick'");
        restoreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_custom_talk, "method 'onTalkTouch'");
        talkButton = view;
        // Touches are passed straight through without debouncing, so every DOWN and UP pair
        // reaches onTalkTouch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTalkTouch(v, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcCustomAudio target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userDefineText = null;
        target.voiceRadio1 = null;
        target.ttsRadio = null;
        target.sourceGroup = null;
        target.timeText = null;
        target.audioImage = null;
        target.progressBar = null;

        // Detaching the listeners drops their references to the activity along with the view
        // fields.
        listenButton.setOnClickListener(null);
        listenButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        restoreButton.setOnClickListener(null);
        restoreButton = null;
        talkButton.setOnTouchListener(null);
        talkButton = null;
    }
}
