/*
 * Shows each TaggedFlag as a layout_month_date row whose checkbox carries the flag's label and
 * checked state; setting the checked state on every bind keeps recycled rows from showing an
 * earlier flag's state.
 */
package com.galnozo.android.listadapters;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.uicomponents.newconfig.view.TaggedFlag;

import top.kdzn.vmycam.android.R;

public class MonthAdapter extends BaseQuickAdapter<TaggedFlag,BaseViewHolder> {

    public MonthAdapter(){
        super(R.layout.layout_month_date);
    }

    @Override
    public void convert(BaseViewHolder helper, TaggedFlag item) {
        CheckBox checkBox = helper.getView(R.id.ck_month);
        checkBox.setText(item.label);
        checkBox.setChecked(item.enabled);
    }
}
