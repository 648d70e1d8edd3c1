/*
 * Binds each DevShareInfo to a row of the caller's layout, showing the recipient user id and the
 * share time, and registers the edit icon for child clicks.
 */
package com.galnozo.android.listadapters;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class ShareAdapter extends BaseQuickAdapter<DevShareInfo,BaseViewHolder> {

    public ShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {
        helper.setText(R.id.tv_to_user,item.to_userid)
                .setText(R.id.tv_share_time,item.share_time)
                .addOnClickListener(R.id.iv_edit_share);
    }
}
