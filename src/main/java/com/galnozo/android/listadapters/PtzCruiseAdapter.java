/*
 * Binds preset points as rows of a PTZ cruise list, showing the title, duration, snapshot and a
 * selection badge, and reports clicks on the duration text and on the row as child clicks.
 * Selected items show their cruise position in the badge, and unselected ones show an empty badge.
 */
package com.galnozo.android.listadapters;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.VMyCam1214PrePoint;

import top.kdzn.vmycam.android.R;

public class PtzCruiseAdapter extends BaseQuickAdapter<VMyCam1214PrePoint,BaseViewHolder> {

    public PtzCruiseAdapter(){
        super(R.layout.item_ptz_cruise);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214PrePoint item) {

        // iv_add is visible only when the point has no image path.
        helper.setText(R.id.tv_name, item.getTitle() +"")
                .setText(R.id.tv_name1,item.getDuration()+"")
                .setGone(R.id.iv_add, TextUtils.isEmpty(item.getImagePath()))
                .addOnClickListener(R.id.tv_name1)
                .addOnClickListener(R.id.ll_parent);
        TextView ivSelect = (TextView) helper.getView(R.id.iv_select);

        if(item.isSelect()){
            // The int sum is evaluated before the string concatenation, so cruise index 0 shows as
            // 1 and positions count from 1.
            ivSelect.setText(item.getCruiseIndex()+1+"");
            ivSelect.setBackgroundResource(R.drawable.ptz_cruise_select_h);

        }else{
            ivSelect.setText("");
            ivSelect.setBackgroundResource(R.drawable.ptz_cruise_select);
        }

        ImageView ivSnap = (ImageView)helper.getView(R.id.iv_snap);
        Glide.with(mContext).load(item.getImagePath()).
                placeholder(R.drawable.device_list_no_pic).into(ivSnap);
    }

}
