/*
 * Shows the server entries handed over by the caller as address:port rows and returns the one the
 * user taps. start sends the list as a parcelable extra, and initData reads it back, skips null
 * entries and builds one single-select row per server. A click handler returns the chosen row
 * under SelectNTPServer with RESULT_OK. If no list arrives, the screen shows nothing.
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
import com.galnozo.android.webjson.VMyCam1214DevTimeRep;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SelectNTPServerActivity extends VMyCam1214WithBackActivity {
    /**
     * Filled in initData from the NTP_LIST extra. It is null if the extra is absent.
     */
    public java.util.ArrayList<com.galnozo.android.webjson.VMyCam1214DevTimeRep.ValueBean.SrvListBean> srvList;

    /**
     * 启动界面，获取srvList，把它显示到表里，可以单击选择，选择后返回
     */
    public static void start(Activity activity, int requestCode, List<VMyCam1214DevTimeRep.ValueBean.SrvListBean> srvList) {
        Intent intent = new Intent(activity, VMyCam1214SelectNTPServerActivity.class);
        // Because of this cast, callers must pass an ArrayList whose elements are Parcelable. Any
        // other List type throws ClassCastException here.
        intent.putParcelableArrayListExtra("NTP_LIST", (ArrayList<? extends Parcelable>) srvList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_ntpserver;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        srvList = getIntent().getParcelableArrayListExtra("NTP_LIST");

        //初始化RecyclerView
        RecyclerView recycler = findViewById(R.id.id__recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VMyCam1214SingleSelectAdapter(R.layout.vmycam1214_item_single_select);
        adapter.bindToRecyclerView(recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回上一个界面数据
                Intent intent = new Intent();
                // Because null servers are skipped, position indexes the built rows, not srvList.
                // For example, an entry at srvList index 2 that follows one null shows at position
                // 1.
                intent.putExtra("SelectNTPServer", (Parcelable) getAdapter().getData().get(position));
                setResult(RESULT_OK, intent);
                finish();//结束此界面
            }
        });

        if (srvList != null) {
            ArrayList<VMyCam1214SingleSelectBean> beans = new ArrayList<>();
            for (com.galnozo.android.webjson.VMyCam1214DevTimeRep.ValueBean.SrvListBean server :
                    srvList) {
                // Null entries are dropped so that a gap in the list does not break row building.
                if (server == null) {
                    continue;
                }
                VMyCam1214SingleSelectBean bean = new VMyCam1214SingleSelectBean();
                // The row keeps the port in intValue and the address in stringValue, so the caller
                // can rebuild the server without parsing the label.
                bean.setIntValue(server.getSrv_port());
                bean.setStringValue(server.getSrv_addr());
                // For example, address host with port 123 becomes the label host:123.
                bean.setText(server.getSrv_addr() + ":" + server.getSrv_port());
                beans.add(bean);
            }

            adapter.replaceData(beans);
        }
    }

    public VMyCam1214SingleSelectAdapter adapter;

    private VMyCam1214SingleSelectAdapter getAdapter() {
        return adapter;
    }
}
