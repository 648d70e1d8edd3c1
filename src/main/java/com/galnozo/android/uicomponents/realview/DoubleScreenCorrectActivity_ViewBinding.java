/*
 * Connects DoubleScreenCorrectActivity to its layout. The constructor looks up the play layout,
 * both buttons and the four arrow views, stores them in the activity's fields, and sends their
 * events back to the activity. Touches on the arrows go to onPtzTouch, and clicks on either button
 * go to onClick. unbind undoes all of this and can succeed only once per binding.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;

import top.kdzn.vmycam.android.R;

public class DoubleScreenCorrectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public DoubleScreenCorrectActivity activity;

    /**
     * The raw views are kept here so that unbind can detach their listeners later.
     */
    public View btnCorrectView;
    public View btnCorrectCancelView;
    public View ptzUpView;
    public View ptzRightView;
    public View ptzDownView;
    public View ptzLeftView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    @UiThread
    public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity activity, View rootView) {
        this.activity = activity;
        // Each lookup throws if the id is missing from the layout; the quoted text names the field
        // or method that the error message reports.
        activity.playLayout = Utils.findRequiredViewAsType(rootView, R.id.vmcid1214_playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
        btnCorrectView = Utils.findRequiredView(rootView, R.id.btn_correct, "field 'btn_correct' and method 'onClick'");
        // The same view is cast to Button for the activity's field, while the raw reference keeps
        // its listener.
        activity.btnCorrect = Utils.castView(btnCorrectView, R.id.btn_correct, "field 'btn_correct'", Button.class);
        btnCorrectCancelView = Utils.findRequiredView(rootView, R.id.btn_correct_cancel, "field 'btn_correct_cancel' and method 'onClick'");
        activity.btnCorrectCancel = Utils.castView(btnCorrectCancelView, R.id.btn_correct_cancel, "field 'btn_correct_cancel'", Button.class);
        // Arrow views get only a touch listener and are not stored in any activity field.
        ptzUpView = Utils.findRequiredView(rootView, R.id.vmcid1214_ptz_up, "method 'onPtzTouch'");
        ptzRightView = Utils.findRequiredView(rootView, R.id.vmcid1214_ptz_right, "method 'onPtzTouch'");
        ptzDownView = Utils.findRequiredView(rootView, R.id.vmcid1214_ptz_down, "method 'onPtzTouch'");
        ptzLeftView = Utils.findRequiredView(rootView, R.id.vmcid1214_ptz_left, "method 'onPtzTouch'");
        // Each arrow passes along the raw view and event, so the activity chooses the direction
        // from the view id.
        ptzUpView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activity.onPtzTouch(v, event);
            }
        });
        ptzRightView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activity.onPtzTouch(v, event);
            }
        });
        ptzDownView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activity.onPtzTouch(v, event);
            }
        });
        ptzLeftView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activity.onPtzTouch(v, event);
            }
        });
        // Butterknife's debouncing listener drops a click that arrives right after another one, so
        // a quick double tap does not run onClick twice.
        btnCorrectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        btnCorrectCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleScreenCorrectActivity target = activity;
        // A second unbind fails here instead of dereferencing views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // Clearing the activity's fields removes its references to the bound views.
        target.playLayout = null;
        target.btnCorrect = null;
        target.btnCorrectCancel = null;
        // Removing the listeners releases the anonymous classes, which hold the activity captured
        // from the constructor.
        btnCorrectView.setOnClickListener(null);
        btnCorrectView = null;
        btnCorrectCancelView.setOnClickListener(null);
        btnCorrectCancelView = null;
        ptzUpView.setOnTouchListener(null);
        ptzUpView = null;
        ptzRightView.setOnTouchListener(null);
        ptzRightView = null;
        ptzDownView.setOnTouchListener(null);
        ptzDownView = null;
        ptzLeftView.setOnTouchListener(null);
        ptzLeftView = null;
    }
}
