/*
 * Takes a device recharge-status reply, attaches each entry to the matching row in the list
 * manager's adapter, and redraws the list on the UI thread. A row matches when its umid equals the
 * entry's sn. The entry's start and end time strings are cut to their first ten characters before
 * it is attached.
 */
package com.galnozo.android.uicomponents.main;

import android.text.TextUtils;

import com.LanroNor.DataBeans.DevRechargeStatus;
import com.LanroNor.LiveView.VMyCam1214PlayNode;

import app.core2.ApiCallbacks;

/**
 * 设备充值状态回调
 */
public class RechargeStatusCallback implements ApiCallbacks.ResultCallback<DevRechargeStatus, Integer> {
    /**
     * Supplies both the adapter whose rows are updated and the activity used to post the redraw.
     */
    private final VMyCam1214FgDevListManager manager;

    public RechargeStatusCallback(VMyCam1214FgDevListManager manager) {
        this.manager = manager;
    }

    private void notifyAdapter() {
        VMyCam1214FgDevListManager.getAdapter(manager).notifyDataSetChanged();
    }

    @Override
    public void onSuccess(DevRechargeStatus devRechargeStatus) {
        if (devRechargeStatus.success && devRechargeStatus.data != null) {
            for (int i = 0; i < devRechargeStatus.data.length; i++) {
                // Scans the adapter's current rows and stops at the first matching umid, so each
                // entry updates at most one row.
                for (VMyCam1214PlayNode node : VMyCam1214FgDevListManager.getAdapter(manager).getData()) {
                    if (node.getUmid() != null && node.getUmid().equals(devRechargeStatus.data[i].sn)) {
                        // A 19-character value keeps only its first 10 characters, while a shorter
                        // or empty value is left as it is.
                        if (!TextUtils.isEmpty(devRechargeStatus.data[i].serverEndTime) && devRechargeStatus.data[i].serverEndTime.length() >= 10) {
                            devRechargeStatus.data[i].serverEndTime = devRechargeStatus.data[i].serverEndTime.substring(0, 10);
                        }
                        if (!TextUtils.isEmpty(devRechargeStatus.data[i].serverStartTime) && devRechargeStatus.data[i].serverStartTime.length() >= 10) {
                            devRechargeStatus.data[i].serverStartTime = devRechargeStatus.data[i].serverStartTime.substring(0, 10);
                        }
                        node.setDevRechargeBody(devRechargeStatus.data[i]);
                        break;
                    }
                }
            }
        }
        // The redraw is posted even when the reply failed or had no data. It is skipped only when
        // the fragment has no activity, since notifyDataSetChanged must run on the UI thread.
        if (manager.getActivity() != null)
            manager.getActivity().runOnUiThread(() -> notifyAdapter());

    }

    @Override
    public void onError(Integer integer) {
    }
}
