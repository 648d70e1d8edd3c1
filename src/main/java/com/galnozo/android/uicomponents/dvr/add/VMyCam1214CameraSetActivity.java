/*
 * Shows the settings menu for one camera channel, passed in as a serialized node, and opens the
 * matching settings screen for each tapped row. On start it queries the device's info through the
 * application's DeviceClient as a task handed to DeviceDataStore's executor. When the reported
 * version is at least 535, it also asks the device for an ability level. That level decides which
 * rows are visible, which alarm screen opens and which extras go to the image and advanced
 * screens. The version reply, delivered through handler, sets oldVersion, which blocks the
 * video-plan row. Renaming goes through a dialog, AsyncTasks.modifyNode and a NodeRefreshEvent
 * posted on EventBus.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.AcVMyCam1214MultiAlarmSettings;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AcAlertSettings;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AcDevAdvanceSettings;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AcDevImageControl;
import com.galnozo.android.uicomponents.dvr.VMyCam1214VideoPlanActivity;

import androidx.annotation.NonNull;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;
import event.NodeRefreshEvent;
import app.playback.DeviceClient;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CameraSetActivity extends VMyCam1214WithBackActivity {

  /**
   * mDevInfo doubles as a flag: initDevInfo starts a query only while it is null, and a failed
   * query sets it back to null.
   */
  public DevInfo mDevInfo;
  public TextView vmycam1214title;
  public LinearLayout vmycam1214ll_video_image_control;
  public LinearLayout id__ll_video_advance_setting;
  public VMyCam1214Application application;
  /**
   * Stays null until the ability request succeeds. Before then the plain alert screen opens, the
   * image screen gets no "reversion" extra and the advanced screen receives null as its ability
   * level.
   */
  public VMyCam1214DevAbilityLevel abilityLevel;
  public VMyCam1214PlayNode node;
  /**
   * False until a version reply says otherwise, so the video-plan row opens normally until then.
   */
  public boolean oldVersion;

  /**
   * The node travels as a Serializable under "node", the same key parseIntent reads back; the
   * request code is 1.
   */
  public static void openCameraSet(Activity context, VMyCam1214PlayNode node) {
    Intent intent = new Intent(context, VMyCam1214CameraSetActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    intent.putExtras(bundle);
    context.startActivityForResult(intent, 1);
  }

  /**
   * Sets a fresh DevInfo before the executor task runs because loadDevAbilityLevel writes the
   * device info into it; showLoading here is matched by hideLoading in onDevVersionReceived.
   */
  public final void initDevInfo() {
    if (mDevInfo == null) {
      mDevInfo = new DevInfo();
      showLoading();
      DeviceDataStore.runOnExecutor(this::loadDevAbilityLevel);

    }
  }

  /**
   * Example: usDevVerNo 534 sets oldVersion true and 535 sets it false. Any non-zero ret drops
   * mDevInfo and shows a failure toast without changing oldVersion.
   */
  public final void onDevVersionReceived(int ret) {
    hideLoading();
    if (ret == 0) {
      Logger.log("devVersion: " + mDevInfo.usDevVerNo);
      if (mDevInfo.usDevVerNo < 535) {
        oldVersion = true;
      } else {
        oldVersion = false;
      }
    } else {
      mDevInfo = null;
      ToastUtil.show(getActivity(), R.string.get_dev_versions__failed);
    }
  }

  /**
   * Runs as the executor task, so it hands its results to the UI through runOnUiThread and handler
   * instead of touching views itself. The version check reads mDevInfo even when getDevInfo
   * returned non-zero, and the ability request is sent only for versions 535 and up.
   */
  public final void loadDevAbilityLevel() {
    DeviceClient deviceClient = application.getSdk();
    int ret = deviceClient.getDevInfo(node.getConnParams(), mDevInfo);
    if (mDevInfo.usDevVerNo >= 535) {
      VMyCam1214ReqDevAbilityLevel reqDevAbilityLevel = new VMyCam1214ReqDevAbilityLevel();
      reqDevAbilityLevel.setOperation(0x6D);
      reqDevAbilityLevel.setRequest_Type(0);
      DevResponse devResponse = deviceClient.customRequest(node.getConnParams(), 0x10203,
          reqDevAbilityLevel.toBytes());
      // A null response or a ret of -1 leaves abilityLevel null, so the rows keep the visibility
      // set in the layout.
      if (devResponse != null && devResponse.ret != -1) {
        abilityLevel = JSON.parseObject(devResponse.responseJson, VMyCam1214DevAbilityLevel.class);
        runOnUiThread(this::updateViewVisibility);
      }
    }
    // ret is reported only after the ability request returns, so the loading indicator stays up
    // until both device calls finish.
    handler.post(() -> onDevVersionReceived(ret));
  }

  @Override
  public int getLayoutId() {
    return R.layout.vmycam1214_activity_camera_set;
  }

  @Override
  public boolean parseIntent(Intent intent) {
    node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
    return super.parseIntent(intent);
  }

  @Override
  public void initData() {
    super.initData();
    application = (VMyCam1214Application) getApplicationContext();
    initDevInfo();
  }

  @Override
  public void initView(Bundle bundle) {
    super.initView(bundle);
    vmycam1214title.setText(node.getName());
  }

  /**
   * Releases the SDK asynchronously after the base class teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    application.getSdk().releaseAsync();
  }

  /**
   * Builds at most one Intent per click; cases that return early or only show a dialog leave it
   * null, so nothing is started.
   */
  public void onViewClicked(View view) {
    Intent intent = null;
    switch (view.getId()) {
      case R.id.id__ll_video_plan: {
        if (oldVersion) {
          //低版本不支持录像计划
          ToastUtil.show(this, R.string.dev_nots__support);
          return;
        }
        intent = new Intent(this, VMyCam1214VideoPlanActivity.class);
        intent.putExtra("currentId", node.getConnParams());
        intent.putExtra("dwNodeId", node.node.dwParentNodeId);
        intent.putExtra("iChNo", node.getDev_ch_no());
      }
      break;
      case R.id.id__ll_common_alarm: {
        // Example: an ability value with Enable_Milti_Alarm 1 opens the multi-alarm screen, while
        // 0, a missing value or no ability level opens the plain alert screen. Both screens get
        // the same four extras.
        if (abilityLevel != null && abilityLevel.getValue() != null
            && abilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
          //多报警设置
          intent = new Intent(this, AcVMyCam1214MultiAlarmSettings.class);
        } else {
          intent = new Intent(this, VMyCam1214AcAlertSettings.class);
        }
        intent.putExtra("currentId", node.getConnParams());
        intent.putExtra("sDevId", node.node.sDevId);
        intent.putExtra("dwNodeId", node.node.dwNodeId);
        intent.putExtra("deviceName", node.getName());
      }
      break;
      case R.id.id__ll_video_image_control:
        intent = new Intent(this, VMyCam1214AcDevImageControl.class);
        intent.putExtra("currentId", node.getConnParams());
        // "reversion" is put only when an ability level and its value were fetched. Without it the
        // receiving screen gets no such extra.
        if (abilityLevel != null && abilityLevel.getValue() != null) {
          intent.putExtra("reversion", abilityLevel.getValue().getEnable_Inversion());
        }
        intent.putExtra("dev_ch_no", node.dev_ch_no);
        intent.putExtra("deviceName", node.getName());
        break;
      case R.id.id__ll_modify_name:
        //修改昵称
        showRenameDialog();
        break;
      case R.id.id__ll_video_advance_setting:
        intent = new Intent(this, VMyCam1214AcDevAdvanceSettings.class);
        intent.putExtra("currentId", node.getConnParams());
        intent.putExtra("dev_ch_no", node.dev_ch_no);
        intent.putExtra("deviceName", node.getName());
        intent.putExtra("devAbilityLevel", abilityLevel);
        break;
      default:

        break;
    }

    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * 根据设备能力级
   */
  private void updateViewVisibility() {
    // Runs only after abilityLevel was parsed; a missing value hides the advanced row and leaves
    // the image row as laid out.
    VMyCam1214DevAbilityLevel.ValueBean devAbilityLevel = abilityLevel.getValue();
    if (devAbilityLevel != null) {
      if (devAbilityLevel.getPicture_Ctrl() == 1) {
        vmycam1214ll_video_image_control.setVisibility(View.VISIBLE);
      } else {
        vmycam1214ll_video_image_control.setVisibility(View.GONE);
      }
    }
    if (devAbilityLevel != null) {
      if (devAbilityLevel.getLamp_Light() == 1) {
        id__ll_video_advance_setting.setVisibility(View.VISIBLE);
      } else {
        // With Lamp_Light not 1, the row shows only if Light_Conf has an entry for this channel
        // equal to 1. For channel 2 and the list [0, 0, 1], the size 3 exceeds 2 and get(2) is 1,
        // so the row shows; channel 3 would hide it.
        List<Integer> light_conf = devAbilityLevel.getLight_Conf();
        if (light_conf != null && light_conf.size() > node.getDev_ch_no()
            && light_conf.get(node.getDev_ch_no()) == 1) {
          id__ll_video_advance_setting.setVisibility(View.VISIBLE);
        } else {
          id__ll_video_advance_setting.setVisibility(View.GONE);
        }
      }
    } else {
      id__ll_video_advance_setting.setVisibility(View.GONE);
    }
  }


  /**
   * The input callback does nothing; the text is read from the dialog's edit field when the
   * positive button is pressed.
   */
  private void showRenameDialog() {
    new MaterialDialog.Builder(getActivity())
        .title(R.string.modify_s_nickname)
        .input("", node.getName(), new MaterialDialog.InputCallback() {
          @Override
          public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
          }
        })
        .canceledOnTouchOutside(true).positiveText(R.string.confirms_)
        .negativeText(R.string.strings__cancel)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            String name = dialog.getInputEditText().getText().toString();
            Logger.debug("输入的内容=" + name);
            // Empty input shows a hint toast and closes the dialog without sending any request.
            if (TextUtils.isEmpty(name)) {
              Toast.makeText(getActivity(), R.string.sensor_s_inputname_hint, Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            } else {
              requestRename(name);
            }
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
          }
        })
        .build().show();
  }

  /**
   * Fills a NodeBean from the node and overrides only the name, so the request describes the same
   * node with its new name.
   */
  private void requestRename(String name) {
    NodeBean nodeBean = new NodeBean();
    nodeBean.fillFrom(node);
    nodeBean.setNodeName(name);
    AsyncTasks.modifyNode(nodeBean,
        new ApiCallbacks.ResultCallback<Integer, Integer>() {
          @Override
          public void onError(Integer errorCode) {
            hideLoading();
            showResultToast(errorCode);
          }

          // The node's name, the title and the EventBus notification are updated only here; on
          // error the node keeps its old name and only the result toast shows.
          @Override
          public void onSuccess(Integer errorCode) {
            hideLoading();
            showResultToast(errorCode);
            node.setName(name);
            vmycam1214title.setText(node.getName());
            //发送通知刷新ui,更新名称
            EventBus.getDefault().post(new NodeRefreshEvent(node));
          }
        });
  }
}
