/*
 * Handles the confirm button of the validation_s_error1 dialog shown by TransferCallback for code
 * 1030. It cancels the dialog, closes the video screen through ActivityStack, and then finishes
 * the transfer screen.
 */
package com.galnozo.android.uicomponents.transfer;

import android.content.DialogInterface;

import com.LanroNor.CoreClasses.ActivityStack;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;

public class ValidationError1Listener implements DialogInterface.OnClickListener {
    public final TransferCallback callback;

    public ValidationError1Listener(TransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityStack.getInstance().finishActivity(VideoActivity.class.getName());
        callback.activity.finish();
    }
}
