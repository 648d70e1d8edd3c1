/*
 * Feeds a list that mixes media thumbnails with date header rows, picking each row's layout from
 * the bean's item type. Media rows load the path through Glide, show the checkbox only in edit
 * mode and the video badge only for videos, and report checkbox taps through the item-child click
 * listener. Header rows only set the date text.
 */
package com.galnozo.android.listadapters;

import android.widget.ImageView;

import app.log.Logger;

import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MediaAdapter extends BaseMultiItemQuickAdapter<VMyCam1214MultiMediaBean, BaseViewHolder> {
    /**
     * getItemType() returns one of these values, and each selects the layout registered for it in
     * the constructor.
     */
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_DATE_ALBUM = 2;

    public VMyCam1214MediaAdapter(List<VMyCam1214MultiMediaBean> data) {
        super(data);
        addItemType(TYPE_MEDIA, R.layout.vmycam1214_item_multimedia);//把布局layout多布局绑定添加到适配器
        addItemType(TYPE_DATE_ALBUM, R.layout.vmycam1214_item_date_album);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214MultiMediaBean item) {
        if (item.getItemType() == TYPE_MEDIA) {
            if (item.isVideo()) {
                Logger.info("item.getPath(): "+item.getPath());
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.id__iv_image));
            } else {
                Logger.info("item.getPath(): "+item.getPath());
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.id__iv_image));
            }
            // setGone shows the view when its flag is true and sets it to GONE otherwise, so the
            // checkbox appears only while item.isEdit() holds.
            helper.setGone(R.id.id__checkBox, item.isEdit())
                    .setGone(R.id.id__iv_video_logo, item.isVideo())
                    .setChecked(R.id.id__checkBox, item.isCheck())
                    .addOnClickListener(R.id.id__checkBox);
        } else if (item.getItemType() == TYPE_DATE_ALBUM) {
            helper.setText(R.id.id__tv_date, item.getDate());
        }
    }

}
