/*
 * Lets the user share a device with another account, typed in or read from a QR code, together
 * with a list of permission codes. A static starter puts the node, plus either a permission list
 * or a share extra, into the intent. parseIntentExtras reads these back into nodeIds and
 * permissionList. Text in the account field sets whether the confirm button can be clicked and how
 * it looks. A confirm click sends nodeIds, the account and the permissions through
 * AsyncTasks.shareDevices and shows the returned code in a dialog. A scan opens a capture screen,
 * and its decoded result fills the account field.
 */
package com.galnozo.android.uicomponents.dvr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import dialog.DialogHelper;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

import app.util.QrScanHandler;

import top.kdzn.vmycam.android.R;

import app.quarerio.PhoneUtils;

/**
 * 1、可通过二维码分享
 * 2、支持不同权限
 */
public class VMyCam1214AccountShareActivity extends VMyCam1214WithBackActivity {

  /**
   * shareUserEt and confirmBtn are filled in by the companion binding class, not in initViews.
   */
  public EditText shareUserEt;
  public Button confirmBtn;
  public ImageView scanButton;
  /**
   * Null unless the activity was started with startWithNodeAndExtra. When present, it overrides
   * the plain permission list.
   */
  public ShareDeviceBeanExtra shareExtra;
  /**
   * Can be null when the starter passed neither a permission list nor a share extra, as
   * startWithNode does.
   */
  public List<Integer> permissionList;
  /**
   * Holds the node ids read from the intent and is passed to shareDevices as the set of devices to
   * share.
   */
  public ArrayList<String> nodeIds = new ArrayList<>();
  public static final int MODE_SINGLE = 0, MODE_EXTRA = 1;
  public int retryCount = 0;

