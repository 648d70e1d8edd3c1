/*
 * Shows a list of channel numbers passed in by the caller and returns the one the user taps. start
 * packs the list into the intent, and initData reads it back and turns each number into a
 * single-select row. initData also installs a click handler that sends the chosen row back with
 * RESULT_OK and closes the screen. Leaving without a tap gives the caller the platform's default
 * RESULT_CANCELED with no data.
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

public class VMyCam1214SelectChannelActivity extends VMyCam1214WithBackActivity{
    /**
     * Read from the CHANNEL_LIST extra. It is null when the caller passed none, and then the list
     * stays empty.
     */
    public ArrayList<Integer> channelList;

    /**
     * 启动界面，获取channelList，把它显示到表里，可以单击选择，选择后返回
     */
    public static void start(Activity activity, int requestCode, ArrayList<Integer> channelList){
        Intent intent = new Intent(activity, VMyCam1214SelectChannelActivity.class);
        // This key must match the one read in initData.
        intent.putIntegerArrayListExtra("CHANNEL_LIST", channelList);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_channel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        channelList = getIntent().getIntegerArrayListExtra("CHANNEL_LIST");

        //初始化RecyclerView
        RecyclerView recycler = findViewById(R.id.id__recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored in the field before the click listener is set, because the
        // listener reads the rows through getAdapter().
        adapter = new VMyCam1214SingleSelectAdapter(R.layout.vmycam1214_item_single_select);
        adapter.bindToRecyclerView(recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回上一个界面数据
                Intent intent = new Intent();
                // The cast requires the row bean to be Parcelable. The caller reads it back under
                // the key SelectChannel.
                intent.putExtra("SelectChannel",(Parcelable) getAdapter().getData().get(position));
                setResult(RESULT_OK,intent);
                finish();//结束此界面
            }
        });

        if (channelList != null){
            ArrayList<VMyCam1214SingleSelectBean> beans = new ArrayList<>();
            for (Integer channel:
                 channelList) {
                VMyCam1214SingleSelectBean bean = new VMyCam1214SingleSelectBean();
                // intValue keeps the number as given, while the label shows it plus one, so
                // channel 0 is listed as the channels_ string followed by 1. A null element would
                // throw when it is unboxed for the addition.
                bean.setIntValue(channel);
                bean.setText(getString(R.string.channels_)+(channel+1));
                beans.add(bean);
            }

            adapter.replaceData(beans);
        }
    }

    public VMyCam1214SingleSelectAdapter adapter;

    private VMyCam1214SingleSelectAdapter getAdapter(){return adapter;}
}
