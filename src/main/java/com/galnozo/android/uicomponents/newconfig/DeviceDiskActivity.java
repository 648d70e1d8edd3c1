/*
 * Shows a device's disk details and lets the user format a single disk. readIntentData asks the
 * device for its current disk values through queryDefaultValue. A reply with result 1 and a disk
 * section goes to buildDiskMenus, which appends the optional maximum recording days. It then adds
 * a separator and six rows per disk, each row holding its Disk object. Tapping a format row sends
 * a format_disk service command for that disk's id and type, and on success the screen shows a
 * toast and closes.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.DiskState;
import com.galnozo.android.uicomponents.newconfig.model.DiskType;
import com.galnozo.android.uicomponents.newconfig.req.RespDiskV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.List;

import app.core2.ApiCallbacks;
import app.log.Logger;

import top.kdzn.vmycam.android.R;

/**
 * 设备管理 - 磁盘信息
 */
public class DeviceDiskActivity extends DeviceCommonActivity<RespDiskV2, Object, DeviceMenu.MenuType> {

    /**
     * Opens the screen with startActivity, so no result comes back to the caller.
     */
    public static void start(Context mContext, VMyCam1214PlayNode node) {
        Intent intent = new Intent(mContext, DeviceDiskActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("node", node);
        intent.putExtras(bundle1);
        mContext.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.disk;
    }

    @SuppressLint("DefaultLocale")
    public void buildDiskMenus(RespDiskV2 data) {
        // The recording-days row appears only when the device sends max_rec_day. For example, a v
        // of 30 shows "30" followed by the day string.
        if (null != data.max_rec_day) {
            menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.max_rec_day, String.valueOf(data.max_rec_day.v) + getString(R.string.day1)));
        }
        if (data.getDisks() != null) {
            List<RespDiskV2.Disk> ds = data.getDisks();
            for (int i = 0; i < ds.size(); i++) {
                RespDiskV2.Disk disk = ds.get(i);
                // Each disk starts with a blank separator row so its group stands apart. Its rows
                // carry the disk id as their value and the Disk object as data.
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.blank_item));
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.disk_id, String.valueOf(disk.disk_id.v), disk.disk_id.v).setData(disk));
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.disk_type, DiskType.getDiskType(DeviceDiskActivity.this, disk.disk_type.v), disk.disk_id.v).setData(disk));
                // Capacity and free space are divided by 1024 in float and shown with two
                // decimals. For example, 1536 becomes "1.50" and 2048 becomes "2.00".
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.disk_capacity, String.format("%.2f", disk.disk_capacity.v / 1024.0F), disk.disk_id.v).setData(disk));
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.disk_surplus, String.format("%.2f", disk.disk_surplus.v / 1024.0F), disk.disk_id.v).setData(disk));
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.disk_state, DiskState.getDiskState(DeviceDiskActivity.this, disk.disk_state.v), disk.disk_id.v).setData(disk));
                menus.add(new DeviceMenu(DeviceDiskActivity.this, MenuType.format_disk).setData(disk));
            }
        }


        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int index, DeviceMenu menu) {
                switch (menu.type) {
                    case format_disk:
                        VMyCam1214ReqServiceV2.Args reqArgs = new VMyCam1214ReqServiceV2.Args();
                        // setData attached the Disk in buildDiskMenus, so the cast recovers the
                        // disk this format row belongs to.
                        RespDiskV2.Disk disk = (RespDiskV2.Disk)menu.data;
                        reqArgs.disk_id = disk.disk_id.v;
                        reqArgs.disk_type = disk.disk_type.v;
                        // Because this case only matches format_disk, the service key sent is
                        // "format_disk".
                        sendServiceCommand(menu.type.name(), reqArgs, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {

                            @Override
                            public void onSuccess(DevResponse devResponse) {
                                dismissLoading();
                                Logger.log(tag, menu.type.name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                                VMyCam1214ReqRespV2 vMyCam1214ReqRespV2 = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                                if (null != vMyCam1214ReqRespV2) {
                                    if (vMyCam1214ReqRespV2.getResult() == 1) {
                                        // A reboot flag of 1 in the reply switches the toast to
                                        // the restart notice. Both success toasts then close the
                                        // screen.
                                        if (vMyCam1214ReqRespV2.getValue() != null && vMyCam1214ReqRespV2.getValue().data != null && vMyCam1214ReqRespV2.getValue().data.reboot==1){
                                            showToastRes(R.string.start_device_tips);
                                        } else {
                                            showToastRes(R.string.record_storage_success);
                                        }
                                        finish();
                                    } else showToast(getString(R.string.send_command_failed) + vMyCam1214ReqRespV2.getResult());
                                } else showToast(getString(R.string.send_command_failed));
                            }

                            @Override
                            public void onError(Integer errorCode) {
                                // A transport error only hides the loading view and leaves the
                                // screen open.
                                dismissLoading();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onTextChanged(int i, DeviceMenu menu, String text) {

            }

            @Override
            public void onSwitchChanged(int i, DeviceMenu menu, boolean isOn) {

            }

            @Override
            public void onIntValueChanged(int i, DeviceMenu menu, int value) {

            }

            @Override
            public void onEnumSelected(int i1, DeviceMenu menu, int i, Object selected) {

            }
        });
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The base class reads the intent first, then the disk values are queried. Both callback
        // paths hide the loading view.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errorCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse result) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214ReqRespV2 base = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                // Menus are built only when the reply parses, has result 1 and includes a disk
                // section. Otherwise the list is left as it was.
                if (null != base && base.getResult() == 1 && base.getValue() != null && base.getValue().disk != null) {
                    RespDiskV2 data = base.getValue().disk;
                    buildDiskMenus(data);
                }
            }
        });
    }

    @Override
    public void initMenus(Bundle savedInstanceState) {
        super.initMenus(savedInstanceState);
        // The title button is hidden because this screen has no save action.
        setTitleButtonVisible(false);
    }

}
