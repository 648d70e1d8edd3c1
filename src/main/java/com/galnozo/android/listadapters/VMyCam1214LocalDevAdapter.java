/*
 * Binds discovered local devices into list rows that show the device id, IP address and model. The
 * add button's image depends on whether the device is already added, and taps on that button go to
 * the item-child click listener.
 */
package com.galnozo.android.listadapters;

import android.widget.ImageButton;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class VMyCam1214LocalDevAdapter extends BaseQuickAdapter<VMyCam1214LocalDevBean, BaseViewHolder> {
    public VMyCam1214LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214LocalDevBean item) {
        helper.setText(R.id.id__tv_uid, item.getsDevId());
        helper.setText(R.id.id__tv_ip, item.getsIpaddr_1());
        helper.setText(R.id.id__tv_dev_name, item.getsDevModel());
        helper.addOnClickListener(R.id.id__ib_add);
        TextView tvAlreadyAdd = helper.getView(R.id.id__tv_already_add);
        ImageButton ibAdd = helper.getView(R.id.id__ib_add);
        // Both branches set the image, so a recycled row never keeps the previous device's added
        // state.
        if (item.isAdd()) {
            ibAdd.setImageResource(R.drawable.vmycam1214_tab_dev_add_successed);
        } else {
            ibAdd.setImageResource(R.drawable.vmycam1214_list_checkbox_btn);
        }
    }
}
