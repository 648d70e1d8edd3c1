/*
 * A settings screen whose switches mirror static flags on LoginManager. onContentReady copies each
 * flag into its switch. onViewClicked copies the clicked switch's state back into the matching
 * flag and then has LoginManager save the settings. onViewClicked1 asks for confirmation, then
 * sends a command through ClientApi and shows a success toast when the reply header's code is 200.
 */
package com.galnozo.android.uicomponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.core.ClientApi;

import app.core2.LoginManager;

import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.Header;

import top.kdzn.vmycam.android.R;

public class VMyCam1214NativeSettingActivity extends VMyCam1214WithBackActivity {
    public SwitchCompat playFluentSwitch;
    public SwitchCompat noDisturbSwitch;
    public SwitchCompat alarmSoundSwitch;
    public SwitchCompat audioNoiseReduceSwitch;
    public SwitchCompat playScaleSwitch;
    public LinearLayout settingsContainer;
    public SwitchCompat showFramerateSwitch;

    public VMyCam1214NativeSettingActivity() {
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VMyCam1214NativeSettingActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_native_setting_activity;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // The switches show whatever the in-memory flags hold when the content becomes ready;
        // nothing is read back from storage here.
        playFluentSwitch.setChecked(LoginManager.playFluent);
        noDisturbSwitch.setChecked(LoginManager.alarmNoDisturb);
        alarmSoundSwitch.setChecked(LoginManager.alarmBell);
        audioNoiseReduceSwitch.setChecked(LoginManager.playAudioNoiseReduce);
        playScaleSwitch.setChecked(LoginManager.playScaleType);
        showFramerateSwitch.setChecked(LoginManager.playFrameRate);
    }

    /**
     * The flag takes the switch's isChecked value at the moment of the call. saveSettings runs on
     * every call, even for an id that matches no case and so changes no flag.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__switch_play_fluent:
                LoginManager.playFluent = playFluentSwitch.isChecked();
                break;
            case R.id.id__switch_no_disturb:
                LoginManager.alarmNoDisturb = noDisturbSwitch.isChecked();
                break;
            case R.id.id__switch_alarm_sound:
                LoginManager.alarmBell = alarmSoundSwitch.isChecked();
                break;
            case R.id.id__switch_audio_noise_reduce:
                LoginManager.playAudioNoiseReduce = audioNoiseReduceSwitch.isChecked();
                break;
            case R.id.switch_play_scale:
                LoginManager.playScaleType = playScaleSwitch.isChecked();
                break;
            case R.id.switch_show_framerate:
                LoginManager.playFrameRate = showFramerateSwitch.isChecked();
                break;
            default:
        }
        LoginManager.saveSettings(this);
    }

    /**
     * The lint suppression covers the anonymous Handler subclass below, which keeps a reference to
     * this activity until its message is handled.
     */
    @SuppressLint("HandlerLeak")
    public void onViewClicked1(View view) {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(R.string.setting_close_all_push)
                .setMessage(R.string.setting_close_all_push1)
                .setNegativeButton(R.string.s_cancel, null)
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The Handler is created inside the dialog's click callback, which runs on
                        // the main thread, so handleMessage also runs there and can show a toast.
                        // The reply arrives as message.obj.
                        ClientApi.getInstance().sendCommand(4, "", null, new Handler() {
                            @Override
                            public void handleMessage(Message message) {
                                ResponseCommon responseCommon = (ResponseCommon)message.obj;
                                // A null reply, a missing header or any code other than 200 ends
                                // silently with no message to the user.
                                if (responseCommon != null) {
                                    Header header = responseCommon.h;
                                    if (header != null && header.e == 200) {
                                        showToastResId(R.string.setting_close_all_push2);
                                    }
                                }
                            }
                        });
                    }
                })
                .show();
    }
}
