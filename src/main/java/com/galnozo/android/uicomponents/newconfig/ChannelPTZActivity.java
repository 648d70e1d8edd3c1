/*
 * Shows a live preview of one channel with a four-way direction pad below it, plus two align rows
 * in the menu list. onInit creates the align rows, the preview and the pad. loadData then puts the
 * rows into the list, with no device query. Each arrow touch goes to ptzController with an action
 * id and a speed, and the pad background highlights the pressed arrow until release. Tapping an
 * align row sends a service command whose mode is 1 for horizontal or 2 for vertical, and the
 * reply is reported in a toast.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.log.Logger;
import app.util.PlayLayoutTouchHandler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 云台
 */
public class ChannelPTZActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {
    /**
     * Root of the inflated pad. Its background is swapped to show which arrow is held down.
     */
    public RelativeLayout directionPad;
    public VMyCam1214PlayLayout playLayout;
    public DeviceMenu<Object, Object> horizontalMenu, verticalMenu;
    /**
     * Receives every arrow touch, together with its action id and speed.
     */
    public PlayLayoutTouchHandler ptzController = new PlayLayoutTouchHandler();

    public static void start(Context context, VMyCam1214PlayNode action) {
        Intent intent = new Intent(context, ChannelPTZActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", action);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_ptz_align;
    }

    /**
     * A DVR child first gets a name row, which falls back to a label like "CH01" for channel
     * number 0. The horizontal and vertical rows always follow it.
     */
    public void buildMenus() {
        if (playNode.parentIsDvr) {
            String dev_name = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            menus.add(new DeviceMenu<>(this, MenuType.device_name, dev_name));
        }
        menus.add(horizontalMenu);
        menus.add(verticalMenu);
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                switch (menu.type) {
                    // Only the two align rows react to taps; a tap on any other row does nothing.
                    case ch_ptz_horizontal: {
                        sendPtzCommand(menu, 1);
                        break;
                    }
                    case ch_ptz_vertical: {
                        sendPtzCommand(menu, 2);
                        break;
                    }
                }
            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String text) {
            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu menu, boolean state) {
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int value) {
            }

            @Override
            public void onEnumSelected(int pos, DeviceMenu menu, int index, Object val) {
            }
        });
    }

    public void setupPlayView() {
        playLayout = new VMyCam1214PlayLayout(this);
        addHeadView(playLayout);
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
        playNodes.add(playNode);
        playLayout.initPlay(this, playNodes, 1, LoginManager.playScaleType);
    }


    /**
     * The pad is inflated without a parent and added as a footer, so it sits below the preview
     * header. All four arrows share one touch handler.
     */
    public void addDirectionPad() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.layout_ptz_direction, null);
        v.findViewById(R.id.id__ptz_up).setOnTouchListener(this::onDirectionTouch);
        v.findViewById(R.id.id__ptz_right).setOnTouchListener(this::onDirectionTouch);
        v.findViewById(R.id.id__ptz_down).setOnTouchListener(this::onDirectionTouch);
        v.findViewById(R.id.id__ptz_left).setOnTouchListener(this::onDirectionTouch);
        directionPad = v.findViewById(R.id.id__ptz_main);
        addFootView(v);
    }

    /**
     * Each arrow maps to an action id with speed 6: up 9, right 12, down 10, left 11. Returning
     * false leaves the event unconsumed, so the view's own touch handling still runs.
     */
    public boolean onDirectionTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.id__ptz_up: {
                handleTouch(event, 9, 6);
                break;
            }
            case R.id.id__ptz_right: {
                handleTouch(event, 12, 6);
                break;
            }
            case R.id.id__ptz_down: {
                handleTouch(event, 10, 6);
                break;
            }
            case R.id.id__ptz_left: {
                handleTouch(event, 11, 6);
                break;
            }
        }
        return false;
    }

    /**
     * Every event goes to ptzController, but only down, up and cancel change the background. Move
     * events are forwarded without any visual change. Nothing happens at all while playLayout is
     * null.
     */
    public void handleTouch(MotionEvent event, int actionId, int speed) {
        if (playLayout != null) {
            ptzController.onTouchEvent(playLayout, event, actionId, speed);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    updateDirectionBackground(actionId);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
                    break;
                }
            }
        }
    }

    /**
     * The command is named after createMenuType, which is always ch_ptz_align. The selected axis
     * travels only in the mode field.
     */
    public void sendPtzCommand(DeviceMenu menu, int align) {
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        args.mode = align;
        sendServiceCommand(createMenuType().name(), args, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer integer) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.log(tagOf(ChannelPTZActivity.this), menu.type.name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 r = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (r != null) {
                    // A result of 1 shows the success toast. Any other result is appended to the
                    // failure text, and an unparseable reply shows the failure text alone.
                    if (r.getResult() == 1) {
                        showToast(R.string.operation_successful);
                    } else {
                        showToastMessage(getString(R.string.send_command_failed) + r.getResult());
                    }
                } else {
                    showToastMessage(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * Action ids 9 to 12 select the up, down, left and right highlights. Any other id restores the
     * neutral pad.
     */
    public void updateDirectionBackground(int actionId) {
        if (actionId == 9) {//上
            directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main_up);
        } else if (actionId == 10) {//下
            directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main_down);
        } else if (actionId == 11) {//左
            directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main_left);
        } else if (actionId == 12) {//右
            directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main_right);
        } else {
            directionPad.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
        }
    }

    /**
     * playLayout is created in onInit, so these lifecycle hooks depend on onInit having run first.
     */
    @Override
    public void onDestroy() {
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    /**
     * The menus are built straight away, because this screen reads no settings from the device.
     */
    @Override
    public void loadData() {
        super.loadData();
        buildMenus();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The title button is hidden because this screen has nothing to save. Both align rows use
        // the ptz_align label and the button selector drawable.
        setTitleButtonVisible(false);
        horizontalMenu = new DeviceMenu<>(this, MenuType.ch_ptz_horizontal, getString(R.string.ptz_align)).setLevel(R.drawable.button_theme_bg_selector);
        verticalMenu = new DeviceMenu<>(this, MenuType.ch_ptz_vertical, getString(R.string.ptz_align)).setLevel(R.drawable.button_theme_bg_selector);
        // The preview is added as a header before the pad is added as a footer.
        setupPlayView();
        addDirectionPad();
    }

    /**
     * Lets the reply callback reach the activity's tag field from inside the anonymous class.
     */
    public static String tagOf(ChannelPTZActivity task) {
        return task.tag;
    }
}