  /**
   * Shares the node with no permission list, so permissionList ends up null.
   */
  public static void startWithNode(Context context, VMyCam1214PlayNode node) {
    Intent intent = new Intent(context, VMyCam1214AccountShareActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  public static void startWithPermissions(Context context
      , VMyCam1214PlayNode node, List<Integer> permissions) {
    Intent intent = new Intent(context, VMyCam1214AccountShareActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    // The cast needs an ArrayList; any other List type makes it throw ClassCastException before
    // the activity starts.
    bundle.putIntegerArrayList("permissionList"
        , (ArrayList<Integer>) permissions);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  public static void startWithNodeAndExtra(Context context
      , VMyCam1214PlayNode node, ShareDeviceBeanExtra shareDeviceBeanExtra) {
    Intent intent = new Intent(context, VMyCam1214AccountShareActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    bundle.putSerializable("shareDeviceBeanExtra", shareDeviceBeanExtra);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  /**
   * The share extra takes precedence: when it is present its permissionList is used and any plain
   * "permissionList" extra is ignored.
   */
  @Override public boolean parseIntentExtras(Intent intent) {
    VMyCam1214PlayNode node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
    shareExtra = (ShareDeviceBeanExtra) intent.getSerializableExtra("shareDeviceBeanExtra");
    if (shareExtra != null) {
      permissionList = shareExtra.permissionList;
    }
    else {
      permissionList = intent.getIntegerArrayListExtra("permissionList");
    }
    // Each parse appends the node's id, so nodeIds grows by one per call.
    nodeIds.add(node.getNodeId());
    return super.parseIntentExtras(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_account_share;
  }

  @Override public void onStartUp() {
    super.onStartUp();
  }

  /**
   * Handles the scan button, wired in initViews, and the confirm button, wired by the binding
   * class.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.btnScan:
      // If checkPermissions returns true the scan starts right away. Otherwise only the granted
      // callback starts it, and a denial, block or cancel does nothing.
      if (checkPermissions(R.string.permissionss__camera
          , 2, new PermissionCallback() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> grantPermissions) {
          launchScan();
        }

        @Override public void onPermissionsDenied(int requestCode
            , List<String> deniedPermissions) {
        }

        @Override
        public void onPermissionsBlocked(int requestCode, List<String> grantPermissions) {
        }

        @Override public void onRequestCancelled() {
        }
      }, Manifest.permission.CAMERA)) {
        launchScan();
      }
      break;
    case R.id.confirm_btn:
      submitShare();
      break;
    }
  }

  public final void submitShare() {
    String account = shareUserEt.getText().toString();
    // The loading indicator is hidden in both the error and success callbacks.
    showLoading();
    // Prefix the country calling code for recognised phone numbers
    if (PhoneUtils.isMainlandNumber(account)) {
      // A number accepted by isMainlandNumber gets the 86 prefix, so input X is sent as 86X. The
      // Hong Kong check runs only when this one fails, so an input matching both gets only 86.
      account = "86" + account;
    }
    else if (PhoneUtils.isHongKongNumber(account)) {
      account = "852" + account;
    }
    // The callback's Integer on both paths is passed straight to setMessage, so it is shown as the
    // dialog text.
    AsyncTasks.shareDevices(nodeIds, account, permissionList
        , shareExtra, new ApiCallbacks.ResultCallback<Integer, Integer>() {
          @Override
          public void onError(Integer errCode) {
            hideLoading();
            // On failure the dialog only closes itself, leaving the account field as typed so the
            // user can retry.
            new DialogHelper.AlertBuilder(getFailureActivity(VMyCam1214AccountShareActivity.this))
                .setMessage(errCode)
                .setPositiveButton(getString(R.string.confirms_), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                })
                .show();
          }

          @Override
          public void onSuccess(Integer integer) {
            hideLoading();
            new DialogHelper.AlertBuilder(getSuccessActivity(VMyCam1214AccountShareActivity.this))
                .setMessage(integer)
                .setPositiveButton(getString(R.string.confirms_), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Only after the user confirms success does the app post a RefreshEvent for
                    // other screens and close this activity.
                    EventBus.getDefault().post(new RefreshEvent());
                    dialog.dismiss();
                    finish();
                  }
                }).show();
          }
        });
  }

  /**
   * 启动二维码扫描
   */
  public void launchScan() {
    // A QR-only scan with the first camera, beep and saved barcode image; its result comes back
    // through onActivityResult under IntentIntegrator.REQUEST_CODE.
    IntentIntegrator integrator = new IntentIntegrator(getHostActivity());
    integrator.setCaptureActivity(VMyCam1214CustomCaptureActivity.class)
        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
        .setPrompt("")
        .addExtra("hideOtherWay", true)
        .setCameraId(0)
        .setBeepEnabled(true)
        .setBarcodeImageEnabled(true)
        .initiateScan();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // A cancelled or failed result returns here without reaching the superclass handler.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
    case IntentIntegrator.REQUEST_CODE:
      IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
      // A null parse result or null contents means there was no scan payload, so the method
      // returns quietly.
      if (scanResult == null || scanResult.getContents() == null) {
        return;
      }
      String result = scanResult.getContents();
      // The scanned text must decode to a user code. An empty result shows a parse error toast and
      // leaves the field unchanged.
      String user = new QrScanHandler().decodeUserCode(this, result);
      if (TextUtils.isEmpty(user)) {
        showToast(R.string.qr_code_s_parsing_error);
        return;
      }
      // Setting the text fires the watcher, which turns on the confirm button for a non-empty
      // user.
      shareUserEt.setText(user);
      break;
    }
    super.onActivityResult(requestCode, resultCode, intent);
  }

  private void onClearUserClicked(View view) {
    shareUserEt.setText("");
  }

  @Override
  public void initViews(Bundle state) {
    super.initViews(state);

    // The scan button is wired here with its own debouncing listener, since the binding class
    // binds only the account field and confirm button.
    scanButton = (ImageView) findViewById(R.id.btnScan);
    scanButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        VMyCam1214AccountShareActivity.this.onViewClicked(view);
      }
    });
    findViewById(R.id.clear_user_iv).setOnClickListener(view -> onClearUserClicked(view));

    shareUserEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty field makes the button unclickable and gives it the disabled background. Any
        // text, even one character, turns it back on.
        if (s.length() > 0) {
          confirmBtn.setClickable(true);
          confirmBtn.setBackgroundResource(R.drawable.shape_account_share_able);
        }
        else {
          confirmBtn.setClickable(false);
          confirmBtn.setBackgroundResource(R.drawable.shape_account_share_disable);
        }
      }
    });
  }

  /**
   * Both dialog hosts come from getHostActivity; the two helpers differ only by name.
   */
  public static Activity getSuccessActivity(VMyCam1214AccountShareActivity a) {
    return a.getHostActivity();
  }

  public static Activity getFailureActivity(VMyCam1214AccountShareActivity a) {
    return a.getHostActivity();
  }
}
