/*
 * Shows a device's weekly recording plan for one channel and leads to channel selection and plan
 * editing. Initialization reads "currentId" and "dwNodeId" from the intent, finds the play node,
 * binds seven day views and starts loadChannelPlan. The plan is fetched on a background thread as
 * a custom-function JSON request, and the outcome comes back through the handler to the UI thread.
 * That handler stores the plan and draws it, and openEditPlan needs that stored plan. Returning
 * from channel selection or a successful edit loads the plan again.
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
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214ChannelInfoReq;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galnozo.android.Customize.VMyCam1214VideoPlanTimeView;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.json.VMyCam1214SingleSelectBean;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214VideoPlanInfo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.quarerio.PlayNodeUtil;
import app.playback.DeviceClient;
import dialog.LoadingDialog;

import top.kdzn.vmycam.android.R;

/**
 * 录像计划
 */

public class VMyCam1214VideoPlanActivity extends VMyCam1214WithBackActivity implements View.OnClickListener {

    private static final int REQUEST_SELECT_CHANNEL = 101;
    private static final int REQUEST_EDIT_PLAN = 102;

    private LoadingDialog loadingDialog;
    private VMyCam1214PlayNode playNode;
    private String currentId;
    private VMyCam1214Application app;
    /**
     * Zero-based channel index sent to the device; the label shows it plus one.
     */
    private int channel = 0;
    private TextView channelText;
    /**
     * Set only by a successful load; openEditPlan refuses to continue while it is null.
     */
    private VMyCam1214VideoPlanInfo.ValueBean plan;

    private final int msgSuccess = 1;
    private final int msgFailed = 2;

    /**
     * Indexed by the week value in the response: slots 1 to 6 hold views 1 to 6, and slot 0 holds
     * the seventh view.
     */
    private VMyCam1214VideoPlanTimeView[] dayViews = new VMyCam1214VideoPlanTimeView[7];

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every result message closes the loading dialog before it is handled.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case msgSuccess:
                    plan = (VMyCam1214VideoPlanInfo.ValueBean) msg.obj;
                    renderPlan(plan);
                    break;
                case msgFailed:
                    ToastUtil.show(VMyCam1214VideoPlanActivity.this, R.string.s_get_failed);
                    break;
            }
        }
    };

    public VMyCam1214VideoPlanActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_video_plan;
    }

    @Override
    public void initView(Bundle arg0) {
        super.initView(arg0);
        app = (VMyCam1214Application) getApplicationContext();
        loadingDialog = new LoadingDialog(this);
        // currentId is the device handle for the SDK call, while dwNodeId is used only to look up
        // the play node.
        currentId = getIntent().getStringExtra("currentId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        playNode = PlayNodeUtil.findNodeByNodeId(app.getAllNodes(), dwNodeId);
        bindViews();
        loadChannelPlan();
    }

    private void bindViews() {
        findViewById(R.id.id__menu_btn1).setOnClickListener(this);
        findViewById(R.id.id__ll_channel).setOnClickListener(this);
        channelText = (TextView) findViewById(R.id.id__tv_channel);
        dayViews[1] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_1);
        dayViews[2] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_2);
        dayViews[3] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_3);
        dayViews[4] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_4);
        dayViews[5] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_5);
        dayViews[6] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_6);
        // The seventh view goes in slot 0, so a week value of 0 draws in the last row.
        dayViews[0] = (VMyCam1214VideoPlanTimeView) findViewById(R.id.id__videoPlanTimeView_7);
    }

    private void openEditPlan() {
        if (this.plan == null) {
            ToastUtil.show(this, R.string.s_get_failed);
            return;
        }
        // Passes the loaded plan and device id to the editor. A RESULT_OK reply triggers a reload
        // in onActivityResult.
        VMyCam1214EditVideoPlanActivity.startEditPlan(this, REQUEST_EDIT_PLAN, this.plan, currentId);
    }

    private void loadChannelPlan() {
        // The label is set before the request, so with channel 2 it shows the channels text
        // followed by 3.
        channelText.setText(getString(R.string.channels_) + (channel + 1));
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // The device request runs only when currentId is non-empty.
                if (!TextUtils.isEmpty(currentId)) {

                    DeviceClient sdk = app.getSdk();
                    VMyCam1214ChannelInfoReq infoReq = new VMyCam1214ChannelInfoReq();
                    // The operation code, request type and command number must be the values the
                    // device expects for this query; they are sent unchanged.
                    infoReq.setOperation(0x6a);
                    infoReq.setRequest_Type(0);
                    VMyCam1214ChannelInfoReq.ValueBean value = new VMyCam1214ChannelInfoReq.ValueBean();
                    value.setChannel(channel);
                    infoReq.setValue(value);
                    String inputJson = new Gson().toJson(infoReq);
                    DevResponse devResponse = sdk.callCustomFunc(currentId, 66051, inputJson.getBytes());
                    // Counts as a failure when there is no response or ret is -1.
                    if (devResponse == null || devResponse.ret == -1) {
                        handler.sendEmptyMessage(msgFailed);
                        return;
                    } else {
                        VMyCam1214VideoPlanInfo planResp = JSON.parseObject(devResponse.responseJson, VMyCam1214VideoPlanInfo.class);
                        // A response that fails to parse, or whose result is not 1, is also a
                        // failure. Only the value part of the response is passed to the handler.
                        if (planResp == null || planResp.getResult() != 1) {
                            handler.sendEmptyMessage(msgFailed);
                            return;
                        } else {
                            handler.sendMessage(Message.obtain(handler, msgSuccess, planResp.getValue()));
                        }
                    }
                }
                super.run();
            }
        }.start();
    }

    private void renderPlan(VMyCam1214VideoPlanInfo.ValueBean planInfo) {
        List<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean> weeks = planInfo.getPlan().getWeek_sect();
        for (VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean week : weeks) {
            // The week value indexes dayViews directly, so it must be between 0 and 6.
            dayViews[week.getWeek()].setSchedules(week.getSchedule());
        }
    }

    private void selectChannel() {
        // Without a play node the channel count is unknown, so nothing opens.
        if (this.playNode != null) {
            ArrayList<Integer> channelList = new ArrayList<>();
            // Offers indexes 0 to dev_ch_num minus one. For a node with 4 channels the list is [0,
            // 1, 2, 3].
            for (int i = 0; i < playNode.dev_ch_num; i++) {
                channelList.add(i);
            }
            VMyCam1214SelectChannelActivity.start(this, REQUEST_SELECT_CHANNEL, channelList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current channel and plan stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_CHANNEL) {
                // The chosen bean's int value becomes the zero-based channel, and that channel is
                // loaded next.
                VMyCam1214SingleSelectBean channel = data.getParcelableExtra("SelectChannel");
                this.channel = channel.getIntValue();
                loadChannelPlan();
            } else if (requestCode == REQUEST_EDIT_PLAN) {
                loadChannelPlan();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id__menu_btn1:
                openEditPlan();
                break;
            case R.id.id__ll_channel:
                selectChannel();
                break;
            case R.id.id__back_btn:
                finish();
        }
    }
}
