/*
 * Shows one channel of a channel list in item_ch_cfg_list and turns clicks into Option values for
 * a listener. setChannel and setListener store the state; initView copies the channel's fields
 * into the text views and chooses which icons show from two flags, isEdit and isNull(). A row
 * click in edit mode toggles the channel's isChecked in place, while outside edit mode it asks to
 * add a channel to an empty slot; the edit and delete icons report EDIT and DELETE. The channel
 * must be set before initView runs, otherwise only the click handlers are attached.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnozo.android.uicomponents.newconfig.model.ChannelInfo;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChCfgListItem extends InflatableItemView{

    /**
     * Actions a row reports through listener.onSuccess; all() builds a new array on each call.
     */
    public enum Option {
        DELETE,ADD,EDIT,SELECT;
        public static Option[] all(){
            return new Option[]{DELETE,ADD,EDIT,SELECT};
        }
    }

    public ChannelInfo channel;
    /**
     * Only onSuccess with an Option is called here, and the call is not null-checked, so the
     * listener must be set before an add, edit or delete click.
     */
    public ApiCallbacks.ResultCallback<Option, Integer> listener;

    public ChCfgListItem(Context context) {
        super(context,R.layout.item_ch_cfg_list);
    }

    @Override
    public void initView() {
        ImageView ivSelect = view.findViewById(R.id.iv_select);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ImageView ivEdit = view.findViewById(R.id.iv_edit);
        TextView tvChName = view.findViewById(R.id.tv_ch_name1);
        TextView tvId = view.findViewById(R.id.tv_id1);
        TextView tvIp = view.findViewById(R.id.tv_ip1);
        TextView tvPort = view.findViewById(R.id.tv_port1);
        TextView tvProtocol = view.findViewById(R.id.tv_protocol1);
        TextView tvNetType = view.findViewById(R.id.tv_net_type1);
        TextView tvConnectState = view.findViewById(R.id.tv_connect_state1);

        // A click anywhere on the row goes to the select handler, while the edit and delete icons
        // have their own handlers.
        view.setOnClickListener(v -> onSelectClicked(ivSelect,v));
        ivEdit.setOnClickListener(this::onEditClicked);
        ivDelete.setOnClickListener(this::onDeleteClicked);

        if (channel!=null) {

            ivSelect.setSelected(channel.isChecked);

            if (!TextUtils.isEmpty(channel.chName))
            tvChName.setText(channel.chName);

            // Detail fields are filled only for a channel that isNull() reports as not empty;
            // empty strings leave the layout's text, while the port is always written, e.g. 0
            // shows as "0".
            if (!channel.isNull()) {

                if (!TextUtils.isEmpty(channel.dev_desc))
                tvId.setText(channel.dev_desc);

                if (!TextUtils.isEmpty(channel.protocol_name))
                tvProtocol.setText(channel.protocol_name);

                if (!TextUtils.isEmpty(channel.ip))
                    tvIp.setText(channel.ip);

                tvPort.setText(String.valueOf(channel.video_port));

                if (!TextUtils.isEmpty(channel.net_proto_name))
                    tvNetType.setText(channel.net_proto_name);

                if (!TextUtils.isEmpty(channel.conn_state_str))
                    tvConnectState.setText(channel.conn_state_str);
            }

            // In edit mode the add icon is gone, and an empty slot hides select (INVISIBLE keeps
            // its space), edit and delete; a filled slot shows select and leaves edit and delete
            // as the layout sets them. Outside edit mode, select is invisible and only an empty
            // slot shows add while hiding edit and delete.
            if (channel.isEdit) {
                ivAdd.setVisibility(View.GONE);
                if (channel.isNull()) {
                    ivSelect.setVisibility(View.INVISIBLE);
                    ivEdit.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                }
                else {
                    ivSelect.setVisibility(View.VISIBLE);
                }
            }
            else {
                ivAdd.setVisibility(channel.isNull() ? View.VISIBLE : View.GONE);
                ivSelect.setVisibility(View.INVISIBLE);
                if (channel.isNull()) {
                    ivEdit.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * In edit mode a filled slot flips isChecked on the model and the icon together, e.g. false
     * becomes true and the icon shows selected; outside edit mode only an empty slot reacts, by
     * reporting ADD. Every other case does nothing.
     */
    private void onSelectClicked(ImageView imageView,View v) {
        if (channel==null) return;
            if (channel.isEdit) {
            if (!channel.isNull())
                imageView.setSelected(channel.isChecked = !channel.isChecked);
        }
        else {
                if (channel.isNull()) {
                    listener.onSuccess(Option.ADD);
            }
        }
    }

    private void onEditClicked(View v) {
        if (channel==null) return;
        listener.onSuccess(Option.EDIT);
    }

    public final void onDeleteClicked(View v) {
        if (channel==null) return;
        listener.onSuccess(Option.DELETE);
    }

    public void setChannel(ChannelInfo cd) {
        channel = cd;
    }

    public ApiCallbacks.ResultCallback<Option, Integer> getListener() {
        return listener;
    }

    public void setListener(ApiCallbacks.ResultCallback<Option, Integer> listener) {
        this.listener = listener;
    }
}
