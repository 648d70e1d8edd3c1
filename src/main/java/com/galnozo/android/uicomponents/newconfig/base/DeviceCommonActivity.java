/*
 * Base screen for reading and writing one device setting. A subclass supplies the menu type, and
 * this class turns it into query and set requests for the device passed in the launch intent.
 * readIntentExtras runs first: it creates menuType and reads playNode, and every request method
 * depends on both. If playNode is null, each request method returns without showing loading or
 * sending anything. Requests are built as beans, serialized to bytes and sent through
 * DeviceDataStore.requestAsync with a new Handler, so responses reach the caller's ResultCallback.
 * The view fields, including the head and foot containers for extra content, are filled by the
 * generated view binding.
 */
package com.galnozo.android.uicomponents.newconfig.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.log.Logger;

import app.quarerio.DeviceDataStore;

import app.playback.DeviceClient;

import app.core2.ApiCallbacks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * D is the value type that sendSetting writes into the request field named after the menu, and M
 * is the menu type whose name() serves as the setting key.
 */
public abstract class DeviceCommonActivity<T, D, M extends DeviceMenu.MenuType> extends VMyCam1214WithBackActivity {

    public MenuListView menuListView;
    public TextView titleView;
    public TextView titleButton;

    public VMyCam1214PlayNode playNode;
    public VMyCam1214Application app;
    /**
     * 可以添加到顶部
     */
    public LinearLayout headContainer;
    /**
     * 可以添加到底部
     */
    public LinearLayout footContainer;

    /**
     * 子类可以使用的菜单列表
     */
    public List<DeviceMenu> menus = new ArrayList<>();
    /**
     * Set from createMenuType() in readIntentExtras; queryMenuValue, sendSettingValue and
     * initViews read it without a null check, so they must run after the intent extras are read.
     */
    public M menuType;

    /**
     * Called from readIntentExtras on each launch; the returned value's name() must equal a field
     * name of VMyCam1214ReqSettingV2.ValueBean for sendSettingValue to carry a value.
     */
    public abstract M createMenuType();

    public void setMenuType(M menuType) {
        this.menuType = menuType;
    }

