/*
 * Handles the reply to a device transfer for DeviceTransferActivity. Both callbacks move to the UI
 * thread. A failed call restores the input form, while a reply is read as JSON and its "code"
 * field picks the outcome. Code 200 closes the video and NVR config screens, posts a RefreshEvent
 * and finishes the transfer screen three seconds later. Four known error codes each show a dialog
 * whose listener either returns to the form or closes the screens, and any other code shows a
 * failure toast with the code.
 */
package com.galnozo.android.uicomponents.transfer;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import app.core2.ApiCallbacks;

import com.LanroNor.CoreClasses.ActivityStack;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;

import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import dialog.DialogHelper;

import top.kdzn.vmycam.android.R;

public class TransferCallback implements ApiCallbacks.ResultCallback<String, Integer> {
    public final DeviceTransferActivity activity;
    /**
     * The loading animation started by DeviceTransferActivity. It is stopped only in
     * finishAfterDelay.
     */
    public final AnimationDrawable drawable;

    public TransferCallback(DeviceTransferActivity activity, AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void onError(Integer result) {
        // Restores the input form and shows the failure toast.
        this.activity.runOnUiThread(() -> {
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.showToastResId(R.string.transfer_device_failed);
        });
    }

    /**
     * Puts the input form back in place of the loading view and shows the success toast.
     */
    public final void showSuccess() {
        activity.inputLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToastResId(R.string.transfer_device_success);
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(() -> this.handleResponse(response, this.drawable));
    }

    public final void handleResponse(String response, AnimationDrawable animation) {
        this.activity.dismissProgressDialog();

        // fastjson's getIntValue reads a missing code as 0, which falls to the last branch. For
        // example, {"code":514} shows the validation error dialog.
        int code = JSON.parseObject(response).getIntValue("code");
        if (code == 200) {
            ActivityStack.getInstance().finishActivity(VideoActivity.class.getName());
            ActivityStack.getInstance().finishActivity(DeviceNVRConfigActivity.class.getName());
            EventBus.getDefault().post(new RefreshEvent());
            // The loading view stays up for three seconds before finishAfterDelay closes the
            // screen.
            activity.loadingLayout.postDelayed(() -> this.finishAfterDelay(animation), 3000L);
        } else if (code == 406) {
            (new DialogHelper.AlertBuilder(DeviceTransferActivity.getUserNotExistActivity(this.activity))).setMessage(R.string.user_name_no_s_exists).setPositiveButton(this.activity.getString(R.string.confirms_),new UserNotExistListener(this)).show();
        } else if (code == 514) {
            (new DialogHelper.AlertBuilder(DeviceTransferActivity.getValidationErrorActivity(this.activity))).setMessage(R.string.validation_s_error).setPositiveButton(this.activity.getString(R.string.confirms_), new ValidationErrorListener(this)).show();
        } else if (code == 1030) {
            (new DialogHelper.AlertBuilder(DeviceTransferActivity.getValidationError1Activity(this.activity))).setMessage(R.string.validation_s_error1).setPositiveButton(this.activity.getString(R.string.confirms_), new ValidationError1Listener(this)).show();
        } else if (code == 1032) {
            (new DialogHelper.AlertBuilder(DeviceTransferActivity.getValidationError2Activity(this.activity))).setMessage(R.string.validation_s_error2).setPositiveButton(this.activity.getString(R.string.confirms_), new ValidationError2Listener(this)).show();
        } else {
            // Unknown codes are appended to the message, so the toast reads the failure text, a
            // space and the code.
            this.activity.showToastText(this.activity.getString(R.string.transfer_device_failed) + " " + code);
            this.activity.inputLayout.setVisibility(View.VISIBLE);
            this.activity.loadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The screen may be destroyed during the delay, and onDestroy nulls loadingLayout, so this
     * check skips the work on a dead screen.
     */
    public final void finishAfterDelay(AnimationDrawable animation) {
        if (this.activity.loadingLayout != null && !this.activity.isFinishing()) {
            if (animation.isRunning()) {
                animation.stop();
            }

            this.activity.showToastResId(R.string.transfer_device_success);
            this.activity.finish();
        }

    }
}
