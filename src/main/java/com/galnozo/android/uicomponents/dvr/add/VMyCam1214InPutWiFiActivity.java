/*
 * Collects a Wi-Fi SSID and password for a camera setup flow and hands them to a subclass through
 * onWifiInputDone. Once content is ready, it checks that a location provider is on and that
 * location permission is granted. It then reads the current SSID, fills in any password saved
 * earlier under the key "ssid_" plus that SSID, and scans for networks. If location is off, it
 * offers the system location settings instead. Tapping next checks both fields, stores the
 * password under the same key and calls onWifiInputDone, while the chooser icon opens
 * WifiListActivity and onActivityResult writes the picked SSID and its stored password back into
 * the fields.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.dev.WifiListActivity;

import androidx.annotation.Nullable;

import app.quarerio.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

import top.kdzn.vmycam.android.R;

import app.util.WifiHelper;

/**
 * Subclasses supply only onWifiInputDone; the view fields below are assigned by
 * VMyCam1214InPutWiFiActivity_ViewBinding.
 */
public abstract class VMyCam1214InPutWiFiActivity extends VMyCam1214WithBackActivity {
    /**
     * Created in onContentReady; loadCurrentWifi calls scanWifi on it, so that method cannot run
     * before this is set.
     */
    public WifiHelper wifiHelper;
    /**
     * Taken from the optional "umid" extra in checkIntent; it stays null when the screen is
     * started without it.
     */
    public String deviceUmid;

    /**
     * Request code handed to checkPermissions for the two location permissions.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    public Spinner wifiNameSpinner;
    public ImageView chooseWifiIcon;
    public EditText ssidEdit;
    public EditText pwdEdit;
    public CheckBox eyeCheckBox;

    /**
     * Replaced with a new adapter on every setupWifiSpinner call.
     */
    public ArrayAdapter<String> spinnerAdapter;

    /**
     * Starts WifiListActivity for a result with the current SSID in the "wifiName" extra;
     * onViewClicked passes 1234, the code onActivityResult matches.
     */
    public static void launchWifiList(Activity act, int reqCode, String curSSid) {
        Intent inte = new Intent(act, WifiListActivity.class);
        inte.putExtra("wifiName", curSSid);
        act.startActivityForResult(inte, reqCode);
    }

    /**
     * A null or empty SSID means no current connection: the fields are left as they are and a
     * toast is shown, but the scan below still runs.
     */
    public final void loadCurrentWifi() {
        String ssid = WifiHelper.getCurrentSsid(getHostActivity());

        if (!TextUtils.isEmpty(ssid)) {
            // The key is "ssid_" plus the SSID, the same key onViewClicked writes, so a network
            // confirmed before gets its password back; an unknown one gets an empty string.
            String pwd = SharedPrefs.getString(this, "ssid_" + ssid, "");
            ssidEdit.setText(ssid);
            pwdEdit.setText(pwd);
        } else {
            showToastText(getString(R.string.not_connect_wifi));
        }

        List<ScanResult> results = wifiHelper.scanWifi();
        // A null scan result stops here with a toast; an empty list shows the same toast but falls
        // through to the loop, which then does nothing.
        if (results == null) {
            showToastResId(R.string.get_wifi_fail);
            return;
        }
        if (results.size() == 0) {
            showToastResId(R.string.get_wifi_fail);
        }

        ArrayList<String> ssidList = new ArrayList<>();
        for (ScanResult r : results) {
            if (ssid != null && ssid.equals(r.SSID)) {
                ssidList.add(0, r.SSID);
            } else if (!TextUtils.isEmpty(r.SSID)) {
                ssidList.add(r.SSID);
            }
        }
    }

