/*
 * Lets the user pick which device channels a share covers, with one check box per channel after a
 * select-all box at index 0. buildMenus reads the share data from the intent and checks the boxes
 * of the channels it already holds; the item listener keeps the select-all box in step with the
 * others. The title button runs onClick, which gathers the checked channel numbers into the share
 * data and either saves it with updateShare for an edited share or hands it back to the caller
 * under request code 3. channelMenus and shareDeviceExtra are set by buildMenus and read by both
 * handlers.
 */
package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

import app.core2.AsyncTasks;
import app.core2.ApiCallbacks;

import org.greenrobot.eventbus.EventBus;
import event.RefreshEvent;

/**
 * Set up the channels to share
 */
public class ShareDeviceAddChannelActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * Check box menus, one per channel; index 0 is "select all"
     */
    public DeviceMenu<Object, Boolean>[] channelMenus;
    /**
     * The share data passed in by the intent
     */
    public ShareDeviceBeanExtra shareDeviceExtra;
    public List<TimeRange> timeRanges = new ArrayList<>(4);


    /**
     * Opens this page; the result comes back with request code 3.
     */
    public static void start(Activity activity, VMyCam1214PlayNode node, ShareDeviceBeanExtra shareDeviceExtra) {
        Intent intent = new Intent(activity, ShareDeviceAddChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("shareDeviceBeanExtra", shareDeviceExtra);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 3);
    }


    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                break;
            case R.id.id_title_btn:
                ArrayList<Integer> chs = new ArrayList<>();
                // Guards a click arriving before buildMenus has built the check boxes.
                if (channelMenus == null || channelMenus.length <= 0) return;

                // Array index equals channel number, since slot 0 is select all; e.g. boxes 1 and
                // 3 checked give [1, 3].
                for (int i = 0; i < channelMenus.length; i++) {
                    DeviceMenu<Object, Boolean> channelMenu = channelMenus[i];
                    if (channelMenu.checked && i != 0) {
                        chs.add(i);
                    }
                }
                // An empty selection shows a toast and keeps the page open.
                if (chs.isEmpty()) {
                    showToast(R.string.at_least_one_ch);
                    return;
                }
                // Written into the shared object before saving, so updateShare sends the new list
                // and the result carries it back.
                shareDeviceExtra.chs = chs;
                // In edit mode the change is saved right away
                if (shareDeviceExtra.isEdit) {
                    showProgress();
                    AsyncTasks.updateShare(shareDeviceExtra.id, shareDeviceExtra.permissionList, shareDeviceExtra, new ApiCallbacks.ResultCallback<Boolean, Integer>() {
                        @Override
                        public void onError(Integer errorCode) {
                            // On error only the progress is dismissed; the page stays open with
                            // the new channels already in shareDeviceExtra.
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(Boolean response) {
                            // Posts a refresh event, then returns the saved data so the parent
                            // copies its channel list.
                            EventBus.getDefault().post(new RefreshEvent());
                            dismissProgress();
                            setResult(RESULT_OK, new Intent().putExtra("shareDeviceBeanExtra", shareDeviceExtra));
                            finish();
                        }
                    });
                } else {
                    // A new share is not saved here; the channels only go back to the parent page.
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
        int ch_num = playNode.getDev_ch_num();
        // One slot per channel plus slot 0 for select all; e.g. four channels give five boxes.
        channelMenus = new DeviceMenu[ch_num + 1];

        if (shareDeviceExtra != null) {
            String[] chStrs = new String[ch_num + 1];
            for (int i = 0; i < chStrs.length; i++) {
                if (i != 0) {
                    // Labels run "CH1" to "CHn", so label, box index and channel number line up.
                    chStrs[i] = "CH" + i;
                } else {
                    chStrs[i] = getString(R.string.select_s_all);
                }
            }

            int[] chDatas = new int[chStrs.length];
            // Each channel number in chs is used as an index, so chs must hold values from 1 to
            // ch_num; e.g. ch_num 4 and chs [2, 4] give [0, 0, 1, 0, 1].
            for (int j = 0; j < shareDeviceExtra.chs.size(); j++) {
                chDatas[shareDeviceExtra.chs.get(j)] = 1;
            }
            // Select all starts checked when the list length equals the channel count; the count
            // alone decides.
            if (shareDeviceExtra.chs.size() == ch_num) {
                chDatas[0] = 1;
            }


            for (int i = 0; i < chDatas.length; i++) {
                // Boxes are added in index order, and the listener takes list position 0 as the
                // select-all box.
                channelMenus[i] = new DeviceMenu(this, DeviceMenu.MenuType.common_checkbox, chDatas[i] == 1);
                channelMenus[i].setTitle(chStrs[i]);
                menus.add(channelMenus[i]);
            }
        }

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {

            @Override
            public void onItemClicked(int position, DeviceMenu deviceMenu) {
                int priority = deviceMenu.priority;
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean isCheck) {
                // Toggling select all sets every channel box to the same state and redraws the
                // whole list.
                if (position == 0) {
                    for (int i = 0; i < channelMenus.length; i++) {
                        if (i == 0) continue;
                        channelMenus[i].setChecked(isCheck);
                    }
                    menuListView.refresh();
                } else {
                    if (isCheck) {
                        // Check "select all" once every channel is checked
                        boolean isAllSelect = true;
                        for (int i = 0; i < channelMenus.length; i++) {
                            if (i == 0) continue;
                            if (!channelMenus[i].checked) {
                                isAllSelect = false;
                            }
                        }
                        if (isAllSelect) {
                            channelMenus[0].setChecked(true);
                            // Only the select-all row is redrawn here.
                            menuListView.refreshItem(0);
                        }
                    } else {
                        // Unchecking any channel clears "select all"
                        channelMenus[0].setChecked(false);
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
        titleView.setText(getString(R.string.share_channels));
        // Shows the title button as the confirm action and wires it to onClick before buildMenus
        // builds the boxes.
        setTitleButtonVisible(true);
        titleButton.setOnClickListener(view -> onClick(view));
        buildMenus();
    }
}
