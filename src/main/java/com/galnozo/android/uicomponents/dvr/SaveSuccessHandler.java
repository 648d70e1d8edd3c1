package com.galnozo.android.uicomponents.dvr;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Message;

import event.NodeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import com.LanroNor.LiveView.ToastUtil;

import top.kdzn.vmycam.android.R;

/**
 * Handles the result of the push subscribe or unsubscribe started from onNotifyToggle. On success
 * it shows success and broadcasts the push state the switch asked for (1 on, 0 off) for this
 * screen's node, so other views can refresh; on failure the screen turns the switch back.
 */
public class SaveSuccessHandler extends Handler {
    public final AcVMyCam1214MultiAlarmSettings settings;
    public SaveSuccessHandler(AcVMyCam1214MultiAlarmSettings settings) {
        this.settings = settings;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        settings.dismissLoading();
        if (msg.what == AcVMyCam1214MultiAlarmSettings.MSG_NOTIFY_SUCCESS) {
            ToastUtil.show(settings, R.string.modify_s_success);
            EventBus.getDefault().post(
                    new NodeRefreshEvent(AcVMyCam1214MultiAlarmSettings.getPlayNode(settings))
                            .setAction(settings.notifySwitch.isChecked() ? 1 : 0));
        } else {
            settings.messageHandler.sendEmptyMessage(AcVMyCam1214MultiAlarmSettings.MSG_NOTIFY_FAILED);
        }
        super.handleMessage(msg);
    }
}
