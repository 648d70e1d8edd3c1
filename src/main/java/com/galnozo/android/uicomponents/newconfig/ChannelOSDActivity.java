/*
 * Shows a live preview of one channel and lets the user edit its on-screen display: font sizes,
 * time overlay, title and multi-line title. start passes the play node in the intent; initView
 * creates the menu objects and the preview; loadData queries the device and, when the channel
 * reports code 1, keeps the reply in osdResp and builds the menu list from it. The title button
 * runs onViewClicked2, which compares the menus with osdResp to decide whether title text must
 * first be rendered to bitmaps and uploaded (uploadTitleImage, uploadMultiTitleImage, uploadFile).
 * It then calls sendOsdSettings, which sends only the fields the device reported and, once the
 * device accepts them, writes the new values back into osdResp so the next comparison starts from
 * them.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.DataBeans.AuthResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqOSDV2;
import com.galnozo.android.uicomponents.newconfig.req.RespOSDV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.util.BitmapUtils;
import app.util.OssHelper;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.quarerio.FileUtil;
import app.quarerio.Md5Utils;
import app.quarerio.PlayNodeUtil;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;

/**
 * 通道OSD设置
 */

public class ChannelOSDActivity extends DeviceCommonActivity<RespOSDV2, ReqOSDV2, DeviceMenu.MenuType> {

