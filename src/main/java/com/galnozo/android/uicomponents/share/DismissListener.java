/*
 * Dialog button listener that closes the dialog it is attached to when pressed, and holds the
 * SaveQrThread that created it.
 */
package com.galnozo.android.uicomponents.share;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
  private final SaveQrThread saveThread;

  public DismissListener(SaveQrThread saveQrThread) {
    this.saveThread = saveQrThread;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
