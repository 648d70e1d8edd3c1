/*
 * Shows the device token, asks the cloud to bind it, and ticks four step labels as it goes.
 * onContentReady schedules showToken after 2 s and showStepTwo 2 s after that. showStepTwo starts
 * pollBindStatus on a single-thread executor. The poller posts bindToken to the UI thread up to 50
 * times, waiting while checking is true. The bind callbacks clear checking and set bound once a
 * follow-up modifyDevice call returns 200. checkBindResult then shows a failure dialog or opens
 * the add-device screen with queryToken, and exiting stops every timed step and callback after the
 * screen closes.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.LiveView.QueryToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.stream.SLinkLibProtocol;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ClientApi;
import app.log.Logger;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSet3Activity extends VMyCam1214WithBackActivity {

    public VMyCam1214Application app;

    public ImageView loadingIcon;
    public TextView tokenView;
    /**
     * Four labels in order, step 1 to 4; indices 0 to 3 are selected as each stage completes.
     */
    public List<TextView> stepViews;

    /**
     * Created anew by each startPolling call.
     */
    public ExecutorService executor;
    public String token;
    public Handler stepHandler;
    public QueryToken queryToken;

    /**
     * True while a bind request is in flight. The poller sets it; every bind callback path clears
     * it except the early returns on exiting.
     */
    public boolean checking = false;
    /**
     * Set only when modifyDevice answers with code 200, which ends the poll loop.
     */
    public boolean bound = false;
    /**
     * Set in onDestroy or openAddDevice; every delayed step and callback checks it first.
     */
    public boolean exiting =false;
    public int count;

    @Override
    public int getLayoutResId(){
        return R.layout.vmycam1214_activity_apset3;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        token = getIntent().getStringExtra("token");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        stepHandler = new Handler();
        // Delays chain: the token appears after 2 s, step two 2 s later, and polling starts from
        // there.
        stepHandler.postDelayed(this::showToken, 2000);
    }
    public static void start(Context context,String token){
        Intent intent = new Intent(context, VMyCam1214APSet3Activity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        app = (VMyCam1214Application)getApplicationContext();
        // Rotates from -360 to 0 degrees around the view's centre, one turn every 3 s, repeated
        // forever.
        RotateAnimation animation = new RotateAnimation(-360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        animation.setInterpolator(new LinearInterpolator()); // 设置匀速旋转
        animation.setRepeatCount(Animation.INFINITE); // 设置无限播放
        animation.setRepeatMode(Animation.RESTART); // 设置从头开始旋转
        loadingIcon.startAnimation(animation);
    }

    public final void showToken(){
        if(!exiting) {
            tokenView.setText("Token:" + token);
            stepViews.get(0).setSelected(true);
            // Step two follows after another 2 s, only if the screen is still open.
            stepHandler.postDelayed(this::showStepTwo, 2000);
        }
    }

    public final void showStepTwo(){
        if(!exiting) {
            stepViews.get(1).setSelected(true);
            startPolling();
        }
    }
    @SuppressLint("HandlerLeak")
    public final void startPolling() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(this::pollBindStatus);
    }

    /**
     * Runs on the executor thread; view updates and the bind call go through runOnUiThread.
     */
    public final void pollBindStatus(){
        int count =0;
        try {
            // The local count caps the bind attempts at 50.
            while (!exiting && !bound && count != 50) {
                // Only one bind request runs at a time: a new one is posted only after a callback
                // has cleared checking, and each attempt is followed by at least one 2 s sleep.
                if(!checking) {
                    checking = true;
                    runOnUiThread(this::bindCurrentToken);
                    count ++;
                }else{
                    Thread.sleep(2000);
                }
            }
            // Reached when the screen exits, the binding succeeds or 50 attempts have been made;
            // checkBindResult decides what to show.
            runOnUiThread(this::checkBindResult);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }

    public final void checkBindResult(){
        if(!exiting) {
            // A missing queryToken counts as failure even when bound is true.
            if (!bound || queryToken == null) {
                new AlertDialog.Builder(this).setMessage(R.string.set_net_failed)
                    .setPositiveButton(R.string.confirms_,
                        (dialog, which) -> onFailDialogConfirm(dialog, which)).show();
            } else {
                // Waits 1 s after step four is shown before leaving.
                stepHandler.postDelayed(this::openAddDevice, 1000);
            }
        }
    }

    public final void openAddDevice(){
        if(!exiting) {
            // Set before starting the next screen, so a second scheduled call does nothing.
            exiting = true;
            Logger.info("start AddAPDevActivity", " " + queryToken.toString());
            VMyCam1214AddAPDevActivity.start(this,queryToken);
            finish();
        }
    }

    public final void onFailDialogConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops pending delayed steps, the poll loop and late network callbacks from touching this
        // finished activity.
        exiting = true;
        super.onDestroy();
    }

    /**
     * Method-reference target for runOnUiThread, using the token from the intent.
     */
    public final void bindCurrentToken(){
        bindToken(token);
    }

    @SuppressLint("HandlerLeak")
    public final void bindToken(String token) {
        ClientApi restClient = ClientApi.getInstance();
        // The JSON body is built by concatenation, so token "0042" gives { "token":"0042"}.
        String sendCloudJsonStr = "{ \"token\":\"" + token + "\"}";
        Logger.log("checkToken sendCloudJsonStr: " + sendCloudJsonStr);
        // The result arrives in the Handler below, with msg.obj cast to ResponseNewBaseDictionary.
        restClient.bindDeviceSimple("1.0.1", "/iot/uid/token/bind", sendCloudJsonStr,
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // After exit, checking is left unchanged; the poll loop ends anyway because
                    // exiting is true.
                    if (exiting) {
                        Logger.info("checkToken", "isExit 已退出界面 ");
                        return;
                    }
                    ResponseNewBaseDictionary response =
                        (ResponseNewBaseDictionary) msg.obj;
                    // Success needs code 200 and non-empty data text. Any other answer clears
                    // checking so the poller retries.
                    if (response != null && response.code == 200 && !TextUtils.isEmpty(
                        response.data.toString())) {
                        try {
                            // data is parsed as a JSON array of QueryToken, and only the first
                            // entry is used.
                            List<QueryToken> queryTokenList = JSON.parseArray(
                                response.data.toString(), QueryToken.class);
                            if (queryTokenList != null && queryTokenList.size() > 0) {
                                queryToken = queryTokenList.get(0);
                                Logger.info("检查checkToken", " " + queryToken.toString());
                                // Step three is ticked once the token is found. modifyDevice is
                                // then called with the token's uid and pk, and its answer decides
                                // bound.
                                stepViews.get(2).setSelected(true);
                                // 清除其他用户绑定
                                ClientApi.getInstance()
                                    .modifyDevice("15", queryToken.uid, queryToken.pk, "",
                                        SLinkLibProtocol.GetRsaPublicKey(),
                                        new Handler() {
                                            @Override
                                            public void handleMessage(
                                                @NonNull Message msg) {
                                                if (exiting) {
                                                    Logger.info("clearUserByDeviceId",
                                                        "isExit 已退出界面 ");
                                                    return;
                                                }
                                                // Cleared before the result is inspected, so the
                                                // poller can send another attempt if this one
                                                // failed.
                                                checking = false;
                                                ResponseCommon objBind =
                                                    (ResponseCommon) msg.obj;
                                                if (objBind != null
                                                    && objBind.h != null) {
                                                    if (objBind.h.e == 200) {
                                                        // bound ends the poll loop, after which
                                                        // checkBindResult opens the add-device screen.
                                                        bound = true;
                                                        stepViews.get(3)
                                                            .setSelected(true);
                                                    } else {
                                                        Logger.error("clearUserByDeviceId",
                                                            "解除绑定失败!code="
                                                                + objBind.h.e);
                                                    }
                                                } else {
                                                    Logger.error("clearUserByDeviceId",
                                                        "解除绑定失败! error="
                                                            + msg.what);
                                                }
                                                super.handleMessage(msg);
                                            }
                                        });
                            } else {
                                // An empty list means the token is not found yet, so the poller
                                // retries.
                                checking = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable data is treated like no answer.
                            checking = false;
                        }
                    } else {
                        checking = false;
                    }
                }
            });
    }
}
