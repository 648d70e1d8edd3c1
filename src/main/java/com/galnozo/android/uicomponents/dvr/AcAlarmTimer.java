/*
 * Lets the user edit a seven-row weekly schedule for one alarm type of a camera channel and send
 * it to the device. initView uses the static AcVMyCam1214MultiAlarmSettings.timerType to pick the
 * human, motion or video-blind entry of the static alarmConfig. It keeps that entry in
 * enableConfig and shows it through populateTimePlan. Row clicks edit enableConfig in place:
 * setEnable writes a row's flag, and setStartTime or setEndTime open showTimePickerDialog, whose
 * confirm writes times into every checked row. setDeviceAlarm then serializes enableConfig into a
 * request on a background thread and closes the screen once the device reports success.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.MultiChannelAlarm;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214ChannelInfoRep;

import app.playback.DeviceClient;
import top.kdzn.vmycam.android.R;

public class AcAlarmTimer extends VMyCam1214WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_alarm_timer;
    }

    /**
     * Row views for the seven schedule rows, filled by AcAlarmTimer_ViewBinding in index order, so
     * index i of each array and entry i of the time plan all describe the same row.
     */
    public TextView[] tvStarts;
    public TextView[] tvEnds;
    public SwitchCompat[] scEnables;

    /**
     * Opens this screen for a channel; the node travels as a Serializable extra under the key
     * "node", which initView reads back.
     */
    public static void launch(Context packageContext, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(packageContext, AcAlarmTimer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        packageContext.startActivity(intent);
    }

    public VMyCam1214Application app;
    public VMyCam1214PlayNode playNode;
    /**
     * Stays null when no node was passed, which makes setDeviceAlarm return before sending
     * anything.
     */
    public String connParams;
    /**
     * Config of the alarm type being edited; it stays null if timerType matches none of the three
     * branches, and then populateTimePlan, setEnable, setStartTime and setEndTime all return
     * early.
     */
    public MultiChannelAlarm.BaseEnable enableConfig;

    @Override
    public void initView(Bundle savedInstanceState) {
        app = (VMyCam1214Application) getApplicationContext();
        super.initView(savedInstanceState);

        Intent intent = getIntent();
        playNode = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();

        }
        // The branch depends on static state set before this screen opens; setDeviceAlarm later
        // checks the same timerType to decide which request field carries the edited config.
        if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.human_motion) {
            enableConfig = AcVMyCam1214MultiAlarmSettings.alarmConfig.getValue().getHuman();
        }
        else if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.motion) {
            enableConfig = AcVMyCam1214MultiAlarmSettings.alarmConfig.getValue().getMotion();
        }
        else if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.video_hide) {
            enableConfig = AcVMyCam1214MultiAlarmSettings.alarmConfig.getValue().getVideoBlind();
        }

        // Reads tvStarts, so the row arrays must already be bound at this point.
        populateTimePlan(enableConfig);

    }

    /**
     * Drops leftover seconds and renders hours and minutes, e.g. 30600 gives 08:30 and 86399 gives
     * 23:59; 86400 would give 24:00.
     */
    public  String formatTime(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        return String.format("%02d:%02d", hours, minutes);
    }
    /**
     * Fills the rows only when the config has a plan whose length equals the row count; any null
     * level or a length mismatch leaves the views untouched. Only the first time slot of each day
     * is shown.
     */
    public void populateTimePlan(MultiChannelAlarm.BaseEnable alarm){
        if (alarm == null) {
            return;
        }
        if (alarm.getTimer() == null) {
            return;
        }
        if (alarm.getTimer().getTimePlan() == null) {
            return;
        }
        if (alarm.getTimer().getTimePlan().length != tvStarts.length) {
            return;
        }

        for (int i = 0; i < tvStarts.length; ++i) {
            // The slot belongs to the config itself, so the 86400 to 86399 rewrite below stays in
            // enableConfig and is sent by a later save.
            MultiChannelAlarm.TimeSlot ts = alarm.getTimer().getTimePlan()[i].getTime()[0];
            // An end of 24:00 is shown as the last second of the day
            if(ts.getEnd() == 86400)
                ts.setEnd(86399);
            tvStarts[i].setText(formatTime(ts.getStart()));
            tvEnds[i].setText(formatTime(ts.getEnd()));
            // An enable value of 1 shows on; any other value, including the 2 written by
            // setEnable, shows off.
            scEnables[i].setChecked(alarm.getTimer().getTimePlan()[i].getEnable() == 1);
        }
    }

    /**
     * Nothing is sent without connection parameters or a loaded alarmConfig.
     */
    public void setDeviceAlarm() {
        if (TextUtils.isEmpty(connParams)) {
            return;
        }

        if (AcVMyCam1214MultiAlarmSettings.alarmConfig == null) {
            return;
        }

        // The loading indicator is hidden on the UI thread as soon as the device call returns,
        // before its result is checked.
        showLoading();
        new Thread() {
            @Override
            public void run() {
                DeviceClient deviceClient = app.getSdk();
                MultiChannelAlarm alarm = new MultiChannelAlarm();
                alarm.setOperation(112);
                alarm.setRequest_Type(1);
                MultiChannelAlarm.ValueBean value = new MultiChannelAlarm.ValueBean();
                // Only the field matching timerType is set, so each request carries one alarm
                // type; the cast requires enableConfig to be a MultiChannelAlarm.Enable.
                if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.human_motion)
                    value.setHuman((MultiChannelAlarm.Enable) enableConfig);
                else if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.motion)
                    value.setMotion((MultiChannelAlarm.Enable) enableConfig);
                else if(AcVMyCam1214MultiAlarmSettings.timerType ==  AcVMyCam1214MultiAlarmSettings.EditTimerType.video_hide)
                    value.setVideoBlind((MultiChannelAlarm.Enable) enableConfig);
                value.setChannel(playNode.getDev_ch_no());
                alarm.setValue(value);
                Gson gson = new Gson();
                String inputJson = gson.toJson(alarm);
                // Blocking device call, kept off the UI thread; the payload is the Gson JSON of
                // the request, encoded with the platform default charset.
                DevResponse resEntity = deviceClient.sendCustomFunc(connParams,
                        0x010203, inputJson.getBytes());

                runOnUiThread(() -> {
                            hideLoading();
                        }
                );

                // A null response or a ret of -1 is reported as a connection failure.
                if (resEntity == null || resEntity.ret == -1) {
                    runOnUiThread(() -> {
                        showToast(R.string.s_connect_fail);
                    });
                    return;
                }


                VMyCam1214ChannelInfoRep infoRep = JSON.parseObject(resEntity.responseJson,
                        VMyCam1214ChannelInfoRep.class);
                // A reply that fails to parse or has a result other than 1 leaves the screen open
                // with no message; only result 1 closes it.
                if(infoRep == null || infoRep.getResult()!= 1){
                    return;
                }
                runOnUiThread(() -> {
                    finish();
                });
            }
        }
                .
                        start();
    }


    /**
     * Finds the clicked switch's row by matching view ids. A switch has already toggled when its
     * click arrives, so isChecked gives the new state.
     */
    public void setEnable(SwitchCompat view) {
        if (enableConfig == null) {
            return;
        }

        for (int i = 0; i < scEnables.length; ++i) {
            if (view.getId() == scEnables[i].getId()) {
                // 1 = enabled, 2 = disabled
                enableConfig.getTimer().getTimePlan()[i].setEnable(view.isChecked() ? 1 : 2);
                break;
            }
        }
    }

    /**
     * Start and end clicks open the same dialog for the row, which edits both times at once.
     */
    public void setStartTime(View view) {
        if (enableConfig == null) {
            return;
        }

        for (int i = 0; i < tvStarts.length; ++i) {
            if (view.getId() == tvStarts[i].getId()) {
                showTimePickerDialog(i);
                break;
            }
        }
    }

    /**
     * Leads to the same dialog as setStartTime for the matching row.
     */
    public void setEndTime(View view) {
        if (enableConfig == null) {
            return;
        }

        for (int i = 0; i < tvEnds.length; ++i) {
            if (view.getId() == tvEnds[i].getId()) {
                showTimePickerDialog(i);
                break;
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void showTimePickerDialog(int idx) {
        if (idx > scEnables.length) {
            return;
        }

        // The row's first time slot seeds both pickers.
        MultiChannelAlarm.TimeSlot ts = null;
        for (int i = 0; i < scEnables.length; ++i) {
            if (idx == i) {
                ts = enableConfig.getTimer().getTimePlan()[i].getTime()[0];
            }
        }

        // Splits seconds into hour and minute, e.g. 82799 gives 22 and 59; leftover seconds are
        // dropped.
        int sTotalSeconds = ts.getStart();
        int sHour = sTotalSeconds / 3600;
        int sMinute = (sTotalSeconds % 3600) / 60;

        int eTotalSeconds = ts.getEnd();
        int eHour = eTotalSeconds / 3600;
        int eMinute = (eTotalSeconds % 3600) / 60;

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        TimePicker startTp = view.findViewById(R.id.vmcid1214_tp_start);
        startTp.setCurrentHour(sHour);
        startTp.setCurrentMinute(sMinute);
        startTp.setIs24HourView(true);

        TimePicker endTp = view.findViewById(R.id.vmcid1214_tp_end);
        endTp.setIs24HourView(true);
        endTp.setCurrentHour(eHour);
        endTp.setCurrentMinute(eMinute);

        // Only the clicked row's day box starts checked; the user may check more boxes to copy the
        // same times to those rows.
        int[] weekCheckIds = new int[]{
                R.id.ck_week0, R.id.ck_week1,
                R.id.ck_week2, R.id.ck_week3,
                R.id.ck_week4, R.id.ck_week5,
                R.id.ck_week6
        };
        CheckBox[] weekChecks = new CheckBox[weekCheckIds.length];
        for (int i = 0; i < weekChecks.length; ++i) {
            CheckBox check = view.findViewById(weekCheckIds[i]);
            if (i == idx) {
                check.setChecked(true);
            }
            weekChecks[i] = check;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.time_s_set)
                .setView(view)
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Apply the chosen times to every checked day
                        for (int i = 0; i < weekCheckIds.length; ++i) {
                            CheckBox check = weekChecks[i];
                            if (!check.isChecked()) {
                                continue;
                            }
                            // Labels are written here directly rather than through formatTime, in
                            // the same HH:MM form.
                            tvStarts[i].setText(String.format("%02d:%02d", startTp.getCurrentHour(), startTp.getCurrentMinute()));
                            tvEnds[i].setText(String.format("%02d:%02d", endTp.getCurrentHour(), endTp.getCurrentMinute()));

                            MultiChannelAlarm.TimeSlot ts = enableConfig.getTimer().getTimePlan()[i].getTime()[0];
                            // The start is stored at the first second of its minute, e.g. 08:30
                            // gives 30600.
                            ts.setStart(startTp.getCurrentHour() * 3600 + startTp.getCurrentMinute() * 60);
                            // The end is stored at the last second of its minute, e.g. 23:59 gives
                            // 82800 + 3540 + 59 = 86399, the same value populateTimePlan uses for
                            // an end of 86400.
                            ts.setEnd(endTp.getCurrentHour() * 3600 + endTp.getCurrentMinute() * 60 + 59);
                        }
                    }
                })
                .setNegativeButton(R.string.s_cancel, null);
        // Cancel only dismisses the dialog; nothing is written to the config or the labels.
        builder.show();
    }
}
