/*
 * Lists preset points in two layouts: type 0 items are preset cards showing a numbered name, a
 * title, a snapshot and, in edit mode, a selection mark, while type 1 is an add tile that convert
 * leaves unbound. The edit and select flags live on each item, so changing them and rebinding
 * redraws the marks.
 */
package com.galnozo.android.listadapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.VMyCam1214PrePoint;

import top.kdzn.vmycam.android.R;

/**
 * 预置点的适配器
 */
public class PrePointAdapter extends BaseMultiItemQuickAdapter<VMyCam1214PrePoint,BaseViewHolder> {


    public PrePointAdapter(){
        super(null);
        addItemType(0, R.layout.item_ptz_preset_point);
        addItemType(1,R.layout.item_pre_point_add);
    }


    @Override
    public void convert(BaseViewHolder helper, VMyCam1214PrePoint item) {

        // Any type other than 1 is bound as a preset card.
        if(item.getItemType() != 1) {
            // The name is the preset string followed by the serial number; iv_add is visible only
            // when the item has no image path.
            helper.setText(R.id.tv_name, mContext.getString(R.string.preset)
                    +item.getSerNum())
                    .setText(R.id.tv_name1, item.getTitle() + "")
                    .setGone(R.id.iv_add, TextUtils.isEmpty(item.getImagePath()));

            ImageView ivSelect = helper.getView(R.id.iv_select);

            // The selection mark appears only in edit mode, showing the chosen or not-chosen icon
            // according to isSelect.
            if(item.isEdit()){
                ivSelect.setVisibility(View.VISIBLE);
                if(item.isSelect()){
                    ivSelect.setBackgroundResource(R.drawable.vmycam1214_icon_choose);
                }else{
                    ivSelect.setBackgroundResource(R.drawable.vmycam1214_icon_no_choose);
                }

            }else{
                ivSelect.setVisibility(View.GONE);
            }

            ImageView ivSnap = (ImageView)helper.getView(R.id.iv_snap);
            // Glide shows the no-picture placeholder until the snapshot loads.
            Glide.with(mContext).load(item.getImagePath()).
                    placeholder(R.drawable.device_list_no_pic).into(ivSnap);
        }
    }

}
