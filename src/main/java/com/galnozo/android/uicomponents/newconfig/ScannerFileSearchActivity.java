/*
 * Builds a search form for scanner recordings as a list of menu rows and opens a result list with
 * the chosen criteria. initViews creates the time and channel menus and calls buildMenus, which
 * adds the search type, duration, code input and search button rows with defaults, then registers
 * one listener for all rows. Picking search type position 2 swaps the code input for the channel,
 * start and end rows; any other position swaps them back. The search button checks the input,
 * packs a ScannerSearchArgs and calls ScannerFileListActivity.start, preferring channels chosen in
 * showChannelPicker over every child of playNode.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.ScannerSearchArgs;
import com.galnozo.android.uicomponents.newconfig.req.RespScannerCfg;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.camera.ui.AudioChannelDialog;
import app.core2.ApiCallbacks;
import app.log.Logger;

import top.kdzn.vmycam.android.R;

public class ScannerFileSearchActivity extends DeviceCommonActivity<RespScannerCfg, Object, MenuType> {
    public DeviceMenu<EnumModel, Integer> searchTypeMenu;
    public DeviceMenu<Object, EditText> inputMenu;
    public DeviceMenu<IntArrayModel, int[]> startTimeMenu;
    public DeviceMenu<Object, Integer> durationMenu;//录像时长
    public DeviceMenu<IntArrayModel, int[]> endTimeMenu;
    public DeviceMenu<Object, int[]> channelMenu;


    /**
     * Does nothing while channelNodes is still empty, which is its state until buildMenus fills
     * it. On confirm it stores the chosen channel array as channelMenu.payload, where the search
     * button reads it.
     */
    public final void showChannelPicker() {
        if (channelNodes.isEmpty()) {
            return;
        }
        AudioChannelDialog.show(getHostActivity(), findViewById(R.id.ll_parent_view), channelNodes,
                getString(R.string.confirms_), new ApiCallbacks.ResultCallback<int[], Integer>() {

                    @Override
                    public void onSuccess(int[] value) {
                        JSONObject json=new JSONObject();
                        json.put("chs",value);
                        Logger.log("chs", json.toJSONString());
                        channelMenu.payload = value;
                        // Only the count is compared: selecting as many channels as playNode has
                        // children reads as all channels.
                        if (playNode.getChildren().size() == value.length) {
                            channelMenu.subtitle = getString(R.string.all_channels);

                        } else {
                            channelMenu.subtitle = getString(R.string.part_of_channels);

                        }
                        menuListView.refresh();
                    }

                    @Override
                    public void onError(Integer error) {

                    }
                });
    }

    /**
     * Expects the layout {year, month 1 to 12, day, hour, minute} that buildMenus creates. Fields
     * it does not set keep the values of the current moment.
     */
    public long toMillis(int[] time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, time[0]);
        // Calendar months count from 0, so month 1 becomes 0.
        calendar.set(Calendar.MONTH, time[1] - 1);
        calendar.set(Calendar.DAY_OF_MONTH, time[2]);
        calendar.set(Calendar.HOUR_OF_DAY, time[3]);
        calendar.set(Calendar.MINUTE, time[4]);
        return calendar.getTime().getTime();
    }

    /**
     * A five-element array gives year-month-day hour:minute and a six-element one adds seconds.
     * Every field after the year is padded to two digits, so minute 7 prints as 07. Null or any
     * other length gives an empty string.
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(Context context, int[] time) {
        if (time != null) {
            if (time.length == 5) {
                return String.format("%d-%02d-%02d %02d:%02d", time[0], time[1], time[2], time[3], time[4]);
            } else if (time.length == 6) {
                return String.format("%d-%02d-%02d %02d:%02d:%02d", time[0], time[1], time[2], time[3], time[4], time[5]);
            }
        }
        return "";
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleButtonVisible(false);
        // The duration and input menus are created in buildMenus instead, since they are also added
        // to the list there.
        searchTypeMenu = new DeviceMenu(this, MenuType.search_type);
        startTimeMenu = new DeviceMenu(this, MenuType.dst_start_gmt);
        endTimeMenu = new DeviceMenu(this, MenuType.dst_end_gmt);
        channelMenu = new DeviceMenu(this, MenuType.select_channel);

        // Must run after the four menus above exist, because buildMenus sets their subtitles and
        // data.
        buildMenus();
    }


    /**
     * Starts the list as search type, duration, input, search button, at indexes 0 to 3. The
     * channel and time rows are set up here but only enter the list when the search type changes.
     */
    @SuppressLint("DefaultLocale")
    public void buildMenus() {
        // Values 1, 2 and 3 line up with the three titles. Index 0 is selected, so the search type
        // starts as 1.
        Integer[] vsValue = new Integer[]{1, 2, 3};
        String[] vsTitle = getResources().getStringArray(R.array.scanner_search_type);
        searchTypeMenu.data = new EnumModel(0, vsTitle, vsValue);
        searchTypeMenu.subtitle = searchTypeMenu.data.selectedItem;
        searchTypeMenu.payload = vsValue[0];
        menus.add(searchTypeMenu);

        durationMenu = new DeviceMenu(this, MenuType.record_duration);
        durationMenu.subtitle = "120";
        durationMenu.payload = 120;
        // Duration starts at 120. The search later sends half of it as preTime.
        durationMenu.setValues(new int[]{120, 1800});
        menus.add(durationMenu);

        inputMenu = new DeviceMenu(this, MenuType.edit_item);
        inputMenu.setSubtitle(getString(R.string.input_odd_num1));
        menus.add(inputMenu);

        // Every channel starts selected, matching the all-channels subtitle set below.
        channelNodes = playNode.getChildren();
        for (VMyCam1214PlayNode node : channelNodes) {
            node.selectState = 1;
        }

        channelMenu.subtitle = getString(R.string.all_channels);

        // default range: today from 00:00 to 23:59
        Calendar calendar = Calendar.getInstance();
        // Same five-element layout that toMillis and formatTime read. Calendar months count from
        // 0, hence the +1.
        int[] start = new int[5];
        start[0] = calendar.get(Calendar.YEAR);
        start[1] = calendar.get(Calendar.MONTH) + 1;
        start[2] = calendar.get(Calendar.DAY_OF_MONTH);
        start[3] = 0;
        start[4] = 0;
        IntArrayModel model = new IntArrayModel();
        int[] end = new int[5];
        end[0] = start[0];
        end[1] = start[1];
        end[2] = start[2];
        end[3] = 23;
        end[4] = 59;
        model.v = start;
        startTimeMenu.subtitle = formatTime(getHostActivity(), model.v);
        startTimeMenu.setData(model);
        IntArrayModel model2 = new IntArrayModel();
        model2.v = end;
        endTimeMenu.subtitle = formatTime(getHostActivity(), model2.v);
        endTimeMenu.setData(model2);

        // The only common_button row. onItemClicked recognises the search action by this type.
        DeviceMenu item = new DeviceMenu(this, MenuType.common_button);
        item.title = getString(R.string.search);
        menus.add(item);

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onIntValueChanged(int itemPosition, DeviceMenu item, int value) {

            }

            @Override
            public void onEnumSelected(int itemPosition, DeviceMenu item, int selectedItemPosition, Object value) {
                if (item.type == MenuType.search_type) {
                    // position 2 is the search by time range
                    if (selectedItemPosition == 2) {
                        // With the input removed the list is type, duration, button. The inserts
                        // at 2, 3 and 4 then give type, duration, channel, start, end, button. The
                        // contains checks stop a repeated pick from adding rows twice.
                        menus.remove(inputMenu);
                        if (!menus.contains(channelMenu)) {
                            menus.add(2, channelMenu);
                        }
                        if (!menus.contains(startTimeMenu)) {
                            menus.add(3, startTimeMenu);
                        }
                        if (!menus.contains(endTimeMenu)) {
                            menus.add(4, endTimeMenu);
                        }
                    } else {
                        // Reverses the swap above, giving type, duration, input, button again.
                        menus.remove(endTimeMenu);
                        menus.remove(startTimeMenu);
                        menus.remove(channelMenu);
                        if (!menus.contains(inputMenu)) {
                            menus.add(2, inputMenu);
                        }

                        if (selectedItemPosition == 0) {
                            inputMenu.setSubtitle(getString(R.string.input_odd_num1));
                        } else if (selectedItemPosition == 1) {
                            inputMenu.setSubtitle(getString(R.string.input_odd_num));
                        }
                    }
                    // Handing the list over again redraws it after rows were added or removed.
                    menuListView.setDeviceMenuList(menus);
                }
            }

            @Override
            public void onSwitchChanged(int itemPosition, DeviceMenu item, boolean isChecked) {
            }

            @Override
            public void onTextChanged(int itemPosition, DeviceMenu item, String value) {
                // Only the duration row reacts to typing. It updates its subtitle and redraws that
                // single row.
                if (item.type == MenuType.record_duration) {
                    item.subtitle = value;
                    menuListView.refreshItem(itemPosition);
                }
            }

            @Override
            public void onItemClicked(int itemPosition, DeviceMenu item) {
                if (item.type == MenuType.common_button) {
                    ScannerSearchArgs args = new ScannerSearchArgs();
                    args.page_no = 1;
                    args.page_size = 20;
                    args.search_type = searchTypeMenu.payload;
                    // For example, the default 120 gives 60.
                    args.preTime = durationMenu.payload / 2;
                    if (args.search_type == 3) {
                        int[] startArray = startTimeMenu.getData().v;
                        int[] endArray = endTimeMenu.getData().v;
                        // Equal times are rejected as well, so the range must be at least one
                        // minute long.
                        if (toMillis(startArray) >= toMillis(endArray)) {
                            showToast(R.string.etime_stime);
                            return;
                        }
                        // Seconds are added to the minute strings so that the end minute is
                        // covered in full: 23:59 becomes 23:59:59.
                        args.start_time = formatTime(getHostActivity(), startArray) + ":00";
                        args.end_time = formatTime(getHostActivity(), endArray) + ":59";
                        // Payload stays null until the picker is confirmed. Until then every
                        // child's dev_ch_no is sent, which matches the all-channels default.
                        if (channelMenu.payload != null) {
                            args.chs = channelMenu.payload;
                        } else {
                            channelNodes = playNode.getChildren();
                            int[] channels = new int[channelNodes.size()];
                            for (int i = 0; i < channelNodes.size(); i++) {
                                channels[i] = channelNodes.get(i).getDev_ch_no();
                            }
                            args.chs = channels;
                        }
                    } else if (args.search_type == 1 || args.search_type == 2) {
                        args.barcode_num = inputMenu.getPayload().getText().toString();
                        // An empty code shows the prompt for the current type and stops without
                        // opening the result list.
                        if (TextUtils.isEmpty(args.barcode_num)) {
                            if (args.search_type == 1) {
                                showToast(R.string.input_odd_num1);
                            } else if (args.search_type == 2) {
                                showToast(R.string.input_odd_num);
                            }
                            return;
                        }
                    }
                    // A search type other than 1, 2 or 3 skips both checks and is sent as it is.
                    ScannerFileListActivity.start(getHostActivity(), playNode, args);
                } else if (item.type == MenuType.select_channel) {
                    showChannelPicker();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.scanner_search;
    }

    /**
     * Shared by buildMenus, showChannelPicker and the search button. Each of them reloads it from
     * playNode.getChildren().
     */
    public List<VMyCam1214PlayNode> channelNodes = new ArrayList<>();

    /**
     * Puts playNode in the extras under the key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ScannerFileSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
