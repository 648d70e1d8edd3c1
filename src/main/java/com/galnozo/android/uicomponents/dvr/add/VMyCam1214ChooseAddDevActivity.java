/*
 * Shows the ways to add a camera, with a list of nearby Bluetooth LE devices found by a scan
 * underneath. When the content is ready, checkBlePermissionAndScan gets the Android 12+ Bluetooth
 * permissions. startBleScan then either asks the user to turn Bluetooth on or starts
 * BleDeviceManager with the shared scanCallback. That callback adds each found device to
 * DevNameAdapter and, on timeout or finish, swaps the progress bar for the research button. The
 * menu entries open other add screens or, once camera permission is granted, a ZXing QR scan whose
 * result returns through onActivityResult to QrScanHandler. onStart empties the list and onPause
 * stops the scan.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ClientApi;
import app.log.Logger;
import app.util.QrScanHandler;

import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.dev.add.VMyCam1214BLEInputWifiActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import core.net.cam.module.link.ble.BleDeviceManager;

import org.greenrobot.eventbus.EventBus;

import com.vise.baseble.model.BluetoothLeDeviceStore;


import bleutil.BlePermissionUtils;

import java.util.List;


import permission.PermissionCallback;

/**
 * 选择添加设备
 */
@SuppressLint("MissingPermission")
public class VMyCam1214ChooseAddDevActivity extends VMyCam1214WithBackActivity  {

    /**
     * Assigned by VMyCam1214ChooseAddDevActivity_ViewBinding and given a vertical
     * LinearLayoutManager in bindButterKnife.
     */
    public RecyclerView recyclerView;
    /**
     * Hidden while btn_research runs a new scan and shown again when the scan times out or
     * finishes.
     */
    public Button btnResearch;
    /**
     * Shown during a research and hidden by both the timeout and the finish callbacks.
     */
    public ProgressBar pbSearch;
    /**
     * Reads ble_search while a research runs, then ble_search1 if the list is still empty and
     * ble_search2 if any device was found.
     */
    public TextView tvSearchState;
    /**
     * Holds the found devices in the order onDeviceFound reports them; onStart and btn_research
     * empty it.
     */
    public DevNameAdapter adapter;
    public BluetoothLeDevice bleDevice;

    /**
     * Static route from the permission callback to startBleScan; it does the same as calling
     * startBleScan on the activity directly.
     */
    public static void startBleScanFromPermission(VMyCam1214ChooseAddDevActivity activity) {
        activity.startBleScan();
    }

