/*
 * Shows device messages for one node. start packs the node as a serializable extra, initData reads
 * it back under the same key and adds a VMyCam1214CloudEventFragment for it into the content
 * container, and initViews sets the title. titleView must be bound before initViews runs.
 */
package com.galnozo.android.uicomponents.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcAlarmEvent extends VMyCam1214WithBackActivity {
    public TextView titleView;

    public static void start(Context vmycam1214context, VMyCam1214PlayNode node) {
        Intent vmycam1214intent = new Intent(vmycam1214context, VMyCam1214AcAlarmEvent.class);
        Bundle bundle = new Bundle();
        // The key "node" must match the one read in initData.
        bundle.putSerializable("node", node);
        vmycam1214intent.putExtras(bundle);
        vmycam1214context.startActivity(vmycam1214intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_alarm_event;
    }

    @Override
    public void initData() {
        super.initData();
        VMyCam1214PlayNode node = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with its class name, so it can be found later by that tag.
        transaction.add(R.id.content, new VMyCam1214CloudEventFragment(node),
                VMyCam1214CloudEventFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleView.setText(getString(R.string.dev_message));
    }
}
