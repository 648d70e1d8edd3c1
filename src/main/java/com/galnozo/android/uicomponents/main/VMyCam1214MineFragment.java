/*
 * Builds the account screen. The layout id goes to the base class, and initData fills the
 * personal-center label from the current user and hides the share row in local mode. onViewClicked
 * then sends each tapped row to another activity or to log sharing. Both view fields are filled by
 * the companion binding class, so they must be bound before initData runs or it throws a
 * NullPointerException.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.TextView;

import com.Player.web.response.UserInfo;
import com.LanroNor.CoreClasses.BaseFragment;
import com.galnozo.android.uicomponents.ContactUsActivity;
import com.galnozo.android.uicomponents.VMyCam1214AboutVersionActivity;
import com.galnozo.android.uicomponents.VMyCam1214MyShareActivity;
import com.galnozo.android.uicomponents.VMyCam1214NativeSettingActivity;
import com.galnozo.android.uicomponents.user.VMyCam1214UserManagerActivity;

import app.core.ClientApi;
import app.quarerio.CommonUtils;
import app.log.Logger;
import app.util.LogShareHelper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MineFragment extends BaseFragment {

    private String vmycam1214versionName;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_mine;
    }

    TextView vmycam1214tvPersonalCenter;
    View rl_my_share;


    @Override
    public void vmycam1214initData() {
        super.vmycam1214initData();
        try {
            // If reading the version name fails, the error is only printed. The field stays null
            // and the rest of setup still runs.
            vmycam1214versionName = CommonUtils.getVersionNameWithPrefix(getActivity());
            Logger.log("versionName:" + vmycam1214versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserInfo userInfo = ClientApi.getInstance().getUserInfo();
        // With no user, the label keeps whatever text the layout gives it.
        if (userInfo != null) {
            // Local-mode users get a fixed string instead of a name.
            if (!userInfo.isLocalMode()) {
                vmycam1214tvPersonalCenter.setText(userInfo.getFullName());
            } else {
                vmycam1214tvPersonalCenter.setText(getString(R.string.local_s_login));
            }
        }
        // This tests the client-wide local-mode flag, not the user's own. The row is only hidden
        // here and is never made visible again.
        if (ClientApi.getInstance().isLocalMode()) {
            rl_my_share.setVisibility(View.GONE);
        }

    }

    /**
     * The binding class wires every clickable row to this method. Ids without a case fall to
     * default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_share:
                VMyCam1214MyShareActivity.launch(getActivity());
                break;
            case R.id.id__ll_feedback:
                // The feedback row zips and shares logs; it does not open a form.
                LogShareHelper shareHelper = new LogShareHelper();
                shareHelper.zipAndShareLogs(getActivity());
                break;
            case R.id.id__rl_personal_center:
                VMyCam1214UserManagerActivity.launch(getActivity());
                break;
            case R.id.id__ll_settings:
                VMyCam1214NativeSettingActivity.launch(getActivity());
                break;
            case R.id.id__ll_contact:
                ContactUsActivity.launch(getActivity());
                break;
            case R.id.id__ll_about:
                VMyCam1214AboutVersionActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }

}
