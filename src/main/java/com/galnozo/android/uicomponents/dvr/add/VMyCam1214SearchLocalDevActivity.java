/*
 * Shows devices found on the local network in a pull-to-refresh list and hands on the one the user
 * taps. Its ID, model, IP, port and channel count go as extras either to the add-device screen or
 * back to the caller as a result. loadDevices runs the device query on a single-thread executor
 * created in initData and fills the adapter on success. A long press can start a background thread
 * that connects to a device by MAC and appends its trace lines to a timestamped file. The logging
 * flag is shared between that thread and the UI. Pressing back while a trace with a known ID and
 * path is active stops the trace and offers to email the file.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.LanroNor.LiveView.VMyCam1214LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.listadapters.VMyCam1214LocalDevAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.playback.DeviceClient;
import app.quarerio.DeviceDataStore;
import app.quarerio.PlayNodeUtil;
import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SearchLocalDevActivity extends VMyCam1214WithBackActivity {

    /**
     * Keys under which the tapped device's fields are put on the forwarding or result intent.
     */
    public static final String EXTRA_UMID = "UMID";
    public static final String EXTRA_DEV_NAME = "DEV_NAME";
    public static final String EXTRA_DEV_IP = "DEV_IP";
    public static final String EXTRA_DEV_PORT = "DEV_PORT";
    public static final String EXTRA_DEV_CH_NUM = "DEV_CH_NUM";

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public VMyCam1214LocalDevAdapter adapter;
    /**
     * When true, the tapped device opens the add-device screen directly; when false, it is
     * returned through setResult.
     */
    public boolean fromAddDevice;

    public DeviceClient devSdk;

    public ExecutorService executor;

    /**
     * Shared with the capture thread: that thread sets it true once the device connects, and
     * clearing it makes the capture loop end.
     */
    public boolean logging = false;
    /**
     * Set on the UI thread when a device is chosen for tracing; together with logPath, it decides
     * whether back offers to send the log.
     */
    public String devId;
    /**
     * Written by the capture thread only after a successful connect, so it stays empty if the
     * connection failed.
     */
    public String logPath;

    public static void launch(Activity act, boolean fromAddDevice) {
        Intent intent = new Intent(act, VMyCam1214SearchLocalDevActivity.class);
        intent.putExtra("fromAddDevice", fromAddDevice);
        act.startActivity(intent);
    }

    /**
     * No fromAddDevice extra is put here, so it reads as false and the selection comes back as a
     * result.
     */
    public static void launchForResult(Activity act, int requestCode) {
        Intent intent = new Intent(act, VMyCam1214SearchLocalDevActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets a running capture loop exit within one 200 ms poll, which closes
        // the file and releases the device.
        logging = false;
        // shutdown rejects new load tasks but does not interrupt one already running.
        executor.shutdown();
        executor = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while a trace with both an ID and a path is active; otherwise any
        // trace is stopped and the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (logging && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(logPath)) {
                confirmSendLog();
                return true;
            } else {
                logging = false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_search_local_dev;
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // Reads from getIntent() rather than from the intent parameter.
        fromAddDevice = getIntent().getBooleanExtra("fromAddDevice", false);
        return super.readIntentExtras(intent);
    }

    @Override
    public void initData() {
        super.initData();
        swipeRefreshLayout.measure(0, 0);
        // Shows the spinner while the first load runs; onSuccess turns it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.vmycam1214_colorPrimary));

        // Must be assigned before loadDevices runs.
        devSdk = DeviceDataStore.getDeviceConnection();

        executor = Executors.newSingleThreadExecutor();
        loadDevices();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VMyCam1214LocalDevAdapter(R.layout.vmycam1214_item_local_dev_new);
        adapter.bindToRecyclerView(recyclerView);
        // Each child tap copies five fields of the item at that position into the intent.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VMyCam1214SearchLocalDevActivity.this, VMyCam1214AddDeviceActivity.class);
                intent.putExtra(EXTRA_UMID, VMyCam1214SearchLocalDevActivity.this.adapter.getData().get(position).getsDevId());
                intent.putExtra(EXTRA_DEV_NAME, VMyCam1214SearchLocalDevActivity.this.adapter.getData().get(position).getsDevModel());
                intent.putExtra(EXTRA_DEV_IP, VMyCam1214SearchLocalDevActivity.this.adapter
                        .getData().get(position).getsIpaddr_1());
                intent.putExtra(EXTRA_DEV_PORT, VMyCam1214SearchLocalDevActivity.this.adapter
                        .getData().get(position).getiDevPort());
                intent.putExtra(EXTRA_DEV_CH_NUM, VMyCam1214SearchLocalDevActivity.this.adapter
                        .getData().get(position).getUsChNum());
                if (fromAddDevice) {
                    startActivity(intent);
                    finish();
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Only one trace can run at a time; while one is active, a toast reports that a trace
            // is already running. Returning true consumes the long press.
            if (!logging) {
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.trace_dev_log))
                        .setPositiveButton(R.string.confirms_,
                                (dialog, which) -> onDeviceSelected(position, dialog, which))
                        .setNegativeButton(R.string.s_cancel, null)
                        .show();
            } else {
                showToast("已经开启了一个设备日志跟踪");
            }
            return true;
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDevices();
            }
        });
        // If the layout has no back button, findViewById returns null and the exception is
        // swallowed, so back is handled only through onKeyDown.
        try {
            findViewById(R.id.id__back_btn)
                    .setOnClickListener(this::onBackClick);
        } catch (Exception ignored) {
        }
    }

    private void onBackClick(View v) {
        // Uses the same condition as onKeyDown, so the button and the hardware key behave alike.
        if (logging && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(logPath)) {
            confirmSendLog();
        } else {
            finish();
        }
    }

    @SuppressLint("IntentReset")
    public final void sendLogByEmail(String devId, String logPath) {
        final String strReceiver = "";
        final String strDetail = "";
        // The subject combines the app name with the traced device ID, so each trace can be told
        // apart.
        final String strSubject = "FEEDBACK From " + getString(R.string.app_names_) + " LocalDeviceTrace-" + devId;
        String[] email = {strReceiver, ""};
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        intent.putExtra(Intent.EXTRA_TEXT, strDetail);
        intent.putExtra(Intent.EXTRA_EMAIL, email);

        ArrayList<Uri> uris = new ArrayList<>();
        File file = new File(logPath);
        // The authority must match a FileProvider declared for this package, and the file must lie
        // in a path it exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".FileProvider", file);
        // Grants read access so the chosen email app can open the attached log through the content
        // URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("text/plain");
        uris.add(uri);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "Please choose the Email type"));
    }

    public final void onSendLogConfirmed(DialogInterface dialog, int which) {
        sendLogByEmail(devId, logPath);
        dialog.cancel();
    }

    /**
     * devId is stored before the capture thread starts so the back handlers can check it; the MAC
     * comes from sAdapterMac_1.
     */
    public final void onDeviceSelected(int position, DialogInterface dialog, int which) {
        VMyCam1214LocalDevBean dev = adapter.getData().get(position);
        devId = dev.getsDevId();
        startLogCapture(dev.getsDevId(), dev.sAdapterMac_1);
        dialog.cancel();
    }

    /**
     * Runs both for the first load and on each pull-to-refresh.
     */
    public final void loadDevices() {
        AsyncTasks.execute(getContext(), executor, new ApiCallbacks.ResultCallback<List<VMyCam1214LocalDevBean>, Integer>() {
            @Override
            public void onSuccess(List<VMyCam1214LocalDevBean> devices) {
                // Returns early if the views were nulled by unbind before the result arrived.
                if (swipeRefreshLayout == null) return;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // An empty result shows the no-device layout; adapter data is replaced only when
                // the list has entries.
                if (devices.size() == 0) {
                    adapter.setEmptyView(R.layout.vmycam1214_layout_local_no_device);
                } else {
                    adapter.replaceData(devices);
                }
            }

            @Override
            public void onError(Integer errorCode) {
                showError(errorCode);
            }
        });
    }

    public void confirmSendLog() {
        // Stops the capture loop before the dialog shows, so the file is flushed and closed; the
        // email is sent only if the user confirms.
        logging = false;
        new AlertDialog.Builder(this)
                .setMessage("LOG:\n" + logPath + "\n\n是否发送邮件到feedback@mail.example")
                .setPositiveButton(R.string.confirms_, this::onSendLogConfirmed)
                .setNegativeButton(R.string.s_cancel, null)
                .show();
    }

    /**
     * Each call starts a new thread with its own DeviceClient. If connectByMac fails, logging
     * stays false and the client is released at once.
     */
    public void startLogCapture(String devId, final String devMac) {
        new Thread() {
            @Override
            public void run() {
                DeviceClient device = new DeviceClient();
                device.init();
                boolean result = device.connectByMac(devMac);
                if (result) {
                    logging = true;
                    try {
                        String newLine = System.getProperty("line.separator");
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        // The path is TRACE_LOG_DIR, then the device ID, an underscore, a
                        // yyyy-MM-dd-HHmmss timestamp and ".txt".
                        logPath = PlayNodeUtil.TRACE_LOG_DIR + devId + "_" + dateFormat.format(new Date()) + ".txt";
                        FileOutputStream fos = new FileOutputStream(logPath);
                        // Poll the device trace output until logging is stopped
                        while (logging) {
                            // Polled every 200 ms; null or empty lines are skipped, and each kept
                            // line gets the platform line separator.
                            String line = device.readLine();
                            if (!TextUtils.isEmpty(line)) {
                                fos.write((line + newLine).getBytes());
                            }
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a failed connect, after the loop ends, or after an IOException is
                // caught.
                device.release();
            }
        }.start();
    }
}
