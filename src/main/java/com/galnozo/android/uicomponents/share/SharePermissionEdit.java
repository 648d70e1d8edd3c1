/*
 * Edits or revokes one device share. launch packs the play node and the share bean into the
 * intent, checkIntent reads them back, and bindButterKnife shows the recipient account and ticks a
 * check box for each right already granted. The save button turns the ticked boxes into a
 * permission list, and the delete button cancels the share. Both go through AsyncTasks, and on
 * success they post a RefreshEvent and close the screen. The check box array and the
 * permission-type arrays are matched by index, so they must stay in the same order.
 */
package com.galnozo.android.uicomponents.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.LanroNor.DataBeans.DevicePermission;
import com.LanroNor.DataBeans.ShareDeviceBean1;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import event.RefreshEvent;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class SharePermissionEdit extends VMyCam1214WithBackActivity {
    public VMyCam1214PlayNode playNode;
    public ShareDeviceBean1 shareBean;

    public SharePermissionEdit() {
    }

    /**
     * Cancels the share for one node and one recipient. The result and error integers are both
     * string resource ids, shown as toasts. Only success closes the screen, so after a failure the
     * user can try again.
     */
    private void deleteShare(final ShareDeviceBean1 bean) {
        this.showProgress();

        ArrayList<String> nodeIds = new ArrayList<>();
        // The API takes a list of node ids, so the single node is wrapped in a one-element list.
        nodeIds.add(bean.node_id);
        // bindButterKnife may have filled share_to from to_userid, so the recipient sent here can
        // be that fallback value.
        AsyncTasks.cancelShare(nodeIds, bean.share_to, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer result) {
                SharePermissionEdit.this.dismissProgressDialog();
                EventBus.getDefault().post(new RefreshEvent());
                SharePermissionEdit.this.showToastResId(result.intValue());
                SharePermissionEdit.this.finish();
            }

            @Override
            public void onError(Integer error) {
                SharePermissionEdit.this.dismissProgressDialog();
                SharePermissionEdit.this.showToastResId(error.intValue());
            }
        });
    }

    /**
     * The extra keys "node" and "shareDeviceBean" must match the ones checkIntent reads.
     */
    public static void launch(Context context, VMyCam1214PlayNode node, ShareDeviceBean1 bean) {
        Intent intent = new Intent(context, com.galnozo.android.uicomponents.share.SharePermissionEdit.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("shareDeviceBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the full permission list and replaces the share's rights with it. For example, with
     * talk and settings ticked, the list is preview, talk, settings. A failed update only hides
     * the progress dialog and keeps the screen open.
     */
    public void savePermissions() {
        List<Integer> permissions = new ArrayList<>();
        // Permission types in the order of the check boxes; preview is always granted.
        int[] boxTypes = new int[]{DevicePermission.talk.type, DevicePermission.audio.type, DevicePermission.sdcard_playback.type, DevicePermission.alarm_push.type, DevicePermission.settings.type};
        permissions.add(DevicePermission.preview.type);

        // Box i maps to boxTypes[i], so permissionBoxes must hold the boxes in the order talk,
        // audio, playback, alarm push, settings.
        for (int i = 0; i < this.permissionBoxes.length; ++i) {
            if (this.permissionBoxes[i].isChecked()) {
                permissions.add(boxTypes[i]);
            }
        }

        this.showProgress();
        AsyncTasks.updateSharePermissions(this.shareBean.id, permissions, null, new ApiCallbacks.ResultCallback<Boolean, Integer>() {
            @Override
            public void onSuccess(Boolean result) {
                EventBus.getDefault().post(new RefreshEvent());
                SharePermissionEdit.this.dismissProgressDialog();
                SharePermissionEdit.this.finish();
            }

            @Override
            public void onError(Integer error) {
                SharePermissionEdit.this.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches the two buttons wired in the view binding. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.vmycam1214_btn_delete:
                this.deleteShare(this.shareBean);
                return;
            case R.id.vmycam1214_btn_save:
                this.savePermissions();
            default:
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_share_permission_edit;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Neither extra is checked for null here, so the screen opens even without them.
        // bindButterKnife guards both before it uses them.
        this.playNode = (VMyCam1214PlayNode)intent.getSerializableExtra("node");
        this.shareBean = (ShareDeviceBean1)intent.getSerializableExtra("shareDeviceBean");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
    }

    @Override
    public void bindButterKnife(Bundle bundle) {
        super.bindButterKnife(bundle);
        if (this.playNode != null && this.shareBean != null) {
            // An empty share_to is replaced by to_userid on the bean itself, so the shown account
            // and a later delete use the same value.
            if (TextUtils.isEmpty(this.shareBean.share_to)) {
                this.shareBean.share_to = this.shareBean.to_userid;
            }

            this.accountText.setText(this.shareBean.share_to);
        }

        // Ticks boxes from the granted rights and skips rights that have no box. For rights
        // preview and audio, preview matches none of the five types and audio ticks box 1.
        if (this.shareBean != null && this.shareBean.dev_rights != null) {
            int[] boxTypes = new int[]{DevicePermission.talk.type, DevicePermission.audio.type, DevicePermission.sdcard_playback.type, DevicePermission.alarm_push.type, DevicePermission.settings.type};

            for (int i = 0; i < this.shareBean.dev_rights.size(); ++i) {
                // The bound of 5 is the length of both boxTypes and permissionBoxes. The break
                // stops at the first box that matches.
                for (int box = 0; box < 5; ++box) {
                    if (boxTypes[box] == this.shareBean.dev_rights.get(i).intValue()) {
                        this.permissionBoxes[box].setChecked(true);
                        break;
                    }
                }
            }
        }

    }

    public TextView accountText;
    /**
     * Five check boxes set by the view binding, in the same order as boxTypes.
     */
    public CheckBox[] permissionBoxes;

}
