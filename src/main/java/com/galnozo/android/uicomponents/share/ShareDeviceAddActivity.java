/*
 * Shows a device share's settings as a menu of times, permission rules and, except on top cameras,
 * channels, and opens a sub page for each. The share object comes from the intent; initMenu fills
 * in default permissions and channels when they are missing and hands the same object to every sub
 * page. Each sub page sends back an edited copy, and onActivityResult copies only the fields that
 * page owns into the held object, chosen by request code. In add mode a next button leads on to
 * the user page; in edit mode there is no next button and the title changes instead.
 */
package com.galnozo.android.uicomponents.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.LanroNor.DataBeans.DevicePermission;
import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * Adds a device share or edits its times, permissions and channels.
 */
public class ShareDeviceAddActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * The share data passed in by the intent; the sub pages edit it.
     */
    public ShareDeviceBeanExtra shareDeviceExtra;
    public boolean changed;

    public ShareDeviceAddActivity() {
    }


    /**
     * Packs the play node and share data under "node" and "shareDeviceBeanExtra", the key initMenu
     * reads back. The page is opened with startActivity, so no result comes back to the caller.
     */
    public static void startWithExtra(Context context, VMyCam1214PlayNode node, ShareDeviceBeanExtra shareDeviceBeanExtra) {
        Intent intent = new Intent(context, ShareDeviceAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("shareDeviceBeanExtra", shareDeviceBeanExtra);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.item;
    }

    /**
     * Without share data this returns before any row or listener is set, leaving an empty list.
     */
    public void initMenu() {
        shareDeviceExtra = (ShareDeviceBeanExtra) getIntent().getSerializableExtra("shareDeviceBeanExtra");
        if (shareDeviceExtra == null) return;

        // Same layout as the permission page: slot 0 stands for its select-all row and holds 0.
        int[] permissionIds = new int[]{0, DevicePermission.preview.type, DevicePermission.talk.type
                , DevicePermission.audio.type, DevicePermission.sdcard_playback.type, DevicePermission.alarm_push.type, DevicePermission.settings.type};
        List<Integer> permissionList = new ArrayList<>();
        // Dropping the 0 slot leaves the real permission types in order, the default for a share
        // granting everything.
        for (int i = 0; i < permissionIds.length; i++) {
            int id = permissionIds[i];
            if (id != 0) {
                permissionList.add(id);
            }
        }

        // Channels are numbered from 1, e.g. a four-channel device gives [1, 2, 3, 4]; the channel
        // page uses these numbers directly as check box indexes.
        List<Integer> chs = new ArrayList<>();
        for (int i = 0; i < playNode.getDev_ch_num(); i++) {
            chs.add(i + 1);
        }
        // Defaults for a new share: all permissions and all channels
        if (shareDeviceExtra.permissionList == null) {
            shareDeviceExtra.permissionList = permissionList;
        }
        if (shareDeviceExtra.chs == null) {
            shareDeviceExtra.chs = chs;
        }

        menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.item, getString(R.string.share_times), R.drawable.share_times, R.id.menu1));
        menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.item, getString(R.string.share_rules), R.drawable.share_rules, R.id.menu2));
        if (!playNode.isTopCamera()) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.item, getString(R.string.share_channels), R.drawable.share_channels, R.id.menu3));
        }

        // Only a new share gets the next button; for an edited share the channel and permission
        // pages save their changes themselves.
        if (!shareDeviceExtra.isEdit) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.common_button1, getString(R.string.nexts_), 0, R.id.menu4));
        } else {
            titleView.setText(getString(R.string.share_device));
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu deviceMenu) {
                // Rows are told apart by priority, matched against the R.id values given when the
                // rows were built.
                switch (deviceMenu.priority) {
                    case R.id.menu1:
                        ShareDeviceAddTimeActivity.start(getActivity(), playNode, shareDeviceExtra);
                        break;
                    case R.id.menu2:
                        ShareDeviceAddPermissionActivity.start(getActivity(), playNode, shareDeviceExtra);
                        break;
                    case R.id.menu3:
                        ShareDeviceAddChannelActivity.start(getActivity(), playNode, shareDeviceExtra);
                        break;
                    case R.id.menu4:
                        ShareDeviceAddUserActivity.start(getActivity(), playNode, shareDeviceExtra);
                        break;
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean isCheck) {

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Take over what the sub page edited
        if (resultCode != RESULT_OK) return;
        // Each sub page returns a whole share object; taking only its own fields keeps edits made
        // on the other pages. A result with no share data changes nothing.
        ShareDeviceBeanExtra shareDeviceBeanExtra = (ShareDeviceBeanExtra) data.getSerializableExtra("shareDeviceBeanExtra");
        // Code 1 copies times and weeks, code 2 the permission list and code 3 the channel list,
        // matching the codes the permission and channel pages start with.
        switch (requestCode) {
            case 1:
                if (shareDeviceBeanExtra != null) {
                    shareDeviceExtra.times = shareDeviceBeanExtra.times;
                    shareDeviceExtra.weeks = shareDeviceBeanExtra.weeks;
                }
                break;
            case 2:
                if (shareDeviceBeanExtra != null) {
                    shareDeviceExtra.permissionList = shareDeviceBeanExtra.permissionList;
                }
                break;
            case 3:
                if (shareDeviceBeanExtra != null) {
                    shareDeviceExtra.chs = shareDeviceBeanExtra.chs;
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set before initMenu, which replaces it for an edited share; the title button is hidden
        // because this page saves nothing itself.
        titleView.setText(getString(R.string.share_add));
        setTitleButtonVisible(false);
        initMenu();
    }
}
