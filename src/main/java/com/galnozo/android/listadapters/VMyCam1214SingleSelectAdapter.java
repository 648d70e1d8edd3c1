/*
 * Binds each bean's text into the row's text view and nothing else, so the row holds no checked or
 * selected state of its own.
 */
package com.galnozo.android.listadapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.json.VMyCam1214SingleSelectBean;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SingleSelectAdapter extends BaseQuickAdapter<VMyCam1214SingleSelectBean, BaseViewHolder> {
    public VMyCam1214SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214SingleSelectBean item) {
        helper.setText(R.id.id__textView, item.getText());
    }
}