    /**
     * The adapter is built over an array copy of wifiList, so later changes to the list are not
     * seen until this is called again.
     */
    public final void setupWifiSpinner(final ArrayList<String> wifiList) {
        spinnerAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, wifiList.toArray(new String[]{}));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wifiNameSpinner.setAdapter(spinnerAdapter);
        wifiNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * True when either the GPS or the network provider is on; a null context or a missing
     * LocationManager gives false. onContentReady checks this before asking for permissions.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) return false;
        boolean isGpsLocationEnabled = false, isNetworkLocationEnabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isGpsLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return isGpsLocationEnabled || isNetworkLocationEnabled;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_input_wifi;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // VMyCam1214QRSet1Activity.launch starts this screen without the extra, so deviceUmid may
        // be null.
        deviceUmid = intent.getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // Set before either path below can reach loadCurrentWifi, which depends on it.
        wifiHelper = WifiHelper.getInstance(getHostActivity());
        if (isLocationEnabled(this)) {
            // When checkPermissions returns true, loadCurrentWifi runs directly; the same load is
            // also reached from onPermissionsGranted for a request sent with
            // PERMISSION_REQUEST_CODE.
            boolean perChecked = checkPermissions(R.string.permissionss__wifi, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                @Override
                public void onPermissionsRationale(int requestCode, List<String> rationaled) {

                }

                @Override
                public void onPermissionsAllChecked() {

                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> denied) {

                }

                @Override
                public void onPermissionsGranted(int requestCode, List<String> granted) {
                    loadCurrentWifi();
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (perChecked) {
                loadCurrentWifi();
            }
        } else {
            // With both providers off, nothing is loaded, and the dialog only offers the system
            // location settings. onResume only calls super, so coming back does not trigger a
            // load.
            new AlertDialog.Builder(this).setMessage(R.string.open_location_tips).setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //跳转GPS设置界面
                    Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VMyCam1214InPutWiFiActivity.this.startActivity(locationIntent);
                }
            }).setNegativeButton(R.string.s_cancel, null).show();
        }
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        // eyeCheckBox is assigned by VMyCam1214InPutWiFiActivity_ViewBinding, so the listener set
        // after this super call needs that binding to have run.
        super.bindButterKnife(savedInstanceState);
        // 设置CheckBox的监听器
        eyeCheckBox.setOnCheckedChangeListener(this::togglePasswordVisibility);
    }

    /**
     * Checked shows the password as plain text, and unchecked masks it. The cursor position is
     * saved before the transformation changes and restored after it, so a cursor at 4 stays at 4.
     */
    public final void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        int selectionStart = pwdEdit.getSelectionStart();
        if (isChecked) {
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        pwdEdit.setSelection(selectionStart);
    }

    /**
     * Reached through the ViewBinding's debounced listeners for the next button, the Wi-Fi
     * requirement text and the chooser icon.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.id__next) {
            String ssid = ssidEdit.getText().toString();
            String pwd = pwdEdit.getText().toString();

            // Both fields must be non-empty; the first empty one gets its toast, and nothing is
            // saved or forwarded.
            if (TextUtils.isEmpty(ssid)) {
                showToastResId(R.string.input_wifi_s_ssid);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToastResId(R.string.input_wifi_s_pwd);
                return;
            }

            // Saved before the handoff so that loadCurrentWifi, or picking this SSID from the
            // list, fills the password in again.
            SharedPrefs.putString(this, "ssid_" + ssid, pwd);

            onWifiInputDone(ssid,pwd);

        } else if (id == R.id.id__tx_wifi_require) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.cameras__wifi_require)).setMessage(R.string.wifi_requirements).setPositiveButton(R.string.confirms_, null).show();
        } else if (id == R.id.id__img_to_choose_wifi) {
            // 1234 is the request code onActivityResult checks.
            launchWifiList(this, 1234, ssidEdit.getText().toString());
        }
    }

    /**
     * Called only after both values passed the non-empty checks and the password was stored.
     */
    public abstract void onWifiInputDone(String ssid, String password);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 1234 is handled, and an empty "selected_ssid" leaves both
        // fields untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1234) {
                String ssid = data.toString();
                ssid = data.getStringExtra("selected_ssid"); // 从Intent中获取SSID
                if (!TextUtils.isEmpty(ssid)) {
                    ssidEdit.setText(ssid);
                    String ps = SharedPrefs.getString(this, "ssid_" + ssid, "");
                    pwdEdit.setText(ps);
                }
            }
        }
    }

}
