/*
 * Lists the devices the user has shared and lets the user revoke a share. onContentReady calls
 * loadSharedDevices, which fetches the share list, keeps only the entries whose parent_node_id is
 * "0", and hands them to shareAdapter. A click on a row's child view opens confirmDelete, whose
 * positive button calls removeSharedDevice. After the server confirms, that row is dropped from
 * the adapter's data. Each network call shows the progress dialog first and dismisses it in both
 * its success and its error callback.
 */
package com.galnozo.android.uicomponents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.listadapters.MyShareAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

import app.core2.AsyncTasks;
import app.core2.ApiCallbacks;

public class VMyCam1214MyShareActivity extends VMyCam1214WithBackActivity {
    public RecyclerView recyclerView;

    public MyShareAdapter shareAdapter;

    public VMyCam1214MyShareActivity() {
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VMyCam1214MyShareActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        loadSharedDevices();
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // The adapter is created and bound once here; later loads and removals only replace its
        // data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareAdapter = new MyShareAdapter(R.layout.item_my_share);
        shareAdapter.bindToRecyclerView(recyclerView);
        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the bean passed on is the one
                // shown in the clicked row.
                confirmDelete(shareAdapter.getData().get(position));
            }
        });
    }

    public final void removeSharedDevice(final ShareDeviceBean shareDeviceBean) {
        showProgress();
        ArrayList<String> list = new ArrayList<>();
        list.add(shareDeviceBean.node_id);
        // Only the bean's node_id is sent, as a one-element list, together with its share_to.
        AsyncTasks.deleteShare(list, shareDeviceBean.share_to, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer result) {
                dismissProgressDialog();
                // On success and on error, the Integer from the callback is used as a string
                // resource id for the toast.
                showToastResId(result);
                List<ShareDeviceBean> shareDeviceBeanList = shareAdapter.getData();
                // Only the first row matching both node_id and share_to is removed. The break
                // stops the index loop before the shifted list is read further.
                for (int i=0; i<shareDeviceBeanList.size(); i++) {
                    if (shareDeviceBeanList.get(i).node_id.equals(shareDeviceBean.node_id)) {
                        if (shareDeviceBeanList.get(i).share_to.equals(shareDeviceBean.share_to)) {
                            shareDeviceBeanList.remove(i);
                            break;
                        }
                    }
                }
                // The error path leaves the list untouched; only success redraws it through
                // replaceData.
                shareAdapter.replaceData(shareDeviceBeanList);
            }

            @Override
            public void onError(Integer error) {
                dismissProgressDialog();
                showToastResId(error);
            }
        });
    }

    public final void loadSharedDevices() {
        showProgress();
        AsyncTasks.getShareList(
                3,
                new ApiCallbacks.ResultCallback<List<ShareDeviceBean>, Integer>() {
                    @Override
                    public void onError(Integer error) {
                        dismissProgressDialog();
                        showToastResId(error);
                    }

                    @Override
                    public void onSuccess(List<ShareDeviceBean> result) {
                        dismissProgressDialog();
                        // result is copied into a new ArrayList, so the filtering does not alter
                        // the list handed to the callback.
                        List<ShareDeviceBean> newList = new ArrayList<>(result);
                        List<ShareDeviceBean> removeList = new ArrayList<>();
                        // Matches are collected first and removed after the loop, because removing
                        // from newList inside the for-each would throw
                        // ConcurrentModificationException.
                        for (ShareDeviceBean bean : newList) {
                            if (!bean.parent_node_id.equals("0")) {
                                removeList.add(bean);
                            }
                        }
                        newList.removeAll(removeList);
                        shareAdapter.replaceData(newList);

                    }
                }
        );
    }

    /**
     * Only the positive button starts the removal; the negative button and a tap outside close the
     * dialog with no effect.
     */
    public final void confirmDelete(final ShareDeviceBean shareDeviceBean) {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .canceledOnTouchOutside(true)
                .positiveText(R.string.confirms_)
                .negativeText(R.string.s_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            removeSharedDevice(shareDeviceBean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                    }
                })
                .build()
                .show();
    }
}
