/*
 * Runs a portrait screen that plays a dual-lens camera's two streams together, pans the camera
 * while an arrow view is held, and sends a calibration request. parseIntent supplies the play
 * nodes, the matching view binding fills the view fields, and initView then configures the play
 * layout. Playback polling starts in onResume and is scheduled to stop in onPause, so streaming
 * runs only while the screen is in front.
 */
package com.galnozo.android.uicomponents.realview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;

import com.LanroNor.LiveView.DevDoubleScreen;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VideoCanvas;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 双目摄像机校准
 */
public class DoubleScreenCorrectActivity extends VMyCam1214WithBackActivity {

    /**
     * Play nodes read from the intent extra "nodes"; not null once parseIntent has returned true.
     */
    public List<VMyCam1214PlayNode> nodes;

    /**
     * Assigned by the view binding, not by this class, so it is usable only after binding has run.
     */
    public VMyCam1214PlayLayout playLayout;

    public Button btnCorrect;
    public Button btnCorrectCancel;

    /**
     * 从 intent 中取出用于播放视频的 nodes
     * @param intent 启动本页面的 intent
     * @return 是否数据有效
     */
    @Override
    public boolean parseIntent(Intent intent) {
        // The extra must hold a serialized ArrayList; a missing extra gives null, and the false
        // return tells the caller the data is not usable.
        nodes = (ArrayList<VMyCam1214PlayNode>) intent.getSerializableExtra("nodes");
        return nodes != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_double_screen_correct;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playLayout.setKeepScreenOn(true);
        // Both flags are set before setupPlayLayout so that initPlay runs with them already in
        // place.
        playLayout.isDoubleScreen = true;
        playLayout.isHardware = true;

        setupPlayLayout();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with startPlayPolling in onResume so that playback does not continue while the
        // screen is hidden.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    public void setupPlayLayout() {
        playLayout.initPlay(this, nodes, 0, LoginManager.playScaleType);
        // One page holds two nodes, so both streams are shown at the same time.
        playLayout.setOnePageNum(2);
    }

    /*ptz 控制区域*/

    public boolean onPtzTouch(View v, MotionEvent event) {
        // The same fixed speed goes with every direction and with the stop command.
        int speed = 6;
        switch (v.getId()) {
            case R.id.vmcid1214_ptz_up:
                handlePtzEvent(event, VMyCam1214PlayLayout.PTZ_UP, speed);

                break;
            case R.id.vmcid1214_ptz_right:
                handlePtzEvent(event, VMyCam1214PlayLayout.PTZ_RIGHT, speed);
                break;
            case R.id.vmcid1214_ptz_down:
                handlePtzEvent(event, VMyCam1214PlayLayout.PTZ_DOWN, speed);
                break;
            case R.id.vmcid1214_ptz_left:
                handlePtzEvent(event, VMyCam1214PlayLayout.PTZ_LEFT, speed);
                break;
            case R.id.vmcid1214_ptz_center:
                // The center view passes the raw code 102 and, unlike the arrows, reports the
                // touch as consumed.
                handlePtzEvent(event, 102, speed);
                return true;
        }
        // The arrow views return false, which leaves the event to the view's own touch handling.
        return false;
    }

    // 按下时开始转动，抬起或取消时停止
    public void handlePtzEvent(MotionEvent event, int direction, int speed) {
        // Only press, release and cancel are handled, and moves while held send nothing, so one
        // hold produces one move command and one stop command.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playLayout.sendPtzMove(direction, speed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_STOP, speed);
                break;

        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_correct) {
            DevDoubleScreen db = playLayout.getDevDoubleScreen();
            // Calibration is sent only when the layout already has dual-screen device data;
            // otherwise the tap does nothing and no loading is shown.
            if (db != null && db.getValue() != null) {
                showLoading(getString(R.string.screen_calibration));

                // A new bean with Enable=1 and Type=1; its other fields keep their defaults.
                DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
                valueBean.Enable = 1;
                valueBean.Type = 1;
                // 设置第二路画面的双目校准状态
                VideoCanvas dvc = playLayout.getSecondVideoCanvas();
                if (dvc != null) {
                    dvc.setDoubleScreenState(valueBean, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                        @Override
                        public void onError(Integer errCode) {
                            // On failure the loading indicator is hidden and the screen stays
                            // open, so the user can try again.
                            hideLoading();
                        }

                        private void finishActivity() {
                            hideLoading();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onSuccess(Integer output) {
                            // Posting through a view runs finishActivity on the UI thread two
                            // seconds later, and the caller then receives RESULT_OK.
                            btnCorrectCancel.postDelayed(this::finishActivity, 2000);
                        }
                    });
                } else {
                    // With no second canvas there is nothing to send to, so the loading indicator
                    // shown above is removed at once.
                    hideLoading();
                }

            }
        } else if (v.getId() == R.id.btn_correct_cancel) {
            // Finishing without setResult leaves Android's default canceled result for the caller.
            finish();
        }
    }
}
