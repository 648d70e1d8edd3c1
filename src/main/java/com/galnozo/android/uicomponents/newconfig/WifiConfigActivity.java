/*
 * Shows the device's current Wi-Fi network and lets the user join another one. initData calls
 * fetchWifiConfig, which queries the device, keeps wifi_cfg from a reply with result 1 in the
 * static wifiConfig and calls refreshMenus. refreshMenus rebuilds the list: a current-network
 * header and row, a select-new header, then one custom row listing the other access points.
 * Clicking a header fetches again. Confirming the password dialog sends set_wifi_svc with the
 * network name and password, and a result of 1 closes the screen.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.json.DevWifiList;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqRepelConfig;
import com.galnozo.android.uicomponents.newconfig.req.RespWifiConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.CustomListItem;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.core2.ApiCallbacks;
import app.log.Logger;

import top.kdzn.vmycam.android.R;

public class WifiConfigActivity extends DeviceCommonActivity<RespWifiConfig, ReqRepelConfig, MenuType> {
    public DeviceMenu<Object, CustomListItem> wifiListMenu;
    /**
     * Static, so it outlives any one screen. It stays null until a fetch succeeds, and
     * refreshMenus reads it without a null check, so refreshMenus must only run after that.
     */
    public static RespWifiConfig wifiConfig=null;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleButtonVisible(false);
        wifiListMenu = new DeviceMenu<>(this, MenuType.custom_view);

    }

    /**
     * Hides the loading view on both outcomes. A reply with a result other than 1, or with no
     * value or wifi_cfg, leaves the menus as they were.
     */
    public void fetchWifiConfig() {
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(logTag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                VMyCam1214ReqRespV2 vWifiConfig = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                if (vWifiConfig != null && vWifiConfig.getResult() == 1) {
                    if (vWifiConfig.getValue() != null) {
                        if (vWifiConfig.getValue().wifi_cfg != null) {
                            wifiConfig=vWifiConfig.getValue().wifi_cfg;
                            refreshMenus();
                        }
                    }
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
            }
        });
    }



    public void refreshMenus() {
        // Cleared first so that each refresh rebuilds the rows instead of appending duplicates.
        menus.clear();
        try {
            String curWifi=null;
            StringModel curWifiStr = wifiConfig.cur_wifi_ssid;
            // The two headers and the current-network row appear only when the device reports a
            // current network name.
            if(curWifiStr!=null){
                curWifi=curWifiStr.v;
                menus.add(new DeviceMenu(this,MenuType.title_item,getString(R.string.current_wifi)));
                DeviceMenu curWifiItem=new DeviceMenu(this,MenuType.serial);
                curWifiItem.title=curWifi;
                curWifiItem.icon=R.drawable.devcfg_current_wifi;
                curWifiItem.setSpan(R.drawable.devcfg_wifi4);
                menus.add(curWifiItem);
                menus.add(new DeviceMenu(this,MenuType.title_item,getString(R.string.select_new_wifi)).setSpan(R.drawable.devcfg_refresh));
            }
            if(wifiConfig.ap_list!=null){
                // A new list view is made on every refresh, so each refresh replaces the list of
                // access points.
                wifiListMenu.payload = new CustomListItem(this);
                List<DevWifiList.WifiInfo> wifiInfoList = new ArrayList<>();
                // fastjson parsed each entry as a JSONObject holding wifi_ssid.v and
                // wifi_signal.v, hence the cast.
                Object[] aps= wifiConfig.ap_list.v;
                for(int i=0;i<aps.length;i++){
                    JSONObject apConfig=(JSONObject)aps[i];
                    DevWifiList.WifiInfo info=new DevWifiList.WifiInfo();
                    info.Ssid=apConfig.getJSONObject("wifi_ssid").getString("v");
                    info.Rssi=apConfig.getJSONObject("wifi_signal").getInteger("v");
                    // Leaves out the network already in use. With current network A and entries A
                    // and B, only B is listed. With no current name, every entry is kept.
                    if(!TextUtils.isEmpty(curWifi)&&curWifi.equals(info.Ssid)){
                        continue;
                    }
                    wifiInfoList.add(info);
                }
                wifiListMenu.payload.setWifiList(wifiInfoList);
                wifiListMenu.payload.setCallback(new CustomListItem.WifiDialogCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        super.onClick(dialog, which);
                        String inputPassword = dialog.getInputEditText().getText().toString();
                        // ssid is not a local here. It resolves to a member visible from the
                        // callback. The password is read from the dialog's input field.
                        setWifiCredentials(ssid,inputPassword);
                    }
                });
                menus.add(wifiListMenu);
            }
        } catch (JSONException e) {
            // a malformed entry keeps the menus built so far
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onIntValueChanged(int itemPosition, DeviceMenu item, int value) {

            }

            @Override
            public void onEnumSelected(int itemPosition, DeviceMenu item, int selectedItemPosition, Object value) {

            }

            @Override
            public void onSwitchChanged(int itemPosition, DeviceMenu item, boolean isChecked) {

            }

            @Override
            public void onTextChanged(int itemPosition, DeviceMenu item, String value) {

            }

            @Override
            public void onItemClicked(int itemPosition, DeviceMenu item) {
                // Both header rows have this type, so clicking either one fetches again and
                // rebuilds the list.
                if(item.type == MenuType.title_item){
                    fetchWifiConfig();
                }
            }
        });
    }

    /**
     * Shows the loading view, which each callback hides. Result 1 confirms and closes the screen.
     * Any other result is shown after the failure text. An unparsable reply shows the failure text
     * alone.
     */
    public void setWifiCredentials(String ssid,String psw) {
        showLoading();
        VMyCam1214ReqServiceV2.Args args=new VMyCam1214ReqServiceV2.Args();
        args.wifi_pwd=psw;
        args.wifi_ssid=ssid;
        sendServiceCommand("set_wifi_svc", args, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(logTag, "set_wifi_svc:" + value.responseJson + "   " + value.ret);
                VMyCam1214ReqRespV2 reqRespV2 = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                if(reqRespV2!=null){
                    if(reqRespV2.getResult()==1){
                        showToast(R.string.operation_successful);
                        finish();
                    }else {
                        showToastText(getString(R.string.send_command_failed) + reqRespV2.getResult());
                    }
                }else {
                    showToastText(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        fetchWifiConfig();
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.wifi_cfg;
    }

    /**
     * Sends a new ReqRepelConfig through sendSetting. A result of 1 shows the success text,
     * another result is appended to the failure text, and an unparsable reply shows the failure
     * text alone.
     */
    public void sendRepelConfig() {
        ReqRepelConfig cmdConfig = new ReqRepelConfig();
        Logger.log(createMenuType().name(), cmdConfig.toString());
        sendSetting(cmdConfig, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(logTag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                VMyCam1214SetRespV2 respV2 = JSON.parseObject(value.responseJson, VMyCam1214SetRespV2.class);
                if (respV2 != null) {
                    if (respV2.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + respV2.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
            }
        });
    }

    /**
     * Puts playNode in the extras under the key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, WifiConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Called by WifiConfigActivity_ViewBinding when the title button is clicked.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                break;
        }
    }
}