    public void setTitleButtonVisible(boolean visible) {
        titleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void addFootView(View view) {
        footContainer.addView(view);
    }

    public void addHeadView(View view) {
        headContainer.addView(view);
    }


    /**
     * Sends a named service command with typed args: the key goes into value.k and the args into
     * value.args, and the request is serialized with toString(), logged, then sent as those string
     * bytes.
     */
    public void sendServiceCommand(String key, VMyCam1214ReqServiceV2.Args args, ApiCallbacks.ResultCallback<DevResponse, Integer> cb) {
        if (playNode == null) return;

        showLoading();
        DeviceClient sdk = app.getSdk();
        VMyCam1214ReqServiceV2 request = new VMyCam1214ReqServiceV2();
        request.setOperation(130);
        request.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean value = new VMyCam1214ReqServiceV2.ValueBean();
        value.args = args;
        value.k = key;
        // Top cameras and DVRs are addressed at channel -1, anything else at its own channel
        // number; for example, a sub-device on channel 3 sends channel 3. The two query and set
        // methods below pick the channel the same way.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1; // 主机
        } else {
            value.channel = playNode.getDev_ch_no(); // 子设备
        }
        request.setValue(value);
        String reqStr = request.toString();
        Logger.log("deviceServiceCommand", reqStr);
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), reqStr.getBytes(), new Handler(), cb);
    }


    /**
     * Builds the same request as sendServiceCommand, but args may be any object, so the caller
     * decides the shape that ends up in the serialized text.
     */
    public void sendServiceCommandWithObject(String key, Object args, ApiCallbacks.ResultCallback<DevResponse, Integer> cb) {
        if (playNode == null) return;

        showLoading();
        DeviceClient sdk = app.getSdk();
        VMyCam1214ReqServiceV2 request = new VMyCam1214ReqServiceV2();
        request.setOperation(130);
        request.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean value = new VMyCam1214ReqServiceV2.ValueBean();
        value.args = args;
        value.k = key;
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1; // 主机
        } else {
            value.channel = playNode.getDev_ch_no(); // 子设备
        }
        request.setValue(value);
        String reqStr = request.toString();
        Logger.log("deviceServiceCommand", reqStr);
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), reqStr.getBytes(), new Handler(), cb);
    }

    /**
     * Writes one setting: keys holds only menuType.name(), and the value is placed by reflection
     * into the ValueBean field of the same name. Unlike the service commands, this request is sent
     * via toBytes() rather than toString().
     */
    public void sendSettingValue(int stream, D value, ApiCallbacks.ResultCallback<DevResponse, Integer> cb) {
        if (playNode == null) return;

        showLoading();
        DeviceClient sdk = app.getSdk();
        VMyCam1214ReqSettingV2 request = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean valueBean = new VMyCam1214ReqSettingV2.ValueBean();
        valueBean.stream = stream;
        valueBean.keys = new String[]{menuType.name()};
        if (playNode.isTopCamera() || playNode.isDvr()) {
            valueBean.channel = -1; // 主机
        } else {
            valueBean.channel = playNode.getDev_ch_no(); // 子设备
        }
        // 通过反射找到与菜单同名的字段并赋值
        Field[] fields = VMyCam1214ReqSettingV2.ValueBean.class.getDeclaredFields();
        // Only the first field whose name matches is set. If none matches, the request still goes
        // out with the key but no value. If set throws IllegalAccessException, the trace is
        // printed and the loop still stops.
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (field.getName().equals(menuType.name())) {
                try {
                    field.set(valueBean, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        request.setValue(valueBean);
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), request.toBytes(), new Handler(), cb);
    }

    /**
     * Writes this screen's setting on stream 0.
     */
    public void sendSetting(D value, ApiCallbacks.ResultCallback<DevResponse, Integer> cb) {
        sendSettingValue(0, value, cb);
    }


    /**
     * Reads this screen's own setting by using menuType.name() as the single key.
     */
    public void queryMenuValue(int stream, ApiCallbacks.ResultCallback<DevResponse, Integer> queryValue) {
        queryKeyValue(menuType.name(), stream, queryValue);
    }

    /**
     * The query bean carries a one-element keys array, the channel chosen as in the send methods,
     * and the stream index; the device's answer arrives at queryValue.
     */
    public void queryKeyValue(String key, int stream, ApiCallbacks.ResultCallback<DevResponse, Integer> queryValue) {
        if (playNode == null) return;

        showLoading();
        DeviceClient sdkNodeServices = app.getSdk();
        VMyCam1214ReqV2 reqV2 = new VMyCam1214ReqV2();
        VMyCam1214ReqV2.ValueBean value = new VMyCam1214ReqV2.ValueBean();
        value.keys = new String[]{key};
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1; // 主机
        } else {
            value.channel = playNode.getDev_ch_no(); // 子设备
        }
        value.stream = stream;
        reqV2.setValue(value);
        DeviceDataStore.requestAsync(sdkNodeServices, playNode.getConnParams(), reqV2.toBytes(), new Handler(), queryValue);
    }


    /**
     * Reads this screen's setting on stream 0.
     */
    public void queryDefaultValue(ApiCallbacks.ResultCallback<DevResponse, Integer> queryValue) {
        queryMenuValue(0, queryValue);
    }


    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_device_common;
    }

    @Override
    public boolean readIntentExtras(Intent extras) {
        // menuType is created before the node check, so it is set even when this method returns
        // false.
        menuType = createMenuType();
        app = (VMyCam1214Application) getApplicationContext();
        playNode = (VMyCam1214PlayNode) extras.getSerializableExtra("node");
        // A missing or null "node" extra returns false without calling super.
        if (playNode == null) return false;
        return super.readIntentExtras(extras);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title is replaced only when the menu type has a nonzero string resource; with zero,
        // the text from the layout stays.
        if (titleView != null && menuType.showNameRes != 0)
            titleView.setText(menuType.showNameRes);
    }
}
