/*
 * Binds selectable text rows whose checkbox mirrors each bean's check flag. The checkbox tap is
 * only reported through the item-child click listener, so on the next bind the bean's flag, not
 * the checkbox, decides what the row shows.
 */
package com.galnozo.android.listadapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.VMyCam1214MultipleSelectBean;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MultipleSelectAdapter extends BaseQuickAdapter<VMyCam1214MultipleSelectBean, BaseViewHolder> {
    public VMyCam1214MultipleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214MultipleSelectBean item) {
        helper.setText(R.id.id__textView, item.getText())
                .addOnClickListener(R.id.id__checkBox)
                .setChecked(R.id.id__checkBox, item.isCheck());
    }
}
