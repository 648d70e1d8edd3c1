/*
 * Shows one device entry of a channel list in item_ch_cfg_list1 and reports clicks through a
 * listener typed with ChCfgListItem.Option. initView fills the id, protocol, IP and software
 * version from the stored ChsData and shows the bound badge only when bind_state is 1. A row click
 * toggles isChecked on the data and reports SELECT, but only for entries that are not bound; the
 * edit icon reports EDIT. Both handlers skip the listener when it is null, and the data must be
 * set before initView for the fields to be filled.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChCfgListItem1 extends InflatableItemView{

    /**
     * This enum's all() builds a new array of its three values on each call; the listener in this
     * class is typed with ChCfgListItem.Option instead.
     */
    public enum Option {
        DELETE,ADD,EDIT;
        public static Option[] all(){
            return new Option[]{DELETE,ADD,EDIT};
        }
    }

    public VMyCam1214ReqRespV2.ChsData channel;
    /**
     * Reports ChCfgListItem.Option values, so this row can share a handler with ChCfgListItem.
     */
    public ApiCallbacks.ResultCallback<ChCfgListItem.Option, Integer> listener;

    public ChCfgListItem1(Context context) {
        super(context,R.layout.item_ch_cfg_list1);
    }

    @Override
    public void initView() {
        ImageView ivSelect = view.findViewById(R.id.iv_select);
        ImageView ivEdit = view.findViewById(R.id.iv_edit);
        TextView tvId = view.findViewById(R.id.tv_id1);
        TextView tvIp = view.findViewById(R.id.tv_ip1);
        TextView tvProtocol = view.findViewById(R.id.tv_protocol1);
        TextView tvVer = view.findViewById(R.id.tv_ver1);
        TextView ivBind = view.findViewById(R.id.iv_bind);

        view.setOnClickListener(v -> onSelectClicked(ivSelect,v));
        ivEdit.setOnClickListener(this::onEditClicked);

        if (channel!=null) {

            ivSelect.setSelected(channel.isChecked);

            if (!TextUtils.isEmpty(channel.dev_desc))
                tvId.setText(channel.dev_desc);

            if (!TextUtils.isEmpty(channel.protocol_name))
                tvProtocol.setText(channel.protocol_name);

            if (!TextUtils.isEmpty(channel.ip))
                tvIp.setText(channel.ip);

            // 软件版本
            if (!TextUtils.isEmpty(channel.soft_ver))
                tvVer.setText(channel.soft_ver);

            // 已绑定
            if (channel.bind_state == 1) {
                ivBind.setVisibility(View.VISIBLE);
            }else {
                ivBind.setVisibility(View.GONE);
            }
        }
    }

    public final void onSelectClicked(ImageView imageView,View v) {
        if (channel==null) return;
        // A bound entry (bind_state 1) can be neither checked nor unchecked and reports nothing;
        // otherwise the model and icon flip together before SELECT is sent.
        if (channel.bind_state != 1) {
            imageView.setSelected(channel.isChecked = !channel.isChecked);
            if (listener != null) {
                listener.onSuccess(ChCfgListItem.Option.SELECT);
            }
        }
    }

    public final void onEditClicked(View v) {
        if (channel==null) return;
        if (listener != null) {
            listener.onSuccess(ChCfgListItem.Option.EDIT);
        }

    }

    public void setChannel(VMyCam1214ReqRespV2.ChsData cd) {
        channel = cd;
    }

    public ApiCallbacks.ResultCallback<ChCfgListItem.Option, Integer> getListener() {
        return listener;
    }

    public void setListener(ApiCallbacks.ResultCallback<ChCfgListItem.Option, Integer> listener) {
        this.listener = listener;
    }
}
