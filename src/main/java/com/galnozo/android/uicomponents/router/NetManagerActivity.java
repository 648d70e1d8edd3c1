/*
 * Shows a router's bandwidth limits and its connected devices, and writes changes back through
 * ThingCloudApi.setThingProperty. start passes the play node and a PropertyData object as intent
 * extras. checkIntent reads them back, and bindButterKnife fills the two limit fields and, when a
 * connection list exists, a RecyclerView driven by ConnectedDeviceAdapter. Saving sends only the
 * net_control block. Tapping a row's firewall button appends that device's MAC to firewall_mac,
 * sends that block and drops the row. Both writes edit the shared propertyData in place and show a
 * progress dialog that each callback dismisses.
 */
package com.galnozo.android.uicomponents.router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks.ResultCallback;
import app.core2.ThingCloudApi;

public class NetManagerActivity extends VMyCam1214WithBackActivity
{
    /**
     * These three view fields are assigned by NetManagerActivity_ViewBinding, so they are null
     * before binding and again after unbind.
     */
    public EditText downLimitEdit;
    public EditText upLimitEdit;
    public RecyclerView connectedDeviceList;

    /**
     * Both are set from intent extras in checkIntent; propertyData is the object both save paths
     * change before sending.
     */
    public VMyCam1214PlayNode playNode;
    public PropertyData propertyData;
    /**
     * Created only when propertyData carries a connection list; otherwise it stays null.
     */
    public ConnectedDeviceAdapter deviceAdapter;

    /**
     * Registered as the adapter's child-click listener, with position being the adapter row; only
     * the add-to-firewall button is handled.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        int id = view.getId();
        if (id == R.id.btn_add_to_firewall){
            addDeviceToFirewall(position);

        }
    }


    /**
     * Started for a result, so the caller's onActivityResult sees the given request code when this
     * screen closes.
     */
    public static void start(Activity context, VMyCam1214PlayNode playNode, PropertyData propertyData, int code)
    {
        Intent intent = new Intent(context, NetManagerActivity.class);
        intent.putExtra("node", playNode);
        intent.putExtra("propertyData", propertyData);
        context.startActivityForResult(intent, code);
    }

    /**
     * Each guard returns silently, with no message, when part of the property tree is missing or
     * position is past the end of conn_list.
     */
    public void addDeviceToFirewall(int position)
    {
        if (propertyData == null) {
            return;
        }
        if (propertyData.conn_list == null) {
            return;
        }
        if (propertyData.conn_list.value == null) {
            return;
        }
        PropertyData.ConnList.Value connDevice;
        // With three devices, positions 0 to 2 pass and 3 returns here.
        if (propertyData.conn_list.value.size()<=position){
            return;
        }
        connDevice = deviceAdapter.getData().get(position);

        // Without a firewall_mac block nothing is sent, but a block whose list is null gets a new
        // empty list so the MAC can be appended.
        if (propertyData.firewall_mac == null) {
            return;
        }
        if (propertyData.firewall_mac.value == null) {
            propertyData.firewall_mac.value = new ArrayList<>();
        }
        // The MAC goes into the shared list before the request, so the params below carry the
        // whole firewall list with this device added.
        propertyData.firewall_mac.value.add(connDevice.mac);

        showProgress();
        ThingProperty data = new ThingProperty();
        // getUmid picks the target device; Params carries only firewall_mac, so no other property
        // is part of this write.
        data.setUid(playNode.getUmid());
        ThingProperty.Params params = new ThingProperty.Params();
        params.firewall_mac = propertyData.firewall_mac;
        data.params = params;
        ThingCloudApi.setThingProperty(data, new ResultCallback<Integer, Integer>()
        {
            @Override
            public void onError(Integer result)
            {
                dismissProgressDialog();
                // 4001 shows the offline toast and 500 the timeout toast; any other code only
                // closes the dialog.
                if (result == 4001) {
                    showToastResId(R.string.offlines_);
                }
                else if (result == 500) {
                    showToastResId(R.string.time_out);
                }
            }

            @Override
            public void onSuccess(Integer result)
            {
                dismissProgressDialog();
                showToastText(getString(R.string.operation_successful));

                // The captured position removes the tapped row once the server accepts the change.
                deviceAdapter.remove(position);

            }
        });
    }

