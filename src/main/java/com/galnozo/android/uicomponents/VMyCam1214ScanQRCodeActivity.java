package com.galnozo.android.uicomponents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseDeviceSuperPasswordInfoBody;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214ChooseAddDevActivity;
import com.galnozo.android.webjson.VMyCam1214DevQRCodeInfo;

import app.core.ClientApi;
import core.QrCodeCipher;
import app.quarerio.DeviceDataStore;
import app.log.Logger;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

/**
 * Scanner screen: the QR text is decrypted to JSON device info, sent to the server, and the
 * returned password is shown in a dialog.
 */
public class VMyCam1214ScanQRCodeActivity extends VMyCam1214WithBackActivity {
    public static final String CONFIRM_TAG = "confirm";

    public boolean flashOn;
    public ScanCaptureManager captureManager;

    public DecoratedBarcodeView barcodeView;
    public ViewfinderView viewfinderView;

    private boolean hasFlashFeature() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH); //判断闪光灯是否存在
    }

    /**
     * This class replaces the library's default capture activity. Scanning is limited to QR
     * formats on camera id 0, the back camera.
     */
    public static void startScan(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setCaptureActivity(VMyCam1214ScanQRCodeActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("");

        // 设置为0表示后置摄像头  1：前置摄像头
        integrator.setCameraId(0);
        // 是否开启扫描成功时的蜂鸣声
        integrator.setBeepEnabled(true);
        // 是否开启条形码图片
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    /**
     * flashOn is tracked locally, not read from the camera. Without flash hardware a toast is
     * shown and the state stays unchanged.
     */
    public void toggleFlash() {
        if (!hasFlashFeature()) {
            Toast.makeText(this, R.string.offlines_, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!flashOn) {
            flashOn = true;
            barcodeView.setTorchOn();
        } else {
            flashOn = false;
            barcodeView.setTorchOff();
        }
    }

    /**
     * Only the two ids bound in the view binding reach this method; any other id is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.id__ib_add_dev:
                VMyCam1214ChooseAddDevActivity.start(getHostActivity());
                break;
            case R.id.id__bt_flash:
                toggleFlash();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_scan_qrcode;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);

        // barcodeView must already be bound here, because the manager keeps the reference it is
        // given now.
        captureManager = new ScanCaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        Logger.debug("hasFlash: " + hasFlashFeature());
    }

    /**
     * Overriding returnResult keeps the scan on this screen instead of finishing with a result for
     * the caller.
     */
    public class ScanCaptureManager extends CaptureManager {

        public ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
            super(activity, barcodeView);
        }

        @Override
        public void returnResult(BarcodeResult rawResult) {
            String result = rawResult.getText();
            Logger.debug("rawResult.getText(): " + result);
            handleScanResult(result);
        }
    }

    /**
     * Any exception during decrypt or parsing closes the progress and shows the parse error. That
     * includes a null qrCodeInfo, which Gson returns for empty text. The server reply arrives
     * later on the handler.
     */
    @SuppressLint("HandlerLeak")
    public void handleScanResult(String result) {
        showProgress();
        try {
            Logger.log("dealScanResult result: " + result);
            String decodeRet = QrCodeCipher.decrypt(result);
            Logger.log("dealScanResult decryptResult: " + decodeRet);
            VMyCam1214DevQRCodeInfo qrCodeInfo = DeviceDataStore.getGson().fromJson(decodeRet, VMyCam1214DevQRCodeInfo.class);
            qrCodeInfo.getMac().replaceAll("-", "");
            qrCodeInfo.getMac().replaceAll(":", "");

            ClientApi.getInstance().queryDeviceSettingsEx(qrCodeInfo.getType(), qrCodeInfo.getMac(), qrCodeInfo.getTime(),
                    qrCodeInfo.getEmail(), qrCodeInfo.getArea(), qrCodeInfo.getPhone(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            // The progress is dismissed before the reply is checked, so every
                            // outcome closes it.
                            dismissProgressDialog();
                            ResponseDeviceSuperPasswordInfo deviceSuperPasswordInfo = (ResponseDeviceSuperPasswordInfo) msg.obj;
                            // The password is shown only when the reply and both nested objects
                            // are non-null and the code is 200. Anything else, including a null
                            // msg.obj, shows the parse error.
                            if (deviceSuperPasswordInfo != null && deviceSuperPasswordInfo.h != null && deviceSuperPasswordInfo.h.e == 200
                                    && deviceSuperPasswordInfo.b != null) {
                                ResponseDeviceSuperPasswordInfoBody deviceSuperPasswordInfoBody = deviceSuperPasswordInfo.b;
                                showScanResultDialog(deviceSuperPasswordInfoBody.super_password);
                                return;
                            }

                            showParseErrorDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showParseErrorDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and both buttons run the same
     * calls, so the outcome does not depend on which button is pressed.
     */
    public final void showParseErrorDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.scan_results_))
                .setMessage(getString(R.string.qr_code_s_parsing_error))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                barcodeView.resume();
                captureManager.decode();
            }

            @Override
            public void onCancel() {
                barcodeView.resume();
                captureManager.decode();
            }
        });
        confirmDialog.show(getDialogFragmentManager(), CONFIRM_TAG);
    }

    public final void showScanResultDialog(String result) {
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.scan_results_))
                .setMessage(result)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                barcodeView.resume();
                captureManager.decode();
            }

            @Override
            public void onCancel() {
                barcodeView.resume();
                captureManager.decode();
            }
        });
        confirmDialog.show(getDialogFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Lifecycle, state-save and destroy events are passed on to the capture manager after the
     * superclass has handled them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    /**
     * The barcode view gets each key first; the activity handles the key only when the view
     * returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * The superclass is not called, so all permission results go to the capture manager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
