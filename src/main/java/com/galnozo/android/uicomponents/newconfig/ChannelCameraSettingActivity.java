/*
 * Shows a live preview of one camera channel above a list of lens settings, and sends changed
 * values back to the device. onInit creates the five enum menus and the player. requestLensInfo
 * asks the device for its current lens values. Only a reply with result 1 and ch_lens code 1 is
 * kept in cameraSetting and turned into menus by buildMenus. The title button then calls
 * saveSettings, which copies each shown menu's payload into a request and reports the device's
 * answer as a toast. The player's playback follows the activity's resume, pause and destroy calls.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.BLMode;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IrCutMode;
import com.galnozo.android.uicomponents.newconfig.model.PFMode;
import com.galnozo.android.uicomponents.newconfig.model.WdLevel;
import com.galnozo.android.uicomponents.newconfig.model.WdMode;
import com.galnozo.android.uicomponents.newconfig.req.ReqCameraSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.RespCameraSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * The type arguments tie the base activity to the lens reply type, the lens request type and the
 * menu type that createMenuType returns.
 */
public class ChannelCameraSettingActivity extends DeviceCommonActivity<RespCameraSettingV2,ReqCameraSettingV2,DeviceMenu.MenuType>  {
    /**
     * There is one menu per lens setting. Each is created in onInit, and buildMenus fills and
     * lists it only when the device reports that setting.
     */
    public DeviceMenu<EnumModel,Integer> wdModeMenu;
    public DeviceMenu<EnumModel,Integer> wdLevelMenu;
    public DeviceMenu<EnumModel,Integer> pfModeMenu;
    public DeviceMenu<EnumModel,Integer> ircutModeMenu;
    public DeviceMenu<EnumModel,Integer> blModeMenu;

    public VMyCam1214PlayLayout playLayout;

    /**
     * The play node travels in the "node" extra as a Serializable, so the node must be
     * serializable for the Bundle to carry it.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent starter = new Intent(context, ChannelCameraSettingActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", playNode);
        starter.putExtras(b);
        context.startActivity(starter);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_lens;
    }

    /**
     * Runs after a lens reply is accepted, and each setting goes through the same steps. Its
     * allowed values from getIntRange become labels, getSelect picks the current index, and the
     * menu's payload holds the value at that index, which saveSettings later sends.
     */
    public void buildMenus(RespCameraSettingV2 respRealVideoByIndex) {
        if(playNode.parentIsDvr) {
            // For a channel under a DVR, a name row comes first. With no channel name, the
            // zero-based channel number is shown one-based and padded, so dev_ch_no 0 gives CH01
            // and 11 gives CH12.
            String ch = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            DeviceMenu<String, Void> deviceMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, ch);
            menus.add(deviceMenu);
        }
        if(respRealVideoByIndex.wd_mode != null) {
            String[] names = WdMode.getWdMode(this, respRealVideoByIndex.wd_mode.getIntRange());
            Integer[] values = respRealVideoByIndex.wd_mode.getIntRange();
            // A setting is listed only when its v is positive and both arrays exist. Otherwise the
            // menu stays out of the list and its payload is not assigned here.
            if (respRealVideoByIndex.wd_mode.v > 0 && values != null && names != null) {
                int select = respRealVideoByIndex.wd_mode.getSelect();
                wdModeMenu.data = new EnumModel(select, names, values);
                wdModeMenu.key = wdModeMenu.data.selectedItem;
                // The select index points into values. For example, with values {0, 2, 4} and
                // getSelect returning 2, the menu starts on the third label and its payload is 4.
                wdModeMenu.payload = values[select];
                menus.add(wdModeMenu);
            }
        }

        if(respRealVideoByIndex.wd_level != null) {
            String[] names = WdLevel.getWdLevel(this, respRealVideoByIndex.wd_level.getIntRange());
            Integer[] values = respRealVideoByIndex.wd_level.getIntRange();

            if (respRealVideoByIndex.wd_level.v > 0 && values != null && names != null) {
                int select = respRealVideoByIndex.wd_level.getSelect();
                wdLevelMenu.data = new EnumModel(select, names, values);
                wdLevelMenu.key = wdLevelMenu.data.selectedItem;
                wdLevelMenu.payload = values[select];
                menus.add(wdLevelMenu);
            }
        }

