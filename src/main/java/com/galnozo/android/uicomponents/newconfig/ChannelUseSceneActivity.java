/*
 * Shows and saves the usage-scene setting of one device channel. initMenus creates the us_mode
 * menu and queries current values; a reply with result 1 and code 1 is stored in sceneResponse and
 * turned into a menu list by populateMenus, while any other code shows a dialog that closes the
 * screen. The title button reaches onViewClicked2, which ignores taps until sceneResponse is set
 * and then calls saveUseScene. That method sends the menu's payload and reports the outcome with a
 * toast. usModeMenu must exist before the query reply arrives, which is why initMenus creates it
 * first.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqChUseSceneV2;
import com.galnozo.android.uicomponents.newconfig.req.RespChUseSceneV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChannelUseSceneActivity extends DeviceCommonActivity<RespChUseSceneV2, Object, DeviceMenu.MenuType> {
    /**
     * Holds an EnumModel of labels and range values; its Integer payload is the device value that
     * saveUseScene sends.
     */
    public DeviceMenu<EnumModel, Integer> usModeMenu;
    /**
     * Stays null until a query reply with code 1 arrives; onViewClicked2 uses it to block saving
     * before then.
     */
    public RespChUseSceneV2 sceneResponse;

    /**
     * The node travels as a serializable extra under the key "node".
     */
    public static void start(Context source, VMyCam1214PlayNode node) {
        Intent intent = new Intent(source, ChannelUseSceneActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        intent.putExtras(b);
        source.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_use_scene;
    }

    public void populateMenus() {
        // Channels under a DVR get a name row, labelled with the channel name or, if that is
        // empty, the 1-based number padded to two digits: channel index 0 gives "CH01".
        if (this.playNode.parentIsDvr) {
            String name = !TextUtils.isEmpty(this.playNode.chName) ? this.playNode.chName
                    : String.format("CH%02d", this.playNode.getDev_ch_no() + 1);
            this.menus.add(new DeviceMenu<>(this, MenuType.device_name, name));
        }
        if (sceneResponse.us_mode != null) {
            String[] sceneStrings = getResources().getStringArray(R.array.ch_use_scene);
            Integer[] values = sceneResponse.us_mode.getIntRange();
            int selected = sceneResponse.us_mode.v;
            // The value is 1-based and indexes the string array, so the menu is only added when
            // the value is positive, within the range, and there is exactly one label per range
            // value. For example, value 2 with a three-item range selects index 1.
            if(selected >0&&values!=null&&selected<=values.length&&sceneStrings.length==values.length){
                // EnumModel receives the 0-based position with the labels and values, and the menu
                // key mirrors the model's selectedItem.
                usModeMenu.data=new EnumModel(selected-1,sceneStrings,values);
                usModeMenu.key=usModeMenu.data.selectedItem;
                // The payload is the range value at that position, not v itself: with range
                // {3,5,7} and v 2 the payload is 5.
                usModeMenu.payload=values[sceneResponse.us_mode.v-1];//payload是个Integer型
                this.menus.add(usModeMenu);
            }
        }//不等于空说明是设备支持的功能
        else if(sceneResponse.code==2){//不支持，弹窗提示
            // Confirming the dialog finishes the activity.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.safe_tips)
                    .setMessage(R.string.dev_nots__support)
                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        // The list is set even when no menu was added, so a mode that fails the checks leaves only
        // the name row, or nothing.
        this.menuListView.setDeviceMenuList(this.menus);
        // None of these callbacks act, so saving sends whatever usModeMenu.payload holds at that
        // moment.
        this.menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int value, Object optional) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean value) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {

            }
        });

    }

    /**
     * us_mode is written into the request only when the device reported it, so the request leaves
     * that field unset otherwise.
     */
    public void saveUseScene(){
        ReqChUseSceneV2 req = new ReqChUseSceneV2();
        if(this.sceneResponse.us_mode!=null)
            req.us_mode=this.usModeMenu.payload;


        Logger.log(createMenuType().name(),req.toString());
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);

                // A result of 1 counts as success; any other result is appended to the failure
                // text, and an unparseable reply gives the plain failure text.
                VMyCam1214SetRespV2 setResp = JSON.parseObject(value.responseJson, VMyCam1214SetRespV2.class);
                if(setResp!=null)
                if (setResp.getResult() == 1)
                    showToast(R.string.modify_s_success);
                else
                    showToastText(getString(R.string.send_command_failed) + setResp.getResult());
                else
                    showToastText(getString(R.string.send_command_failed));
            }

            @Override
            public void onError(Integer err) {
                // Errors only hide the loading indicator and show no message.
                dismissLoading();
            }
        });
    }

    /**
     * Title-button handler; any other view id is ignored.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn) {
            if(sceneResponse==null)
                return;

            saveUseScene();
        }
    }

    @Override
    public void initMenus() {
        super.initMenus();

        // Created before the query so populateMenus can fill it when the reply arrives.
        usModeMenu=new DeviceMenu<>(this,MenuType.us_mode);

        //查询默认值
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer err) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                //解析返回json
                VMyCam1214ReqRespV2 reqResp = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                if (reqResp == null) {
                    return;
                }
                if (reqResp.getResult() == 1 && reqResp.getValue() != null && reqResp.getValue().ch_use_scene != null) {
                    // Code 1 means the channel supports the setting; code 2 selects the
                    // not-supported message, and every other code selects the camera message.
                    if (reqResp.getValue().ch_use_scene.code == 1) {
                        sceneResponse = reqResp.getValue().ch_use_scene;
                        populateMenus();
                    } else {
                        int resId = R.string.dev_nots_camera;
                        if (reqResp.getValue().ch_use_scene.code == 2) {
                            resId = R.string.dev_nots__support;
                        }
                        new AlertDialog.Builder(getHostActivity())
                                .setTitle(R.string.safe_tips)
                                .setMessage(resId)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The title button serves as the save action.
        setTitleButtonVisible(true);
    }
}
