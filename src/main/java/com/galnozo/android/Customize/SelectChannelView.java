/*
 * Shows a full-size popup that lists the channels of the playback layout's device, and switches
 * playback to the tapped channel. If the device reports the ch_list ability, showChannels starts
 * an async request for the channel list and passes the parsed entries to updateChannels. Otherwise
 * it passes null. The popup opens straight away, so names and states refresh when the reply
 * arrives. updateChannels renames each play node and copies its device state, then reloads
 * ItemAdapter, and row taps come back through onItemClick.
 */
package com.galnozo.android.Customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VideoCanvas;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.listadapters.PrePointAdapter;
import com.galnozo.android.uicomponents.newconfig.model.ChList;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqV2;

import app.core2.ApiCallbacks;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.playback.DeviceClient;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class SelectChannelView extends PopupWindow {

    public VMyCam1214PlayLayout playLayout;

    public View rootView;
    public RecyclerView listView;
    public RelativeLayout container;
    public ItemAdapter channelAdapter;
    public PrePointAdapter prePointAdapter;
    public final static String TAG = "SelectChannelView";
    public Context context;
    public static final int MODE_ALL = 0;
    public static final int MODE_SELECTED = 1;
    public int currentIndex = 0;

    public ImageView closeButton;


    public SelectChannelView(Context context, final VMyCam1214PlayLayout playLayout) {
        super(context);
        this.context = context;
        this.playLayout = playLayout;
        View view = LayoutInflater.from(context).inflate(R.layout.vmycam1214_layout_select_channel, null);

        setContentView(view);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        closeButton = (ImageView) view.findViewById(R.id.btnClose);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        channelAdapter = new ItemAdapter();

        channelAdapter.bindToRecyclerView(recyclerView);

        // Clicks arrive as child clicks because convert registers ll_item as a clickable child
        // view.
        channelAdapter.setOnItemChildClickListener((adapter, itemView, position) -> onItemClick(playLayout, adapter, itemView, position));

        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    @SuppressLint("DefaultLocale")
    public void updateChannels(List<ChList> channelInfos) {

        if (playLayout != null) {
            List<VMyCam1214PlayNode> channelList = playLayout.getChannelList();
            if (channelInfos != null && channelList != null && !channelList.isEmpty()) {
                String[] channelNos = new String[channelList.size()];
                for (VMyCam1214PlayNode node: channelList) {
                    // ch_no is a zero-based index into channelInfos, and the label shows it plus
                    // one. For example, ch_no 2 with name "Door" gives "CH03(Door)", and if the
                    // list has two or fewer entries it gives "CH03".
                    int ch_no = node.getDev_ch_no();
                    String name = channelInfos.size()>ch_no ? String.format("CH%02d(%s)",
                            ch_no+1, channelInfos.get(ch_no).name.v) : String.format("CH%02d", ch_no + 1);

                    node.setName(name);
                    // The state is copied only when an entry exists for this channel; otherwise
                    // the node keeps its earlier ucDevState.
                    if(channelInfos.size()>ch_no){
                        node.node.ucDevState = channelInfos.get(ch_no).state.v;
                    }

                    Logger.debug("isSelectToPlay",node.getName()+"：" + node.isSelectToPlay);
                }
            }
            // The adapter is reloaded even when channelInfos is null, so the popup still lists the
            // layout's nodes with their current names.
            channelAdapter.replaceData(channelList);
        }
    }

    public final void onItemClick(VMyCam1214PlayLayout playLayout,
                             BaseQuickAdapter adapter, View view, int position) {

        if (playLayout != null) {
            VMyCam1214PlayNode mItem = channelAdapter.getData().get(position);

            // Tapping the channel already playing does nothing.
            if (mItem.isSelectToPlay)
                return;

            playLayout.switchChannel(mItem);
            // Every row is rebound, so each checkbox is set again from isSelectToPlay after the
            // switch.
            adapter.notifyDataSetChanged();
        }

    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    public void showChannels (View anchor) {
        if (playLayout != null) {
            VideoCanvas canvas = playLayout.getVideoCanvas();
            VMyCam1214DevAbilityLevel devAbility = canvas!=null ? canvas.getAbilityLevel() : null;

            // The channel list is requested from the device only when its ability reports ch_list
            // equal to 1.
            if(devAbility != null && devAbility.getValue() != null && devAbility.getValue().funcs != null
                        && devAbility.getValue().funcs.ch_list == 1) {
                DeviceClient client = new DeviceClient();

                VMyCam1214ReqV2 req = new VMyCam1214ReqV2();
                VMyCam1214ReqV2.ValueBean value = new VMyCam1214ReqV2.ValueBean();
                value.keys = new String[]{"ch_list"};
                value.channel = -1;
                req.setValue(value);

                // The Handler is bound to the looper of the calling thread.
                DeviceDataStore.requestAsync(client, playLayout.getCurrentNode().getConnParams(), req.toBytes(),
                        new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                            @Override
                            public void onError(Integer integer) {
                                // On error, the default "CHnn" labels are used.
                                updateChannels(null);
                            }

                            @Override
                            public void onSuccess(DevResponse devResponse) {
                                Logger.debug(TAG, "ch_list:" + devResponse.responseJson + "   " + devResponse.ret);
                                VMyCam1214ReqRespV2 reqRespV2 = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);

                                List<ChList> chs = null;

                                // chs stays null unless the reply reports result 1 and carries a
                                // ch_list, so any other reply falls back to the default labels.
                                if( reqRespV2 != null && reqRespV2.getResult() == 1 && reqRespV2.getValue()!=null &&
                                    reqRespV2.getValue().ch_list != null) {
                                    Object[] chArray = reqRespV2.getValue().ch_list.chs.v;
                                    chs = new ArrayList<>(chArray.length);
                                    for( Object rawObj : chArray) {
                                            // Each element is cast to a fastjson JSONObject, then
                                            // mapped to ChList.
                                            JSONObject jsonObj = (JSONObject)rawObj;
                                            ChList ch = jsonObj.toJavaObject(ChList.class);
                                            chs.add(ch);
                                            Logger.debug(TAG, "ch :" + ch.name.v);
                                    }
                                }

                                updateChannels(chs);
                            }
                        });
            } else {
                updateChannels(null);
            }

            // The popup is shown before the request finishes; updateChannels refills the list
            // whenever a callback runs.
            showAtLocation(anchor, 0, 0, 0);
        }
    }

    /**
     * The gravity, x and y arguments are ignored. The popup takes the parent's size and is placed
     * at the parent's window position, so it covers the anchor exactly. For example, an anchor at
     * (0, 120) sized 1080×600 gives a popup of 1080×600 at (0, 120).
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        int[] location = new int[2];

        parent.getLocationInWindow(location);

        setWidth(parent.getWidth());
        setHeight(parent.getHeight());

        super.showAtLocation(parent, Gravity.START|Gravity.TOP, location[0], location[1]);
    }


    /**
     * Binds each play node to a row: the checkbox is selected for the playing channel, the text
     * shows the node name, and the state icon is selected when the node is online.
     */
    public static class ItemAdapter extends BaseQuickAdapter<VMyCam1214PlayNode, BaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.list_channel_item1);
        }

        @Override
        public void convert(BaseViewHolder helper, VMyCam1214PlayNode item) {
            final TextView tv_item = helper.getView(R.id.tv_item);
            final ImageView img_state = helper.getView(R.id.img_state);
            final ImageView checkbox = helper.getView(R.id.checkbox);

            if (item.isSelectToPlay)
                checkbox.setSelected(true);
            else
                checkbox.setSelected(false);
            tv_item.setText(item.getName());
            img_state.setSelected(item.isOnline());
            helper.addOnClickListener(R.id.ll_item);
        }
    }
}
