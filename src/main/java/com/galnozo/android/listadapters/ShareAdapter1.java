/*
 * Binds each ShareDeviceBean1 to a row of the caller's layout with the recipient user id and the
 * share time, registering the edit and delete icons as separate child click targets so the owner
 * can tell the two actions apart by view id.
 */
package com.galnozo.android.listadapters;

import com.LanroNor.DataBeans.ShareDeviceBean1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class ShareAdapter1 extends BaseQuickAdapter<ShareDeviceBean1,BaseViewHolder> {

    public ShareAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean1 item) {
        helper.setText(R.id.tv_to_user,item.to_userid)
                .setText(R.id.tv_share_time,item.share_time)
                .addOnClickListener(R.id.iv_edit_share)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
