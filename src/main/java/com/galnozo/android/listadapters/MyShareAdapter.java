/*
 * Binds each ShareDeviceBean to a row of the layout given to the constructor, showing the share
 * recipient and the node name, and registers the edit icon as a child click target.
 */
package com.galnozo.android.listadapters;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean,BaseViewHolder> {

    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {
        helper.setText(R.id.tv_to_user,item.share_to)
        .setText(R.id.tv_dev_name,item.node_name)
                .addOnClickListener(R.id.iv_edit_share);
    }
}
