/*
 * Asks the server for a share key for one camera node and shows that key as a QR code. The static
 * starters put the node, plus either a permission list or a ShareDeviceBeanExtra, into the intent.
 * checkIntent reads them back, then onContentReady calls requestQrCode, which passes nodeIds,
 * permissionList and extra to AsyncTasks.createShareKey. On success the key is wrapped in a short
 * JSON text with a seconds timestamp and drawn into imgQrCode. On error an alert shows the error's
 * string resource. The save button starts a SaveQrThread, which reads llQrCode and node from this
 * activity.
 */
package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import dialog.DialogHelper;

public class QrCodeShareDeviceActivity extends VMyCam1214WithBackActivity {

  /**
   * Passes neither a permission list nor an extra, so checkIntent ends with both extra and
   * permissionList null.
   */
  public static void startWithNode(Context context, VMyCam1214PlayNode node) {
    Intent i = new Intent(context, QrCodeShareDeviceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    i.putExtras(bundle);
    context.startActivity(i);
  }

  /**
   * Only the permission list is sent; checkIntent reads it because no extra is present.
   */
  public static void startWithPermissions(Context context, VMyCam1214PlayNode node, ArrayList<Integer> permissionList) {
    Intent i = new Intent(context, QrCodeShareDeviceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    bundle.putIntegerArrayList("permissionList", permissionList);
    i.putExtras(bundle);
    context.startActivity(i);
  }

  /**
   * When an extra is present, checkIntent takes the permission list from extra.permissionList
   * instead of a separate intent entry.
   */
  public static void startWithExtra(Context context, VMyCam1214PlayNode node, ShareDeviceBeanExtra beanExtra) {
    Intent i = new Intent(context, QrCodeShareDeviceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    bundle.putSerializable("shareDeviceBeanExtra", beanExtra);
    i.putExtras(bundle);
    context.startActivity(i);
  }

  /**
   * Static accessors let anonymous listeners and SaveQrThread reach the host activity used as the
   * dialog owner.
   */
  public static Activity hostActivityFor(QrCodeShareDeviceActivity activity) {
    return activity.getHostActivity();
  }

  public static Activity dialogHostActivityFor(QrCodeShareDeviceActivity activity) {
    return activity.getHostActivity();
  }

  /**
   * Null when the activity was started through startWithNode.
   */
  public List<Integer> permissionList;

  public ShareDeviceBeanExtra extra;

  /**
   * Gets the current node's id added in checkIntent and is sent as the node list to
   * createShareKey.
   */
  public ArrayList<String> nodeIds=new ArrayList<>();

  public VMyCam1214PlayNode node;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_share_qrcode;
  }

  @Override
  public boolean checkIntent(Intent intent) {
    node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
    VMyCam1214PlayNode node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
    extra = (ShareDeviceBeanExtra) intent.getSerializableExtra("shareDeviceBeanExtra");
    // A non-null extra takes priority, so a "permissionList" entry in the same intent would be
    // ignored.
    if (extra != null) {
      permissionList = extra.permissionList;
    } else {
      permissionList = intent.getIntegerArrayListExtra("permissionList");
    }

    // If the intent has no "node" entry, the local node is null and this call throws
    // NullPointerException.
    nodeIds.add(node.getNodeId());
    return super.checkIntent(intent);
  }

  @Override
  public void onContentReady() {
    super.onContentReady();

    requestQrCode();
  }

  private void requestQrCode() {
    showProgress();
    // The progress dialog shown here is dismissed in both callbacks before anything else happens.
    AsyncTasks.createShareKey(nodeIds, permissionList, extra, new ApiCallbacks.ResultCallback<String, Integer>() {
      @Override
      public void onError(Integer err) {
        dismissProgressDialog();
        new DialogHelper.AlertBuilder(dialogHostActivityFor(QrCodeShareDeviceActivity.this))
            .setMessageRes(err)
            .setPositiveButton(getString(R.string.confirms_), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .show();
      }

      @Override
      public void onSuccess(String qrcode) {
        dismissProgressDialog();
        // A null or empty key leaves the image untouched; only the progress dialog goes away.
        if (!TextUtils.isEmpty(qrcode)) {
          // The key is inserted as is; for key "abc" at 1000000 ms the text is `
          // {"key":"abc","timestamp":1000}`, with a leading space and the milliseconds divided
          // down to seconds.
          String result = " {\"key\":\"" + qrcode + "\",\"timestamp\":" + (System.currentTimeMillis() / 1000) + "}";
          // Drawing is queued on imgQrCode's own thread, so the width read in showQrCode comes
          // from the view as it stands when the task runs.
          imgQrCode.post(() -> showQrCode(result));
        }
      }

      public final void showQrCode(String content) {
        int width = imgQrCode.getWidth();
        // The view's width is used for both sides, so the code is always square.
        renderQrCode(content, imgQrCode, width, width);
      }
    });
  }

  /**
   * 生成二维码
   *
   * @param text   二维码包含的文字
   * @param img    ImageView控件
   * @param width  宽度
   * @param height 高度
   */
  public void renderQrCode(String text, ImageView img, int width, int height) {
    // Encodes with a UTF-8 character set and a zero quiet-zone margin. It then turns set modules
    // into opaque black and the rest into opaque white. Any exception is only printed, and the
    // ImageView keeps its previous image.
    try {
      Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
      hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hst.put(EncodeHintType.MARGIN, 0);
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hst);
      // Uses the matrix's own size rather than the requested size, so the pixel array always
      // matches what encode returned.
      int imgWidth = matrix.getWidth();
      int imgHeight = matrix.getHeight();
      int[] pixes = new int[imgWidth * imgHeight];
      //填充像素值
      for (int y = 0; y < imgHeight; y++) {
        for (int x = 0; x < imgWidth; x++) {
          if (matrix.get(x, y)) {
            // The pixels are row-major: with imgWidth 100, module (x 3, y 2) lands at index
            // 2*100+3 = 203.
            pixes[y * imgWidth + x] = 0xff000000;
          } else {
            pixes[y * imgWidth + x] = 0xffffffff;
          }
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixes, 0, imgWidth, 0, 0, imgWidth, imgHeight);
      img.setImageBitmap(bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Filled by the view binding; SaveQrThread draws this layout into the saved image.
   */
  public LinearLayout llQrCode;

  public ImageView imgQrCode;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  public void bindButterKnife(Bundle savedInstances) {
    super.bindButterKnife(savedInstances);
  }

  /**
   * Only btn_save is handled; saving runs on a new thread so the bitmap and file work stays off
   * the UI thread.
   */
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.btn_save) {
      new SaveQrThread(this).start();
    }
  }
}
