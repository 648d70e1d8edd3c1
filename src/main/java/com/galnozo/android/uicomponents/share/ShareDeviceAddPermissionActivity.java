/*
 * Lets the user choose which permissions a share grants, with one check box per permission after a
 * select-all box at index 0. buildMenus reads the share data and checks the boxes whose types
 * appear in its permission list; preview is always checked and its box disabled. The item listener
 * keeps select all in step, leaving preview out, and the title button runs onClick, which turns
 * the checked boxes back into permission types, then saves an edited share with updateShare or
 * returns the data to the caller under request code 2. permissionMenus and shareDeviceExtra are
 * set by buildMenus and read by both handlers.
 */
package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanroNor.DataBeans.DevicePermission;
import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;

import top.kdzn.vmycam.android.R;

import app.core2.AsyncTasks;
import app.core2.ApiCallbacks;

import org.greenrobot.eventbus.EventBus;
import event.RefreshEvent;

/**
 * Set permission
 */
public class ShareDeviceAddPermissionActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * Check box menus, one per permission; index 0 is "select all"
     */
    public DeviceMenu<Object, Boolean>[] permissionMenus;

    /**
     * The share data passed in by the intent
     */
    public ShareDeviceBeanExtra shareDeviceExtra;
    /**
     * Maps box index to permission type: slot 0 is the select-all row and holds 0, and slots 1 to
     * 6 line up with the labels built in buildMenus.
     */
    public int[] permissionIds = new int[]{0, DevicePermission.preview.type, DevicePermission.talk.type
            , DevicePermission.audio.type, DevicePermission.sdcard_playback.type, DevicePermission.alarm_push.type, DevicePermission.settings.type};


    /**
     * Opens this page; the result comes back with request code 2.
     */
    public static void start(Activity activity, VMyCam1214PlayNode node, ShareDeviceBeanExtra shareDeviceExtra) {
        Intent intent = new Intent(activity, ShareDeviceAddPermissionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("shareDeviceBeanExtra", shareDeviceExtra);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2);
    }


    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                break;
            case R.id.id_title_btn:
                ArrayList<Integer> permissions = new ArrayList<>();
                // Guards a click arriving before buildMenus has built the check boxes.
                if (permissionMenus == null || permissionMenus.length <= 0) return;

                // Each checked box except select all maps back through permissionIds; e.g. boxes
                // 1, 2 and 6 give the preview, talk and settings types.
                for (int i = 0; i < permissionMenus.length; i++) {
                    DeviceMenu<Object, Boolean> permissionMenu = permissionMenus[i];
                    if (permissionMenu.checked && i != 0) {
                        permissions.add(permissionIds[i]);
                    }
                }
                // No emptiness check is made here; preview's box is built checked and disabled,
                // and select all skips it.
                shareDeviceExtra.permissionList = permissions;
                // In edit mode the change is saved right away
                if (shareDeviceExtra.isEdit) {
                    showProgress();
                    // Sends the share id and the new list along with the whole share object.
                    AsyncTasks.updateShare(shareDeviceExtra.id, shareDeviceExtra.permissionList, shareDeviceExtra, new ApiCallbacks.ResultCallback<Boolean, Integer>() {
                        @Override
                        public void onError(Integer errorCode) {
                            // On error only the progress is dismissed; the page stays open with
                            // the new list already in shareDeviceExtra.
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(Boolean response) {
                            // Posts a refresh event, then returns the saved data so the parent
                            // copies its permission list.
                            EventBus.getDefault().post(new RefreshEvent());
                            dismissProgress();
                            setResult(RESULT_OK, new Intent().putExtra("shareDeviceBeanExtra", shareDeviceExtra));
                            finish();
                        }
                    });
                } else {
                    // A new share is not saved here; the list only goes back to the parent page.
                    setResult(RESULT_OK, new Intent().putExtra("shareDeviceBeanExtra", shareDeviceExtra));
                    finish();
                }
        }
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.item;
    }

    public void buildMenus() {
        shareDeviceExtra = (ShareDeviceBeanExtra) getIntent().getSerializableExtra("shareDeviceBeanExtra");
        // One box per slot of permissionIds, seven in all counting select all.
        permissionMenus = new DeviceMenu[permissionIds.length];

        if (shareDeviceExtra != null) {
            String[] permissionStrs = new String[]{getString(R.string.select_s_all), getString(R.string.permission_preview), getString(R.string.permission_talks), getString(R.string.permission_audios), getString(R.string.permission_play_s_back), getString(R.string.permission_alarm_s_notify), getString(R.string.permission_settings),};
            int[] permission = new int[permissionIds.length];
            // For each granted type, finds its slot and marks it; e.g. a list of talk and settings
            // marks slots 2 and 6. A type not in permissionIds marks nothing.
            for (int i = 0; i < shareDeviceExtra.permissionList.size(); i++) {
                for (int j = 0; j < permissionIds.length; j++) {
                    if (permissionIds[j] != shareDeviceExtra.permissionList.get(i)) continue;
                    permission[j] = 1;
                    break;
                }
            }
            // Every permission granted: check "select all"
            if (shareDeviceExtra.permissionList.size() == permissionIds.length - 1) {
                permission[0] = 1;
            }
            // Preview mandatory selection
            permission[1] = 1;

            for (int i = 0; i < permission.length; i++) {
                // Boxes are added in slot order, and the listener takes list position 0 as select
                // all and slot 1 as preview.
                permissionMenus[i] = new DeviceMenu(this, DeviceMenu.MenuType.common_checkbox, permission[i] == 1);
                permissionMenus[i].setTitle(permissionStrs[i]);
                menus.add(permissionMenus[i]);
            }

            // The preview is mandatory
            permissionMenus[1].setEnabled(false);
        }

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {

            @Override
            public void onItemClicked(int position, DeviceMenu deviceMenu) {
                int priority = deviceMenu.priority;
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean isCheck) {
                // Select all sets every box but preview to its own state and redraws the list.
                if (position == 0) {
                    for (int i = 0; i < permissionMenus.length; i++) {
                        if (i == 0) continue;
                        // Preview mandatory selection, no change required
                        if (i == 1) continue;
                        permissionMenus[i].setChecked(isCheck);
                    }
                    menuListView.refresh();
                } else {
                    if (isCheck) {
                        // Check "select all" once every permission is checked
                        boolean isAllSelect = true;
                        for (int i = 0; i < permissionMenus.length; i++) {
                            if (i == 0) continue;
                            // Preview is left out, so select all turns on once the five other
                            // boxes are checked.
                            if (i == 1) continue;
                            if (!permissionMenus[i].checked) {
                                isAllSelect = false;
                            }
                        }
                        if (isAllSelect) {
                            permissionMenus[0].setChecked(true);
                            menuListView.refreshItem(0);
                        }
                    } else {
                        // Unchecking any permission clears "select all"
                        permissionMenus[0].setChecked(false);
                        menuListView.refreshItem(0);
                    }
                }
            }


            @Override
            public void onEnumSelected(int position, DeviceMenu deviceMenu, int subPosition, Object selectedBean) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu deviceMenu, String value) {
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu deviceMenu, int addOrSubtract) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleView.setText(getString(R.string.share_rules));
        // Shows the title button as the confirm action and wires it to onClick before buildMenus
        // builds the boxes.
        setTitleButtonVisible(true);
        titleButton.setOnClickListener(view -> onClick(view));
        buildMenus();
    }
}
