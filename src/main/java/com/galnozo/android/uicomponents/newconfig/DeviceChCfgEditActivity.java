/*
 * Edits the settings of one or more device channels and sends them back to the device. A caller
 * passes the channel list, the indices to edit and the protocol, ONVIF-version and network-adapter
 * choice lists in the intent. initData reads these, and bindChannelInfo turns the first selected
 * channel into menu rows. Picking a protocol reshapes the row list. The title button runs
 * saveConfig, which copies row payloads into every selected channel, sends the whole list with
 * sendSetting and, on a result of 1, posts the list on the EventBus. The menu fields are shared by
 * these steps, so setupViews must create them before bindChannelInfo or saveConfig runs.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.ChannelInfo;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqChCfg;
import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

/**
 * Bound to RespChConfig and ReqChCfg as its response and request types, and to the ch_cfg menu
 * type that createMenuType returns.
 */
public class DeviceChCfgEditActivity extends DeviceCommonActivity<RespChConfig, ReqChCfg, DeviceMenu.MenuType>{
    /**
     * Rows of the channel form. Each is built once in setupViews and refilled by bindChannelInfo,
     * and saveConfig reads its payload back. Only some of them sit in menus at a time, depending
     * on the selection count and the protocol value.
     */
    public DeviceMenu<EnumModel,Integer> protocolMenu;
    public DeviceMenu<Object , String> ipMenu;
    public DeviceMenu<EnumModel,Integer> videoPortMenu;
    public DeviceMenu<Object,String> mainDomainMenu;
    public DeviceMenu<Object,String> subDomainMenu;
    public DeviceMenu<EnumModel,String> infoMenu;

    public DeviceMenu<EnumModel,Integer> netTypeMenu;
    public DeviceMenu<EnumModel,String> phyMenu;
    public DeviceMenu<EnumModel,Integer> onvifVersMenu;
    public DeviceMenu<EnumModel,Integer> onvifChMenu;

    public DeviceMenu<EnumModel,String> userMenu;
    public DeviceMenu<EnumModel , String> passwordMenu;
    /**
     * Full channel list from the caller. saveConfig edits it in place and sends it whole. It stays
     * empty when the activity is opened with start.
     */
    public List<ChannelInfo> channelInfos = new ArrayList<>();
    /**
     * Choice lists from the intent that feed the protocol, ONVIF-version and adapter option
     * builders in bindChannelInfo; they are absent when the screen is opened with start.
     */
    public List<RespChConfig.ProtocolAbility> protocolAbilities;
    public List<RespChConfig.OnvifVer> onvifVers;
    public List<RespChConfig.NetAdapterAbility> netAdapterAbilities;

