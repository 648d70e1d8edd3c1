/*
 * Settles the cloud reply for a newly added MAC filter entry. saveMacRule has already appended the
 * MAC to the property data before sending. Failure removes it again and shows a toast for codes
 * 4001 or 500. Success adds the MAC to the on-screen list.
 */
package com.galnozo.android.uicomponents.router;

import app.core2.ApiCallbacks;

import top.kdzn.vmycam.android.R;

public class AddMacResultCallback implements ApiCallbacks.ResultCallback<Integer, Integer> {

    public final FireWallManagerActivity activity;
    public final String mac;

    public AddMacResultCallback(FireWallManagerActivity fireWallManagerActivity
            , String mac) {
        activity = fireWallManagerActivity;
        this.mac = mac;
    }

    @Override
    public void onError(Integer integer) {
        activity.dismissProgressDialog();
        // Removes by string equality, undoing the append saveMacRule made.
        activity.propertyData.firewall_mac.value.remove(mac);
        if (integer == 4001) {
            activity.showToastResId(R.string.offlines_);
        } else if (integer == 500) {
            activity.showToastResId(R.string.time_out);
        }
    }

    @Override
    public void onSuccess(Integer code) {
        activity.dismissProgressDialog();
        activity.showToastText(activity.getString(R.string.operation_successful));
        // The new row appears only after the update succeeds.
        activity.macAdapter.getData().add(mac);
        activity.macAdapter.notifyDataSetChanged();
    }
}
