/*
 * Lists saved login entries by name. An entry with the remember-login flag set gets theme-coloured
 * text and a visible marker icon; the others get black text and an invisible marker. setVisible
 * uses INVISIBLE rather than GONE, so the icon keeps its space in the row either way.
 */
package com.galnozo.android.listadapters;

import app.model.LoginInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SelectDevAdapter extends BaseQuickAdapter<LoginInfo, BaseViewHolder> {
    public VMyCam1214SelectDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, LoginInfo item) {
        helper.setText(R.id.id__tv_name, item.getLoginName())
                .setTextColor(R.id.id__tv_name, item.isRememberLogin()
                        ? mContext.getResources().getColor(R.color.vmycam1214_color_theme)
                        : mContext.getResources().getColor(R.color.vmycam1214_color_text_color_black))
                .setVisible(R.id.id__iv_message_type, item.isRememberLogin());
    }
}