    /**
     * Bound to the save button by the view binding; any other id does nothing.
     */
    public void onViewClicked(View view)
    {
        if(view.getId()==R.id.btn_save)
        {
            if (propertyData == null)
            {
                return;
            }
            if (propertyData.net_control == null)
            {
                return;
            }
            if (propertyData.net_control.value == null)
            {
                return;
            }

            // The old limits are captured so onError can restore them after they are overwritten
            // below.
            final int oldDown = propertyData.net_control.value.down_limit;
            final int oldUp = propertyData.net_control.value.up_limit;
            try{
                // Empty or non-numeric text throws NumberFormatException, which the catch turns
                // into a silent return with nothing changed.
                int down = Integer.parseInt(downLimitEdit.getText().toString());
                int up = Integer.parseInt(upLimitEdit.getText().toString());
                // When both numbers equal the stored ones, no request is sent.
                if(propertyData.net_control.value.down_limit==down&&propertyData.net_control.value.up_limit==up){
                    showToastText(getString(R.string.no_modify_data));
                    return;
                }
                // 0 means no limit; any other value must be at least 10
                if (down!=0 && down < 10)
                {
                    showToastText(getString(R.string.speed_limit));
                    return;
                }
                if (up!=0 && up < 10)
                {
                    showToastText(getString(R.string.speed_limit));
                    return;
                }
                // Written only after both checks pass, so a rejected value leaves propertyData
                // untouched; for example down 5 stops at the first check.
                propertyData.net_control.value.down_limit = down;
                propertyData.net_control.value.up_limit = up;
            }catch (NumberFormatException e){
                return;
            }


            showProgress();
            ThingProperty data = new ThingProperty();
            data.setUid(playNode.getUmid());
            ThingProperty.Params params = new ThingProperty.Params();
            // Only net_control goes into Params.
            params.net_control = propertyData.net_control;
            data.params = params;
            ThingCloudApi.setThingProperty(data, new ResultCallback<Integer, Integer>()
            {
                @Override
                public void onError(Integer result)
                {
                    dismissProgressDialog();
                    // Restores the captured limits in propertyData; the edit fields keep what the
                    // user typed.
                    propertyData.net_control.value.down_limit = oldDown;
                    propertyData.net_control.value.up_limit = oldUp;
                    if (result == 4001) {
                        showToastResId(R.string.offlines_);
                    }
                    else if (result == 500) {
                        showToastResId(R.string.time_out);
                    }
                }

                @Override
                public void onSuccess(Integer result)
                {
                    dismissProgressDialog();
                    showToastText(getString(R.string.operation_successful));

                }
            });
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.ac_net_manager;
    }

    /**
     * Fills the fields before binding; the node comes from getIntent() while propertyData comes
     * from the intent parameter.
     */
    @Override
    public boolean checkIntent(Intent intent)
    {
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        propertyData = (PropertyData) intent.getSerializableExtra("propertyData");

        return super.checkIntent(intent);
    }

    public VMyCam1214Application application;

    /**
     * Fills the views after super binds them; propertyData must be non-null here, since it is
     * dereferenced without a check.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindButterKnife(Bundle savedInstanceState)
    {
        super.bindButterKnife(savedInstanceState);
        application = (VMyCam1214Application) getApplicationContext();

        // A missing net_control shows 0 in both fields, the value the save check treats as no
        // limit.
        if (propertyData.net_control != null && propertyData.net_control.value != null)
        {
            upLimitEdit.setText(""+propertyData.net_control.value.up_limit);
            downLimitEdit.setText(""+propertyData.net_control.value.down_limit);
        }else {
            upLimitEdit.setText("0");
            downLimitEdit.setText("0");
        }

        // Without a connection list the adapter is never created and the list stays empty.
        if(propertyData.conn_list!=null&&propertyData.conn_list.value!=null){
            connectedDeviceList.setLayoutManager(new LinearLayoutManager(this));
            deviceAdapter = new ConnectedDeviceAdapter();
            connectedDeviceList.setAdapter(deviceAdapter);
            deviceAdapter.replaceData(propertyData.conn_list.value);
            deviceAdapter.setOnItemChildClickListener(this::onItemChildClick);
        }

    }

    /**
     * Binds each connected device to a row and registers the firewall button as a child click, so
     * onItemChildClick receives it.
     */
    public static class ConnectedDeviceAdapter extends BaseQuickAdapter<PropertyData.ConnList.Value, BaseViewHolder> {

        public ConnectedDeviceAdapter() {
            super(R.layout.layout_item_connected_device);
        }

        @Override
        public void convert(BaseViewHolder helper, PropertyData.ConnList.Value item) {
            helper.setText(R.id.tv_ip,"IP: "+item.ip);
            // Type 1 displays LAN; any other value displays WIFI.
            helper.setText(R.id.tv_type,mContext.getString(R.string.connect_type)+(item.type==1?" LAN":" WIFI"));
            helper.setText(R.id.tv_mac,"Mac: "+item.mac);
            // addOnClickListener is chained on the holder returned by setText, so the firewall
            // button reports clicks with this row's position.
            helper.setText(R.id.tv_time, mContext.getString(R.string.connect_time)+" "+formatTime(item.time))
                    .addOnClickListener(R.id.btn_add_to_firewall);
        }

        // time is in seconds
        @SuppressLint("SimpleDateFormat")
        public String formatTime(long time)
        {
            // A new formatter is made on each call and uses the default time zone; multiplying by
            // 1000 turns seconds into milliseconds, so 1 becomes 1000 ms after the epoch.
            SimpleDateFormat dtiFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dtiFormat.format(new Date(time * 1000));
        }


    }


}
