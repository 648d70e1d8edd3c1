/*
 * Lists the users a camera node is shared with, up to 32, and lets the user add, edit, remove one
 * or remove all shares. checkIntent takes the node from the intent, bindButterKnife sets up the
 * adapter and buttons, and onContentReady loads the list through AsyncTasks.getShareList. Removing
 * one share or all shares calls AsyncTasks.cancelShare and updates the adapter in place on
 * success. A RefreshEvent on EventBus reloads the whole list. Add and edit both open
 * ShareDeviceAddActivity, with an empty ShareDeviceBeanExtra or one filled from the chosen row.
 */
package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.LanroNor.DataBeans.ShareDeviceBean1;
import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.listadapters.ShareAdapter1;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import androidx.annotation.NonNull;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.ShareDeviceBinding;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

public class ShareDeviceActivity extends VMyCam1214WithBackActivity {

  public static final int MODE_ADD = 0;

  public static final int MODE_EDIT = 1;

  public static void startShareDevice(Context context, VMyCam1214PlayNode node) {
    Intent i = new Intent(context, ShareDeviceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    i.putExtras(bundle);
    context.startActivity(i);
  }

  /**
   * Created in bindButterKnife; every list callback and updateCountLabel reads it, so it must
   * exist before any load returns.
   */
  public ShareAdapter1 adapter;

  public VMyCam1214PlayNode node;

  public ArrayList<String> nodeIds = new ArrayList<>();

  public int selectedPosition = 0;

  public ShareDeviceBinding binding;

  @Override
  public View createContentView() {
    // updateCountLabel and bindButterKnife read views through this binding, so they depend on it
    // being inflated here.
    binding = ShareDeviceBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public int getLayoutResId() {
    return 0;
  }

  @Override
  public boolean checkIntent(Intent intent) {
    node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
    // If the intent has no "node" entry, node is null and this line throws NullPointerException.
    nodeIds.add(node.getNodeId());
    return super.checkIntent(intent);
  }


  @Override
  public void onContentReady() {
    super.onContentReady();
    loadShareList();
  }

  private void loadShareList() {
    showProgress();
    // The list is fetched by device id, while cancelShare is given node ids.
    AsyncTasks.getShareList(node.getDevId(), new ApiCallbacks.ResultCallback<List<ShareDeviceBean1>, Integer>() {
      @Override
      public void onError(Integer err) {
        dismissProgressDialog();
        showToastResId(err);
      }

      @Override
      public void onSuccess(List<ShareDeviceBean1> result) {
        dismissProgressDialog();
          // The whole adapter list is replaced, then the count label and add button are recomputed
          // from it.
          adapter.replaceData(result);
        updateCountLabel();
      }

    });
  }

  /**
   * With 31 entries the label reads "(31/32)" and the add button shows; at 32 or more it hides.
   */
  public void updateCountLabel() {
    int count = adapter.getData().size();
    String numberFormat = "(" + count + "/32)";
    binding.tvFriendNum.setText(numberFormat);

    if (count >= 32) {
        binding.btnAdd.setVisibility(View.GONE);
    } else {
        binding.btnAdd.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * onResume runs again after every pause, so the check keeps the same instance from being
   * registered twice. Unregistering happens only in onDestroy, so events also arrive while paused.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }


  /**
   * Runs on the main thread and reloads the full list from the server rather than patching the
   * adapter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void RefreshList(RefreshEvent event) {
    loadShareList();
  }

  /**
   * Cancels only the pair of this bean's node_id and to_userid. On success, List.remove(Object)
   * drops the first entry equal to bean and the count is refreshed.
   */
  public final void removeShare(ShareDeviceBean1 bean) {
    showProgress();

    ArrayList<String> arrayList = new ArrayList<>();
    arrayList.add(bean.node_id);
    AsyncTasks.cancelShare(arrayList, bean.to_userid, new ApiCallbacks.ResultCallback<Integer, Integer>() {
      @Override
      public void onError(Integer err) {
        dismissProgressDialog();
        showToastResId(err);
      }

      @Override
      public void onSuccess(Integer result) {
        dismissProgressDialog();
          adapter.getData().remove(bean);
        adapter.notifyDataSetChanged();
        updateCountLabel();
        showToastResId(result);
      }

    });
  }

  /**
   * Sends this node's id with an empty user id. On success the local list is emptied without
   * reloading, so the label drops to "(0/32)" and the add button shows.
   */
  public final void clearAllShares() {
    showProgress();

    ArrayList<String> arrayList = new ArrayList<>();
    arrayList.add(node.getNodeId());
    AsyncTasks.cancelShare(arrayList,"", new ApiCallbacks.ResultCallback<Integer, Integer>() {
      @Override
      public void onError(Integer err) {
        dismissProgressDialog();;
        showToastResId(err);
      }

      @Override
      public void onSuccess(Integer result) {
        dismissProgressDialog();
          adapter.getData().clear();
          adapter.notifyDataSetChanged();
          updateCountLabel();
        showToastResId(result);
      }

    });
  }

  @Override
  public void bindButterKnife(Bundle savedInstances) {
    // Captured so the anonymous listener and the lambdas can reach this activity.
    final  ShareDeviceActivity activity=this;

    super.bindButterKnife(savedInstances);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ShareAdapter1(R.layout.item_share);
    adapter.bindToRecyclerView(binding.recyclerView);
    // Both icons index the adapter's current data by position. Edit copies id, weeks, chs, times
    // and dev_rights into an extra with isEdit set, while delete asks for confirmation first.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter1, View view, final int position) {
        if (view.getId() == R.id.iv_edit_share) {
          final ShareDeviceBean1 bean = getAdapter(activity).getData().get(position);
          ShareDeviceBeanExtra extra = new ShareDeviceBeanExtra();
          extra.id = bean.id;
          extra.isEdit = true;
          extra.weeks = bean.weeks;
          extra.chs = bean.chs;
          extra.times = bean.times;
          extra.permissionList = bean.dev_rights;
          ShareDeviceAddActivity.startWithExtra(hostActivityFor(activity), node, extra);
        } else if (view.getId() == R.id.iv_delete_share) {
          invokeConfirmDelete(activity, getAdapter(activity).getData().get(position));
        }
      }
    });

    // onBackClicked opens ShareDeviceAddActivity with an empty extra, which is the add path.
    binding.btnAdd.setOnClickListener(view -> activity.onBackClicked(view));

    binding.btnDeleteAll.setOnClickListener(view -> onDeleteAllClicked(view));
  }

