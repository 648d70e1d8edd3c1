/*
 * Drives pan-tilt-zoom, focus and aperture controls from a row of radio buttons beneath a live
 * view. A click on one of the four buttons inflates its own popup layout, binds every control
 * inside it to a new PtzButtonListener and shows it near the bottom of the live view, replacing
 * any popup already open. Each control tap sends a move command to the play layout. Except for the
 * center button, it also sends a stop command one second later, so moves are short bursts.
 * Dismissing the popup unchecks the radio group.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;

import top.kdzn.vmycam.android.R;

public class PtzController implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public Context context;
    public PopupWindow popupWindow;
    public RadioButton focalLengthButton;
    public RadioButton apertureButton;
    public RadioButton focusButton;
    public RadioButton controlButton;
    public RadioGroup radioGroup;
    public VMyCam1214PlayLayout playLayout;
    public int mode = 0;

    public PtzController(Context context, RadioGroup radioGroup, VMyCam1214PlayLayout playLayout) {
        this.context = context;
        this.radioGroup = radioGroup;
        // Checked-state changes are received but ignored; the popups are opened from onClick
        // instead.
        this.radioGroup.setOnCheckedChangeListener(this);

        this.playLayout = playLayout;

        focalLengthButton = (RadioButton) radioGroup.findViewById(R.id.id_ptz_focal_length);
        apertureButton = (RadioButton) radioGroup.findViewById(R.id.id_ptz_aperture);
        focusButton = (RadioButton) radioGroup.findViewById(R.id.id_ptz_focus);
        controlButton = (RadioButton) radioGroup.findViewById(R.id.id_ptz_control);
        focalLengthButton.setOnClickListener(this);
        apertureButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        focusButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ptz_focal_length:
                // Each click inflates a new view and new listeners, so nothing from a previous
                // popup is reused.
                View contentView = LayoutInflater.from(context).inflate(R.layout.vmycam1214_ptz_pop_focal_length_frame, null);
                contentView.findViewById(R.id.id_ptz_pop_focal_length_add).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_pop_focal_length_subtract).setOnClickListener(new PtzButtonListener());
                showPopup(contentView);
                break;
            case R.id.id_ptz_aperture:
                contentView = LayoutInflater.from(context).inflate(R.layout.vmycam1214_ptz_pop_aperture_frame, null);
                contentView.findViewById(R.id.id_ptz_pop_aperture_add).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_pop_aperture_subtract).setOnClickListener(new PtzButtonListener());
                showPopup(contentView);
                break;
            case R.id.id_ptz_focus:
                contentView = LayoutInflater.from(context).inflate(R.layout.vmycam1214_ptz_pop_focus_frame, null);
                contentView.findViewById(R.id.id_ptz_pop_focus_add).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_pop_focus_subtract).setOnClickListener(new PtzButtonListener());
                showPopup(contentView);
                break;
            case R.id.id_ptz_control:
                contentView = LayoutInflater.from(context).inflate(R.layout.vmycam1214_ptz_control, null);
                contentView.findViewById(R.id.id_ptz_up).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_down).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_left).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_right).setOnClickListener(new PtzButtonListener());
                contentView.findViewById(R.id.id_ptz_center).setOnClickListener(new PtzButtonListener());
                showPopup(contentView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Runs for every way the popup closes, including outside touches and dismissPopup(), so
        // the buttons are left unchecked when no popup is visible.
        radioGroup.clearCheck();
        mode = 0;
    }

    public void clearSelection() {
        radioGroup.clearCheck();
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopup(View contentView) {
        // Only one popup is kept at a time; the previous one is closed first.
        dismissPopup();
        // The dimension resource is converted to pixels and truncated to int; it becomes the
        // popup's offset from the live view's bottom edge.
        int height = (int) context.getResources().getDimension(R.dimen.vmc_size_dimen_size_120);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because, on older Android versions, outside-touch dismissal
        // depends on the popup having one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] point = new int[2];
        playLayout.getLocationOnScreen(point);
        // y is the live view's screen top plus its height minus the dimension, so the popup's top
        // sits that many pixels above the view's bottom: a top of 200, height of 600 and dimension
        // of 120 give y 680.
        popupWindow.showAtLocation(playLayout, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, point[1] + playLayout.getHeight() - height);

        // Registers this controller so onDismiss runs whenever the popup closes.
        popupWindow.setOnDismissListener(this);
    }

    public class PtzButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Without a play layout, no command is sent and no stop is scheduled.
            if (playLayout == null) return;

            switch (v.getId()) {
                case R.id.id_ptz_pop_focal_length_add:
                    // Each button passes its first argument to sendPtzMove unchanged, and the
                    // second is 3 for every move; their meaning is defined by the play layout.
                    playLayout.sendPtzMove(6, 3);
                    break;
                case R.id.id_ptz_pop_focal_length_subtract:
                    playLayout.sendPtzMove(5, 3);
                    break;
                case R.id.id_ptz_pop_aperture_add:
                    playLayout.sendPtzMove(13, 3);
                    break;
                case R.id.id_ptz_pop_aperture_subtract:
                    playLayout.sendPtzMove(14, 3);
                    break;
                case R.id.id_ptz_pop_focus_add:
                    playLayout.sendPtzMove(7, 3);
                    break;
                case R.id.id_ptz_pop_focus_subtract:
                    playLayout.sendPtzMove(8, 3);
                    break;
                case R.id.id_ptz_left:
                    playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_LEFT, 3);
                    break;
                case R.id.id_ptz_right:
                    playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_RIGHT, 3);
                    break;
                case R.id.id_ptz_up:
                    playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_UP, 3);
                    break;
                case R.id.id_ptz_down:
                    playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_DOWN, 3);
                    break;
                case R.id.id_ptz_center:
                    // Returning here skips the scheduled stop, so the center command is sent
                    // alone.
                    playLayout.sendPtzMove(102, 3);
                    return;
            }

            // A click on a view id that matches no case also reaches here and sends a stop. The
            // Handler is bound to the thread handling the click, so the stop runs there 1000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_STOP, 0);
                }
            }, 1000);
        }
    }
}
