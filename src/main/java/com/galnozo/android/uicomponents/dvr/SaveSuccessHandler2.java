package com.galnozo.android.uicomponents.dvr;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Message;

import event.NodeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import com.LanroNor.LiveView.ToastUtil;

import top.kdzn.vmycam.android.R;

/**
 * Handles the unsubscribe result. It also posts push state 1 and the same success toast as the
 * subscribe handler, for any message it receives.
 */
public class SaveSuccessHandler2 extends Handler {
    public final AcVMyCam1214MultiAlarmSettings settings;
    public SaveSuccessHandler2(AcVMyCam1214MultiAlarmSettings settings) {
        this.settings = settings;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        settings.dismissLoading();
        ToastUtil.show(settings, R.string.modify_s_success);
        EventBus.getDefault().post(
                new NodeRefreshEvent(AcVMyCam1214MultiAlarmSettings.getPlayNode(settings)).setAction(1));
        super.handleMessage(msg);
    }
}
