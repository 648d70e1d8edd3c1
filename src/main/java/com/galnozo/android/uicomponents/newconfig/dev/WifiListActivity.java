/*
 * Shows nearby Wi‑Fi networks and hands the one the user taps back to the calling screen as a
 * result. Each resume checks that a location provider is on, asks for fine and coarse location
 * permission, and only then scans. If location is off, it offers a dialog that opens the system
 * location settings instead. A scan fills the adapter with one row per named network, with the
 * signal level shifted onto a positive scale and a flag on the network named in the launching
 * intent. The refresh button repeats the scan, and a row tap sets RESULT_OK with the chosen SSID
 * and closes the screen.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import permission.PermissionCallback;
import app.util.WifiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.DevWifiList;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class WifiListActivity extends  VMyCam1214WithBackActivity {
    /**
     * Request code passed to checkPermissions for the location permission request.
     */
    public static final int REQUEST_CODE_LOCATION = 1000;

    /**
     * wifiList and emptyView are assigned by WifiListActivity_ViewBinding, not by this class.
     */
    public RecyclerView wifiList;

    public TextView emptyView;

    public WifiHelper wifiScanner;
    public WifiListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume; loadWifiList depends on it, so a scan is only possible after
        // this line has run.
        wifiScanner = WifiHelper.getInstance(getActivityContext());
        // Because this check runs in onResume, coming back from the location settings screen
        // repeats it, and if location is now on the flow goes on to the permission step.
        if (isLocationEnabled(this)) {
            // The list loads either when checkPermissions returns true straight away or when the
            // callback later reports the grant; the denied and rationale callbacks do nothing, so
            // the list stays unloaded.
            if (checkPermissions(R.string.permissionss__wifi, REQUEST_CODE_LOCATION, new PermissionCallback() {
                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    loadWifiList();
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
                loadWifiList();
            }
        } else {
            // With no location provider enabled, no scan is tried; the dialog only offers a jump
            // to the system location settings, and cancelling leaves the list as it was.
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
    }

    /**
     * Scans through WifiHelper and rebuilds the whole list; a null or empty scan result leaves the
     * adapter's old rows in place and only shows the empty view.
     */
    private void loadWifiList() {
        // SSID of the network already chosen by the caller, or null when the launching intent has
        // no wifiName extra; null never equals a real SSID, so no row is marked in that case.
        String current = getIntent().getStringExtra("wifiName");
        List<ScanResult> results = wifiScanner.scanWifi();
        if (results != null && !results.isEmpty()) {
            List<DevWifiList.WifiInfo> wifiInfos = new ArrayList<>();
            for (ScanResult curr : results) {
                // Entries with a null or empty SSID are dropped, so they never get a row.
                if (TextUtils.isEmpty(curr.SSID)) {
                    continue;
                }
                DevWifiList.WifiInfo wifiInfo = new DevWifiList.WifiInfo();
                wifiInfo.Ssid = curr.SSID;
                // Shifts the dBm level by 130 so typical values become positive; for example, -70
                // dBm gives 60, which WifiListAdapter turns into icon index 60 / 25 = 2.
                wifiInfo.Rssi = curr.level + 100 + 30;
                // Exact, case-sensitive match against the caller's current SSID.
                wifiInfo.isCurrentSelect = wifiInfo.Ssid.equals(current);
                wifiInfos.add(wifiInfo);
                Logger.debug("wifiInfo", String.format("wifiInfo%s", wifiInfo));
            }
            // Replaces the data rather than appending, so repeated refreshes never duplicate rows.
            adapter.replaceData(wifiInfos);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled, and false for
     * a null context or when no LocationManager is available.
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
     * Click handler wired to the refresh button by the view binding; it rescans without rechecking
     * location or permissions.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id__btn_refresh_wifi) {
            loadWifiList();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac_ap_wifi_list;
    }


    /**
     * Views are already bound here, so wifiList can be configured; the adapter must exist before
     * loadWifiList calls replaceData on it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        wifiList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiListAdapter(R.layout.item_wifi_list);
        adapter.bindToRecyclerView(wifiList);
        adapter.setOnItemClickListener((adapter, view, position) -> onWifiItemClick(adapter, view, position));
    }

    /**
     * Reads the tapped row back from the adapter and returns its SSID to the caller.
     */
    private void onWifiItemClick(BaseQuickAdapter adapter, View view, int position) {
        DevWifiList.WifiInfo ssid = (DevWifiList.WifiInfo) adapter.getItem(position);
        returnSelectedSsid(ssid.Ssid);
        finish();
    }

    /**
     * Starts the screen with a plain startActivity and no wifiName extra, so no row is marked as
     * current.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiListActivity.class));
    }

    /**
     * Delivers the chosen SSID under the selected_ssid extra with RESULT_OK, then closes the
     * screen.
     */
    public final void returnSelectedSsid(String ssid) {
        Intent it = new Intent();
        it.putExtra("selected_ssid", ssid);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**
     * Binds each WifiInfo to an item_wifi_list row: the SSID text, one of four signal icons and a
     * mark for the current network.
     */
    public static class WifiListAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {
        public WifiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Signal icons ordered by index 0 to 3, selected by the shifted Rssi divided by 25.
         */
        public int[] rssiIcons = {R.drawable.vmycam1214_item_icon_wifi0, R.drawable.vmycam1214_item_icon_wifi1, R.drawable.vmycam1214_item_icon_wifi2, R.drawable.vmycam1214_item_icon_wifi3};

        @Override
        public void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            String ssid = (item.Ssid);
            if (ssid != null) {
                helper.setText(R.id.tv_wifi_ssid, ssid);
            }
            // Integer division truncates toward zero and the index is clamped to 0..3: -30 dBm
            // gives 100 / 25 = 4, clamped to 3; -110 dBm gives 20 / 25 = 0; only levels of -155
            // dBm or lower give a negative index that is raised to 0.
            int iRssi = item.Rssi / 25;
            if (iRssi < 0) {
                iRssi = 0;
            }
            if (iRssi >= 4) {
                iRssi = 3;
            }
            helper.setBackgroundRes(R.id.iv_rssi, rssiIcons[iRssi]);
            // Rows are recycled, so the select image is set on both branches to clear a mark left
            // by a previous item.
            helper.setBackgroundRes(R.id.iv_select, item.isCurrentSelect ? R.drawable.ic_wifi_selected : R.drawable.trans);
        }
    }
}
