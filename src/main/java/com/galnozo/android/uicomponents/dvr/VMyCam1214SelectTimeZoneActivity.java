/*
 * Lists the time zones from a string array and returns the one the user taps. initData makes one
 * single-select row per entry, showing the full entry as text and keeping its first nine
 * characters as the value. The click handler returns that row under SelectTimeZone with RESULT_OK
 * and finishes. Rows carry no int value.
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

public class VMyCam1214SelectTimeZoneActivity extends VMyCam1214WithBackActivity {
    /**
     * 启动界面，把时区显示到表里，可以单击选择，选择后返回
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VMyCam1214SelectTimeZoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_time_zone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //初始化RecyclerView
        RecyclerView recycler = findViewById(R.id.id__recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Assigned before the listener, which reads the chosen row through getAdapter().
        adapter = new VMyCam1214SingleSelectAdapter(R.layout.vmycam1214_item_single_select);
        adapter.bindToRecyclerView(recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回上一个界面数据
                Intent intent = new Intent();
                // The caller should read the zone from stringValue, since the text is only the
                // display label.
                intent.putExtra("SelectTimeZone", (Parcelable) getAdapter().getData().get(position));
                setResult(RESULT_OK, intent);
                finish();//结束此界面
            }
        });

        // Every entry must be at least nine characters long. substring(0, 9) throws
        // StringIndexOutOfBoundsException for a shorter one, and the whole list then fails to
        // load.
        String[] timeZoneNames = getResources().getStringArray(R.array.tsarray1214local_time_zone_name);
        ArrayList<VMyCam1214SingleSelectBean> beans = new ArrayList<>();
        for (int i = 0; i < timeZoneNames.length; i++) {
            VMyCam1214SingleSelectBean bean = new VMyCam1214SingleSelectBean();
            // Only the fixed-width prefix reaches the caller, so any text after the ninth
            // character is for display only.
            bean.setStringValue(timeZoneNames[i].substring(0, 9));//取前9个字符作为时区字符串保存在StringValue里
            bean.setText(timeZoneNames[i]);
            beans.add(bean);
        }

        adapter.replaceData(beans);
    }

    public VMyCam1214SingleSelectAdapter adapter;

    private VMyCam1214SingleSelectAdapter getAdapter() {
        return adapter;
    }
}