    /**
     * Channel preview, created in initPlayLayout. onPause, onResume and onDestroy dereference it,
     * so initView must have run before any of them.
     */
    public VMyCam1214PlayLayout playLayout;
    /**
     * Last settings read from the device. It is set only when the query returns code 1 and is
     * updated in place after a successful save; until then it is null and onViewClicked2 does
     * nothing.
     */
    public RespOSDV2 osdResp;
    /**
     * Switch menus: checked mirrors a device value of exactly 1, and sendOsdSettings encodes it
     * back as 1 for on and 2 for off.
     */
    public DeviceMenu<Object, Boolean> timeShowMenu,titleShowMenu,multiTitleShowMenu;
    /**
     * Choice menus whose payload holds the device value at the selected position of the reported
     * range.
     */
    public DeviceMenu<EnumModel, Integer> timeFormatMenu, timeStyleMenu, timePositionMenu, titlePositionMenu,multiTitlePositionMenu;
    /**
     * Text menus whose key holds the current text; comparing it with osdResp decides whether
     * bitmaps are uploaded and whether text is sent.
     */
    public DeviceMenu<Object, String> titleContentMenu, multiTitleContentMenu;
    /**
     * Font size menus whose payload is the selected string from the device's range, parsed later
     * by the upload methods.
     */
    public DeviceMenu<EnumModel, String> mainFontSizeMenu, subFontSizeMenu;
    /**
     * The node goes in as a Serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelOSDActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Identifies this screen's settings section; its name also prefixes the log lines written by
     * the query and save callbacks.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_osd;
    }

    /**
     * Appends menus in a fixed order: channel name for a DVR channel, font sizes, time, title,
     * multi-title. A group header is added whenever its top field is present, but each item under
     * it only when its value passes the checks. The reused menu fields are filled in place before
     * being added, so the save path reads the same objects the list shows.
     */
    @SuppressLint("DefaultLocale")
    public void buildMenus(RespOSDV2 data) {
        if (playNode.parentIsDvr) {
            // Falls back to a 1-based, two-digit label. For example, channel index 0 gives "CH01"
            // and index 11 gives "CH12".
            String chName = !TextUtils.isEmpty(playNode.chName) ? playNode.chName
                    : String.format("CH%02d", playNode.getDev_ch_no() + 1);
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, chName));

        }

        // The font header is added even when the main size is skipped. Sub sizes are only
        // considered when a main size exists.
        if (data.main_font_size != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.osd_font_size)));
            String[] values = data.main_font_size.getStringRange();
            if (!TextUtils.isEmpty(data.main_font_size.v) && values != null) {
                // getSelect supplies both the EnumModel index and the payload, and the same array
                // serves as labels and values. The payload is therefore the device's own string,
                // such as the selected "24pt".
                int index = data.main_font_size.getSelect();
                mainFontSizeMenu.data = new EnumModel(index, values, values);
                mainFontSizeMenu.key = mainFontSizeMenu.data.selectedItem;
                mainFontSizeMenu.payload = values[index];
                menus.add(mainFontSizeMenu);
            }
            // The sub font size follows the same rule as the main size.
            if(data.sub_font_size!=null){
                values = data.sub_font_size.getStringRange();
                if (!TextUtils.isEmpty(data.sub_font_size.v) && values != null) {
                    int index = data.sub_font_size.getSelect();
                    subFontSizeMenu.data = new EnumModel(index, values, values);
                    subFontSizeMenu.key = subFontSizeMenu.data.selectedItem;
                    subFontSizeMenu.payload = values[index];
                    menus.add(subFontSizeMenu);
                }
            }

        }

        if (data.time_show != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.osd_time)));
            // Any value other than 1 shows the switch as off.
            timeShowMenu.checked = data.time_show.v == 1;
            menus.add(timeShowMenu);
            if (data.time_format != null) {
                // Labels come from resources and must line up one-to-one with the device range,
                // hence the length check below.
                String[] keyValues = getResources().getStringArray(R.array.time_formats);
                Integer[] vals = data.time_format.getIntRange();
                int select = data.time_format.v;
                // The device value is 1-based while EnumModel indexes from 0. For example, value 2
                // selects index 1. A value of 0 or below or past the range, or a range whose size
                // differs from the label array, leaves this menu out.
                if (select > 0 && vals != null && select <= vals.length && keyValues.length == vals.length) {
                    timeFormatMenu.data = new EnumModel(select - 1, keyValues, vals);
                    timeFormatMenu.key = timeFormatMenu.data.selectedItem;
                    // Takes the device value at the selected position. For example, v = 2 with
                    // range {a, b, c} gives payload b.
                    timeFormatMenu.payload = vals[data.time_format.v - 1];
                    menus.add(timeFormatMenu);
                }
            }
            if (data.time_position != null) {
                // Time, title and multi-title positions share the same position label array.
                String[] keyValues = getResources().getStringArray(R.array.osd_position);
                Integer[] vals = data.time_position.getIntRange();
                int select = data.time_position.v;
                if (select > 0 && vals != null && select <= vals.length && keyValues.length == vals.length) {
                    timePositionMenu.data = new EnumModel(select - 1, keyValues, vals);
                    timePositionMenu.key = timePositionMenu.data.selectedItem;
                    timePositionMenu.payload = vals[data.time_position.v - 1];
                    menus.add(timePositionMenu);
                }
            }
            // Time style uses the same 1-based selection rule as time format.
            if (data.time_style != null) {
                String[] keyValues = getResources().getStringArray(R.array.time_style);
                Integer[] vals = data.time_style.getIntRange();
                int select = data.time_style.v;
                if (select > 0 && vals != null && select <= vals.length && keyValues.length == vals.length) {
                    timeStyleMenu.data = new EnumModel(select - 1, keyValues, vals);
                    timeStyleMenu.key = timeStyleMenu.data.selectedItem;
                    timeStyleMenu.payload = vals[data.time_style.v - 1];
                    menus.add(timeStyleMenu);
                }
            }

        }


        if (data.title_show != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.osd_title)));
            // The title switch follows the same on-only-for-1 rule as the time switch.
            titleShowMenu.checked = data.title_show.v == 1;
            menus.add(titleShowMenu);
            if (data.title_content != null) {
                // The device's current text becomes the starting text, and its minimum and maximum
                // lengths are passed as a two-element array.
                titleContentMenu.key = data.title_content.v;
                titleContentMenu.setValues(new int[]{data.title_content.minl, data.title_content.maxl});
                menus.add(titleContentMenu);
            }

            if (data.title_position != null) {
                // Title position uses the same 1-based selection rule as time position.
                String[] keyValues = getResources().getStringArray(R.array.osd_position);
                Integer[] vals = data.title_position.getIntRange();
                int select = data.title_position.v;
                if (select > 0 && vals != null && select <= vals.length && keyValues.length == vals.length) {
                    titlePositionMenu.data = new EnumModel(select - 1, keyValues, vals);
                    titlePositionMenu.key = titlePositionMenu.data.selectedItem;
                    titlePositionMenu.payload = vals[data.title_position.v - 1];
                    menus.add(titlePositionMenu);
                }
            }
        }

        if (data.multi_title_show != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.ch_multi_title)));
            // The multi-title switch follows the same on-only-for-1 rule.
            multiTitleShowMenu.checked = data.multi_title_show.v == 1;
            menus.add(multiTitleShowMenu);
            if (data.multi_title_position != null) {
                String[] keyValues = getResources().getStringArray(R.array.osd_position);
                Integer[] vals = data.multi_title_position.getIntRange();
                int select = data.multi_title_position.v;
                if (select > 0 && vals != null && select <= vals.length && keyValues.length == vals.length) {
                    multiTitlePositionMenu.data = new EnumModel(select - 1, keyValues, vals);
                    multiTitlePositionMenu.key = multiTitlePositionMenu.data.selectedItem;
                    multiTitlePositionMenu.payload = vals[data.multi_title_position.v - 1];
                    menus.add(multiTitlePositionMenu);
                }
            }

            if (data.multi_title_content != null) {
                // Unlike the title text, this menu gets a style built from maxr as offset and maxl
                // as base, with a scale of 1.
                multiTitleContentMenu.key = data.multi_title_content.v;
                DeviceMenu.MenuStyle style = new DeviceMenu.MenuStyle();
                style.offset = data.multi_title_content.maxr;
                style.base = data.multi_title_content.maxl;
                style.scale = 1;
                multiTitleContentMenu.style = style;
                menus.add(multiTitleContentMenu);
            }
        }
        // All listener bodies below are empty. sendOsdSettings and onViewClicked2 read the edited
        // values directly from the menu fields instead.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int pos, DeviceMenu bean, boolean value) {

            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu bean, int value) {

            }

            @Override
            public void onEnumSelected(int pos, DeviceMenu bean, int select, Object value) {

            }

            @Override
            public void onTextChanged(int pos, DeviceMenu bean, String value) {
                switch (bean.type) {

                }
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu bean) {
                switch (bean.type) {

                }
            }
        });
    }

    /**
     * Plays only the single node of this screen, and keeps the screen on while the preview is
     * shown.
     */
    public void initPlayLayout(){
        playLayout = new VMyCam1214PlayLayout(this);
        addHeadView(playLayout);
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> nodes = new ArrayList<>();
        nodes.add(playNode);
        playLayout.initPlay(this,nodes,1, LoginManager.playScaleType);
    }
    /**
     * buildMenus, sendOsdSettings and the upload methods dereference these menu fields, so they
     * must exist before the query reply arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleButtonVisible(true);
        timeShowMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.time_show);
        timeFormatMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.time_format);
        timeStyleMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.time_style);
        timePositionMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.time_position);
        titlePositionMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.title_position);
        titleShowMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.title_show);
        titleContentMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.title_content);
        multiTitlePositionMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.multi_title_position);
        multiTitleShowMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.multi_title_show);
        multiTitleContentMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.multi_title_content);
        mainFontSizeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.mian_font_size);
        subFontSizeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.sub_font_size);
        initPlayLayout();

    }

    @Override
    public void loadData() {
        super.loadData();
        // uploadFile later depends on LoginManager.authResponse holding a storage configuration.
        LoginManager.requestAuth(this);
        // Reads the current OSD section from the device; the outcome decides whether the screen is
        // usable.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                hideProgress();
                Logger.info(logTag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);
                VMyCam1214ReqRespV2 queryParamResp = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);
                if (queryParamResp != null) {
                    // A result other than 1, a missing value or a missing ch_osd leaves the screen
                    // without menus, and osdResp stays null.
                    if (queryParamResp.getResult() == 1 && queryParamResp.getValue() != null
                            && queryParamResp.getValue().ch_osd != null) {
                        int res;
                        // Code 1 builds the menus. Code 2 shows one message and any other code
                        // another; confirming the dialog finishes the activity.
                        if (queryParamResp.getValue().ch_osd.code == 1) {
                            osdResp = queryParamResp.getValue().ch_osd;
                            buildMenus(osdResp);
                        } else {
                            if (queryParamResp.getValue().ch_osd.code == 2) {
                                res = R.string.dev_nots__support;
                            } else {
                                res = R.string.dev_nots_camera;
                            }
                            new AlertDialog.Builder(getHostActivity())
                                    .setTitle(R.string.safe_tips).setMessage(res)
                                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                }
            }

            // Only hides progress; osdResp stays null, so the save button has no effect.
            @Override
            public void onError(Integer errorCode) {
                hideProgress();
            }
        });
    }

    /**
     * Builds the request field by field, each only when the device reported it. Switches become 1
     * or 2, and choices use their stored payloads. The dot matrices come from the upload paths or
     * are null when no new bitmap was made.
     */
    public void sendOsdSettings(RespOSDV2 data, ReqOSDV2.DotMatrix title_dotmatrix, ReqOSDV2.DotMatrix multi_title_dotmatrix) {
        ReqOSDV2 req = new ReqOSDV2();
        if (data.time_show != null) {
            req.time_show = timeShowMenu.checked ? 1 : 2;
        }
        if (data.time_format != null && timeFormatMenu.payload != null) {
            req.time_format = timeFormatMenu.payload;
        }

        if (data.time_style != null && timeStyleMenu.payload != null) {
            req.time_style = timeStyleMenu.payload;
        }

        if (data.time_position != null) {
            // If the position menu was skipped for an invalid value, the payload is null here, so
            // 1 is sent and also stored in the menu.
            if (timePositionMenu.payload == null) timePositionMenu.payload = 1;
            req.time_position = timePositionMenu.payload;
        }

        if (data.title_show != null) {
            req.title_show = titleShowMenu.checked ? 1 : 2;
        }

        // Font sizes are sent only as a pair, and only when both menus got a selection in
        // buildMenus.
        if (mainFontSizeMenu.payload != null && subFontSizeMenu.payload != null) {
            req.main_font_size = mainFontSizeMenu.payload;
            req.sub_font_size = subFontSizeMenu.payload;
        }

        if (data.title_position != null && titlePositionMenu.payload != null) {
            req.title_position = titlePositionMenu.payload;
        }

        if (data.title_content != null) {
            if (titleContentMenu != null) {
                // Title text is sent only when it differs from the cached device value. The cache
                // is updated once the device accepts the settings, so a repeated save does not
                // resend it. The dot matrix is attached whenever content is supported, even when
                // null.
                if (!titleContentMenu.key.equals(data.title_content.v)) {
                    req.title_content = titleContentMenu.key;
                }
                req.title_dotmatrix = title_dotmatrix;
            }
        }
        if (data.multi_title_content != null) {
            if (multiTitleContentMenu != null) {
                // Same change-only rule as the title text, including updating the cached value
                // only once the device accepts the settings.
                if (!multiTitleContentMenu.key.equals(data.multi_title_content.v)) {
                    req.multi_title_content = multiTitleContentMenu.key;
                }
                req.multi_title_dotmatrix = multi_title_dotmatrix;
            }
        }



        if (data.multi_title_show != null) {
            req.multi_title_show = multiTitleShowMenu.checked ? 1 : 2;
        }
        if (data.multi_title_position != null && multiTitlePositionMenu.payload != null) {
            req.multi_title_position = multiTitlePositionMenu.payload;
        }
        Logger.info(createMenuType().name(), req.toString());
        // On result 1, osdResp is updated in place so later comparisons in onViewClicked2 see the
        // saved values. Any other result shows a failure message with the result code appended,
        // and an unparseable reply shows the message alone.
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {

            @Override
            public void onSuccess(DevResponse res) {
                hideProgress();
                Logger.info(logTag, createMenuType().name() + ":" + res.responseJson + "   " + res.ret);
                VMyCam1214SetRespV2 r = JSON.parseObject(res.responseJson, VMyCam1214SetRespV2.class);
                if (r != null) {
                    if (r.getResult() == 1) {
                        // Both payloads are set only when their matching fields exist, so the
                        // writes below find non-null targets.
                        if (mainFontSizeMenu.payload != null && subFontSizeMenu.payload!=null) {
                            data.main_font_size.v = mainFontSizeMenu.payload;
                            data.sub_font_size.v = subFontSizeMenu.payload;
                        }

                        if (data.title_content != null && titleContentMenu != null) {
                            data.title_content.v = titleContentMenu.key;
                        }
                        if (data.multi_title_content != null && multiTitleContentMenu != null) {
                            data.multi_title_content.v = multiTitleContentMenu.key;
                        }
                        showToast(R.string.modify_s_success);
                    } else {
                        showToast(getString(R.string.send_command_failed) + r.getResult());
                    }
                } else {
                    showToast(getString(R.string.send_command_failed));
                }


            }

            @Override
            public void onError(Integer errorCode) {
                hideProgress();
            }
        });
    }

    /**
     * Uploads a local file to object storage using the configuration from the auth response, and
     * reports the public URL to the callback. The URL is built from net_addr and the object key,
     * not from the endpoint used for the upload. Results reach the caller's callback on the UI
     * thread.
     */
    public void uploadFile(String path, ApiCallbacks.ResultCallback<String, Boolean> callback) {
        String cloudS3FilePath;
        File file = new File(path);
        AuthResponse authResponse = LoginManager.authResponse;
        // Uploading needs storage configuration from the auth response and an existing local file.
        // Otherwise it logs and reports the failure.
        if (authResponse != null && authResponse.oss_cfg != null && file.exists()) {
            AuthResponse.OssCfg ossCfg = LoginManager.authResponse.oss_cfg;
            // The endpoint is given a plain http scheme before the storage helper is initialised
            // with it.
            cloudS3FilePath = "http://" + ossCfg.end_point;
            OssHelper.initOss(this, ossCfg.platform_id, cloudS3FilePath);
            // The key uses only the file name; those file names come from the node id, so the same
            // node always uploads to the same key.
            String objectKey = "tmp/audio/" + file.getName();
            OssHelper.uploadPublicFile(ossCfg.bucket, objectKey, path, new ApiCallbacks.ResultCallback<String, Boolean>() {
                // Helpers that run on the UI thread after the hop in onSuccess and onError.
                public void notifySuccess(AuthResponse.OssCfg cfg, String key, ApiCallbacks.ResultCallback<String, Boolean> resultCallback) {
                    String url = "http://" + cfg.net_addr + "/" + key;
                    Logger.info("soundFile", "url=" + url);
                    resultCallback.onSuccess(url);
                }

                // Reports failure to the caller first, then clears progress and shows the failure
                // toast.
                public final void notifyFailure(ApiCallbacks.ResultCallback<String, Boolean> resultCallback) {
                    resultCallback.onError(Boolean.FALSE);
                    hideProgress();
                    showToast(R.string.modify_s_failed);
                }

                @Override
                public void onSuccess(String result) {
                    // Posts to the UI thread before touching the caller's callback, toasts or
                    // progress.
                    runOnUiThread(() -> notifySuccess(ossCfg, objectKey, callback));
                }

                @Override
                public void onError(Boolean error) {
                    // Deletes the local bitmap when the upload fails, then reports the failure on
                    // the UI thread.
                    file.delete();
                    runOnUiThread(() -> notifyFailure(callback));
                }
            });
        } else {
            // Missing configuration or a missing file fails at once, on the calling thread.
            Logger.info("soundFile", "uploadFile failed！！");
            callback.onError(Boolean.FALSE);
            hideProgress();
            showToast(R.string.modify_s_failed);
        }

    }

    /**
     * Renders the multi-title text twice, at the main and sub font sizes, saves both as bitmaps
     * named after the node, and uploads both at once into one shared DotMatrix. Each success fills
     * its half and sets its flag; whichever finishes second sees the other flag and calls the
     * callback, so it runs once. Both font payloads must be non-null because they are parsed;
     * onViewClicked2 checks this before calling. The error handlers here are empty, since
     * uploadFile itself shows the failure toast.
     */
    public void uploadMultiTitleImage(ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object> callback) {
        String dir = PlayNodeUtil.getDownloadDir();
        String _mainFontSize = mainFontSizeMenu.payload;
        String _subFontSize = subFontSizeMenu.payload;
        // The device reports font sizes as strings with a "pt" suffix, so it is stripped before
        // parsing. For example, "24pt" gives 24, and the rendered size mainSize * 5 / 6 is 20.
        // Integer division truncates after the multiply, so "10pt" gives 10 * 5 / 6 = 8.
        int mainSize = Integer.parseInt(_mainFontSize.replace("pt", ""));
        int subFontSize = Integer.parseInt(_subFontSize.replace("pt", ""));
        // render the text at five sixths of the point size
        BitmapUtils.ThumbnailResult mainThumbnail = BitmapUtils.createThumbnail(getHostActivity(), multiTitleContentMenu.key, mainSize * 5 / 6);
        String mFileName = playNode.getNodeId() + "_multi_title_main.bmp";
        BitmapUtils.ThumbnailResult subThumbnail = BitmapUtils.createThumbnail(getHostActivity(), multiTitleContentMenu.key, subFontSize * 5 / 6);
        String sFileName = playNode.getNodeId() + "_multi_title_sub.bmp";
        // The sub image is saved only if the main one saved. If either save fails, the settings
        // are sent with no dot matrices.
        if (FileUtil.saveFile(mainThumbnail.path, mFileName, dir) && FileUtil.saveFile(subThumbnail.path, sFileName, dir)) {
            ReqOSDV2.DotMatrix dotMatrix = new ReqOSDV2.DotMatrix();
            uploadFile(dir + mFileName, new ApiCallbacks.ResultCallback<String, Boolean>() {
                @Override
                public void onSuccess(String result) {
                    dotMatrix.main_file_url = result;
                    try {
                        // The checksum is taken from the saved local copy, the same file that was
                        // uploaded.
                        dotMatrix.main_file_md5 = Md5Utils.computeMd5(dir + mFileName);
                    } catch (IOException | NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                    dotMatrix.main_width = mainThumbnail.width;
                    dotMatrix.main_height = mainThumbnail.height;
                    dotMatrix.isUploadFileMainSuccess = true;
                    // Both success handlers run on the UI thread through uploadFile, so the flag
                    // checks cannot interleave and the callback fires once.
                    if (dotMatrix.isUploadFileSubSuccess) {
                        callback.onSuccess(dotMatrix);
                    }
                }

                @Override
                public void onError(Boolean error) {

                }
            });
            uploadFile(dir + sFileName, new ApiCallbacks.ResultCallback<String, Boolean>() {
                @Override
                public void onSuccess(String result) {
                    dotMatrix.sub_file_url = result;
                    try {
                        dotMatrix.sub_file_md5 = Md5Utils.computeMd5(dir + sFileName);
                    } catch (IOException | NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                    dotMatrix.sub_width = subThumbnail.width;
                    dotMatrix.sub_height = subThumbnail.height;
                    dotMatrix.isUploadFileSubSuccess = true;
                    if (dotMatrix.isUploadFileMainSuccess) {
                        callback.onSuccess(dotMatrix);
                    }
                }

                @Override
                public void onError(Boolean error) {

                }
            });
        } else {
            sendOsdSettings(osdResp, null, null);
        }
    }

    /**
     * Same flow as uploadMultiTitleImage, but for the title text and with "_title" file names, so
     * the two image sets never share a file or object key.
     */
    public void uploadTitleImage(ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object> callback) {
        String dir = PlayNodeUtil.getDownloadDir();
        String _mainFontSize = mainFontSizeMenu.payload;
        String _subFontSize = subFontSizeMenu.payload;
        // Same parsing as the multi-title path. For example, "24pt" gives 24 and renders at 20.
        // Sizes under 2pt give 0 because the division truncates.
        int mainSize = Integer.parseInt(_mainFontSize.replace("pt", ""));
        int subFontSize = Integer.parseInt(_subFontSize.replace("pt", ""));
        // render the text at five sixths of the point size
        BitmapUtils.ThumbnailResult mainThumbnail = BitmapUtils.createThumbnail(getHostActivity(), titleContentMenu.key, mainSize * 5 / 6);
        String mFileName = playNode.getNodeId() + "_title_main.bmp";
        BitmapUtils.ThumbnailResult subThumbnail = BitmapUtils.createThumbnail(getHostActivity(), titleContentMenu.key, subFontSize * 5 / 6);
        String sFileName = playNode.getNodeId() + "_title_sub.bmp";
        // A failed save falls back to sending the settings without dot matrices, as the
        // multi-title path does.
        if (FileUtil.saveFile(mainThumbnail.path, mFileName, dir) && FileUtil.saveFile(subThumbnail.path, sFileName, dir)) {
            ReqOSDV2.DotMatrix dotMatrix = new ReqOSDV2.DotMatrix();
            uploadFile(dir + mFileName, new ApiCallbacks.ResultCallback<String, Boolean>() {
                @Override
                public void onSuccess(String result) {
                    dotMatrix.main_file_url = result;
                    try {
                        dotMatrix.main_file_md5 = Md5Utils.computeMd5(dir + mFileName);
                    } catch (IOException | NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                    dotMatrix.main_width = mainThumbnail.width;
                    dotMatrix.main_height = mainThumbnail.height;
                    dotMatrix.isUploadFileMainSuccess = true;
                    // Only the second upload to finish passes this check, so the callback fires
                    // once.
                    if (dotMatrix.isUploadFileSubSuccess) {
                        callback.onSuccess(dotMatrix);
                    }
                }

                @Override
                public void onError(Boolean error) {

                }
            });
            uploadFile(dir + sFileName, new ApiCallbacks.ResultCallback<String, Boolean>() {
                @Override
                public void onSuccess(String result) {
                    dotMatrix.sub_file_url = result;
                    try {
                        dotMatrix.sub_file_md5 = Md5Utils.computeMd5(dir + sFileName);
                    } catch (IOException | NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                    dotMatrix.sub_width = subThumbnail.width;
                    dotMatrix.sub_height = subThumbnail.height;
                    dotMatrix.isUploadFileSubSuccess = true;
                    if (dotMatrix.isUploadFileMainSuccess) {
                        callback.onSuccess(dotMatrix);
                    }
                }

                @Override
                public void onError(Boolean error) {

                }
            });
        } else {
            sendOsdSettings(osdResp, null, null);
        }
    }

    /**
     * Results of the two parallel uploads in onViewClicked2. They are cleared on each click so a
     * result from an earlier click cannot trigger a send.
     */
    public ReqOSDV2.DotMatrix titleDotMatrix, multiTitleDotMatrix;

    @Override
    public void onDestroy() {
        // Stops the preview before the base class tears the activity down.
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops playback while the screen is hidden; onResume restarts polling.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    /**
     * Save handler for the title button. When multi-title is supported with text and both font
     * sizes are known, a font change, or both texts changing, uploads both title images and sends
     * once both are ready. Otherwise a changed multi-title text uploads only that image, a changed
     * title text uploads only the title image, and no change sends plain settings. For example,
     * with fonts unchanged, a new multi-title text and the same title text, only the multi-title
     * image is uploaded.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn) {
            if (osdResp != null) {
                multiTitleDotMatrix = null;
                titleDotMatrix = null;
                if (osdResp.multi_title_content != null && multiTitleContentMenu.key != null
                        && mainFontSizeMenu.payload != null && subFontSizeMenu.payload != null) {
                    if (!osdResp.main_font_size.v.equals(mainFontSizeMenu.payload) ||
                            !osdResp.sub_font_size.v.equals(subFontSizeMenu.payload) ||
                            (!multiTitleContentMenu.key.equals(osdResp.multi_title_content.v)
                                    && osdResp.title_content != null && titleContentMenu.key != null
                                    && !titleContentMenu.key.equals(osdResp.title_content.v))
                    ) {
                        // Each success handler stores its result and sends only if the other
                        // result is already stored. Both run on the UI thread, so the second one
                        // to finish sends once with both matrices.
                        uploadMultiTitleImage(new ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object>() {
                            @Override
                            public void onSuccess(ReqOSDV2.DotMatrix result) {

                                multiTitleDotMatrix = result;
                                if (titleDotMatrix != null) {
                                    sendOsdSettings(osdResp, titleDotMatrix, multiTitleDotMatrix);
                                }
                            }

                            @Override
                            public void onError(Object error) {

                            }
                        });
                        uploadTitleImage(new ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object>() {
                            @Override
                            public void onSuccess(ReqOSDV2.DotMatrix result) {
                                titleDotMatrix = result;
                                if (multiTitleDotMatrix != null) {
                                    sendOsdSettings(osdResp, titleDotMatrix, multiTitleDotMatrix);
                                }
                            }

                            @Override
                            public void onError(Object error) {

                            }
                        });


                    } else {
                        // Only the multi-title text changed here, so the title matrix is sent as
                        // null.
                        if (!multiTitleContentMenu.key.equals(osdResp.multi_title_content.v)) {
                            uploadMultiTitleImage(new ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object>() {
                                @Override
                                public void onSuccess(ReqOSDV2.DotMatrix result) {

                                    sendOsdSettings(osdResp, null, result);
                                }

                                @Override
                                public void onError(Object error) {

                                }
                            });

                        }else if(titleContentMenu.key != null && !titleContentMenu.key.equals(osdResp.title_content.v)){

                            uploadTitleImage(new ApiCallbacks.ResultCallback<ReqOSDV2.DotMatrix, Object>() {
                                @Override
                                public void onSuccess(ReqOSDV2.DotMatrix result) {

                                    sendOsdSettings(osdResp, result, null);
                                }

                                @Override
                                public void onError(Object error) {

                                }
                            });
                        }else{
                            // Nothing needing a new bitmap changed, so the other settings are sent
                            // without dot matrices.
                            sendOsdSettings(osdResp, null, null);
                        }

                    }
                } else {
                    // Without multi-title support, its text or both font sizes, no bitmap is made
                    // and the settings are sent directly.
                    sendOsdSettings(osdResp, null, null);
                }
            }
        }
    }
}
