/*
 * Handles the confirm button of the validation error dialog shown by TransferCallback for code
 * 514. It cancels the dialog and swaps the loading view back for the input form, so the user can
 * enter the code again without leaving the transfer screen.
 */
package com.galnozo.android.uicomponents.transfer;

import android.content.DialogInterface;
import android.view.View;

public class ValidationErrorListener implements DialogInterface.OnClickListener {
    public final TransferCallback callback;

    public ValidationErrorListener(TransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.callback.activity.inputLayout.setVisibility(View.VISIBLE);
        this.callback.activity.loadingLayout.setVisibility(View.GONE);
    }
}
