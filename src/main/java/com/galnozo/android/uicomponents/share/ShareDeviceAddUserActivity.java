/*
 * Offers two ways to share a device, by account name or by QR code, as a two-item menu. start
 * passes the device node and an optional share extra. onStartUp reads the extra back. A tap on
 * either item forwards both the node and the extra to the matching share screen. No result is
 * returned to the caller.
 */
package com.galnozo.android.uicomponents.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AccountShareActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public class ShareDeviceAddUserActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    public ShareDeviceBeanExtra shareDeviceExtra;

    /**
     * Uses a plain startActivity, so unlike the time screen this one reports nothing back.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode, ShareDeviceBeanExtra shareDeviceBeanExtra) {
        Intent intent = new Intent(context, ShareDeviceAddUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putSerializable("shareDeviceBeanExtra", shareDeviceBeanExtra);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.item;
    }

    public void buildMenus() {
        // The final id argument is what onItemClicked reads back through menu.priority to tell the
        // two items apart.
        menus.add(new DeviceMenu<Object, Object>(this, DeviceMenu.MenuType.item, getString(R.string.share_add_username), R.drawable.share_add_username, R.id.menu1));
        menus.add(new DeviceMenu<Object, Object>(this, DeviceMenu.MenuType.item, getString(R.string.share_add_qrcode), R.drawable.share_add_qrcode, R.id.menu2));

        menuListView.setDeviceMenuList(menus);

        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean on) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                int id = menu.priority;
                // Both branches pass the inherited playNode and this screen's extra unchanged;
                // unknown ids are ignored.
                switch (id) {
                    case R.id.menu2: // share to qrcode
                        QrCodeShareDeviceActivity.startWithExtra(getActivity(),
                                playNode,
                                shareDeviceExtra);
                        break;
                    case R.id.menu1: // share to username
                        VMyCam1214AccountShareActivity.startWithNodeAndExtra(getActivity(), playNode, shareDeviceExtra);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int index, Object payload) {
            }
        });
    }

    @Override
    public void onStartUp() {
        super.onStartUp();
        // getSerializableExtra returns null when the key is absent, and a null extra is then
        // forwarded as is.
        shareDeviceExtra = (ShareDeviceBeanExtra) getIntent().getSerializableExtra("shareDeviceBeanExtra");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleView.setText(getString(R.string.share_add_mode));
        // No title action on this screen; only the menu items navigate.
        setTitleButtonVisible(false);
        buildMenus();
    }
}
