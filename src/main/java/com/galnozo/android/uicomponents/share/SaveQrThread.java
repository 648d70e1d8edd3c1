/*
 * Background thread that snapshots the QR layout into a bitmap, writes it as a PNG in the download
 * directory and registers it with the media store. It then shows a dialog naming the folder on the
 * UI thread. It reads the activity's llQrCode and node, so both must be set before start.
 */
package com.galnozo.android.uicomponents.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

import dialog.DialogHelper;

import app.quarerio.FileUtil;
import app.quarerio.PlayNodeUtil;

import top.kdzn.vmycam.android.R;

public class SaveQrThread extends Thread {

  private final QrCodeShareDeviceActivity activity;

  public SaveQrThread(QrCodeShareDeviceActivity activity) {
    this.activity=activity;
  }

  public final void showSavedDialog(String path) {
    new DialogHelper.AlertBuilder(QrCodeShareDeviceActivity.hostActivityFor(activity))
        .setMessage(activity.getString(R.string.image_s_save_in) + "\n" + path)
        .setPositiveButton(activity.getString(R.string.confirms_), new DismissListener(this))
        .show();
  }

  @Override
  public void run() {
    // Bitmap.createBitmap throws IllegalArgumentException if the layout has not been measured and
    // its width or height is 0.
    Bitmap bmp = Bitmap.createBitmap(activity.llQrCode.getWidth(), activity.llQrCode.getHeight(), Bitmap.Config.ARGB_4444);
    Canvas c = new Canvas(bmp);
    activity.llQrCode.draw(c);
    String path = PlayNodeUtil.getDownloadDir();
    // For a node named "Cam" at 5000 ms this gives "Cam_5000.png"; the timestamp keeps repeated
    // saves from sharing a name.
    String fileName = activity.node.getName() + "_" + System.currentTimeMillis() + ".png";
    FileUtil.saveBitmap(bmp, fileName, path);
    try {
      // The path and file name are joined with no separator, so getDownloadDir must return a path
      // ending in one. A FileNotFoundException is only printed, and the dialog is still shown.
      MediaStore.Images.Media.insertImage(activity.getContentResolver(), path + fileName, fileName, null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    // Dialogs must be built on the UI thread, so the result is handed back through runOnUiThread.
    activity.runOnUiThread(() -> showSavedDialog(path));
  }
}