    /**
     * Indices into channelInfos to edit. With exactly one index every row is shown and saved. With
     * several, only user name and password are, and those go to each listed channel; for example,
     * {0, 3} updates channels 0 and 3.
     */
    public Integer[] selectedPositions;


    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_cfg;
    }


    /**
     * Static access to logTag, used from the anonymous save callback.
     */
    public static String getLogTag(DeviceChCfgEditActivity deviceChCfgEditActivity){
        return deviceChCfgEditActivity.logTag;
    }

    /**
     * Packs everything the screen needs into the intent under the keys initData reads back. The
     * list casts throw ClassCastException unless the passed list implementations are Serializable.
     */
    public static void startForResult(Activity activity, VMyCam1214PlayNode node,
                                      Integer[] position,
                                      List<ChannelInfo> channelInfos,
                                      List<RespChConfig.ProtocolAbility> protocolAbilities,
                                      List<RespChConfig.OnvifVer> onvifVers,
                                      List<RespChConfig.NetAdapterAbility> netAdapterAbilities,
                                      int requestCode){
        Intent intent = new Intent(activity,DeviceChCfgEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node",node);
        bundle.putSerializable("position",position);
        bundle.putSerializable("channelInfos", (Serializable)channelInfos);
        bundle.putSerializable("protocolAbilities",(Serializable)protocolAbilities);
        bundle.putSerializable("onvifVers",(Serializable)onvifVers);
        bundle.putSerializable("netAdapterAbilities",(Serializable)netAdapterAbilities);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Opens the screen with only the node. initData then finds no channels or positions and binds
     * nothing, and a save sends an empty list.
     */
    public static void start(Context context ,VMyCam1214PlayNode node){
        Intent intent = new Intent(context,DeviceChCfgEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node",node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        channelInfos = (List<ChannelInfo>) getIntent().getSerializableExtra("channelInfos");
        // An absent list becomes empty so that saveConfig can iterate it.
        if(channelInfos==null)channelInfos = new ArrayList<>();
        protocolAbilities = (List<RespChConfig.ProtocolAbility>) getIntent().getSerializableExtra("protocolAbilities");
        onvifVers = (List<RespChConfig.OnvifVer>) getIntent().getSerializableExtra("onvifVers");
        netAdapterAbilities = (List<RespChConfig.NetAdapterAbility>) getIntent().getSerializableExtra("netAdapterAbilities");
        selectedPositions = (Integer[]) getIntent().getSerializableExtra("position");
        // Only the first selected channel fills the form. With several selections, its user name
        // and password are the starting values that get written to all of them.
        if(channelInfos!=null && !channelInfos.isEmpty() && selectedPositions!=null){
            bindChannelInfo(channelInfos.get(selectedPositions[0]));
        }
    }


    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // The title button serves as the save action.
        setTitleButtonVisible(true);
        titleButton.setText(getString(R.string.saves_));
        titleButton.setOnClickListener(this::onSaveClicked);

        protocolMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_protocol);
        ipMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_ip);
        ipMenu.setSpan(R.drawable.ch_cfg_edit);
        mainDomainMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_main);
        subDomainMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_sub);
        mainDomainMenu.setSpan(R.drawable.ch_cfg_edit);
        subDomainMenu.setSpan(R.drawable.ch_cfg_edit);


        videoPortMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_port);
        videoPortMenu.setSpan(R.drawable.ch_cfg_edit);
        // Passes 1 and 0xFFFF (65535), the limits of a port number, to the port row.
        videoPortMenu.setValues(new int[]{1,0xFFFF});
        infoMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_info);
        netTypeMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_net_type);
        phyMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_phy);
        onvifVersMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_onvif_vers);
        onvifChMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_onvif_ch);
        userMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_user);
        userMenu.setSpan(R.drawable.ch_cfg_edit);
        passwordMenu = new DeviceMenu<>(this,DeviceMenu.MenuType.ch_cfg_password);
        passwordMenu.setSpan(R.drawable.ch_cfg_edit);

        // Only the password row gets this expanded style.
        DeviceMenu.MenuStyle menuStyle = new DeviceMenu.MenuStyle();
        menuStyle.expanded = true;
        menuStyle.scale = 129;
        passwordMenu.style = menuStyle;
    }


    @SuppressLint("DefaultLocale")
    public void bindChannelInfo(ChannelInfo channelInfo){
        // Clearing first lets this run again without doubling rows.
        menus.clear();
        if(channelInfo!=null){
            if(selectedPositions.length==1) {
                // A proto_type of 0 adds no protocol row. protocolMenu.payload then holds 0, and
                // the row checks below depend on that value.
                protocolMenu.payload = channelInfo.proto_type;
                if (channelInfo.proto_type != 0) {
                    // indexOf maps the stored protocol value to its position in the option list,
                    // and the payload is then taken back from values[i].
                    menuoptions.ProtocolOptions options = new menuoptions.ProtocolOptions(protocolAbilities);
                    String[] names = options.getNames();
                    Integer[] values = options.getValues();
                    int i = options.indexOf(channelInfo.proto_type);
                    this.protocolMenu.data = new EnumModel(i, names, values);
                    protocolMenu.key = protocolMenu.data.selectedItem;
                    protocolMenu.payload = values[i];
                    menus.add(protocolMenu);
                }

                ipMenu.key = ipMenu.payload = channelInfo.ip;
                if(protocolMenu.payload!=23)menus.add(ipMenu);

                videoPortMenu.key = String.valueOf(channelInfo.video_port);
                videoPortMenu.payload = channelInfo.video_port;
                if(protocolMenu.payload!=23)menus.add(videoPortMenu);

                mainDomainMenu.key = mainDomainMenu.payload = channelInfo.main_domain;
                if(protocolMenu.payload==23)menus.add(mainDomainMenu);
                subDomainMenu.key = subDomainMenu.payload = channelInfo.sub_domain;
                if(protocolMenu.payload==23)menus.add(subDomainMenu);

                infoMenu.key = channelInfo.dev_desc;
                menus.add(infoMenu);
                // A nonzero net_proto is read as 1-based, matched against the net_type string
                // array in the same order. For example, net_proto 2 gives index 1 and payload
                // values[1] = 2.
                if (channelInfo.net_proto != 0) {
                    String[] names = getResources().getStringArray(R.array.net_type);
                    Integer[] values = new Integer[]{1, 2, 3};
                    int i = channelInfo.net_proto - 1;
                    this.netTypeMenu.data = new EnumModel(i, names, values);
                    netTypeMenu.key = netTypeMenu.data.selectedItem;
                    netTypeMenu.payload = values[i];
                    menus.add(netTypeMenu);
                }

                menuoptions.PhyOptions phyOptions = new menuoptions.PhyOptions(netAdapterAbilities);
                String[] phyNames = phyOptions.getNames();
                String[] phyValues = phyOptions.getValues();
                // An empty phy_name is replaced with the first adapter value, so the row starts on
                // that adapter and saveConfig writes it back to the channel.
                if(TextUtils.isEmpty(channelInfo.phy_name))channelInfo.phy_name=phyValues[0];
                int j = phyOptions.indexOf(channelInfo.phy_name);
                phyMenu.data = new EnumModel(j, phyNames, phyValues);
                phyMenu.key = phyMenu.data.selectedItem;
                phyMenu.payload = phyValues[j];
                menus.add(phyMenu);


                // An onvif_ver of 0 becomes 1 before the lookup. The row is filled even when it is
                // hidden, so saveConfig still has a payload to write.
                if(channelInfo.onvif_ver==0){
                    channelInfo.onvif_ver=1;
                }
                menuoptions.OnvifVersOptions options = new menuoptions.OnvifVersOptions(onvifVers);
                String[] names = options.getNames();
                Integer[] values = options.getValues();
                int i = options.indexOf(channelInfo.onvif_ver);
                onvifVersMenu.data = new EnumModel(i, names, values);
                onvifVersMenu.key = onvifVersMenu.data.selectedItem;
                onvifVersMenu.payload = values[i];
                if(protocolMenu.payload == 1)menus.add(onvifVersMenu);

                // Channel numbers outside 1..8 fall back to 1. For example, onvif_ch 9 becomes 1,
                // giving index 0 and payload 1, while onvif_ch 5 gives index 4 and payload 5.
                if(channelInfo.onvif_ch<=0 || channelInfo.onvif_ch>8)channelInfo.onvif_ch = 1;
                names = new String[]{"1","2","3","4","5","6","7","8"};
                values = new Integer[]{1,2,3,4,5,6,7,8};
                int ichannel = channelInfo.onvif_ch-1;
                onvifChMenu.data = new EnumModel(ichannel, names, values);
                onvifChMenu.key = onvifChMenu.data.selectedItem;
                onvifChMenu.payload = values[ichannel];
                if(protocolMenu.payload == 1)menus.add(onvifChMenu);
            }


            // User name and password rows are shown for any selection count.
            userMenu.key = userMenu.payload = channelInfo.user_name;
            menus.add(userMenu);
            passwordMenu.key = passwordMenu.payload = channelInfo.user_passwd;
            menus.add(passwordMenu);
        }
        // A new listener is set on each bind.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int which, Object item) {
                switch (menu.type){
                    case ch_cfg_protocol -> {
                        // Reads protocolMenu.payload as the current protocol. Each branch removes
                        // the rows that protocol hides and inserts the missing ones. Inserting at
                        // position+1 and position+2 places the two rows directly below the
                        // protocol row. The contains checks stop a pair from being added twice
                        // when the same kind of protocol is picked again.
                        if(protocolMenu!=null && protocolMenu.payload!=null){
                            if((int)protocolMenu.payload==23){//协议23：显示主/子域名，隐藏IP、端口和ONVIF项
                                menus.remove(ipMenu);
                                menus.remove(videoPortMenu);
                                menus.remove(onvifVersMenu);
                                menus.remove(onvifChMenu);
                                if(!menus.contains(mainDomainMenu)){
                                    menus.add(position+1,mainDomainMenu);
                                    menus.add(position+2,subDomainMenu);
                                }
                            }
                            if(protocolMenu.payload==1){//协议1：显示IP、端口和ONVIF项
                                menus.remove(mainDomainMenu);
                                menus.remove(subDomainMenu);
                                if(!menus.contains(ipMenu)){
                                    menus.add(position+1,ipMenu);
                                    menus.add(position+2,videoPortMenu);
                                }
                                if(!menus.contains(onvifVersMenu)){
                                    // The ONVIF rows go after the adapter row, which
                                    // bindChannelInfo adds in every single-channel form.
                                    int index = menus.indexOf(phyMenu);
                                    menus.add(index+1,onvifVersMenu);
                                    menus.add(index+2,onvifChMenu);
                                }
                            }
                            if(protocolMenu.payload!=1 && protocolMenu.payload!=23){//其他协议：只显示IP和端口
                                menus.remove(mainDomainMenu);
                                menus.remove(subDomainMenu);
                                menus.remove(onvifVersMenu);
                                menus.remove(onvifChMenu);
                                if(!menus.contains(ipMenu)){
                                    menus.add(position+1,ipMenu);
                                    menus.add(position+2,videoPortMenu);
                                }
                            }
                        }
                        // Pushes the changed list to the view.
                        menuListView.setDeviceMenuList(menus);
                    }
                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {
            }


            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean isChecked) {

            }
        });

    }

    private void onSaveClicked(View view) {
        saveConfig();
    }

    /**
     * Copies row payloads into each selected channel, then sends the full list. A null payload
     * leaves that channel field unchanged.
     */
    public void saveConfig(){
        ReqChCfg req = new ReqChCfg();
        if(channelInfos!=null && !channelInfos.isEmpty() && selectedPositions!=null ){
            for(int sptX : selectedPositions){

                ChannelInfo ch = channelInfos.get(sptX);

                // With one selection, every field is written. The IP payload also overwrites
                // main_domain and clears sub_domain. The protocol-23 block comes after it, so in
                // that case the domain rows replace those values.
                if(selectedPositions.length==1) {
                    if(protocolMenu.payload!=null)ch.proto_type = this.protocolMenu.payload;
                    if(ipMenu.payload!=null)ch.main_domain = ch.ip =ipMenu.payload;
                    if(ipMenu.payload!=null)ch.sub_domain = "";
                    if(videoPortMenu.payload!=null)ch.video_port = videoPortMenu.payload;
                    if(netTypeMenu.payload!=null)ch.net_proto = netTypeMenu.payload;
                    if(phyMenu.payload!=null)ch.phy_name = phyMenu.payload;
                    if(onvifVersMenu.payload!=null)ch.onvif_ver = (int)onvifVersMenu.payload;
                    if(onvifChMenu.payload!=null)ch.onvif_ch = (int)onvifChMenu.payload;
                    if(protocolMenu.payload!=null && (int)protocolMenu.payload==23){
                        if(mainDomainMenu.payload!=null)ch.main_domain = mainDomainMenu.payload;
                        if(subDomainMenu.payload!=null)ch.sub_domain = subDomainMenu.payload;
                    }
                }
                // Credentials are written to every selected channel.
                if(userMenu.payload!=null)ch.user_name = userMenu.payload;
                if(passwordMenu.payload!=null)ch.user_passwd = passwordMenu.payload;
                Logger.log(logTag, "修改通道：" + ch.toString());
            }
        }

        // The request keeps one entry per channel at the same index. Channels whose isNull() is
        // true are sent as null, so the positions of the rest stay aligned.
        List<ChannelInfo> modifyList = new ArrayList<>();
        for(int i=0;i<channelInfos.size();i++){
            if(!channelInfos.get(i).isNull()){
                modifyList.add(channelInfos.get(i));
            }else {
                modifyList.add(null);
            }
        }
        req.chs_data = modifyList;

        Logger.log(createMenuType().name(),req.toString());
        // Both callbacks close the loading indicator first.
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                dismissLoading();
                Logger.log(getLogTag(DeviceChCfgEditActivity.this),createMenuType().name()+"设置:"+data.responseJson + "   " + data.ret);
                // The reply JSON is parsed with fastjson. A result of 1 counts as success. Any
                // other value is appended to the failure toast, so a result of 0 shows the failure
                // text followed by 0. An unparsable reply shows the plain failure text.
                VMyCam1214SetRespV2 setResp = JSON.parseObject(data.responseJson, VMyCam1214SetRespV2.class);
                if(setResp!=null){
                    if(setResp.getResult()==1){
                        // Posts the edited channelInfos list on the default EventBus, where
                        // subscribers receive the new settings.
                        org.greenrobot.eventbus.EventBus.getDefault().post(channelInfos);
                        showToast(getString(R.string.modify_s_success));
                    }else {
                        showToast(getString(R.string.send_command_failed)+setResp.getResult());
                    }
                }else {
                    showToast(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer throwable) {
                dismissLoading();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
