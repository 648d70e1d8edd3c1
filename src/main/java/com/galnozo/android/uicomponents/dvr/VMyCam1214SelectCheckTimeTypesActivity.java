/*
 * Lists the check-time types from the check_time_types string array and returns the one the user
 * taps. initData builds one single-select row per array entry, numbering them from 1. The click
 * handler puts the chosen row in the result under SelectCheckTimeType, sets RESULT_OK and
 * finishes. The caller passes no data, only the request code.
 */
package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.json.VMyCam1214SingleSelectBean;
import com.galnozo.android.listadapters.VMyCam1214SingleSelectAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SelectCheckTimeTypesActivity extends VMyCam1214WithBackActivity {
    /**
     * 启动界面，把对时类型显示到表里，可以单击选择，选择后返回
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VMyCam1214SelectCheckTimeTypesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_check_time_types;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //初始化RecyclerView
        RecyclerView recycler = findViewById(R.id.id__recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Set before the listener, which reads rows back through getAdapter().
        adapter = new VMyCam1214SingleSelectAdapter(R.layout.vmycam1214_item_single_select);
        adapter.bindToRecyclerView(recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回上一个界面数据
                Intent intent = new Intent();
                // position indexes the adapter's data, which follows the array order because
                // nothing here reorders the rows.
                intent.putExtra("SelectCheckTimeType", (Parcelable) getAdapter().getData().get(position));
                setResult(RESULT_OK, intent);
                finish();//结束此界面
            }
        });

        String[] checkTimeTypes = getResources().getStringArray(R.array.check_time_types);
        ArrayList<VMyCam1214SingleSelectBean> beans = new ArrayList<>();
        for (int i = 0; i < checkTimeTypes.length; i++) {
            VMyCam1214SingleSelectBean bean = new VMyCam1214SingleSelectBean();
            // Index 0 becomes value 1, so the third entry returns 3. The caller must use this
            // 1-based value, not the list position.
            bean.setIntValue(i + 1);//对时类型从1开始编号
            bean.setText(checkTimeTypes[i]);
            beans.add(bean);
        }

        // An empty array leaves an empty list, so nothing can be chosen.
        adapter.replaceData(beans);
    }

    public VMyCam1214SingleSelectAdapter adapter;

    private VMyCam1214SingleSelectAdapter getAdapter() {
        return adapter;
    }
}
