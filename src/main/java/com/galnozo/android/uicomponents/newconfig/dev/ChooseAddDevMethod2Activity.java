/*
 * Offers ways to add a device: a QR scan, two InitDeviceActivity flows and a local network search,
 * dispatched from onViewClicked, which the generated binding attaches to each button. A scan first
 * passes the camera permission check and then launches the custom ZXing capture screen. Its result
 * comes back to onActivityResult, where the scanned text is handed to QrScanHandler. onDestroy
 * unregisters the activity from the default EventBus before the base teardown runs.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214SearchLocalDevActivity;
import com.galnozo.android.uicomponents.newconfig.dev.add.InitDeviceActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import app.util.QrScanHandler;

import permission.PermissionCallback;

import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 选择添加设备方式
 * <p>
 * 扫描二维码添加设备
 */
@SuppressLint("MissingPermission")
public class ChooseAddDevMethod2Activity extends VMyCam1214WithBackActivity {


    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseAddDevMethod2Activity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_choose_add_dev_method;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }


    /**
     * Shows each BLE device's name in an item_blue_dev row and registers the pair button as a
     * child click, so taps on it reach the adapter's child-click listener instead of the row's
     * item listener.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_blue_dev);
        }

        @Override
        public void convert(BaseViewHolder helper, BluetoothLeDevice item) {
            helper.setText(R.id.tv_dev_name, item.getName());
            helper.addOnClickListener(R.id.btn_pair);
        }


    }


    /**
     * Starts a scan limited to QR codes on camera 0, using the custom capture activity, with beep
     * and barcode image on, an empty prompt and a dev_type extra of 3. The result returns to
     * onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());


        integrator.setCaptureActivity(VMyCam1214CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                .addExtra("dev_type", 3)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }


    /**
     * The scan starts either at once, when checkPermissions returns true, or later from
     * onPermissionsGranted under request code 2; the denied, canceled and blocked callbacks leave
     * the screen as it is.
     */
    public final void checkCameraPermissionAndScan() {
        if (checkPermissions(R.string.permissionss__camera, 2, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startScan();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onPermissionsBlocked(int requestCode, List<String> perms) {
            }
        }, Manifest.permission.CAMERA)) {
            startScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIn) {

        // Any non-OK result, including a cancelled scan, returns here without reaching
        // super.onActivityResult.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult dataOut = IntentIntegrator.parseActivityResult(requestCode, resultCode, dataIn);
            // A scan that yields no text also ends here and likewise skips super.
            if (dataOut == null || dataOut.getContents() == null) {
                return;
            }
            String dataStr = dataOut.getContents();
            QrScanHandler mHandler = new QrScanHandler();
            mHandler.handleScanResult(this, dataStr);
        }

        super.onActivityResult(requestCode, resultCode, dataIn);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reached through the binding's debounced listeners. Bluetooth and voice open
     * InitDeviceActivity with 2 and 3 respectively, local search launches
     * VMyCam1214SearchLocalDevActivity with true, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__add_scan:
                checkCameraPermissionAndScan();
                break;
            case R.id.id__add_bluetooth:
                InitDeviceActivity.start(ChooseAddDevMethod2Activity.this, 2);
                break;
            case R.id.id__add_by_voice:
                InitDeviceActivity.start(ChooseAddDevMethod2Activity.this, 3);
                break;
            case R.id.id__add_local_search:
                VMyCam1214SearchLocalDevActivity.launch(getActivity(), true);
                break;
        }
    }


}
