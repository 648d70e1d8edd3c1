/*
 * Shows and edits a device channel's video encoding settings, one stream at a time. loadData
 * queries the stream in streamIndex, and a successful reply is stored in encodeConfig. buildMenus
 * then turns each usable field into a menu entry: its key is the text shown and its payload is the
 * device value. Picking another stream in the list reloads that stream. The title button calls
 * saveConfig, which copies the menu payloads back into a request and sends it for the current
 * streamIndex. encodeConfig and the menu fields are shared state: the load fills them and the save
 * reads them.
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
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.DataModel;
import com.galnozo.android.uicomponents.newconfig.model.EncodeQuality;
import com.galnozo.android.uicomponents.newconfig.model.EncodeVideoType;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqChEncodeV2;
import com.galnozo.android.uicomponents.newconfig.req.RespChEncodeV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public class ChannelEncodeActivity extends DeviceCommonActivity<RespChEncodeV2, ReqChEncodeV2, DeviceMenu.MenuType> {

    /**
     * Each menu object is created once in initView and reused on every rebuild, so a value the
     * user picks stays in its payload until it is saved or overwritten by the next load.
     */
    public DeviceMenu<EnumModel, Integer> streamTypeMenu;
    public DeviceMenu<EnumModel, Integer> videoTypeMenu;
    public DeviceMenu<EnumModel, String> resolutionMenu;
    public DeviceMenu<EnumModel, Integer> frameRateMenu;
    public DeviceMenu<EnumModel, Integer> bitTypeMenu;
    /**
     * Bit rate is typed in rather than picked from a list, so it gets no EnumModel; its allowed
     * range is set through setValues.
     */
    public DeviceMenu<Object, Integer> bitRateMenu;
    public DeviceMenu<EnumModel, Integer> qualityMenu;
    public DeviceMenu<EnumModel, String> videoEncodeMenu;
    public DeviceMenu<EnumModel, Integer> iframeIntervalMenu;

    /**
     * Null until the first successful query; the title button does nothing while it is null.
     */
    public RespChEncodeV2 encodeConfig; //配置对象

    /**
     * The first load uses stream 1; the stream menu changes this value, and both reloads and saves
     * use it.
     */
    public int streamIndex = 1; //码流序号1-based

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_video_encode;
    }

    /**
     * Puts the play node in the intent as a serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelEncodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title button's click reaches onViewClicked2 through the view binding.
        setTitleButtonVisible(true); //显示确定按钮

        // buildMenus only fills data, key and payload on these objects and decides which ones to
        // add to the list.
        streamTypeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.stream_type);
        videoTypeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.video_type);
        resolutionMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.resolution);
        frameRateMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.frame_rate);
        bitTypeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.bit_type);
        bitRateMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.bit_rate);
        qualityMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.quality);
        videoEncodeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.video_encode);
        iframeIntervalMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.iframe_interval);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadStreamConfig(streamIndex);
    }

    /**
     * The parameter hides the field of the same name, so a caller that switches streams must
     * update streamIndex itself, as the stream menu handler does.
     */
    public void loadStreamConfig(int streamIndex) {
        queryMenuValue(streamIndex, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                hideLoading();
                Logger.log(tag, createMenuType().name() + ":" + data.responseJson + "   " + data.ret);
                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(data.responseJson, VMyCam1214ReqRespV2.class);
                // A missing, failed or incomplete reply returns here and leaves the screen and
                // encodeConfig as they were.
                if (respV2 == null || respV2.getResult() != 1 || respV2.getValue() == null || respV2.getValue().ch_video_encode == null)
                    return;
                // Code 1 means the channel returned a usable config. Code 2 selects one message
                // string and any other code selects the other; confirming the dialog closes the
                // screen.
                if (respV2.getValue().ch_video_encode.code == 1) {
                    encodeConfig = respV2.getValue().ch_video_encode;
                    buildMenus();
                } else {
                    int tips = respV2.getValue().ch_video_encode.code == 2 ? R.string.dev_nots__support : R.string.dev_nots_camera;
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(tips)
                            .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Integer errorCode) {
                // On error only the loading indicator is hidden, and the existing menus stay on
                // screen.
                hideLoading();
            }
        });
    }

    public void buildMenus() { //根据channelEncode对象内容 创建menus
        // Clearing first lets a stream switch rebuild the list without duplicates; entries whose
        // data is now missing or invalid are simply not added again.
        menus.clear();

        if (playNode.parentIsDvr) { //有通道名时使用通道名 否则按通道号生成一个
            // The channel number is 0-based, so channel 0 with no name shows as CH01 and channel 9
            // as CH10.
            String realName = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            menus.add(new DeviceMenu<Object, Integer>(this, DeviceMenu.MenuType.device_name, realName));
        }

        String[] streamIndices = getResources().getStringArray(R.array.video_stream);
        // The labels from R.array.video_stream map by position to stream numbers 1 and 2, so the
        // selected index is streamIndex minus 1; this only works while streamIndex stays within
        // 1..2.
        Integer[] streams = new Integer[]{1, 2};
        streamTypeMenu.data = new EnumModel(this.streamIndex - 1, streamIndices, streams);
        streamTypeMenu.key = streamTypeMenu.data.selectedItem;
        streamTypeMenu.payload = streams[this.streamIndex - 1];
        menus.add(streamTypeMenu);

        IntModel videoTypeM = encodeConfig.video_type;
        if (videoTypeM != null) {
            String[] videoTypes = EncodeVideoType.getEncodeVideoType(this, videoTypeM.getIntRange());
            Integer[] videoTypeValues = encodeConfig.video_type.getIntRange();
            if (videoTypeM.v > 0 && videoTypeValues != null && videoTypes != null) { //取值或范围无效时 不显示该项
                // getSelect is used as an index into videoTypeValues, so it must fall inside that
                // range.
                int selectIndex = videoTypeM.getSelect();
                videoTypeMenu.data = new EnumModel(selectIndex, videoTypes, videoTypeValues);
                videoTypeMenu.key = videoTypeMenu.data.selectedItem;
                videoTypeMenu.payload = videoTypeValues[selectIndex];
                menus.add(videoTypeMenu);
            }
        }

        StringModel resolutionM = encodeConfig.resolution;
        if (resolutionM != null) {
            String[] resolutions = resolutionM.rg;
            // Resolution values are strings, so the same array serves as both the labels and the
            // payload values.
            if (!TextUtils.isEmpty(resolutionM.v) && resolutions != null) {
                int selectIndex = encodeConfig.resolution.getSelect();
                resolutionMenu.data = new EnumModel(selectIndex, resolutions, resolutions);
                resolutionMenu.key = resolutionMenu.data.selectedItem;
                resolutionMenu.payload = resolutions[selectIndex];
                menus.add(resolutionMenu);
            }
        }

        if (encodeConfig.bit_type != null) {
            String[] types = getResources().getStringArray(R.array.bit_type);
            Integer[] intRange = encodeConfig.bit_type.getIntRange();
            int bitTypeValue = encodeConfig.bit_type.v;
            // Here v is used as a 1-based position in the range rather than looked up with
            // getSelect. With v 2 and a two-entry range, index 1 is selected and intRange[1]
            // becomes the payload. The label array must also match the range length one to one.
            if (bitTypeValue > 0 && intRange != null && bitTypeValue <= intRange.length && types.length == intRange.length) {
                bitTypeMenu.data = new EnumModel(bitTypeValue - 1, types, intRange);
                bitTypeMenu.key = bitTypeMenu.data.selectedItem;
                bitTypeMenu.payload = intRange[encodeConfig.bit_type.v - 1];
                menus.add(bitTypeMenu);
            }
        }

        IntModel bitRateValueM = encodeConfig.bit_rate;
        if (bitRateValueM != null) {
            // payload holds the raw number and key holds the display text, so 2048 shows as "2048
            // Kbps".
            bitRateMenu.payload = bitRateValueM.v;
            bitRateMenu.key = encodeConfig.bit_rate.v + " Kbps";
            DataModel bitRateM = encodeConfig.bit_rate;
            // A zero bound counts as no range, so the menu is still added but no input limit is
            // set.
            if (bitRateM.minv != 0 && bitRateM.maxv != 0 && bitRateM.minv <= bitRateM.maxv) { //范围有效时才设置输入范围
                bitRateMenu.setValues(new int[]{bitRateM.minv, bitRateM.maxv});
            }
            menus.add(bitRateMenu);
        }

        IntModel frameRateM = encodeConfig.frame_rate;
        if (frameRateM != null) {
            // The frame rate range supplies both the labels and the values; their lengths must
            // match so that the selected index fits both arrays.
            String[] frameRates = frameRateM.getStringRange();
            Integer[] frs = encodeConfig.frame_rate.getIntRange();
            if (frameRateM.v > 0 && frs != null && frameRates.length == frs.length) {
                int selectIndex = frameRateM.getSelect();
                frameRateMenu.data = new EnumModel(selectIndex, frameRates, frs);
                frameRateMenu.key = frameRateMenu.data.selectedItem;
                frameRateMenu.payload = frs[selectIndex];
                menus.add(frameRateMenu);
            }
        }

        IntModel qualityM = encodeConfig.quality;
        if (qualityM != null) {
            // Quality labels come from EncodeQuality for the range the device reports; the entry
            // is shown only when v is positive and both arrays exist.
            String[] qualityArray = EncodeQuality.getEncodeQualityMode(this, qualityM.getIntRange());
            Integer[] qualityInts = encodeConfig.quality.getIntRange();
            if (qualityM.v > 0 && qualityInts != null && qualityArray != null) {
                int selectIndex = qualityM.getSelect();
                qualityMenu.data = new EnumModel(selectIndex, qualityArray, qualityInts);
                qualityMenu.key = qualityMenu.data.selectedItem;
                qualityMenu.payload = qualityInts[selectIndex];
                menus.add(qualityMenu);
            }
        }

        StringModel vencodeM = encodeConfig.video_encode;
        if (vencodeM != null) {
            String[] vencodes = vencodeM.rg;
            if (!TextUtils.isEmpty(vencodeM.v) && vencodes != null) {
                int selectIndex = encodeConfig.video_encode.getSelect();
                videoEncodeMenu.data = new EnumModel(selectIndex, vencodes, vencodes);
                videoEncodeMenu.key = videoEncodeMenu.data.selectedItem;
                videoEncodeMenu.payload = vencodes[selectIndex];
                menus.add(videoEncodeMenu);
            }
        }

        IntModel iframeIntervalM = encodeConfig.iframe_interval;
        if (iframeIntervalM != null) {
            String[] iframeIntervals = iframeIntervalM.getStringRange();
            Integer[] ints = encodeConfig.iframe_interval.getIntRange();
            // The entry is shown only when v is positive and the label array exists.
            if (iframeIntervalM.v > 0 && iframeIntervals != null) {
                int selectIndex = iframeIntervalM.getSelect();
                iframeIntervalMenu.data = new EnumModel(selectIndex, iframeIntervals, ints);
                iframeIntervalMenu.key = iframeIntervalMenu.data.selectedItem;
                iframeIntervalMenu.payload = ints[selectIndex];
                menus.add(iframeIntervalMenu);
            }
        }

        // The item listener is set again on every rebuild, replacing the previous one.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int position, DeviceMenu deviceMenu, int selIndex, Object payload) {
                switch (deviceMenu.type) {
                    case stream_type:
                        // Selector index 0 maps to stream 1, and the reload rebuilds every menu
                        // from the new stream's config.
                        streamIndex = selIndex + 1;
                        loadStreamConfig(streamIndex);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTextChanged(int position, DeviceMenu deviceMenu, String history) { //该界面只有一个自定义输入框 -> bitRate
                if (deviceMenu.type == DeviceMenu.MenuType.bit_rate) {
                    // Only the display text is rebuilt here, so input 1024 shows as "1024 Kbps";
                    // the row at this position is then redrawn.
                    deviceMenu.key = history + " Kbps";
                    menuListView.refreshItem(position);
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean isChecked) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu deviceMenu, int value) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu deviceMenu) {

            }
        });
    }

    /**
     * Copies a menu's payload into the request only for fields the loaded config contained; fields
     * the device did not report are never assigned.
     */
    public void saveConfig() {
        ReqChEncodeV2 reqChEncode = new ReqChEncodeV2();
        if (encodeConfig.video_type != null) {
            reqChEncode.video_type = videoTypeMenu.payload;
        }
        if (encodeConfig.resolution != null) {
            reqChEncode.resolution = resolutionMenu.payload;
        }
        if (encodeConfig.bit_type != null) {
            reqChEncode.bit_type = bitTypeMenu.payload;
        }
        if (encodeConfig.bit_rate != null) {
            try {
                reqChEncode.bit_rate = bitRateMenu.payload;
            } catch (Exception e) {
            }
        }
        if (encodeConfig.frame_rate != null) {
            reqChEncode.frame_rate = frameRateMenu.payload;
        }
        if (encodeConfig.quality != null) {
            reqChEncode.quality = qualityMenu.payload;
        }
        if (encodeConfig.video_encode != null) {
            reqChEncode.video_encode = videoEncodeMenu.payload;
        }
        if (encodeConfig.iframe_interval != null) {
            reqChEncode.iframe_interval = iframeIntervalMenu.payload;
        }

        Logger.log(createMenuType().name(), reqChEncode.toString());
        // The request goes to the current streamIndex, so a save applies to the stream selected
        // last.
        sendSettingValue(streamIndex, reqChEncode, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                hideLoading();
                Logger.log(tag, createMenuType().name() + ":" + data.responseJson + "   " + data.ret);
                VMyCam1214SetRespV2 respV2 = JSON.parseObject(data.responseJson, VMyCam1214SetRespV2.class);
                if (respV2 != null) {
                    // A result of 1 means success. Any other result is shown appended to the
                    // failure text, and an unparsable reply shows the failure text alone.
                    if (respV2.getResult() == 1) {
                        showMessageRes(R.string.modify_s_success);
                    } else {
                        showMessage(getString(R.string.send_command_failed) + respV2.getResult());
                    }
                } else {
                    showMessage(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer errorCode) {
                hideLoading();
            }
        });
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                // A click before any config has loaded is ignored.
                if (encodeConfig != null)
                    saveConfig();
                break;
        }
    }
}
