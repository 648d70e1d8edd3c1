/*
 * Hosts the three main tabs and, when bound, runs a daily update check and a notification
 * permission request. bindButterKnife drives setup. On a restored instance it first sends the user
 * back to the launch screen if the client has no server. It then builds the tabs, queries the
 * update endpoint and asks for notification permission. The "checkUpdateTime" and "forceUpdate"
 * entries in LocalConfigStore decide whether the next start queries again, and scan results
 * reaching onActivityResult are handed to QrScanHandler.
 */
package com.galnozo.android.uicomponents;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.Customize.tab.ListTabAdapter;
import com.galnozo.android.Customize.tab.VMyCam1214MyFragmentTabLayout;
import com.galnozo.android.uicomponents.main.VMyCam1214AlbumFragment;
import com.galnozo.android.uicomponents.main.VMyCam1214MineFragment;
import com.galnozo.android.uicomponents.main.VMyCam1214NewFgDevListManager;

import app.core.ClientApi;
import app.core.ClientCore;
import app.core.LocalConfigStore;
import app.quarerio.CommonUtils;
import app.log.Logger;
import app.util.QrScanHandler;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MainHomeActivity extends VMyCam1214CommonActivity {
    public static final String NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS;
    public ActivityResultLauncher<String> permissionLauncher;
    public VMyCam1214MyFragmentTabLayout tabLayout;
    public String[] tabTitles;
    public Integer[] tabIcons;

    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public final void checkUpdate() {
        // Holds the last day a query got a 200 reply, formatted the same way as newTime.
        String sharedPreferenceTime = LocalConfigStore.getString(this, "checkUpdateTime", null);
        boolean isForceUpdate = LocalConfigStore.getBoolean(this, "forceUpdate", false);
        //判断时间
        Date date = new Date();
        // A successful query is not repeated on the same day unless forceUpdate is set. If the
        // stored string equals today's "yyyy-MM-dd" string and the flag is false, nothing is sent.
        // The pattern has no locale argument, so the default locale formats it.
        String newTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        if (TextUtils.isEmpty(sharedPreferenceTime) || !newTime.equals(sharedPreferenceTime) || isForceUpdate) {
            // The request body is a single object of the form {"version": <version name>}.
            JSONObject postObject = new JSONObject();
            postObject.put("version", CommonUtils.getVersionName(this));
            String postString = postObject.toJSONString();
            Logger.debug("sendCloudJsonStr", "" + postString);

            ClientApi.getInstance().bindDeviceSimple("1.0.1", "/ota/app/ver/query", postString, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    final ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                    // A missing reply or a non-200 code leaves the stored day untouched, so the
                    // next start queries again.
                    if (result == null || result.code != 200) {
                        return;
                    }
                    // The day is recorded and forceUpdate cleared as soon as the code is 200,
                    // before the data is read. A reply with no data or no details therefore still
                    // counts as that day's check.
                    LocalConfigStore.putString(VMyCam1214MainHomeActivity.this, "checkUpdateTime", newTime);
                    LocalConfigStore.putBoolean(VMyCam1214MainHomeActivity.this, "forceUpdate", false);
                    if (result.data == null) {
                        return;
                    }
                    new StringBuilder().append("checkUpdate response: ").append(result.data.toString());
                    JSONArray jsonArray = JSON.parseArray(result.data.toString());
                    // Only the first array entry and its first details entry are read. An empty
                    // array or an empty details list shows no dialog.
                    if (jsonArray.size() > 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        int force = object.getInteger("force");
                        JSONArray details = object.getJSONArray("details");
                        if (details.isEmpty()) {
                            return;
                        }
                        JSONObject data = details.getJSONObject(0);
                        String title = data.getString("title");
                        String content = data.getString("content");
                        String url = data.getString("url");
                        // force 2 shows a mandatory dialog and sets forceUpdate, so every start
                        // rechecks until a reply without it clears the flag. force 1 shows an
                        // optional one, once a day. Other values show nothing.
                        if (force == 2) {
                            //强制更新
                            LocalConfigStore.putBoolean(VMyCam1214MainHomeActivity.this, "forceUpdate", true);
                            showUpdateDialog(title, content, url, true);
                        } else if (force == 1) {
                            //显示
                            showUpdateDialog(title, content, url, false);
                        }
                    }
                }
            });
        }
    }


    public final void registerPermissionLauncher() {
        // androidx requires registerForActivityResult to run before the activity reaches STARTED,
        // and throws IllegalStateException otherwise. The callback discards the grant result.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                v -> ignoreResult(v)
        );
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        this.setExitOnBackPressed(true);
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // A non-null bundle means the activity is being recreated from saved state. If ClientApi
        // is not initialised or ClientCore.serverHost is empty, the launch flow is started again
        // to reconnect.
        if (savedInstanceState != null) {
            Logger.info("savedInstanceState", "APP 被回收后重启~~~~~~~~~~~~~~~~");
            ClientApi client = ClientApi.getInstance();
            if (!client.isInitialized() || TextUtils.isEmpty(ClientCore.serverHost)) {
                Intent intent = new Intent(this, VMyCam1214LaunchActivity.class);
                startActivity(intent);
                finish();
            }
        }

        setupTabs();
        checkUpdate();
        checkNotificationPermission();
    }

    public void setupTabs() {
        // The fragments, titles and icons arrays are parallel: index i of each describes tab i, so
        // all three must keep the same length and order.
        Class[] mFragments = new Class[]{
                VMyCam1214NewFgDevListManager.class,
                VMyCam1214AlbumFragment.class,
                VMyCam1214MineFragment.class
        };

        // 初始化标题和图标
        tabTitles = new String[]{
                getString(R.string.tab_s_dev),
                getString(R.string.tab_s_album),
                getString(R.string.tab_s_mine)
        };
        tabIcons = new Integer[]{
                R.drawable.vmycam1214_selector_tab_dev,
                R.drawable.vmycam1214_selector_tab_album,
                R.drawable.vmycam1214_selector_tab_mine
        };

        // 创建 Adapter
        ListTabAdapter mAdapter = new ListTabAdapter(
                Arrays.asList(mFragments),
                Arrays.asList(tabTitles),
                Arrays.asList(tabIcons)
        ) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public View getIndicator(int position) {
                // Each indicator is inflated fresh with a null parent and filled from the
                // activity's icon and title arrays at the tab's position.
                View indicator = LayoutInflater.from(VMyCam1214MainHomeActivity.this).inflate(R.layout.vmycam1214_tab_item, null);
                ImageView img = indicator.findViewById(R.id.id__img);
                img.setImageResource(VMyCam1214MainHomeActivity.getTabIcons(VMyCam1214MainHomeActivity.this)[position]);
                TextView tv = indicator.findViewById(R.id.id__tab_text);
                tv.setText(VMyCam1214MainHomeActivity.getTabTitles(VMyCam1214MainHomeActivity.this)[position]);
                return indicator;
            }
        };

        // 初始化 View
        tabLayout.attachFragmentManager(getSupportFragmentManager())
                .setTabAdapter(mAdapter)
                .setupTabs();
    }


    public final void checkNotificationPermission() {
        // The launcher is registered on each call, before the check below can use it.
        registerPermissionLauncher();
        // The runtime request exists only from Android 13 (TIRAMISU), so nothing is asked on older
        // versions. A permission already granted returns at once. A case that needs a rationale
        // shows the explanation dialog first, and any other case requests directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, NOTIFICATION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, NOTIFICATION_PERMISSION)) {
                showPermissionRationale();
            } else {
                requestNotificationPermission();
            }
        }
    }

    public final void requestNotificationPermission() {
        // The version check repeats here because this method is also reached from the rationale
        // dialog's confirm button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(NOTIFICATION_PERMISSION);
        }
    }

    public final void showPermissionRationale() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_notification_permission_title)
                .setMessage(R.string.dialog_notification_permission_title1)
                .setPositiveButton(R.string.confirms_, (d, s) -> onPermissionDialogConfirm(d, s))
                .setNegativeButton(R.string.strings__cancel, (d, s) -> dismissDialog(d, s))
                .show();
    }

    /**
     * The result is read and dropped, so granting or denying changes nothing in this activity.
     */
    public static void ignoreResult(Boolean granted) {
        // 权限结果忽略
        granted.booleanValue();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        requestNotificationPermission();
    }

    public void showUpdateDialog(String title, String content, String url, boolean forceUpdate) {
        // The dialog has no cancel button. forceUpdate goes to setForce, and checkUpdate passes
        // true only when force is 2.
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(title)
                .setMessage(content)
                .setForce(forceUpdate)
                .setShowCancel(false)
                .build();

        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // Cancel events
            }

            @Override
            public void onConfirm() {
                // Confirming opens the URL taken from the update reply.
                openUrl(VMyCam1214MainHomeActivity.this, url);
            }
        });

        confirmDialog.show(getSupportFragmentManager(), VMyCam1214MainHomeActivity.class.getSimpleName());
    }

    public static void openUrl(VMyCam1214MainHomeActivity m, String url) {
        m.openBrowser(url);
    }

    public final void openBrowser(String url) {
        // The string is parsed without checks and sent as an ACTION_VIEW intent, so whichever app
        // handles that URI opens it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns here before the super call, so the base class
        // only ever sees OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only the zxing scan request code is handled, and its text content is passed to
        // QrScanHandler as the device id to bind. A null result or null contents returns without
        // calling super.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result == null || result.getContents() == null) {
                return;
            }
            String bindDevId = result.getContents();
            QrScanHandler handler = new QrScanHandler();
            handler.handleScanResult(this, bindDevId);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilding reads the titles again through getString, so resource changes such as a new
        // language appear on the tabs.
        setupTabs();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_main;
    }

    /**
     * Static accessors that the tab adapter uses to reach the arrays filled by setupTabs.
     */
    public static Integer[] getTabIcons(VMyCam1214MainHomeActivity v) {return v.tabIcons;}
    public static String[] getTabTitles(VMyCam1214MainHomeActivity v) {return v.tabTitles;}

}
