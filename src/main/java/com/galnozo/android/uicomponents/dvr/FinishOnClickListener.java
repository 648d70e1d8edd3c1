/*
 * Dialog button handler that closes the version screen and then dismisses the dialog that was
 * tapped.
 */
package com.galnozo.android.uicomponents.dvr;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
  public final AcVMyCam1214DeviceVersion activity;

  public FinishOnClickListener(AcVMyCam1214DeviceVersion activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
    dialog.dismiss();
  }
}
