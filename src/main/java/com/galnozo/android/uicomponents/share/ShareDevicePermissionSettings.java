/*
 * Shows a device's existing shares and builds the permission set for a new share.
 * parseIntentExtras reads the node. onStartUp queries that device's share list into a RecyclerView
 * adapter. Each row's edit icon opens SharePermissionEdit. Five check boxes and a share-all switch
 * choose permissions, and the two share buttons pass them on. While the activity is registered
 * with EventBus, between onResume and onDestroy, every RefreshEvent reloads the list.
 */
package com.galnozo.android.uicomponents.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import com.Player.web.response.DevShareInfo;
import com.LanroNor.DataBeans.DevicePermission;
import com.LanroNor.DataBeans.ShareDeviceBean1;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.listadapters.ShareAdapter1;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AccountShareActivity;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

public class ShareDevicePermissionSettings extends VMyCam1214WithBackActivity {
    public VMyCam1214PlayNode playNode;

    public SwitchCompat shareAllSwitch;

    public RecyclerView recyclerView;

    /**
     * Filled by the view binding in the order talk, audio, replay, message, settings;
     * onViewClicked maps permissions by this index.
     */
    public CheckBox[] permissionBoxes;

    public ShareAdapter1 shareAdapter;

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    public ArrayList<String> nodeIds = new ArrayList<>();
    public int pendingIndex = 0;

    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ShareDevicePermissionSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshList(RefreshEvent event) {
        loadShares();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_device_settings;
    }

    @Override
    public boolean parseIntentExtras(Intent intent) {
        // The intent must carry "node"; playNode is dereferenced on the next line.
        playNode = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        nodeIds.add(playNode.getNodeId());
        return super.parseIntentExtras(intent);
    }

    @Override
    public void onStartUp() {
        super.onStartUp();
        loadShares();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Every permission starts checked; the switch is not updated here.
        for (CheckBox box : permissionBoxes) {
            box.setChecked(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        shareAdapter = new ShareAdapter1(R.layout.item_share);
        shareAdapter.bindToRecyclerView(recyclerView);

        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_edit_share) {
                    // Opens the editor with the tapped row's share data; other child views of the
                    // row are ignored.
                    SharePermissionEdit.launch(getActivity(), playNode, shareAdapter.getData().get(position));
                }
            }
        });
    }

    private void revokeShare(DevShareInfo info) {
        showLoading();
        ArrayList<String> devIds = new ArrayList<>();
        devIds.add(info.node_id);
        // The cancel call takes a list of device ids, here holding only this share's node id.
        AsyncTasks.cancelShare(devIds, info.to_userid, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer s) {
                hideLoading();
                showResultToast(s);
                // Finds the first row with the same target user; if none matches, position stays
                // -1 and the list is left unchanged.
                int position = -1;
                for (int i = 0; i < shareAdapter.getData().size(); i++) {
                    if (info.to_userid.equals(shareAdapter.getData().get(i).to_userid)) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    shareAdapter.remove(position);
                }
            }

            @Override
            public void onError(Integer error) {
                hideLoading();
                showResultToast(error);
            }
        });
    }

    private void doNothing() {}

    // asks before removing a visitor's access
    private void showRevokeDialog(DevShareInfo info) {
        new MaterialDialog.Builder(this).content(R.string.delete_visitor_prompt).canceledOnTouchOutside(true).positiveText(R.string.confirms_)
                .negativeText(R.string.s_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                revokeShare(info);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {}
        }).build().show();
    }

    private void loadShares() {
        showLoading();
        AsyncTasks.queryShareList(playNode.getDevId(), new ApiCallbacks.ResultCallback<List<ShareDeviceBean1>, Integer>() {

            @Override
            public void onSuccess(List<ShareDeviceBean1> shareDeviceBeans) {
                hideLoading();
                // Replaces the whole list, so a reload triggered by RefreshEvent drops rows no
                // longer on the server.
                shareAdapter.replaceData(shareDeviceBeans);
            }

            @Override
            public void onError(Integer error) {
                hideLoading();
                showResultToast(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewClicked(final View view) {
        // Index i must match permissionBoxes[i]: talk, audio, sdcard_playback, alarm_push,
        // settings.
        int ids[] = {
                DevicePermission.talk.type,
                DevicePermission.audio.type,
                DevicePermission.sdcard_playback.type,
                DevicePermission.alarm_push.type,
                DevicePermission.settings.type
        };

        ArrayList<Integer> permissions = new ArrayList<>();
        // Permission 1 is always included first. Example: with only talk and settings checked, the
        // list is [1, talk.type, settings.type].
        permissions.add(1);
        for (int i = 0; i < permissionBoxes.length; i++) {
            if (permissionBoxes[i].isChecked()) {
                permissions.add(ids[i]);
            }
        }

        switch (view.getId()) {
            // The click arrives after the switch has toggled, so every box takes its new state.
            case R.id.swShareAll:
                for (CheckBox box : permissionBoxes) {
                    box.setChecked(shareAllSwitch.isChecked());
                }
                break;
            case R.id.btnShareAccount:
                VMyCam1214AccountShareActivity.startWithPermissions(this, playNode, permissions);
                break;
            case R.id.btnShareCode:
                QrCodeShareDeviceActivity.startWithPermissions(this, playNode, permissions);
                break;
        }
    }

    public void onChecked(View view) {
        boolean allChecked = true;
        // Any unchecked box turns the switch off, and only a fully checked set turns it on;
        // setChecked fires no click, so this does not re-enter onViewClicked.
        for (int i = 0; i < permissionBoxes.length; i++) {
            if (!permissionBoxes[i].isChecked()) {
                allChecked = false;
                shareAllSwitch.setChecked(false);
            }
        }
        if (allChecked) {
            shareAllSwitch.setChecked(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus ebus = EventBus.getDefault();
        // The guard avoids registering twice when the activity resumes again, which EventBus would
        // reject.
        if (!ebus.isRegistered(this)) {
            ebus.register(this);
        }
    }
}