  /**
   * These static helpers let the anonymous listeners reach instance members through the captured
   * activity.
   */
  public static ShareAdapter1 getAdapter(ShareDeviceActivity shareDeviceActivity) {
    return shareDeviceActivity.adapter;
  }

  public static Activity hostActivityFor(ShareDeviceActivity shareDeviceActivity) {
    return shareDeviceActivity.getHostActivity();
  }

  public static void invokeConfirmDelete(ShareDeviceActivity shareDeviceActivity, ShareDeviceBean1 shareDeviceBean) {
    shareDeviceActivity.showDeleteConfirm(shareDeviceBean);
  }

  /**
   * Only the positive button removes the share; the negative button and a tap outside just close
   * the dialog.
   */
  public final void showDeleteConfirm(final ShareDeviceBean1 bean) {
    new MaterialDialog.Builder(this)
        .content(R.string.delete_visitor_prompt)
        .canceledOnTouchOutside(true)
        .positiveText(R.string.confirms_)
        .negativeText(R.string.s_cancel)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            invokeRemoveShare(ShareDeviceActivity.this, bean);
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

  private void onBackClicked(View view) {
    ShareDeviceBeanExtra extra = new ShareDeviceBeanExtra();
    ShareDeviceAddActivity.startWithExtra(getHostActivity(), node, extra);
  }

  public static void invokeRemoveShare(ShareDeviceActivity shareDeviceActivity, ShareDeviceBean1 shareDeviceBean) {
    shareDeviceActivity.removeShare(shareDeviceBean);
  }

  private void onDeleteAllClicked(View view) {
    showDeleteAllDialog();
  }

  /**
   * A separate, titled dialog for removing all shares; only its positive button reaches
   * clearAllShares.
   */
  public final void showDeleteAllDialog() {
    final ShareDeviceActivity activity = this;
    new MaterialDialog.Builder(this)
        .title(R.string.safe_tips)
        .content(R.string.delete_visitor_prompt1)
        .canceledOnTouchOutside(true)
        .positiveText(R.string.confirms_)
        .negativeText(R.string.s_cancel)
        .onPositive((dialog, which) -> {
          activity.onDeleteAllConfirmed(dialog, which);
        })
        .onNegative((dialog, which) -> {
          ignoreDialogAction(dialog, which);
        })
        .build()
        .show();
  }

  /**
   * No-op handler for the negative button; the dialog closes on its own.
   */
  public static void ignoreDialogAction(MaterialDialog dialog, DialogAction which) {
  }

  public final void onDeleteAllConfirmed(MaterialDialog dialog, DialogAction which) {
    clearAllShares();
  }
}
