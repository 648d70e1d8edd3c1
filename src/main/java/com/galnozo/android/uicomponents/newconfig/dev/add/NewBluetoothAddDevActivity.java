/*
 * Finds nearby Bluetooth LE devices and lets the user pick one to send Wi‑Fi details to. Each
 * onStart clears the list, then passes a chain of checks before BleDeviceManager scans with
 * bleScanner. The chain is: location services on, location permission, the Bluetooth scan and
 * connect permissions on Android 12 and later, and Bluetooth switched on. Found devices are
 * appended to the adapter as they arrive; when the scan ends or times out, the retry button
 * returns and a no-device message is shown if nothing was found. The scan stops in onPause, and a
 * row's pair button opens the Wi‑Fi input screen for that device.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.net.cam.module.link.ble.BleDeviceManager;
import bleutil.BlePermissionUtils;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import permission.PermissionCallback;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.List;

import top.kdzn.vmycam.android.R;

@SuppressLint("MissingPermission")
public class NewBluetoothAddDevActivity extends VMyCam1214WithBackActivity {

    /**
     * One request code serves both the location and the Bluetooth permission checks.
     */
    public static final int REQUEST_CODE_BLE_PERMISSION = 1000;
    public RecyclerView deviceRecyclerView;

    public ImageButton researchButton;

    public TextView searchStateText;

    public LinearLayout searchStateLayout;

    public DevNameAdapter devNameAdapter;
    public BluetoothLeDevice selectedDevice;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewBluetoothAddDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_bluetooth_add_dev;
    }

    /**
     * Shared callback for every scan started here; the same instance is passed to stopScan in
     * onPause.
     */
    public ScanCallback bleScanner = new ScanCallback(new IScanCallback() {
        @Override
        public void onScanTimeout() {
            // Timeout and finish update the screen the same way: an empty list shows the no-device
            // message, otherwise the status text is cleared, and the retry button is shown again.
            Logger.info("scan timeout");
            int blue_dev_size = devNameAdapter.getData().size();
            if (blue_dev_size == 0) {
                searchStateText.setText(R.string.ble_search2);
            } else {
                searchStateText.setText("");
            }
            researchButton.setVisibility(View.VISIBLE);

        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore result) {
            Logger.info("scan finish " + result);
            researchButton.setVisibility(View.VISIBLE);
            int blue_dev_size = devNameAdapter.getData().size();
            if (blue_dev_size == 0) {
                searchStateText.setText(R.string.ble_search2);
            } else {
                searchStateText.setText("");
            }
        }

        @Override
        public void onDeviceFound(BluetoothLeDevice device) {
            Logger.info("onDeviceFound:", device.getName());
            // Appends each reported device as soon as it arrives, so rows appear while the scan is
            // still running.
            devNameAdapter.addData(device);
        }
    });

    /**
     * Below Android 12 (Build.VERSION_CODES.S) there are no runtime Bluetooth permissions, so the
     * scan starts at once. From Android 12 on, it waits for BLUETOOTH_SCAN and BLUETOOTH_CONNECT,
     * granted either already or through the callback. A denial leaves no scan running.
     */
    public void checkBlePermissionsAndScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkPermissions(R.string.permissionss__ble_scan, REQUEST_CODE_BLE_PERMISSION, new PermissionCallback() {
                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    startBleScan();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {

                }

                @Override
                public void onPermissionsRationale(int requestCode, List<String> perms) {

                }

                @Override
                public void onRationaleCancel() {

                }

            }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
                startBleScan();
            }
        } else {
            startBleScan();
        }
    }

    private void startBleScan() {
        // If Bluetooth is off, this only asks the user to turn it on with request code 1 and does
        // not scan; onActivityResult scans once the user has turned it on.
        if (!BlePermissionUtils.isBluetoothEnabled(this)) {
            BlePermissionUtils.requestEnableBluetooth(this, 1);
        } else {
            BlePermissionUtils.checkLocationEnabled(this);
            BlePermissionUtils.isBluetoothEnabled(this);
            // init runs before every scan started from here, including the retry after Bluetooth
            // has been switched on.
            BleDeviceManager.getInstance().init(this);
            BleDeviceManager.getInstance().startScan(bleScanner);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the enable-Bluetooth request in startBleScan; only a RESULT_OK
        // answer restarts the scan, so a refusal leaves the screen without one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startBleScan();
        }
    }

    public void openWifiInput(BluetoothLeDevice bluetoothLeDevice) {
        VMyCam1214BLEInputWifiActivity.launchWithDevice(getActivityContext(), bluetoothLeDevice);
    }

    /**
     * Retry handler: resets the status text and the list, hides the button until the scan ends,
     * and rescans with the same callback without rechecking permissions or the Bluetooth state.
     */
    public void btn_research(View view) {
        if (view.getId() == R.id.btn_research) {
            //点击后 先隐藏重新搜
            searchStateText.setText(R.string.ble_search);

            researchButton.setVisibility(View.GONE);
            // Clearing the adapter's backing list directly needs the explicit notify so the
            // RecyclerView drops the old rows.
            devNameAdapter.getData().clear();
            devNameAdapter.notifyDataSetChanged();
            BleDeviceManager.getInstance().startScan(bleScanner);

        }
    }

    /**
     * onStart and the scan callbacks read devNameAdapter, which exists only once this has run.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        devNameAdapter = new DevNameAdapter();
        devNameAdapter.bindToRecyclerView(deviceRecyclerView);
        // Listens for child clicks, not row clicks, so only the pair button registered in
        // DevNameAdapter.convert opens the Wi‑Fi screen.
        devNameAdapter.setOnItemChildClickListener((adapter,view,position)->{
            onDeviceChildClick(adapter,view,position);
        });
    }

    private void onDeviceChildClick(BaseQuickAdapter adapter, View view, int position) {
        BluetoothLeDevice device = devNameAdapter.getData().get(position);
        openWifiInput(device);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the running scan whenever the screen leaves the foreground; onStart starts a fresh
        // one when it returns.
        BleDeviceManager.getInstance().stopScan(bleScanner);
        super.onPause();
    }

    @Override
    public void onStart() {
        // Empties the list on every start so devices from an earlier scan never mix with the new
        // results.
        devNameAdapter.getData().clear();
        devNameAdapter.notifyDataSetChanged();
        //蓝牙搜索需要 定位权限，地址使能
        if (isLocationEnabled(this)) {
            if (checkPermissions(R.string.permissionss__ble, REQUEST_CODE_BLE_PERMISSION, new PermissionCallback() {
                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    checkBlePermissionsAndScan();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {

                }

                @Override
                public void onPermissionsRationale(int requestCode, List<String> perms) {

                }

                @Override
                public void onRationaleCancel() {

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                checkBlePermissionsAndScan();
            }

        } else {
            // No scan starts while location is off; coming back from the settings screen runs
            // onStart again, which repeats the check.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.open_location_tips)
                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.s_cancel, null)
                    .show();
        }
        super.onStart();
    }

    /**
     * True when the GPS or the network provider is on; false for a null context or a missing
     * LocationManager.
     */
    public static boolean isLocationEnabled(Context context) {
        if (null != context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = false;
            boolean network = false;
            if (locationManager != null) {
                gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            if (gps || network) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows show the device name and expose a pair button whose clicks reach the listener set with
     * setOnItemChildClickListener.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_blue_dev_new);
        }

        @Override
        public void convert(BaseViewHolder helper, BluetoothLeDevice item) {
            helper.setText(R.id.tv_dev_name, item.getName());
            helper.addOnClickListener(R.id.btn_pair);
        }

    }
}