        if(respRealVideoByIndex.ircut_mode != null) {
            String[] names = IrCutMode.getIrCutMode(this, respRealVideoByIndex.ircut_mode.getIntRange());
            Integer[] values = respRealVideoByIndex.ircut_mode.getIntRange();

            if (respRealVideoByIndex.ircut_mode.v > 0 && values != null && names != null) {
                int select = respRealVideoByIndex.ircut_mode.getSelect();
                ircutModeMenu.data = new EnumModel(select, names, values);
                ircutModeMenu.key = ircutModeMenu.data.selectedItem;
                ircutModeMenu.payload = values[select];
                menus.add(ircutModeMenu);
            }
        }

        if(respRealVideoByIndex.bl_mode != null) {
            String[] names = BLMode.getBLMode(this, respRealVideoByIndex.bl_mode.getIntRange());
            Integer[] values = respRealVideoByIndex.bl_mode.getIntRange();

            if (respRealVideoByIndex.bl_mode.v > 0 && values != null && names != null) {
                int select = respRealVideoByIndex.bl_mode.getSelect();
                blModeMenu.data = new EnumModel(select, names, values);
                blModeMenu.key = blModeMenu.data.selectedItem;
                blModeMenu.payload = values[select];
                menus.add(blModeMenu);
            }
        }

        // The rows are added in the order of these blocks, so pf_mode is listed last even though
        // its field is declared before ircutModeMenu.
        if(respRealVideoByIndex.pf_mode != null) {
            String[] names = PFMode.getPFMode(this, respRealVideoByIndex.pf_mode.getIntRange());
            Integer[] values = respRealVideoByIndex.pf_mode.getIntRange();

            if (respRealVideoByIndex.pf_mode.v > 0 && values != null && names != null) {
                int select = respRealVideoByIndex.pf_mode.getSelect();
                pfModeMenu.data = new EnumModel(select, names, values);
                pfModeMenu.key = pfModeMenu.data.selectedItem;
                pfModeMenu.payload = values[select];
                menus.add(pfModeMenu);
            }
        }
        // The list is handed over only after every row is added, so the rows shown match menus at
        // this point.
        menuListView.setDeviceMenuList(menus);

