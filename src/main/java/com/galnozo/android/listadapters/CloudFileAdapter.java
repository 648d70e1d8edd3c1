/*
 * Binds stored-file query results to list rows. Each row shows a start time, an end time, an alarm
 * type description, and a thumbnail loaded with Glide when a URL is present. The caller supplies
 * the row layout id, and that layout must contain the four view ids looked up here.
 */
package com.galnozo.android.listadapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.webjson.VMyCam1214QueryFileResult;

import top.kdzn.vmycam.android.R;

public class CloudFileAdapter extends BaseQuickAdapter<VMyCam1214QueryFileResult, BaseViewHolder> {

    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214QueryFileResult queryFileResult) {
        TextView tv_date_start = helper.getView(R.id.tv_date_start);
        TextView tv_date_end = helper.getView(R.id.tv_date_end);
        TextView tv_desc = helper.getView(R.id.id__tv_desc);
        ImageView iv_video = helper.getView(R.id.iv_video);
        tv_date_start.setText(queryFileResult.start_time);
        tv_date_end.setText(queryFileResult.end_time);
        tv_desc.setText(queryFileResult.getAlarmType());
        // TextUtils.isEmpty treats null and "" alike. Hiding the image then keeps a recycled row
        // from showing a thumbnail left over from an earlier item.
        if (!TextUtils.isEmpty(queryFileResult.thumb_url)) {
            iv_video.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(queryFileResult.thumb_url).into(iv_video);
        } else {
            iv_video.setVisibility(View.GONE);
        }
    }
}
