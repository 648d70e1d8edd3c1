/*
 * Lists the users a device is shared with and lets the owner remove one after a confirmation
 * dialog. The device node is passed in the launch intent, and every later request uses its device
 * id. The list is reloaded from the server on each resume, so it refreshes after returning from
 * the account sharing screen. Deleting a share sends a request for the single node id and target
 * user, then removes the matching row locally instead of reloading.
 */
package com.galnozo.android.uicomponents.dvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevShareInfo;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.listadapters.ShareAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

import app.core2.AsyncTasks;
import app.core2.ApiCallbacks;

/**
 * 分享设备
 */

public class VMyCam1214ShareDevActivity extends VMyCam1214WithBackActivity {
    /**
     * Package-visible so the generated view binding can assign it; it must be set before initView
     * runs.
     */
    RecyclerView recyclerView;
    private ShareAdapter adapter;
    private VMyCam1214PlayNode playNode;

    /**
     * The node travels as a Serializable extra under "node", which parseIntent reads back.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, VMyCam1214ShareDevActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // Stores the node before the base class handles the intent, because loadShares reads
        // playNode.getDevId().
        this.playNode = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        return super.parseIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_dev;
    }

    @Override
    public void initView(Bundle arg0) {
        super.initView(arg0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(R.layout.item_share);
        adapter.bindToRecyclerView(recyclerView);
        // A child click in a row opens the confirmation for that row's share and does not delete
        // it directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DevShareInfo devShare = VMyCam1214ShareDevActivity.this.adapter.getData().get(position);
                askDeleteShare(devShare);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with changes made on other screens.
        loadShares();
    }

    private void loadShares() {
        showLoading();
        AsyncTasks.loadSharesAsync(playNode.getDevId(), new ApiCallbacks.ResultCallback<List<DevShareInfo>, Integer>() {
            @Override
            public void onSuccess(List<DevShareInfo> devShareInfos) {
                dismissLoading();
                // The server list replaces the adapter data completely.
                adapter.replaceData(devShareInfos);
            }

            @Override
            public void onError(Integer errorCode) {
                dismissLoading();
                showCodeMessage(errorCode);
            }
        });
    }

    private void askDeleteShare(final DevShareInfo devShare) {
        // Only the positive button leads to deleteShare; the negative button and a tap outside
        // only close the dialog.
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .canceledOnTouchOutside(true)
                .positiveText(R.string.confirms_)
                .negativeText(R.string.s_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteShare(devShare);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * The request takes a list of node ids, and this call fills it with just the one from the
     * chosen share.
     */
    private void deleteShare(final DevShareInfo devShare) {
        showLoading();
        ArrayList<String> nodeIds = new ArrayList<>();
        nodeIds.add(devShare.node_id);
        AsyncTasks.deleteShareAsync(nodeIds, devShare.to_userid, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer errorCode) {
                dismissLoading();
                // The returned code is shown to the user even on success.
                showCodeMessage(errorCode);
                // Looks for the first row whose to_userid matches the deleted share. For rows with
                // users [A, B, A], deleting A removes index 0 only. If no row matches, the list is
                // left as it is.
                int removedIndex = -1;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (devShare.to_userid.equals(adapter.getData().get(i).to_userid)) {
                        removedIndex = i;
                        break;
                    }
                }
                if (removedIndex >= 0) {
                    adapter.remove(removedIndex);
                }
            }

            @Override
            public void onError(Integer errorCode) {
                dismissLoading();
                showCodeMessage(errorCode);
            }
        });
    }

    /**
     * Called by the binding class when the account share view is tapped.
     */
    public void openAccountShare() {
        VMyCam1214AccountShareActivity.startWithNode(this, playNode);
    }
}