    @Override
    public int getLayoutResId() {
        // Layout that holds the add entries, the device list, the progress bar and the research
        // button that the binding class looks up.
        return top.kdzn.vmycam.android.R.layout.vmycam1214_activity_choose_add_dev;
    }

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VMyCam1214ChooseAddDevActivity.class));
    }

    /**
     * Request code for the Bluetooth scan and connect permission request; the camera permission
     * requests in onViewClicked use 2 instead.
     */
    public static final int REQUEST_PERMISSION_CODE = 1000;


    /**
     * The view fields are used only after the super call, so the list can be set up here. Item
     * child clicks are routed to onDeviceItemClick.
     */
    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        //如果是内网模式，隐藏扫描按钮
        if(ClientApi.getInstance().isLocalMode()){
            // In local mode only the QR scan entry is hidden; the other entries and the Bluetooth
            // list stay.
            findViewById(top.kdzn.vmycam.android.R.id.id__add_scan).setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevNameAdapter();
        // Sets the adapter on recyclerView, so later addData and notifyDataSetChanged calls
        // refresh this list.
        adapter.bindToRecyclerView(recyclerView);
        // convert registers only btn_pair as a child click target, so only the pair button in a
        // row reaches this listener.
        adapter.setOnItemChildClickListener(this::onDeviceItemClick);
    }

    /**
     * Runs the permission check and starts scanning each time the content becomes ready.
     */
    @Override
    public void onContentReady() {
        super.onContentReady();
        // The list below the entries shows the cameras in pairing mode nearby.
        checkBlePermissionAndScan();
    }

    /**
     * position indexes the adapter's current data, so the device opened is the one in that row.
     * Example: a tap on the second row's pair button opens Wi-Fi entry for data.get(1).
     */
    public final void onDeviceItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        openWifiInput(adapter.getData().get(position));
    }

    /**
     * Chooses by view id among the six entries wired by the binding class. The 4G entry and the
     * scan entry both take the same camera-permission-then-QR path.
     */
    public void onViewClicked(View view) {
        if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_line_dev) {
            VMyCam1214AddDeviceActivity.launch(getHostActivity());
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_unline_dev) {
            VMyCam1214ChooseAddUnLineDevActivity.start(getHostActivity());
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_4G_dev) {
            // If checkPermissions returns true the QR scan starts at once. Otherwise startQrScan
            // runs from onPermissionsGranted once the user grants camera access. A denial or a
            // refused rationale does nothing.
            if (checkPermissions(top.kdzn.vmycam.android.R.string.permissionss__camera, 2,
                    new PermissionCallback() {
                        @Override
                        public void onPermissionsGranted(int requestCode, List<String> perms) {
                            startQrScan();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }

                        @Override
                        public void onRationaleAccepted() {

                        }

                        @Override
                        public void onRationaleDenied(int requestCode, List<String> perms) {

                        }
                    }, Manifest.permission.CAMERA)) {
                startQrScan();
            }
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_4G_wifi_router) {
            // Opens the add screen with device type 10.
            VMyCam1214AddDeviceActivity.launchWithDevType(getHostActivity(), 10);
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_low_power_dev) {
            // Opens the add screen with device type 5.
            VMyCam1214AddDeviceActivity.launchWithDevType(getHostActivity(), 5);
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__add_scan) {
            if (checkPermissions(top.kdzn.vmycam.android.R.string.permissionss__camera, 2,
                    new PermissionCallback() {
                        @Override
                        public void onPermissionsGranted(int requestCode, List<String> perms) {
                            startQrScan();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }

                        @Override
                        public void onRationaleAccepted() {

                        }

                        @Override
                        public void onRationaleDenied(int requestCode, List<String> perms) {

                        }
                    }, Manifest.permission.CAMERA)) {
                startQrScan();
            }
        }
    }


    /**
     * From API 31 (Android 12) BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted at runtime
     * before scanning. Below that the scan starts directly. Example: on API 30 the else branch
     * runs and startBleScan is called with no request.
     */
    public void checkBlePermissionAndScan() {
        if (Build.VERSION.SDK_INT >= 31) {//android 12
            if (checkPermissions(top.kdzn.vmycam.android.R.string.permissionss__ble_scan, REQUEST_PERMISSION_CODE,
                    new PermissionCallback() {
                        @Override
                        public void onPermissionsGranted(int requestCode, List<String> perms) {
                            // Runs in the permission callback once both Bluetooth permissions are
                            // granted, which is the case where checkPermissions returned false.
                            startBleScanFromPermission(VMyCam1214ChooseAddDevActivity.this);
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }

                        @Override
                        public void onRationaleAccepted() {

                        }

                        @Override
                        public void onRationaleDenied(int requestCode, List<String> perms) {

                        }
                    }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
                startBleScan();
            }
        } else {
            startBleScan();
        }
    }

    /**
     * With Bluetooth off it only asks to enable it (request code 1) and starts no scan. Otherwise
     * it starts BleDeviceManager with this activity and begins a scan that reports to
     * scanCallback.
     */
    public final void startBleScan() {
        if (!BlePermissionUtils.isBluetoothEnabled(this)) {
            BlePermissionUtils.requestEnableBluetooth(this, 1);
        } else {
            BlePermissionUtils.checkLocationEnabled(this);
            BlePermissionUtils.isBluetoothEnabled(this);
            //所有条件满足，进行蓝牙扫描
            BleDeviceManager.getInstance().init(VMyCam1214ChooseAddDevActivity.this);
            // Uses the same scanCallback instance that onPause passes to stopScan, so that call
            // stops this scan.
            BleDeviceManager.getInstance().startScan(scanCallback);
        }
    }

    /**
     * 二维码扫描
     */
    public void startQrScan() {
        // The custom capture activity is given the extra dev_type 3 and is limited to QR formats.
        // It uses camera id 0, beeps on a hit and keeps the barcode image. The result comes back
        // to onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator intentIntegrator = new IntentIntegrator(getHostActivity())
                .setCaptureActivity(VMyCam1214CustomCaptureActivity.class) // 设置自定义的activity是CustomActivity
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                .addExtra("dev_type", 3)
                .setPrompt("")//底部的提示文字，设为""可以置空
                .setCameraId(0)//前置或者后置摄像头
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }


    /**
     * 扫描回调，点击item按钮直接去配网
     */
    public ScanCallback scanCallback = new ScanCallback(new IScanCallback() {

        // Ends the search UI the same way as onScanFinish. Example: with 0 devices listed the text
        // becomes ble_search1, and with 2 devices it becomes ble_search2.
        @Override
        public void onScanTimeout() {
            Logger.info("scan timeout");
            if (adapter.getData().size() == 0) {
                tvSearchState.setText(top.kdzn.vmycam.android.R.string.ble_search1);
            } else {
                tvSearchState.setText(top.kdzn.vmycam.android.R.string.ble_search2);
            }
            pbSearch.setVisibility(View.GONE);
            btnResearch.setVisibility(View.VISIBLE);
        }

        // Uses the adapter's own list to pick the text, not the results store, so the count
        // reflects what onDeviceFound added.
        @Override
        public void onScanFinish(BluetoothLeDeviceStore results) {
            Logger.info("scan finish " + results);
            btnResearch.setVisibility(View.VISIBLE);
            pbSearch.setVisibility(View.GONE);
            if (adapter.getData().size() == 0) {
                tvSearchState.setText(top.kdzn.vmycam.android.R.string.ble_search1);
            } else {
                tvSearchState.setText(top.kdzn.vmycam.android.R.string.ble_search2);
            }

        }

        @Override
        public void onDeviceFound(BluetoothLeDevice device) {
            Logger.debug("onDeviceFound:", device.getName());
            // addData appends the device and refreshes the list, so rows appear while the scan is
            // still running.
            adapter.addData(device);
        }
    });

    /**
     * Hands the chosen BLE device to the Wi-Fi input screen, which continues network setup for it.
     */
    public void openWifiInput(BluetoothLeDevice device) {
        VMyCam1214BLEInputWifiActivity.launchWithDevice(getHostActivity(), device);
    }

    /**
     * Inflates the help layout with no parent and shows it in a dialog. The layout's btn_ok
     * cancels that dialog.
     */
    public void tv_search_help(View view) {
        View viewDlg = LayoutInflater.from(this).inflate(top.kdzn.vmycam.android.R.layout.dialog_ble_search_help, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(viewDlg)
                .show();
        viewDlg.findViewById(top.kdzn.vmycam.android.R.id.btn_ok).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * Puts the UI back into the searching state, empties the list and starts a new scan with the
     * same callback. Bluetooth state and permissions are not rechecked here, and BleDeviceManager
     * is not set up again.
     */
    public void btn_research( View view) {
        if (view.getId() == top.kdzn.vmycam.android.R.id.btn_research) {
            tvSearchState.setText(top.kdzn.vmycam.android.R.string.ble_search);
            pbSearch.setVisibility(View.VISIBLE);
            btnResearch.setVisibility(View.GONE);
            // The backing list is cleared directly, so notifyDataSetChanged is needed for the rows
            // to disappear.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            BleDeviceManager.getInstance().startScan(scanCallback);
        }
    }

    /**
     * Cancels the dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Any result other than RESULT_OK returns before super is called. Only the ZXing request code
     * is parsed; other codes go straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        IntentResult scanResult = null;
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // A cancelled or empty scan gives null contents and stops here without reaching
                // QrScanHandler.
                if (scanResult == null || scanResult.getContents() == null) {
                    return;
                }
                final String scanContents = scanResult.getContents();
                QrScanHandler qrScanHandler = new QrScanHandler();
                qrScanHandler.handleScanResult(this, scanContents);
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);  //解除绑定
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the scan whenever the screen leaves the foreground. A later onStart empties the
        // list, and only onContentReady or the research button start scanning again.
        BleDeviceManager.getInstance().stopScan(scanCallback);
        super.onPause();
    }

    @Override
    public void onStart() {
        // Clears devices left from an earlier visit each time the screen becomes visible.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        super.onStart();
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. It returns false for a
     * null context or a missing LocationManager. Example: GPS off and network on gives true.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context != null) {
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsIsEnabled = false;
            boolean networkIsEnabled = false;
            if (locationManager != null) {
                gpsIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkIsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }

            return gpsIsEnabled || networkIsEnabled;
        }

        return false;
    }

    /**
     * Each row shows the device name and registers btn_pair as a child click target. That
     * registration is what lets the pair button reach onDeviceItemClick.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {

        public DevNameAdapter() {
            super(top.kdzn.vmycam.android.R.layout.item_blue_dev);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, BluetoothLeDevice item) {
            viewHolder.setText(top.kdzn.vmycam.android.R.id.tv_dev_name, item.getName());
            viewHolder.addOnClickListener(top.kdzn.vmycam.android.R.id.btn_pair);
        }
    }


}