        // Every handler here is empty, so this class adds no reaction to taps or to value, enum,
        // switch or text changes.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int pos, DeviceMenu deviceMenu) {
                switch(deviceMenu.type) {

                    default:

                }
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu deviceMenu, int progress) {

            }

            @Override
            public void onEnumSelected(int pos, DeviceMenu deviceMenu, int index, Object value) {

            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu deviceMenu, boolean checked) {

            }


            @Override
            public void onTextChanged(int pos, DeviceMenu deviceMenu, String text) {

            }
        });
    }



    /**
     * Builds the preview for this single channel. A one-node list and a count of 1 go to initPlay
     * with the app-wide scale type, and the layout is added as the header view.
     */
    public void addPlayLayout() {
        playLayout = new VMyCam1214PlayLayout(this );
        addHeadView(playLayout );
        // Keeps the display awake while the preview is shown.
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> des = new ArrayList<>();
        des.add(playNode);
        playLayout.initPlay(this, des, 1, LoginManager.playScaleType);
    }
    /**
     * Holds the last accepted lens reply. It stays null until a query returns ch_lens code 1, and
     * while it is null the title button does not save.
     */
    public RespCameraSettingV2 cameraSetting;

    /**
     * Builds a request holding only the settings that the device reported in t and whose menu has
     * a payload; other request fields stay unset. In the reply, result 1 shows success, any other
     * result is appended to the failure text, and a null parse shows the failure text alone.
     */
    public void saveSettings( RespCameraSettingV2 t) {
        ReqCameraSettingV2 cameraSettingV2 = new ReqCameraSettingV2();

        if(t.wd_mode!=null) {
            if(wdModeMenu.payload != null) {
                cameraSettingV2.wd_mode = wdModeMenu.payload;
            }

        }
        if(t.wd_level!=null) {
            if(wdLevelMenu.payload != null) {
                cameraSettingV2.wd_level = wdLevelMenu.payload;
            }
        }
        if(t.ircut_mode!=null) {
            if(ircutModeMenu.payload != null) {
                cameraSettingV2.ircut_mode = ircutModeMenu.payload;
            }
        }
        if(t.bl_mode!=null) {
            if(blModeMenu.payload != null) {
                cameraSettingV2.bl_mode = blModeMenu.payload;
            }
        }
        if(t.pf_mode!=null) {
            if(pfModeMenu.payload != null) {
                cameraSettingV2.pf_mode = pfModeMenu.payload;
            }
        }
        // Logs the outgoing request under the menu type's name before it is sent.
        Logger.log(createMenuType().name(), cameraSettingV2.toString());
        sendSetting(cameraSettingV2, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {

            @Override
            public void onSuccess(DevResponse devResponse) {
                // Loading is hidden on success and error alike, before the reply is read.
                hideLoading();
                Logger.log(tag,createMenuType().name()+":"+devResponse.responseJson+"   "+devResponse.ret);
                VMyCam1214SetRespV2 respV2= JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                if(respV2!= null) {
                    if(respV2.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + respV2.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed) );
                }

            }

            @Override
            public void onError(Integer errorCode) {
                // An error only hides loading, and no message is shown for the code.
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the preview before the base teardown. playLayout must already exist, so onInit has
        // to have run.
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops playback when the activity leaves the foreground, and onResume restarts it with
        // startPlayPolling.
        playLayout.scheduleStop(true,0);

        super.onPause();

    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();

        super.onResume();


    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The base setup runs before the menus and player are made. The menus must exist before
        // buildMenus can fill them.
        super.onInit(savedInstanceState);
        // Shows the title button that triggers saving.
        setTitleButtonVisible(true);

        wdModeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.wd_mode);
        wdLevelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.wd_level);
        ircutModeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.ircut_mode);
        blModeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.bl_mode);
        pfModeMenu = new DeviceMenu<>( this, DeviceMenu.MenuType.pf_mode);
        addPlayLayout();
    }

    /**
     * The view binding attaches this to the title button. It ignores other views and does nothing
     * until a lens reply has been accepted.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn) {
            if(cameraSetting != null) {
                saveSettings( cameraSetting);
            }
        }
    }

    @Override
    public void requestLensInfo() {
       // Runs the base query first, then queryDefaultValue for the current lens values.
       super.requestLensInfo();
        queryDefaultValue( new ApiCallbacks.ResultCallback<DevResponse, Integer>() {

            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.log(tag,createMenuType().name()+":"+devResponse.responseJson+"   "+devResponse.ret);

                VMyCam1214ReqRespV2 reqResp= JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);


                // The reply is used only when it parses, has result 1 and carries a ch_lens value.
                // Any other reply just hides loading and shows no message.
                if(reqResp!= null && reqResp.getResult() == 1 && reqResp.getValue()!= null && reqResp.getValue().ch_lens != null) {
                    // Code 1 means the values are usable. Code 2 shows the not-supported text and
                    // any other code shows the no-camera text, and confirming the dialog closes
                    // the activity.
                    if(reqResp.getValue().ch_lens.code == 1) {
                        cameraSetting = reqResp.getValue().ch_lens;
                        buildMenus(cameraSetting );
                    } else {
                        int resId = R.string.dev_nots_camera;
                        if(reqResp.getValue().ch_lens.code == 2)
                            resId = R.string.dev_nots__support;
                        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                        builder.setTitle(R.string.safe_tips)
                                .setMessage(resId)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // finish is called before dismiss, so the screen closes as
                                        // the dialog goes.
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                }
            }
            @Override
            public void onError(Integer errorCode) {
                hideLoading();
            }
        });

    }
}
