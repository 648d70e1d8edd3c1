/*
 * Edits one device's recording plan and saves it back to the device. The plan comes in from the
 * intent and is changed in place: radio buttons set each stream's record state, and a list shows
 * the schedule entries of the selected week. Picker activities started for a result choose the
 * week, copy its schedule to other weeks, or edit one entry's time, and their answers come back
 * through onActivityResult. Saving writes the radio choices into the switch list and sends the
 * whole plan from a background thread. The outcome is posted to a main-thread Handler, which shows
 * a toast and, on success, finishes with RESULT_OK.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.json.VMyCam1214MultipleSelectBean;
import com.galnozo.android.json.VMyCam1214SingleSelectBean;
import com.galnozo.android.listadapters.VMyCam1214VideoPlanAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214VideoPlanInfo;

import java.util.ArrayList;
import java.util.List;

import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

import dialog.LoadingDialog;

/**
 * Desc  : 视频计划编辑页
 */

public class VMyCam1214EditVideoPlanActivity extends VMyCam1214WithBackActivity
        implements View.OnClickListener {

    /**
     * Request codes for the three pickers; onActivityResult uses them to tell which picker
     * answered.
     */
    public final static int REQUEST_SELECT_WEEK   = 101;

    public final static int REQUEST_COPY_WEEKS    = 102;

    public final static int REQUEST_EDIT_TIME     = 103;

    /**
     * These are Message.what values passed from the save thread to resultHandler, not Activity
     * result codes.
     */
    public final static int RESULT_OK_CODE        = 0;

    public final static int RESULT_FAIL_CODE      = 1;

    public TextView                           weekText;

    public LinearLayout                       mainStreamLayout;

    public LinearLayout                       subStreamLayout;

    /**
     * A radio's index in the array is the record_state value it stands for: close, manual,
     * configure. savePlan writes the checked index and refreshView checks the radio at
     * record_state.
     */
    public RadioButton[]                      mainRecordRadios;

    public RadioButton[]                      subRecordRadios;

    public VMyCam1214VideoPlanAdapter         planAdapter;

    public String[]                           weekNames;

    /**
     * The plan read from the intent. Checkbox, time and copy edits all change it in place, and
     * savePlan sends it as it is.
     */
    public VMyCam1214VideoPlanInfo.ValueBean planValue;

    public VMyCam1214Application              app;

    public LoadingDialog                      progressDialog;

    public String                             currentDeviceId;

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both outcomes first close the loading dialog that savePlan opened.
            progressDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case RESULT_OK_CODE:
                    ToastUtil.show(VMyCam1214EditVideoPlanActivity.this, R.string.modify_s_success);
                    // Tells the caller of startEditPlan that the plan was saved before the screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case RESULT_FAIL_CODE:
                    ToastUtil.show(VMyCam1214EditVideoPlanActivity.this, R.string.modify_s_failed);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * select week normal
     */
    public int                                selectedWeek = 0;

    /**
     * Called from initData after planValue is set. A checkbox click stores 1 or 0 in the matching
     * flag of the adapter item at that position. The adapter items come from the selected week's
     * schedule, as loaded by refreshView.
     */
    private void initViews() {
        weekText = (TextView) findViewById(R.id.id__tv_week);
        mainStreamLayout = (LinearLayout) findViewById(R.id.id__ll_main_stream_configuration);
        subStreamLayout = (LinearLayout) findViewById(R.id.id__ll_sub_stream_configuration);
        mainRecordRadios = new RadioButton[] {
                (RadioButton) findViewById(R.id.id__rb_close_main),
                (RadioButton) findViewById(R.id.id__rb_manual_video_main),
                (RadioButton) findViewById(R.id.id__rb_configure_video_main)
        };

        subRecordRadios = new RadioButton[] {
                (RadioButton) findViewById(R.id.id__rb_close_sub),
                (RadioButton) findViewById(R.id.id__rb_manual_video_sub),
                (RadioButton) findViewById(R.id.id__rb_configure_video_sub)
        };

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id__recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new VMyCam1214VideoPlanAdapter(R.layout.vmycam1214_item_video_plan);
        planAdapter.bindToRecyclerView(recyclerView);
        planAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.id__cb_general:
                        planAdapter.getData().get(position)
                                .setEna_general(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.id__cb_motion:
                        planAdapter.getData().get(position)
                                .setEna_motion(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.id__cb_analy:
                        planAdapter.getData().get(position)
                                .setEna_analyalarm(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.id__cb_alarm:
                        planAdapter.getData().get(position)
                                .setEna_inputalarm(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    // Opens the time picker with the row position. The position comes back with
                    // the chosen times under REQUEST_EDIT_TIME.
                    case R.id.id__ll_time:
                        VMyCam1214SelectPlanTimeActivity.start(VMyCam1214EditVideoPlanActivity.this,
                                REQUEST_EDIT_TIME, position);
                        break;
                }
            }
        });

        // The menu button saves, the week row opens the single-week picker, and the copy row opens
        // the multi-week picker.
        findViewById(R.id.id__menu_btn1).setOnClickListener(this);
        findViewById(R.id.id__ll_week).setOnClickListener(this);
        findViewById(R.id.id__ll_copy).setOnClickListener(this);
    }

    /**
     * The two extras keys must match the ones initData reads. The screen is started for a result,
     * so the caller only gets RESULT_OK after a successful save.
     */
    public static void startEditPlan(Activity activity, int requestCode,
                                     VMyCam1214VideoPlanInfo.ValueBean value, String currentDeviceId) {
        Intent intent = new Intent(activity, VMyCam1214EditVideoPlanActivity.class);
        intent.putExtra("VIDEO_PLAN_VALUE", value);
        intent.putExtra("currentId", currentDeviceId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For each stream, the index of the checked radio becomes the record_state of every switch
     * entry with that stream number. For example, if the manual radio (index 1) is checked, every
     * stream-0 entry gets 1. Only then is the plan serialized, so the send includes these choices.
     */
    public final void savePlan() {
        progressDialog.show();
        for (int i = 0; i < mainRecordRadios.length; i++) {
            if (mainRecordRadios[i].isChecked()) {
                List<VMyCam1214VideoPlanInfo.ValueBean.SwtichBean> switchLists = planValue.getSwtich();
                if (switchLists != null && switchLists.size() != 0) {
                    for (VMyCam1214VideoPlanInfo.ValueBean.SwtichBean item : switchLists) {
                        if (item.getStream() == 0) {
                            item.setRecord_state(i);
                        }
                    }
                }
            }
        }
        for (int i = 0; i < subRecordRadios.length; i++) {
            if (subRecordRadios[i].isChecked()) {
                List<VMyCam1214VideoPlanInfo.ValueBean.SwtichBean> switchLists = planValue.getSwtich();
                if (switchLists != null && switchLists.size() != 0) {
                    for (VMyCam1214VideoPlanInfo.ValueBean.SwtichBean item : switchLists) {
                        if (item.getStream() == 1) {
                            item.setRecord_state(i);
                        }
                    }
                }
            }
        }
        // The device call runs off the main thread, and the result returns only as a message to
        // resultHandler. The request is sent only when currentDeviceId is non-empty.
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentDeviceId)) {
                    DeviceClient mIpcamClientInt = app.getSdk();
                    // 设置
                    VMyCam1214VideoPlanInfo param = new VMyCam1214VideoPlanInfo();
                    param.setOperation(106);
                    param.setRequest_Type(1);
                    // 如果是获取操作不需要传值进去
                    param.setValue(planValue);
                    // Gson serializes the request wrapper with planValue as its value, and the
                    // JSON bytes are passed to the SDK call.
                    Gson gson = new Gson();
                    String inputJson = gson.toJson(param);
                    DevResponse response = mIpcamClientInt.callCustomFunc(
                            currentDeviceId,
                            66051, inputJson.getBytes());
                    // Success needs three things: a response, a ret other than -1, and a parsed
                    // reply whose result is 1. Every other case sends RESULT_FAIL_CODE.
                    if (response != null && response.ret != -1) {
                        VMyCam1214VideoPlanInfo result = JSON.parseObject(
                                response.responseJson, VMyCam1214VideoPlanInfo.class);
                        if (result != null && result.getResult() == 1) {
                            resultHandler.sendEmptyMessage(RESULT_OK_CODE);
                        } else {
                            resultHandler.sendEmptyMessage(RESULT_FAIL_CODE);
                        }
                    } else {
                        resultHandler.sendEmptyMessage(RESULT_FAIL_CODE);
                    }
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored. On RESULT_OK, data is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_WEEK) {
                VMyCam1214SingleSelectBean singleSelectBean = data
                        .getParcelableExtra("SelectWeek");
                // The chosen value is used both as an index into weekNames and as the week number
                // that refreshView matches.
                selectedWeek = singleSelectBean.getIntValue();
                refreshView();
            } else if (requestCode == REQUEST_COPY_WEEKS) {
                ArrayList<VMyCam1214MultipleSelectBean> selectBeans = data
                        .getParcelableArrayListExtra("SelectWeeks");
                for (int i = 0; i < selectBeans.size(); i++) {
                    // Each selected week's int value is used as an index into week_sect, and that
                    // entry gets a copy of the current week's schedule. The view is not refreshed
                    // because the shown week is unchanged.
                    planValue.getPlan().getWeek_sect().get(selectBeans.get(i).getIntValue())
                            .setSchedule(JSON.parseArray(JSON.toJSONString(
                                    planValue.getPlan().getWeek_sect().get(selectedWeek).getSchedule()),
                                    VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean.class));
                }
                ToastUtil.show(this, R.string.cs_opy_succeed);
            } else if (requestCode == REQUEST_EDIT_TIME) {
                // Missing extras default to 0. Here selectedWeek is a list index into week_sect,
                // while refreshView matches it against each entry's week field. The two agree only
                // while entry i holds week i.
                int start = data.getIntExtra("startTime", 0);
                int end = data.getIntExtra("endTime", 0);
                int position = data.getIntExtra("position", 0);
                VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean scheduleBean = planValue
                        .getPlan().getWeek_sect().get(selectedWeek).getSchedule().get(position);
                scheduleBean.setStart_time(start);
                scheduleBean.setEnd_time(end);
                // Redraws so the edited row shows its new start and end times.
                refreshView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id__back_btn:
                finish();
                break;
            case R.id.id__menu_btn1:
                savePlan();
                break;
            case R.id.id__ll_week:
                VMyCam1214SelectWeekActivity.start(this, REQUEST_SELECT_WEEK);
                break;
            case R.id.id__ll_copy:
                VMyCam1214SelectWeeksActivity.start(this, REQUEST_COPY_WEEKS);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_edit_video_plan;
    }

    /**
     * Sets the week label, then shows a stream section only for streams that appear in the switch
     * list. A section for a stream that is absent is left as it was. Last, it loads the schedule
     * of the week whose week field equals selectedWeek into the adapter.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        weekText.setText(weekNames[selectedWeek]);
        List<VMyCam1214VideoPlanInfo.ValueBean.SwtichBean> switchLists = planValue.getSwtich();
        if (switchLists != null && switchLists.size() != 0) {
            for (VMyCam1214VideoPlanInfo.ValueBean.SwtichBean item : switchLists) {
                if (item.getStream() == 0) {
                    mainStreamLayout.setVisibility(View.VISIBLE);
                    try {
                        // A record_state outside 0..2 throws an index exception. It is caught and
                        // logged, and no radio is checked for that stream.
                        mainRecordRadios[item.getRecord_state()].setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (item.getStream() == 1) {
                    subStreamLayout.setVisibility(View.VISIBLE);
                    try {
                        subRecordRadios[item.getRecord_state()].setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        List<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean> weekSectLists = planValue
                .getPlan().getWeek_sect();
        // If several entries match, the last one replaces the adapter data. If none match, the
        // adapter keeps whatever it showed before.
        for (VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean item : weekSectLists) {
            if (item.getWeek() == selectedWeek) {
                planAdapter.replaceData(item.getSchedule());
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Gives savePlan access to the SDK client through the application object.
        app = (VMyCam1214Application) getApplicationContext();
        progressDialog = new LoadingDialog(this);
        weekNames = getResources().getStringArray(R.array.weeks);
        // planValue and currentDeviceId must be read before initViews and any refreshView, because
        // both use them.
        planValue = getIntent().getParcelableExtra("VIDEO_PLAN_VALUE");
        currentDeviceId = getIntent().getStringExtra("currentId");
        initViews();
    }

}
