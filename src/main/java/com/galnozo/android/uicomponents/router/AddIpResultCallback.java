/*
 * Settles the cloud reply for a newly added IP filter rule. saveIpRule has already appended the
 * rule to the activity's property data before sending. On error this callback takes the rule back
 * out and shows an offline or timeout toast for codes 4001 and 500. On success it shows the rule
 * in the IP list.
 */
package com.galnozo.android.uicomponents.router;

import com.LanroNor.DataBeans.thing.PropertyData;

import app.core2.ApiCallbacks;

import top.kdzn.vmycam.android.R;

public class AddIpResultCallback implements ApiCallbacks.ResultCallback<Integer, Integer> {

    public final FireWallManagerActivity activity;
    public final PropertyData.FirewallIp.Value ipRule;

    public AddIpResultCallback(FireWallManagerActivity fireWallManagerActivity, PropertyData.FirewallIp.Value value) {
        activity = fireWallManagerActivity;
        this.ipRule = value;
    }

    @Override
    public void onError(Integer integer) {
        activity.dismissProgressDialog();
        // Undoes the append saveIpRule made, so propertyData matches what the device holds.
        activity.propertyData.firewall_ip.value.remove(ipRule);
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
        // The adapter's list is updated separately from propertyData, so the new row appears only
        // after the cloud accepts it.
        activity.ipAdapter.getData().add(ipRule);
        activity.ipAdapter.notifyDataSetChanged();
    }
}
