/*
 * Binds menu entries as icon-and-title cells. The bean's resource id becomes the icon, and its
 * enabled flag becomes the icon's selected state, so a selector drawable can change its look. Taps
 * on the cell container go to the item-child click listener.
 */
package com.galnozo.android.listadapters;

import android.widget.ImageView;

import com.LanroNor.LiveView.VMyCam1214MenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MenuAdapter extends BaseQuickAdapter<VMyCam1214MenuBean, BaseViewHolder> {
    public VMyCam1214MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214MenuBean item) {
        helper.addOnClickListener(R.id.id__ll_wnd1);
        ImageView imageView = helper.getView(R.id.btn);
        imageView.setImageResource(item.resId);
        imageView.setSelected(item.isEnabled());
        helper.setText(R.id.id__tv_name, item.title);
    }
}
