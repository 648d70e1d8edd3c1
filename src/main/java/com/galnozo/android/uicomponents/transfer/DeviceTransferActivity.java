/*
 * Transfers a device to another account in two steps on one screen, and the get-code button's
 * visibility marks which step is active. In the first step, onNextClicked checks the recipient and
 * builds fullAccount, then reveals the get-code button, which sends a verification code to the
 * logged-in user's own account. In the second step, onNextClicked sends the account, node id,
 * accountType and entered code through AsyncTasks.transferDevice, and TransferCallback handles the
 * reply. lastCodeSentTime is static, so the 120-second resend cooldown holds across instances.
 * CountdownThread shows the cooldown on the button and clears it when done.
 */
package com.galnozo.android.uicomponents.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.web.response.UserInfo;
import com.LanroNor.DataBeans.TransferDeviceInfo;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core.ClientApi;
import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.core2.LoginManager;
import app.quarerio.PhoneUtils;
import app.log.Logger;
import app.util.CommonUtils;

import top.kdzn.vmycam.android.R;

/**
 * 设备转让界面。
 *
 * 用户输入对方账号与验证码，触发设备转移。
 */
public class DeviceTransferActivity extends VMyCam1214WithBackActivity {
    public VMyCam1214PlayNode playNode;
    /**
     * Resend cooldown for the verification code, in seconds.
     */
    public static final int COUNTDOWN_SECONDS = 120;

    /**
     * 上次发送验证码的时间（毫秒）。
     */
    public static long lastCodeSentTime;
    /**
     * Holds the last started countdown. Each successful send, and each resumed code step, starts a
     * new one.
     */
    public CountdownThread countdownThread;
    public String areaCode;
    public String fullAccount;
    /**
     * 1 when the logged-in account has an area code and 2 otherwise. It is set in onGetCodeClicked
     * and sent with the transfer request.
     */
    public int accountType;

    public DeviceTransferActivity() {
        this.fullAccount = "";
        this.accountType = 2;
        this.areaCode = "";
    }

