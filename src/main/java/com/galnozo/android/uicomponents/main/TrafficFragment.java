/*
 * Shows the signed-in user's full name in a text view when data loads, after logging the app
 * version name.
 */
package com.galnozo.android.uicomponents.main;

import android.widget.TextView;

import com.LanroNor.CoreClasses.BaseFragment;

import app.quarerio.CommonUtils;
import app.log.Logger;

import app.core.ClientApi;

import top.kdzn.vmycam.android.R;

public class TrafficFragment extends BaseFragment {

    TextView vmycam1214tvPersonalCenter;
    private String vmycam1214versionName;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_mine;
    }

    @Override
    public void vmycam1214initData() {
        super.vmycam1214initData();
        // A failure reading the version name is only printed, so the user's name is still set.
        try {
            vmycam1214versionName = CommonUtils.getVersionNameWithPrefix(getActivity());
            Logger.log("versionName:" + vmycam1214versionName);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Needs the text view bound beforehand by TrafficFragment_ViewBinding.
        vmycam1214tvPersonalCenter.setText(ClientApi.getInstance().getUserInfo().getFullName());

    }

}
