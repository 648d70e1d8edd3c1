/*
 * Searches the local network for a camera and opens the add-device screen for a matching one.
 * onContentReady creates a DeviceClient and runs searchDevices on a single background thread for
 * up to ten rounds. For each device, the address is picked by comparing subnets with the gateway.
 * A device is kept when its id equals the "umid" extra or starts with "fam", or, with no umid,
 * when it is a "fam" device not yet among the app's cameras. The outcome either launches
 * VMyCam1214AddDeviceActivity or posts a no-device toast to the UI thread.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.Player.Source.TSearchDev;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214LocalDevBean;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.stream.SLinkLibProtocol;

import app.quarerio.StorageChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.Logger;

import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

public class VMyCam1214QRSet3Activity extends VMyCam1214WithBackActivity {
    public ImageView imageView;


    public DeviceClient searchController;
    /**
     * Set from the application context in bindButterKnife and read on the search thread to skip
     * cameras already added.
     */
    public VMyCam1214Application app;
    /**
     * From the "umid" extra; when it is empty, searchDevices takes any new "fam" device instead.
     */
    public String deviceUmid;

    public static void launch(Context context, String deviceMid) {
        Intent launchIntent = new Intent(context, VMyCam1214QRSet3Activity.class);
        launchIntent.putExtra("umid", deviceMid);
        context.startActivity(launchIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_qrset3;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        deviceUmid = intent.getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();

        searchController = new DeviceClient();
        startSearch();
    }

    public ExecutorService executor;

    /**
     * Runs on the executor thread, so UI work goes through handler. Each round reads the search
     * count, checks every entry, then calls finishSearchRound. The loop ends after the first round
     * with a match, or after 10 rounds. If several devices match in one round, the last one
     * checked is kept.
     */
    public final void searchDevices() {
        VMyCam1214LocalDevBean selectedDev = null;
        // A static setting, so it applies to every search in the process, not just this screen.
        SLinkLibProtocol.searchWaitMillis = 5000;

        boolean isSearced = false;
        int count = 0;
        while (!isSearced && count != 10) {
            int deviceCont = searchController.getSearchDevCount(1);
            for (int i = 0; i < deviceCont; ++i) {
                TSearchDev tsearchdev = searchController.getSearchDev(i);

                String gatewayIp = StorageChecker.getGatewayIp(getHostActivity());
                String addr;
                if (gatewayIp != null) {
                    String ipAddressPrefix = gatewayIp.substring(0, gatewayIp.lastIndexOf(".") - 0);
                    String targetIpAddressPrefix = tsearchdev.sIpaddr_1.substring(0, tsearchdev.sIpaddr_1.lastIndexOf(".") - 0);
                    if (ipAddressPrefix.equals(targetIpAddressPrefix)) {
                        addr = tsearchdev.sIpaddr_1;
                    } else {
                        addr = tsearchdev.sIpaddr_2;
                    }
                } else {
                    addr = tsearchdev.sIpaddr_2;
                }

                Logger.info("StartSearchDev", "tsearch.sDevId:" + tsearchdev.sDevId + "tsearch.sIpaddr_1 :" + tsearchdev.sIpaddr_1 + " , " + tsearchdev.sCloudServerAddr + " , " + tsearchdev.sDevName + " tsearch.sCustomFlag: " + tsearchdev.sCustomFlag);
                // Entries with an empty device id are skipped.
                if (!TextUtils.isEmpty(tsearchdev.sDevId)) {
                    if (!TextUtils.isEmpty(deviceUmid)) {
                        if (!tsearchdev.sDevId.equals(deviceUmid) && !tsearchdev.sDevId.startsWith("fam")) {
                            continue;
                        }
                        Logger.info("StartSearchDev", "搜索到指定设备：" + tsearchdev.sDevId);
                    } else {
                        boolean isFilt = false;
                        // An id already present among the app's camera nodes counts as added and
                        // is skipped.
                        for (VMyCam1214PlayNode camera : app.getCameraNodes()) {
                            if (tsearchdev.sDevId.equals(camera.getUmid())) {
                                isFilt = true;
                                break;
                            }
                        }
                        // without a target umid, only take "fam" devices that are not added yet
                        if (isFilt || !tsearchdev.sDevId.startsWith("fam")) {
                            continue;
                        }
                    }

                    isSearced = true;
                    selectedDev = new VMyCam1214LocalDevBean(tsearchdev.dwVendorId, tsearchdev.sDevName, tsearchdev.sDevId, tsearchdev.sDevUserName, tsearchdev.bIfSetPwd, tsearchdev.bIfEnableDhcp, tsearchdev.sAdapterName_1, tsearchdev.sAdapterMac_1, addr, tsearchdev.sNetmask_1, tsearchdev.sGateway_1, tsearchdev.usChNum, tsearchdev.iDevPort, tsearchdev.sDevModel);
                }
            }

            searchController.finishSearchRound();
            count++;
        }

        if (selectedDev == null) {
            handler.post(new VMyCam1214QRSet3Activity$NoDeviceRunnable(this));
        } else {
            // Skips opening the add screen when this activity is already finishing.
            if (!isFinishing()) {
                VMyCam1214AddDeviceActivity.launchWithUmid(getHostActivity(), selectedDev.sDevId);
            }
        }
    }

    public final void startSearch() {
        VMyCam1214QRSet3Activity activity = this;
        // Each call creates a new single-thread executor; onDestroy calls shutdown on it, which
        // lets a running search finish but accepts no new work.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> activity.searchDevices());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Counts down from remainingSeconds, publishing each value once a second, then shows the
     * no-device toast. An interrupt ends the count early and sets the thread's interrupt flag
     * again.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        public int remainingSeconds = 120; // 120 seconds

        @Override
        public Void doInBackground(Void... voids) {
            try {
                for (int i = remainingSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000); // Sleep for 1 second
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            showToastResId(R.string.no_search_s_device);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // values[0] holds the current remaining seconds
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);

        // The cast requires the application to be a VMyCam1214Application; searchDevices reads its
        // camera list.
        app = (VMyCam1214Application) getApplicationContext();
    }

}
