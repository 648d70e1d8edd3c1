/*
 * Lets the user pick the weekdays and up to four daily time ranges during which a device share
 * applies, then returns them to the caller. The caller starts it for a result with a serialized
 * share extra. initMenu copies the extra's weeks and times into one WeekSchedule menu item. The
 * footer add and delete buttons change the shared timeList and redraw that item. The title button
 * writes the schedule back into the extra. When the extra marks an existing share, the title
 * button first sends modifyShare and posts a RefreshEvent before returning RESULT_OK.
 */
package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import schedule.TimeRange;
import schedule.WeekSchedule;

import org.greenrobot.eventbus.EventBus;

import event.RefreshEvent;

import top.kdzn.vmycam.android.R;

public class ShareDeviceAddTimeActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {
    public ShareDeviceBeanExtra shareDeviceExtra;

    public Button addButton;
    public Button deleteButton;

    public DeviceMenu<Object, WeekSchedule> timeMenu;
    /**
     * After initMenu runs with a non-null extra, this is the same list object as the schedule
     * payload's timeRanges, so additions and removals here change what the menu item draws.
     */
    public List<TimeRange> timeList = new ArrayList<>(4);

    public static void start(Activity activity, VMyCam1214PlayNode playNode, ShareDeviceBeanExtra shareDeviceBeanExtra) {
        Intent intent = new Intent(activity, ShareDeviceAddTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putSerializable("shareDeviceBeanExtra", shareDeviceBeanExtra);
        intent.putExtras(bundle);
        // Request code 1; the result intent carries the updated extra back under the same
        // "shareDeviceBeanExtra" key it was sent with.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.item;
    }

    public void addFootButtons() {
        // Inflated without a parent and attached by addFootView; both buttons share the onClick
        // handler that also serves the title button.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_time, null);

        addButton = view.findViewById(R.id.btn_add);
        addButton.setOnClickListener(this::onClick);

        deleteButton = view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this::onClick);

        addFootView(view);
    }

    public void initMenu() {
        shareDeviceExtra = (ShareDeviceBeanExtra) getIntent().getSerializableExtra("shareDeviceBeanExtra");

        // Its payload is the WeekSchedule built below; onClick redraws it by refreshing list
        // position 0.
        timeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link_week);

        timeMenu.setTitle(getString(R.string.share_times));

        WeekSchedule weekSchedule = new WeekSchedule();
        if (shareDeviceExtra != null) {
            // updateButtons dereferences addButton and deleteButton, so it depends on
            // addFootButtons having run first in initViews.
            weekSchedule.weekFlags = WeekSchedule.parseWeeks(shareDeviceExtra.weeks);
            timeList = TimeRange.fromTimes(shareDeviceExtra.times);
            updateButtons();
            weekSchedule.timeRanges = timeList;
        }
        timeMenu.setPayload(weekSchedule);
        menus.add(timeMenu);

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
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int index, Object payload) {
            }
        });
    }

    public void updateButtons() {
        // Example: 4 ranges hide add and show delete; 1 range shows add and hides delete, so the
        // buttons keep the count between 1 and 4.
        if (timeList.size() < 4) {
            // add
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        if (timeList.size() > 1) {
            // delete
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartUp() {
        super.onStartUp();
    }

    private void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // The new range is appended with a last argument of 86399, one second short of 24 * 60
            // * 60.
            timeList.add(new TimeRange(1, 0, 0, 24 * 60 * 60 - 1));
            updateButtons();
            menuListView.refreshItem(0);
        } else if (view.getId() == R.id.btn_delete) {
            // Never removes the final remaining range, even if the click arrives while the button
            // is still visible.
            if (timeList.size() > 1) {
                timeList.remove(timeList.size() - 1);
            }
            updateButtons();
            menuListView.refreshItem(0);
        } else if (view.getId() == R.id.id_title_btn) {
            // With no extra there is nothing to write back, and finishing without setResult gives
            // the caller RESULT_CANCELED.
            if (shareDeviceExtra == null) {
                finish();
                return;
            }
            WeekSchedule weekSchedule = timeMenu.getPayload();
            shareDeviceExtra.weeks = weekSchedule.getWeeks();
            // The ranges are read back from the payload and flattened to {start, end} pairs; for
            // example, two ranges become an int[2][2].
            timeList = weekSchedule.timeRanges;
            int times[][] = new int[timeList.size()][2];
            for (int i = 0; i < timeList.size(); i++) {
                times[i][0] = timeList.get(i).start;
                times[i][1] = timeList.get(i).end;
            }
            shareDeviceExtra.times = times;
            // For an existing share, the server is updated before returning. On error the screen
            // stays open with the loading indicator hidden.
            if (shareDeviceExtra.isEdit) {
                showLoading();
                AsyncTasks.modifyShare(shareDeviceExtra.id, shareDeviceExtra.permissionList, shareDeviceExtra, new ApiCallbacks.ResultCallback<Boolean, Integer>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Subscribers such as the share list screen reload on this event.
                        EventBus.getDefault().post(new RefreshEvent());
                        hideLoading();
                        setResult(Activity.RESULT_OK, new Intent().putExtra("shareDeviceBeanExtra", shareDeviceExtra));
                        finish();
                    }

                    @Override
                    public void onError(Integer integer) {
                        hideLoading();
                    }
                });
            } else {
                // For a new share, the edited extra goes straight back to the caller with no
                // network call.
                setResult(Activity.RESULT_OK, new Intent().putExtra("shareDeviceBeanExtra", shareDeviceExtra));
                finish();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleView.setText(getString(R.string.share_times));
        setTitleButtonVisible(true);
        titleButton.setOnClickListener(this::onClick);
        // This order matters because initMenu calls updateButtons, which needs the buttons found
        // by addFootButtons.
        addFootButtons();
        initMenu();
    }
}
