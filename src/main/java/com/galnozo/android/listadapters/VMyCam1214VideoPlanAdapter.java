/*
 * Binds recording-schedule sections as rows numbered from 1. Each row shows a start-to-end time
 * range and four mode checkboxes: general, input alarm, motion and analysis. Each mode flag has
 * three states: -1 hides its checkbox, 1 shows it checked, and any other value, such as 0, shows
 * it visible but unchecked. Taps on the four checkboxes and on the time area go to the item-child
 * click listener.
 */
package com.galnozo.android.listadapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.webjson.VMyCam1214VideoPlanInfo;

import app.quarerio.DateTimeUtil;

import top.kdzn.vmycam.android.R;

public class VMyCam1214VideoPlanAdapter extends BaseQuickAdapter<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {
    public VMyCam1214VideoPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {
        // The row number is the adapter position plus one, so position 0 shows "1". Start and end
        // times each pass through DateTimeUtil.formatDuration and are joined with a hyphen.
        helper.setText(R.id.id__tv_plan, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.id__tv_time, DateTimeUtil.formatDuration(item.getStart_time()) + "-" + DateTimeUtil.formatDuration(item.getEnd_time()))
                .setGone(R.id.id__cb_general, item.getEna_general() != -1)
                .setGone(R.id.id__cb_alarm, item.getEna_inputalarm() != -1)
                .setGone(R.id.id__cb_motion, item.getEna_motion() != -1)
                .setGone(R.id.id__cb_analy, item.getEna_analyalarm() != -1)
                .setChecked(R.id.id__cb_general, item.getEna_general() == 1)
                .setChecked(R.id.id__cb_alarm, item.getEna_inputalarm() == 1)
                .setChecked(R.id.id__cb_motion, item.getEna_motion() == 1)
                .setChecked(R.id.id__cb_analy, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.id__cb_general)
                .addOnClickListener(R.id.id__cb_alarm)
                .addOnClickListener(R.id.id__cb_motion)
                .addOnClickListener(R.id.id__cb_analy)
                .addOnClickListener(R.id.id__ll_time);
    }

}
