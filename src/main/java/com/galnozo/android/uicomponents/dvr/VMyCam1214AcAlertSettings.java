/*
 * Shows a device's name and a switch for push alarm notifications, and loads the device's current
 * alarm settings from the server. It subscribes or unsubscribes the stored push token when the
 * user flips the switch. The query goes through ClientApi; its reply handler stores the first
 * returned device record in alarmSetInfor and posts a result code to messageHandler, which sets
 * the switch and hides the progress dialog. Switch taps go through PushSubscriber or
 * PushUnsubscriber, each with its own handler that shows a toast and either broadcasts a
 * NodeRefreshEvent or puts the switch back. The query runs only when the node named by the intent
 * is found.
 */
package com.galnozo.android.uicomponents.dvr;

import app.playback.PlayerController;

import event.NodeRefreshEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryAlarmSettingsBody;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import androidx.annotation.NonNull;

import app.util.PushSubscriber;
import app.util.PushUnsubscriber;

import app.quarerio.CommonUtils;
import app.quarerio.PlayNodeUtil;

import app.core.ClientApi;

import db.TokenStore;

import org.greenrobot.eventbus.EventBus;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcAlertSettings extends VMyCam1214WithBackActivity {
  /**
   * Message codes read by messageHandler. The push subscribe and unsubscribe handlers also compare
   * their result against MSG_SET_SUCCESS.
   */
  public static final int MSG_QUERY_FAILED = 5;
  
  public static final int MSG_QUERY_SUCCESS = 4;
  
  public static final int MSG_SET_FAILED = 1;
  
  public static final int MSG_SET_SUCCESS = 0;
  
  /**
   * Set only by a successful query and null until then. The MSG_QUERY_SUCCESS branch reads it.
   */
  public TAlarmSetInfor alarmSetInfor;
  
  public VMyCam1214Application app;
  
  public boolean notifyEnabled = false;
  
  @SuppressLint({"HandlerLeak"})
  public Handler messageHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case MSG_QUERY_SUCCESS:
            // Only when bIfSetAlarm is 1 is the notify type checked against the stored push token.
            // Any other value shows the switch as off.
            if (VMyCam1214AcAlertSettings.this.alarmSetInfor.bIfSetAlarm == 1) {
              VMyCam1214AcAlertSettings.this.notifyEnabled = CommonUtils.hasNotifyType(VMyCam1214AcAlertSettings.this, VMyCam1214AcAlertSettings.this.alarmSetInfor, TokenStore.getToken(VMyCam1214AcAlertSettings.this.getActivity()));
            } else {
              VMyCam1214AcAlertSettings.this.notifyEnabled = false;
            } 
            VMyCam1214AcAlertSettings.this.notifySwitch.setChecked(VMyCam1214AcAlertSettings.this.notifyEnabled);
            break;
          case MSG_SET_FAILED:
            // Inverts the switch and toggles bIfSetAlarm. A value of 1 becomes 0 and any other
            // value becomes 1; true ^ x is the same as !x.
            VMyCam1214AcAlertSettings.this.notifySwitch.setChecked(true ^ VMyCam1214AcAlertSettings.this.notifySwitch.isChecked());
            VMyCam1214AcAlertSettings.this.alarmSetInfor.bIfSetAlarm = (VMyCam1214AcAlertSettings.this.alarmSetInfor.bIfSetAlarm != 1) ? 1 : 0;
            ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_failed);
            break;
          case MSG_SET_SUCCESS:
            ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_success);
            break;
        } 
        VMyCam1214AcAlertSettings.this.dismissProgressDialog();
      }
    };
  
  public TextView nameText;
  
  public VMyCam1214PlayNode playNode;
  
  public PlayerController playerController;
  
  public SwitchCompat notifySwitch;
  
  @SuppressLint({"HandlerLeak"})
  public void queryAlarmSettings() {
    showProgress();
    this.playerController = new PlayerController(this);
    // The anonymous Handler is bound to the calling thread's looper. Here that is the UI thread,
    // because bindButterKnife makes the call.
    ClientApi.getInstance().queryDeviceBySn(this.playNode.getDevId(), new Handler() {
          @Override
          public void handleMessage(Message msg) {
            ResponseQueryAlarmSettings responseQueryAlarmSettings = (ResponseQueryAlarmSettings)msg.obj;
            // Success needs a header with code 200 and a body with at least one device. Only
            // devs[0] is converted, and any further entries are ignored.
            if (responseQueryAlarmSettings != null && responseQueryAlarmSettings.h != null) {
              ResponseQueryAlarmSettingsBody body;
              DevAlarmInfo[] devs;
              if (responseQueryAlarmSettings.h.e == 200
                  && (body = responseQueryAlarmSettings.b) != null
                  && (devs = body.devs) != null
                  && devs.length > 0) {
                VMyCam1214AcAlertSettings.this.alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(devs[0]);
                VMyCam1214AcAlertSettings.this.messageHandler.sendEmptyMessage(MSG_QUERY_SUCCESS);
              } else {
                (new StringBuilder()).append("查询报警布防失败!code=");
                (new StringBuilder()).append(responseQueryAlarmSettings.h.e);
                VMyCam1214AcAlertSettings.this.messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
              } 
            } else {
              (new StringBuilder()).append("查询报警布防失败! error=");
              (new StringBuilder()).append(msg.what);
              VMyCam1214AcAlertSettings.this.messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
            } 
            super.handleMessage(msg);
          }
        });
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public int getLayoutResId() {
    return R.layout.vmycam1214_ac_alert_settings;
  }
  
  @Override
  public void bindButterKnife(Bundle savedInstanceState) {
    super.bindButterKnife(savedInstanceState);
    this.app = (VMyCam1214Application)getApplicationContext();
    this.nameText = (TextView)findViewById(R.id.id__tv_name);
    // The node is looked up among all of the application's nodes by the "dwNodeId" extra. If none
    // matches, playNode stays null: the name is not set and no query runs.
    this.playNode = PlayNodeUtil.findNodeByNodeId(this.app.getAllNodes(), getIntent().getStringExtra("dwNodeId"));
    if (this.playNode != null) {
      this.nameText.setText(this.playNode.chName);
      // 8 is View.GONE, so the channel row is hidden for top cameras.
      if (this.playNode.isTopCamera())
        findViewById(R.id.id__layout_chanel).setVisibility(8); 
    } 
    this.notifySwitch = (SwitchCompat)findViewById(R.id.id__toggle_notify);
    this.notifySwitch.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String str = TokenStore.getToken(VMyCam1214AcAlertSettings.this);
            (new StringBuilder()).append("current token is ");
            (new StringBuilder()).append(str);
            // Both requests need the stored push token. With an empty token neither request is
            // made and no progress dialog is shown.
            if (!TextUtils.isEmpty(str)) {
              // The switch has already toggled when onClick runs, so isChecked is the state the
              // user asked for. Checked subscribes and unchecked disables notifications.
              if (VMyCam1214AcAlertSettings.this.notifySwitch.isChecked()) {
                (new PushSubscriber(VMyCam1214AcAlertSettings.this, VMyCam1214AcAlertSettings.this.playNode.getDevId(), str, VMyCam1214AcAlertSettings.this.playNode, new Handler() {
                      @Override
                      public void handleMessage(@NonNull Message msg) {
                        VMyCam1214AcAlertSettings.this.dismissProgressDialog();
                        if (msg.what == MSG_SET_SUCCESS) {
                          ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_success);
                          // On success, other listeners are told to refresh this node, with action
                          // 1 after subscribing and action 0 after unsubscribing.
                          EventBus.getDefault().post((new NodeRefreshEvent(VMyCam1214AcAlertSettings.this.playNode)).setAction(1));
                        } else {
                          // A failed subscribe puts the switch back to off, and a failed
                          // unsubscribe puts it back to on.
                          VMyCam1214AcAlertSettings.this.notifySwitch.setChecked(false);
                          ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_failed);
                        }
                        super.handleMessage(msg);
                      }
                    })).connectAndSubscribe();
              } else {
                (new PushUnsubscriber(VMyCam1214AcAlertSettings.this, VMyCam1214AcAlertSettings.this.playNode.getDevId(), str, VMyCam1214AcAlertSettings.this.playNode, new Handler() {
                      @Override
                      public void handleMessage(@NonNull Message msg) {
                        VMyCam1214AcAlertSettings.this.dismissProgressDialog();
                        if (msg.what == MSG_SET_SUCCESS) {
                          ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_success);
                          EventBus.getDefault().post((new NodeRefreshEvent(VMyCam1214AcAlertSettings.this.playNode)).setAction(0));
                        } else {
                          VMyCam1214AcAlertSettings.this.notifySwitch.setChecked(true);
                          ToastUtil.show(VMyCam1214AcAlertSettings.this, R.string.modify_s_failed);
                        }
                        super.handleMessage(msg);
                      }
                    })).disableNotify();
              } 
              // The dialog is shown after the request has been started, and each result handler
              // dismisses it.
              VMyCam1214AcAlertSettings.this.showProgress();
            } 
          }
        });
    // queryAlarmSettings dereferences playNode, so it is only called when the node was found.
    if (this.playNode != null)
      queryAlarmSettings();
  }
}
