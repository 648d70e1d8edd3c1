/*
 * Shows and edits one channel's recording and storage settings. onContentReady queries the device,
 * and a successful reply's ch_record_disk block is stored in recordData. buildMenuList then turns
 * that block into rows for the recording mode, the time plan, disk info and a format button, and
 * wires handlers for the custom time range and the format command. The title button reaches
 * onViewClicked2 through the view binding, and saveRecordConfig then sends the chosen mode and
 * time plan. buildMenuList needs both recordData and the three menu fields created in initMenus.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.RecordMode;
import com.galnozo.android.uicomponents.newconfig.model.RecordTimeMode;
import com.galnozo.android.uicomponents.newconfig.req.ReqRecordV2;
import com.galnozo.android.uicomponents.newconfig.req.RespRecordV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.util.TimeRangePickerDialog;

import app.log.Logger;

import app.core2.ApiCallbacks;

import devicemodel.DiskInfo;
import schedule.TimeRange;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

public class RecordDiskActivity extends DeviceCommonActivity<RespRecordV2, Object, DeviceMenu.MenuType> {
    public VMyCam1214PlayLayout playLayout1;

    /**
     * Stays null until the query succeeds, and onViewClicked2 checks it before saving.
     */
    public RespRecordV2 recordData;

    /**
     * These three rows are created once in initMenus and filled by buildMenuList. Their payload
     * holds the raw device value that saveRecordConfig sends.
     */
    public DeviceMenu<EnumModel, Integer> recordModeMenu;
    public DeviceMenu<EnumModel, Integer> timePlanMenu;
    public DeviceMenu<Object, DiskInfo> diskInfoMenu;

    /**
     * The node travels as a Serializable extra under the key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, RecordDiskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        // The enum name is also used as the log tag in the query and save callbacks.
        return DeviceMenu.MenuType.ch_record_disk;
    }

    /**
     * Converts seconds since midnight to HH:MM and drops any leftover seconds. For example, 30600
     * gives 30600/3600 = 8 and 1800/60 = 30, so the result is "08:30".
     */
    public String formatTime(int value) {
        return String.format("%02d:%02d", value / 3600, value % 3600 / 60);
    }

    @SuppressLint("DefaultLocale")
    public void buildMenuList() {
        // Only channels under a DVR get a name row. With no channel name it shows a 1-based label,
        // so dev_ch_no 0 becomes "CH01".
        if (playNode.parentIsDvr) {
            String devName;
            if (!TextUtils.isEmpty(playNode.chName)) {
                devName = playNode.chName;
            } else {
                devName = String.format("CH%02d", playNode.getDev_ch_no() + 1);
            }
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, devName));
        }
        if (recordData.record_mode != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.record_storage_mode)).setIcon(R.drawable.devcfg_ch_record));
            // Labels are looked up from the device's allowed integer range, and the same range
            // supplies the raw values behind each label.
            String[] recordModes = RecordMode.getRecordMode(this, recordData.record_mode.getIntRange());
            Integer[] recordModelValues = recordData.record_mode.getIntRange();
            // The row is shown only when the current value is positive and both labels and values
            // exist. selPos indexes into the values array, so it must be within its bounds.
            if (recordData.record_mode.v > 0 && recordModelValues != null) {
                if (recordModes != null) {
                    int selPos = recordData.record_mode.getSelect();
                    recordModeMenu.data = new EnumModel(selPos, recordModes, recordModelValues);
                    recordModeMenu.key = recordModeMenu.data.selectedItem;
                    // Payload is the device value at the selected position, not the position
                    // itself.
                    recordModeMenu.payload = recordModelValues[selPos];
                    menus.add(recordModeMenu);
                }
            }
        }

        // Each time-plan label gets its start~end window appended from rg row i, but only when the
        // label count equals the rg row count. For example, row {0, 86399} adds "\n00:00~23:59".
        // When the counts differ the plain labels are kept.
        if (recordData.time_plan_index != null && recordData.time_plan_value != null && recordData.time_plan_value.v != null) {
            String[] recordTimeModes = RecordTimeMode.getRecordTimeMode(this, recordData.time_plan_index.getIntRange());
            if (recordTimeModes != null && recordTimeModes.length == recordData.time_plan_value.rg.length) {
                for (int i = 0; i < recordTimeModes.length; i++) {
                    recordTimeModes[i] = recordTimeModes[i] + "\n" + formatTime(recordData.time_plan_value.rg[i][0])
                            + "~" + formatTime(recordData.time_plan_value.rg[i][1]);
                }
            }
            Integer[] recordModelValues = recordData.time_plan_index.getIntRange();
            // Uses the same gate as the recording mode: positive current index, non-null values
            // and non-null labels.
            if (recordData.time_plan_index.v > 0 && recordModelValues != null) {
                if (recordTimeModes != null) {
                    int selPos = recordData.time_plan_index.getSelect();
                    timePlanMenu.data = new EnumModel(selPos, recordTimeModes, recordModelValues);
                    timePlanMenu.key = timePlanMenu.data.selectedItem;
                    timePlanMenu.payload = recordModelValues[selPos];
                    menus.add(timePlanMenu);
                }
            }
        }
        // The disk info row combines state, optional maximum record days and capacity into one
        // DiskInfo for display.
        if (recordData.disk_state != null) {
            DiskInfo diskInfo = new DiskInfo();
            diskInfo.state = recordData.disk_state.v;
            if (recordData.disk_max_days != null) {
                diskInfo.maxRecDay = recordData.disk_max_days.v;
            }
            diskInfo.totalSize = recordData.disk_capacity.v;
            diskInfoMenu.payload = diskInfo;
            menus.add(diskInfoMenu);
        }

        // The format button carries the disk id and type as its data, and onItemClicked reads them
        // back for the format_disk command.
        if (recordData.disk_id != null && recordData.disk_type != null) {
            final DiskInfo diskInfo = new DiskInfo();
            diskInfo.id = recordData.disk_id.v;
            diskInfo.type = recordData.disk_type.v;
            DeviceMenu button = new DeviceMenu<>(this, DeviceMenu.MenuType.common_button);
            button.title = getString(R.string.format);
            button.setData(diskInfo);
            menus.add(button);

        }
        // Of the listener's callbacks, only enum selection and item clicks do anything.
        menuListView.setDeviceMenuList(menus);

        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(final int pos, DeviceMenu menu, boolean onOff) {

            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String text) {

            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int value) {

            }

            @Override
            public void onEnumSelected(int pos, final DeviceMenu menu, int selPos, Object selText) {
                // the fourth time plan is the user-defined range
                if (menu.type == DeviceMenu.MenuType.time_plan_index && selPos == 3) {
                    // The picker opens on the current range, and an end time that is not after the
                    // start only produces a toast.
                    new TimeRangePickerDialog(getHostActivity(), recordData.time_plan_value.v,
                            getString(R.string.record_time), new TimeRangePickerDialog.TimeRangeListener() {
                        @Override
                        public void onInvalidRange() {
                            showToastResId(R.string.etime_stime);
                        }

                        @Override
                        public void onTimeSelected(int startTime, int endTime) {
                            int[] range = {startTime, endTime};
                            // The chained assignment makes the current value and slot 3 of rg the
                            // same array, so the saved value matches the custom plan's label.
                            recordData.time_plan_value.v = recordData.time_plan_value.rg[3] = range;
                            String[] times = RecordTimeMode.getRecordTimeMode(getHostActivity(), recordData.time_plan_index.getIntRange());
                            if (times != null && times.length == recordData.time_plan_value.rg.length) {
                                for (int i = 0; i < times.length; i++) {
                                    times[i] = times[i] + "\n" + formatTime(recordData.time_plan_value.rg[i][0])
                                            + "~" + formatTime(recordData.time_plan_value.rg[i][1]);
                                }
                                // Labels are rebuilt only when the counts match. Otherwise the
                                // value changes while the row keeps its old text.
                                timePlanMenu.data.setItems(times);
                                timePlanMenu.key = timePlanMenu.data.selectedItem;
                                menuListView.refresh();
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                // Only common_button is handled, and the format button is the only row built with
                // that type.
                switch (menu.type) {
                    case common_button:
                        final DiskInfo diskInfo = (DiskInfo) menu.data;
                        final ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                                .setTitle(getString(R.string.safe_tips))
                                .setMessage(getString(R.string.sd_format_tip))
                                .setCancelable(false).setShowCancel(true).build();
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // The command targets the disk the button was built for, using the
                                // id and type captured in buildMenuList.
                                VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
                                args.disk_id = diskInfo.id;
                                args.disk_type = diskInfo.type;
                                sendServiceCommand("format_disk", args, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                                    @Override
                                    public void onError(Integer param) {
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void onSuccess(DevResponse param) {
                                        dismissProgressDialog();
                                        Logger.log(logTag, "format_disk:" + param.responseJson + "   " + param.ret);
                                        VMyCam1214ReqRespV2 result = JSON.parseObject(param.responseJson, VMyCam1214ReqRespV2.class);
                                        if (result != null) {
                                            // A result of 1 means success. If the reply also
                                            // reports reboot == 1 the restart tip is shown
                                            // instead, and in both cases the screen closes. Any
                                            // other result code is appended to the failure text.
                                            if (result.getResult() == 1) {
                                                if (result.getValue() != null && result.getValue().data != null
                                                        && result.getValue().data.reboot == 1) {
                                                    showToastResId(R.string.start_device_tips);
                                                } else {
                                                    showToastResId(R.string.record_storage_success);
                                                }
                                                finish();
                                            } else {
                                                showToastText(getString(R.string.send_command_failed) + result.getResult());
                                            }
                                        } else {
                                            showToastText(getString(R.string.send_command_failed));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // The dialog is tagged with a fixed class name in the host activity's
                        // fragment manager.
                        dialog.show(getHostActivity()
                                .getSupportFragmentManager()
                                , VMyCam1214CommonActivity.class.getSimpleName());
                        break;
                }
            }
        });
    }

    /**
     * Only fields the device reported are set, so the others remain unset in the request. The time
     * plan sends both the chosen index and the current range, which may have been edited through
     * the custom picker.
     */
    public void saveRecordConfig() {
        ReqRecordV2 recordV2 = new ReqRecordV2();
        if (recordData.record_mode != null && recordModeMenu.payload != null) {
            recordV2.record_mode = recordModeMenu.payload;
        }
        if (timePlanMenu.payload != null && recordData.time_plan_value != null && recordData.time_plan_value.v != null) {
            recordV2.time_plan_index = timePlanMenu.payload;
            recordV2.time_plan_value = recordData.time_plan_value.v;
        }

        Logger.log(createMenuType().name(), recordV2.toString());
        // Progress is dismissed on both paths. Success requires result 1, and other codes are
        // shown after the failure text.
        sendSetting(recordV2, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer param) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(DevResponse param) {
                dismissProgressDialog();
                Logger.log(logTag, createMenuType().name() + ":" + param.responseJson + "   " + param.ret);
                VMyCam1214SetRespV2 result = JSON.parseObject(param.responseJson, VMyCam1214SetRespV2.class);
                if (result != null) {
                    if (result.getResult() == 1) {
                        showToastResId(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + result.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * Times are seconds since midnight, and the start must stay strictly before the end. For
     * example, with start 3600 and end 7200, picking a start of 02:00 gives 7200, which is not
     * below 7200, so only a toast appears and the range is unchanged.
     */
    public final void showTimePicker(final TimeRange range, final boolean isStart, final TextView view) {
        TimePickerDialog datePicker = new TimePickerDialog(getHostActivity(), new TimePickerDialog.OnTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(TimePicker view1, int hourOfDay, int minuteOfHour) {
                int time = hourOfDay * 60 * 60 + minuteOfHour * 60;
                if (isStart) {
                    if (time < range.end) {
                        range.start = time;
                        view.setText(String.format("%02d:%02d", hourOfDay, minuteOfHour));
                    } else {
                        Toast.makeText(getHostActivity(), R.string.etime_stime, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (time > range.start) {
                        range.end = time;
                        view.setText(String.format("%02d:%02d", hourOfDay, minuteOfHour));
                    } else {
                        Toast.makeText(getHostActivity(), R.string.etime_stime, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, (isStart ? range.start : range.end) / 3600, (isStart ? range.start % 3600 : range.end % 3600) / 60, true);
        datePicker.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saving is skipped until the query has filled recordData, so a tap before loading does
     * nothing.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                if (recordData != null) {
                    saveRecordConfig();
                }
                break;
        }
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // If the query fails or the reply lacks the block, no menu rows are built.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer param) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(DevResponse param) {
                dismissProgressDialog();
                Logger.log(logTag, createMenuType().name() + ":" + param.responseJson + "   " + param.ret);
                VMyCam1214ReqRespV2 result = JSON.parseObject(param.responseJson, VMyCam1214ReqRespV2.class);
                if (result != null) {
                    // The menu is built only for result 1 with a non-null ch_record_disk block.
                    if (result.getResult() == 1 && result.getValue() != null && result.getValue().ch_record_disk != null) {
                        recordData = result.getValue().ch_record_disk;
                        buildMenuList();
                    }
                }
            }
        });
    }

    @Override
    public void initMenus(Bundle savedInstanceState) {
        // The three reusable rows are created here because buildMenuList writes into them without
        // creating them.
        super.initMenus(savedInstanceState);
        setTitleButtonVisible(true);
        recordModeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.record_mode);
        timePlanMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.time_plan_index);
        diskInfoMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.disk_info);
    }
}
