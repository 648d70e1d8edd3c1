/*
 * Binds alarm records into timeline-style list rows, each showing a name, a time, an alarm type, a
 * Glide-loaded thumbnail and connector lines above and below its marker. Edit mode and the
 * all-checked flag are held once for the whole adapter. setEditMode and toggleAllChecked change
 * them and call notifyDataSetChanged, so every visible row is rebound through convert. Each row's
 * checked state lives on its bean's isCheck field, and toggleAllChecked overwrites it for the
 * whole data list.
 */
package com.galnozo.android.listadapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.VMyCam1214AlarmBean;

import com.bumptech.glide.request.target.Target;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AlarmAdapter extends BaseQuickAdapter<VMyCam1214AlarmBean, BaseViewHolder> {

    /**
     * convert reads this to show or hide the selection icon on every row. Assigning the public
     * field directly skips the rebind that setEditMode triggers.
     */
    public boolean editMode = false;
    public boolean allChecked = false;

    public VMyCam1214AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214AlarmBean item) {
        TextView tvName = helper.getView(R.id.id__tv_name);
        TextView tvTime = helper.getView(R.id.id__tv_date);
        TextView tvDes = helper.getView(R.id.id__tv_desc);
        ImageView ivVideo = helper.getView(R.id.id__iv_video);
        ImageView ivSelect = helper.getView(R.id.id__iv_select);
        helper.addOnClickListener(R.id.id__iv_video);
        ImageView ivType = helper.getView(R.id.id__iv_message_type);
        View lineStart = helper.getView(R.id.id_line_s);
        View lineEnd = helper.getView(R.id.id_line_e);
        // The first row hides the upper line and the last row hides the lower line, so the
        // timeline does not run past its ends. With a single row, position 0 matches first, so
        // only the upper line is hidden. Each branch sets both views because a recycled holder
        // keeps the visibility from its previous row.
        if (helper.getLayoutPosition() == 0) {
            lineStart.setVisibility(View.INVISIBLE);
            lineEnd.setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            lineStart.setVisibility(View.VISIBLE);
            lineEnd.setVisibility(View.INVISIBLE);
        } else {
            lineStart.setVisibility(View.VISIBLE);
            lineEnd.setVisibility(View.VISIBLE);
        }
        // The selection icon follows isCheck, while the time colour follows isSelect(); these are
        // two separate flags on the bean.
        ivSelect.setSelected(item.isCheck);
        ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (item.isSelect()) {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.vmycam1214_color_theme));
        } else {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.vmycam1214_color_gray));
        }
        ivType.setImageResource(R.drawable.message_motion);
        tvTime.setText(item.getAlarmInfo().alarm_time);
        tvName.setText(item.getName());
        tvDes.setText(item.getAlarmType());
        // In the empty-URL case, clearing the Glide request stops a pending load for the recycled
        // view's previous item from landing in this row after the placeholder is set.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ivVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.message_default_pic))
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide carry on with its default
                    // handling of the target.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }
                }).into(ivVideo);
        } else {
            Glide.with(mContext).clear(ivVideo);
            ivVideo.setImageResource(R.drawable.message_default_pic);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    /**
     * Rebinds every row, so the selection icons appear or disappear at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 切换全选状态
     *
     * @return 切换后的全选状态
     */
    public boolean toggleAllChecked() {
        // This flips the shared flag instead of reading the items. For example, if allChecked is
        // false after every item was checked by hand, the call still sets every item to true and
        // returns true.
        allChecked = !allChecked;
        for (VMyCam1214AlarmBean alarmBean : getData()) {
            alarmBean.isCheck = allChecked;
        }
        notifyDataSetChanged();
        return allChecked;
    }
}