    /**
     * These four getters all return the same host activity. TransferCallback uses them as the
     * parent of its error dialogs.
     */
    public static Activity getUserNotExistActivity(DeviceTransferActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getValidationErrorActivity(DeviceTransferActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getValidationError1Activity(DeviceTransferActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getValidationError2Activity(DeviceTransferActivity activity) {
        return activity.getHostActivity();
    }

    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, com.galnozo.android.uicomponents.transfer.DeviceTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Sends the verification code unless one was sent less than 120 seconds ago. For example, with
     * a code sent 45 seconds ago, elapsed is 45000, which is below 120000, so the click is
     * ignored. Nothing is sent when there is no user info or the user is in local mode.
     */
    public final void onGetCodeClicked(View view) {
        long sentTime = lastCodeSentTime;
        // A zero time means no code is pending: either none was sent, or
        // CountdownThread.enableButton cleared it.
        if (sentTime != 0L) {
            long elapsed = System.currentTimeMillis() - sentTime;
            if (elapsed < COUNTDOWN_SECONDS * 1000L) {
                return;
            }
        }

        UserInfo userInfo = ClientApi.getInstance().getUserInfo();
        if (userInfo != null && !userInfo.isLocalMode()) {
            // An account with an area code gets its code through sendValidationCode with that area
            // code. An account without one goes through sendVerifyCode instead.
            if (!TextUtils.isEmpty(userInfo.getAreaCode())) {
                this.accountType = 1;
                this.showProgress();
                LoginManager.sendValidationCode(121, userInfo.getUserName(), userInfo.getAreaCode(), new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // The cooldown starts only on success, so a failed send can be retried at
                        // once.
                        DeviceTransferActivity.lastCodeSentTime = System.currentTimeMillis();
                        DeviceTransferActivity.this.dismissProgressDialog();
                        DeviceTransferActivity.this.showToastResId(result);
                        countdownThread = new CountdownThread(COUNTDOWN_SECONDS);
                        countdownThread.start();
                    }

                    @Override
                    public void onError(Integer error) {
                        DeviceTransferActivity.this.dismissProgressDialog();
                       DeviceTransferActivity.this.showToastResId(error);
                    }
                });
            } else {
                this.accountType = 2;
                this.showProgress();
                LoginManager.sendVerifyCode(this, 121, userInfo.getUserName(), new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        DeviceTransferActivity.lastCodeSentTime = System.currentTimeMillis();
                        DeviceTransferActivity.this.dismissProgressDialog();
                        DeviceTransferActivity.this.showToastResId(result);
                        countdownThread = new CountdownThread(COUNTDOWN_SECONDS);
                        countdownThread.start();
                    }

                    @Override
                    public void onError(Integer error) {
                        DeviceTransferActivity.this.dismissProgressDialog();
                        DeviceTransferActivity.this.showToastResId(error);
                    }
                });
            }
        }

    }

    /**
     * Handles the next button for both steps. Step one runs while the get-code button is GONE: the
     * recipient must be a phone number, which gets area code 86 prepended, or a valid email, and
     * then the screen switches to code entry. Step two runs once the button is VISIBLE: it needs a
     * non-empty code, swaps the form for a loading animation and sends the transfer.
     */
    public final void onNextClicked(View view) {
        String input = this.inputEdit.getText().toString();
        if (this.getCodeButton.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(input)) {
                this.showToastResId(R.string.transfer_input_user);
                return;
            }

            // A phone number becomes "86" followed by the typed digits, while an email is kept as
            // typed.
            if (PhoneUtils.isPhoneNumber(input)) {
                this.areaCode = "86";
            } else {
                this.areaCode = "";
            }

            if (!TextUtils.isEmpty(this.areaCode)) {
                this.fullAccount = this.areaCode + input;
            } else {
                if (!CommonUtils.isValidEmail(input)) {
                    this.showToastText(this.getString(R.string.email_s_error));
                    return;
                }

                this.fullAccount = input;
            }

            // 发送验证码
            this.getCodeButton.setVisibility(View.VISIBLE);
            // The get-code listener is attached only here, so a code can be requested only after a
            // valid recipient has been entered.
            this.getCodeButton.setOnClickListener(this::onGetCodeClicked);

            // 提示语
            UserInfo userInfo = ClientApi.getInstance().getUserInfo();
            if (userInfo != null && !userInfo.isLocalMode()) {
                // The title shows the logged-in user's own account, which is where the code goes.
                this.titleText.setText(PhoneUtils.formatAccount(userInfo.getUserName()));
            }

            this.subtitleText.setText(this.getText(R.string.send_to_user_code));
            // The same field is reused for the code, so it is cleared and given a new hint.
            this.inputEdit.setText("");
            this.inputEdit.setHint(this.getString(R.string.input_s_vercode));
            // Resumes a countdown still running from an earlier send. For example, a code sent
            // 45.9 seconds ago gives elapsed / 1000 = 45 and a new 75-second countdown.
            long sentTime = lastCodeSentTime;
            if (sentTime != 0L) {
                long elapsed = System.currentTimeMillis() - sentTime;
                if (elapsed < COUNTDOWN_SECONDS * 1000L) {
                    countdownThread = new CountdownThread((int)((long)COUNTDOWN_SECONDS - elapsed / 1000L));
                    countdownThread.start();
                }
            }
        } else if (this.getCodeButton.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(input)) {
                this.showToastResId(R.string.input_s_vercode);
                return;
            }
            // In this step the typed input is the code, and it goes into the transfer request.
            this.inputLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            // The drawable is passed to TransferCallback, which stops it after a successful
            // transfer.
            final AnimationDrawable drawable = (AnimationDrawable)this.frameImage.getDrawable();
            if (!drawable.isRunning()) {
                drawable.start();
            }

            // playNode is not null here because checkIntent refuses the intent without it.
            AsyncTasks.transferDevice(new TransferDeviceInfo(this.fullAccount, this.playNode.getNodeId(), this.accountType, input), new TransferCallback(this, drawable));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // TransferCallback.finishAfterDelay checks loadingLayout for null, so clearing it here
        // keeps that delayed step from acting on a destroyed screen.
        this.loadingLayout = null;
    }

    public TextView getCodeButton;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout inputLayout;
    public EditText inputEdit;
    public LinearLayout loadingLayout;
    public ImageView frameImage;

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_device_transer;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        this.playNode = (VMyCam1214PlayNode)intent.getSerializableExtra("node");
        // Returns false when the "node" extra is missing, before the base check runs.
        return this.playNode != null && super.checkIntent(intent);
    }

    @Override
    public void bindButterKnife(Bundle bundle) {
        // Views are looked up by id after the base binding. Only the next button gets a listener
        // here; the get-code button gets one in onNextClicked.
        super.bindButterKnife(bundle);
        this.inputEdit = (EditText)this.findViewById(R.id.et_input_user);
        this.getCodeButton = (TextView)this.findViewById(R.id.id__btn_get_code);
        this.titleText = (TextView)this.findViewById(R.id.tv_transfer_title);
        this.subtitleText = (TextView)this.findViewById(R.id.tv_transfer_title1);
        this.inputLayout = (LinearLayout)this.findViewById(R.id.ll_transfer_input);
        this.loadingLayout = (LinearLayout)this.findViewById(R.id.ll_transfer_loading);
        this.frameImage = (ImageView)this.findViewById(R.id.iv_frame);
        this.findViewById(R.id.btn_next).setOnClickListener(this::onNextClicked);
    }

    /**
     * Runs the resend countdown off the UI thread and posts every view change through
     * runOnUiThread. For seconds = 3, it shows 3, 2 and 1 one second apart, then re-enables the
     * button.
     */
    public class CountdownThread extends Thread {
        public int seconds;

        public CountdownThread(int seconds) {
            this.seconds = seconds;
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void run() {
            super.run();
            runOnUiThread(this::disableButton);

            try {
                for(int remaining = this.seconds; remaining > 0; --remaining) {
                    int shown = remaining;
                    // remaining changes on each pass, so it is copied into an effectively final
                    // local for the lambda.
                    runOnUiThread(() -> this.showRemaining(shown));
                    Thread.sleep(1000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            runOnUiThread(this::enableButton);
        }

        public final void showRemaining(int remaining) {
            // Skips the update when the button view is gone or the host activity is null.
            if (getCodeButton != null && DeviceTransferActivity.this.getHostActivity() != null) {
                Logger.log(tag, getCodeButton.getId() + "onProgressUpdate:" + remaining);
                getCodeButton.setText(getString(R.string.get_validation_s_again, new Object[]{remaining}));
            }

        }

        public final void disableButton() {
            if (getCodeButton != null) {
                getCodeButton.setEnabled(false);
            }

        }

        public final void enableButton() {
            if (getCodeButton != null) {
                getCodeButton.setEnabled(true);
                getCodeButton.setText(R.string.get_s_ver);
            }

            // Clearing the static time lets the next get-code click send at once, even from
            // another instance of the screen.
            lastCodeSentTime = 0L;
        }
    }
}
