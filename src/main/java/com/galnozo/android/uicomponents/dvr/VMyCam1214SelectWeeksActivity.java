/*
 * Shows the names from the weeks string array as a checkable list and returns the checked entries
 * to the caller. Each row is a bean whose int value is its position in that array and whose text
 * is the name. Row clicks flip a bean's check flag, and the menu button later reads those flags.
 * Callers launch it through start with a request code and read the "SelectWeeks" parcelable list
 * from the result intent.
 */
package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.json.VMyCam1214MultipleSelectBean;
import com.galnozo.android.listadapters.VMyCam1214MultipleSelectAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SelectWeeksActivity extends VMyCam1214WithBackActivity {

    private VMyCam1214MultipleSelectAdapter adapter;

    /**
     * Launches the screen for a result, so the caller's onActivityResult receives this request
     * code together with the selected list.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VMyCam1214SelectWeeksActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_weeks;
    }

    @Override
    public void initView(Bundle arg0) {
        super.initView(arg0);
        findViewById(R.id.id__menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the checked beans in list order. For example, if rows 1 and 3 are
                // checked, the result holds beans with int values 1 and 3, in that order.
                ArrayList<VMyCam1214MultipleSelectBean> selectedWeeks = new ArrayList<VMyCam1214MultipleSelectBean>();
                for (VMyCam1214MultipleSelectBean bean : adapter.getData()) {
                    if (bean.isCheck()) {
                        selectedWeeks.add(bean);
                    }
                }
                // With nothing checked, the screen shows a toast and stays open, so a RESULT_OK
                // result always carries at least one entry.
                if (selectedWeeks.size() == 0) {
                    ToastUtil.show(VMyCam1214SelectWeeksActivity.this, R.string.ns_o_date_selected);
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("SelectWeeks", selectedWeeks);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        RecyclerView rvWeeks = (RecyclerView) findViewById(R.id.id__recycler);
        rvWeeks.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VMyCam1214MultipleSelectAdapter(R.layout.vmycam1214_item_multiple_select);
        adapter.bindToRecyclerView(rvWeeks);
        // A child click inverts the check flag on the bean at that position; the confirm button
        // reads these flags.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VMyCam1214SelectWeeksActivity.this.adapter.getData().get(position)
                        .setIsCheck(!VMyCam1214SelectWeeksActivity.this.adapter.getData().get(position).isCheck());
            }
        });
        String[] weeks = getResources().getStringArray(R.array.weeks);
        List<VMyCam1214MultipleSelectBean> list = new ArrayList<>();
        // The int value is the array index, so the order of the weeks array decides the number
        // each name is returned with.
        for (int i = 0; i < weeks.length; i++) {
            VMyCam1214MultipleSelectBean bean = new VMyCam1214MultipleSelectBean();
            bean.setIntValue(i);
            bean.setText(weeks[i]);
            list.add(bean);
        }
        // Replaces any existing rows, so each initView call builds the list from scratch.
        adapter.replaceData(list);
    }
}
