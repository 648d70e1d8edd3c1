/*
 * Shows the media files stored locally for one camera folder as a three-column grid, with a
 * full-width date header row above each day's files, and filters them by device and by date.
 * getMedia scans the folder on a background executor and passes the result to getMultiMediaSucceed
 * on the main thread. getMultiMediaSucceed sorts the files newest day first, builds the full row
 * list in vmycam1214multiMediaBeanList, and filter copies the rows that match the chosen device
 * and date into the adapter. EventBus events switch edit mode, select all, delete, share or
 * rescan. Subclasses supply the folder, the event check, sharing and the details page, and every
 * file name must start with an eight-digit yyyyMMdd stamp.
 */
package com.galnozo.android.uicomponents.main;

import events.DeletePhotoEvent;
import events.SharePhotoEvent;
import events.AlbumEvent;
import events.MediaDeleteEvent;
import events.MediaPageStatusEvent;
import event.NodeRefreshEvent;
import events.SelectAllPhotoEvent;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ApiCallbacks;
import app.quarerio.DateTimeUtil;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.quarerio.MediaFileManager;
import app.model.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import threading.ThreadUtils;

import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.listadapters.VMyCam1214MediaAdapter;
import com.galnozo.android.listadapters.VMyCam1214SelectDevAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import androidx.annotation.NonNull;

import tasks.UiTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

public abstract class VMyCam1214MediaFragment extends BaseFragment {
    public VMyCam1214Application vmycam1214appMain;
    RecyclerView vmycam1214mRecyclerView;
    LinearLayout vmycam1214ll_filte_area;
    TextView vmycam1214tv_filte_time;
    TextView vmycam1214tv_filte_device;
    /**
     * Full row list: one header row (item type 2) per day plus one file row (item type 1) per
     * file. filter only reads it, and the adapter holds a separate filtered list that shares the
     * same bean objects.
     */
    private List<VMyCam1214MultiMediaBean> vmycam1214multiMediaBeanList;
    private VMyCam1214MediaAdapter vmycam1214mAdapter;
    /**
     * When non-empty, getMedia scans the subfolder mediaDir/cameraName instead of mediaDir itself.
     */
    private String vmycam1214cameraName;
    /**
     * Either a yyyyMMdd string from the calendar or the "no time filter" string. filter keeps the
     * rows whose path contains it, and null or empty means no date filter.
     */
    private String vmycam1214selectDate;
    /**
     * The device row picked in the device popup, or null before any pick. filter keeps the rows
     * whose path contains its login name, unless it is the "all devices" row.
     */
    private LoginInfo vmycam1214selectDev;
    private PopupWindow vmycam1214popupFilteDev;
    private PopupWindow vmycam1214popupFilteTime;
    VMyCam1214SelectDevAdapter selectDevAdapter;
    /**
     * 0 is browse mode and 1 is edit mode, taken from MediaPageStatusEvent. changeState treats
     * every non-zero value as edit mode, but item clicks toggle selection only for exactly 1.
     */
    private int vmycam1214currentState;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_media;
    }

    @Override
    public void vmycam1214initData() {
        super.vmycam1214initData();
        getMedia();
    }

    @Override
    public void vmycam1214initWidget(View root) {
        super.vmycam1214initWidget(root);
        // The application object must be set here before initPopupFilteDev, which reads its node
        // list.
        vmycam1214appMain = (VMyCam1214Application) getActivity().getApplication();
        // EventBus throws if a subscriber registers twice, so registration is skipped when the
        // fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vmycam1214mAdapter = new VMyCam1214MediaAdapter(null);
        vmycam1214mAdapter.bindToRecyclerView(vmycam1214mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // In the three-column grid, header rows take all three spans and file rows take one. With
        // no data the only item shown is the empty view, which also takes the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With an empty data list, getData().get(i) would throw for the empty view's
                // position, so this case is checked first.
                if (vmycam1214mAdapter.getData().size() == 0) {
                    return 3;
                } else {
                    // date header rows span the whole grid
                    if (vmycam1214mAdapter.getData().get(i).getItemType() == 2) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            }
        });
        vmycam1214mRecyclerView.setLayoutManager(gridLayoutManager);
        vmycam1214mAdapter.setEmptyView(R.layout.vmycam1214_layout_empty_view);
        vmycam1214mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Only header rows carry a date, so taps on headers are ignored.
                if (!TextUtils.isEmpty(vmycam1214mAdapter.getData().get(position).getDate())) {
                    return;
                }
                // In edit mode a tap flips the row's check flag. Otherwise the subclass gets the
                // whole adapter list, header rows included, so its index counts the headers too.
                if (vmycam1214currentState == 1) {
                    VMyCam1214MultiMediaBean filedto = vmycam1214mAdapter.getData().get(position);
                    filedto.setCheck(!filedto.isCheck());
                    vmycam1214mAdapter.notifyDataSetChanged();
                } else {
                    toDetailsPage(vmycam1214mAdapter.getData(), position);
                }
            }
        });
        vmycam1214mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A child-view click flips the check flag in any mode, without the date check that
                // item clicks do.
                VMyCam1214MultiMediaBean filedto = vmycam1214mAdapter.getData().get(position);
                filedto.setCheck(!filedto.isCheck());
                vmycam1214mAdapter.notifyDataSetChanged();
            }
        });
        // Both popups are built once per view, and their selections persist until changed.
        initPopupFilteDev();
        initPopupFilteTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaPageStatusChangeEvent(MediaPageStatusEvent event) {
        // The new state must be stored before changeState reads it.
        vmycam1214currentState = event.getState();
        changeState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeletePhotoEvent(DeletePhotoEvent event) {
        // The subclass decides whether the event is meant for this fragment; when it returns
        // false, the event is ignored.
        if (!checkType(event)) {
            return;
        }
        delete();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAllPhotoEvent(SelectAllPhotoEvent event) {
        if (!checkType(event)) {
            return;
        }
        // Acts as a toggle: if every file row is already checked all are cleared, otherwise all
        // are checked. Header rows are skipped both times.
        if (isSelectAll()) {
            for (VMyCam1214MultiMediaBean dto : vmycam1214mAdapter.getData()) {
                if (!TextUtils.isEmpty(dto.getDate())) {
                    continue;
                }
                dto.setCheck(false);
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        } else {
            for (VMyCam1214MultiMediaBean dto : vmycam1214mAdapter.getData()) {
                if (!TextUtils.isEmpty(dto.getDate())) {
                    continue;
                }
                dto.setCheck(true);
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when no file row is unchecked, which also holds for an empty list, so
     * select-all on an empty grid only clears.
     */
    private boolean isSelectAll() {
        for (VMyCam1214MultiMediaBean dto : vmycam1214mAdapter.getData()) {
            if (!TextUtils.isEmpty(dto.getDate())) {
                continue;
            }
            if (!dto.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs even when the fragment has no view; getMultiMediaSucceed then returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaDeleteEvent(MediaDeleteEvent event) {
        // The viewer deleted a file: the folder is read again.
        getMedia();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SharePhotoEvent(SharePhotoEvent event) {
        if (!checkType(event)) {
            return;
        }
        // The subclass gets every row, checked or not and headers included, and must pick the
        // checked file rows itself.
        share(vmycam1214mAdapter.getData());
    }

    public abstract boolean checkType(AlbumEvent event);

    public abstract void share(List<VMyCam1214MultiMediaBean> data);

    private void delete() {
        // The paths are gathered before the dialog opens, so the confirm callback deletes the
        // selection as it stood at this moment.
        final List<String> selectedPaths = new ArrayList<>();
        for (VMyCam1214MultiMediaBean filedto : vmycam1214mAdapter.getData()) {
            if (filedto.isCheck()) {
                selectedPaths.add(filedto.getPath());
            }
        }
        // With nothing checked, a toast is shown and no dialog opens.
        if (selectedPaths.size() == 0) {
            Toast.makeText(getActivity(), R.string.no_file_s_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setMessage(getString(R.string.s_sure_delete)).setCancelable(false)
                .setCanceledOnTouchOutside(true).build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                // The progress dialog stays up until deleteFiles reports back. On success the
                // folder is scanned again, so rows come from disk rather than being removed one by
                // one.
                vmycam1214showProgressDialog();
                MediaFileManager.deleteFiles(getActivity(), selectedPaths, new ApiCallbacks.ResultCallback<Integer, String>() {
                    @Override
                    public void onError(String s) {
                        vmycam1214dismissProgressDialog();
                        vmycam1214toast(s);
                    }

                    @Override
                    public void onSuccess(Integer value) {
                        vmycam1214dismissProgressDialog();
                        vmycam1214toast(value);
                        getMedia();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in vmycam1214initWidget, so a destroyed fragment receives no
        // more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Rebuilds the adapter rows from the full list using the current device and date choices. It
     * is called after each scan and after each popup pick.
     */
    private void filter() {
        // Returns without touching the adapter when the full list is null or empty, which is why
        // getMultiMediaSucceed clears the adapter itself in that case.
        if (vmycam1214multiMediaBeanList == null || vmycam1214multiMediaBeanList.isEmpty()) {
            return;
        }
        // The new list holds the same bean objects as the full list, so check and edit flags set
        // through the adapter survive a later refilter.
        List<VMyCam1214MultiMediaBean> newMultiMediaBeans = new ArrayList<>(vmycam1214multiMediaBeanList);
        if (vmycam1214selectDev != null) {
            StringBuilder fileName = new StringBuilder();
            fileName.append("vmycam1214selectDev:").append(vmycam1214selectDev.getLoginName()).append(",vmycam1214selectDate:").append(vmycam1214selectDate);
        }
        // Matching is by substring of the full path. A header row carries the path of its day's
        // first sorted file, so it stays or goes together with that file.
        if (vmycam1214selectDev != null && !vmycam1214selectDev.getLoginName().equals(getString(R.string.all_s_devices))) {
            List<VMyCam1214MultiMediaBean> removes = new ArrayList<>();
            for (VMyCam1214MultiMediaBean multiMediaBean : vmycam1214multiMediaBeanList) {
                if (!multiMediaBean.getPath().contains(vmycam1214selectDev.getLoginName())) {
                    removes.add(multiMediaBean);
                }
            }
            newMultiMediaBeans.removeAll(removes);
        }
        // The "no time filter" string disables date filtering in the same way as an empty value.
        if (!TextUtils.isEmpty(vmycam1214selectDate) && !vmycam1214selectDate.equals(getString(R.string.filter_time_s_no))) {
            List<VMyCam1214MultiMediaBean> removes = new ArrayList<>();
            for (VMyCam1214MultiMediaBean multiMediaBean : vmycam1214multiMediaBeanList) {
                if (!multiMediaBean.getPath().contains(vmycam1214selectDate)) {
                    removes.add(multiMediaBean);
                }
            }
            newMultiMediaBeans.removeAll(removes);
        }
        for (VMyCam1214MultiMediaBean multiMediaBean : newMultiMediaBeans
        ) {
            StringBuilder fileName = new StringBuilder();
            fileName.append("newMultiMediaBeans.size(): ").append(multiMediaBean.toString());
        }

        // Clears the adapter's previous filtered list, which is never the full list itself, before
        // handing the new copy to the adapter.
        vmycam1214mAdapter.getData().clear();
        vmycam1214mAdapter.setNewData(newMultiMediaBeans);
    }

    private void getMedia() {
        // The folder is read on the calling thread, but cameraName is read inside the background
        // task when it runs.
        final String mediaDir = getMediaDir();
        vmycam1214showProgressDialog();
        // Scanning runs off the main thread, and the results are handed back through
        // ThreadUtils.runOnMain because the adapter and views may only be touched there.
        DeviceDataStore.runOnExecutor(() -> {
            String dir = mediaDir;
            if(!TextUtils.isEmpty(vmycam1214cameraName)){
                dir = mediaDir+"/"+vmycam1214cameraName;
            }
            Logger.debug("getMedia dir: " + dir);
            final ArrayList<VMyCam1214MultiMediaBean> files = MediaFileManager.scanFiles(
                    new ArrayList<>(), dir);
            ThreadUtils.runOnMain(new UiTask() {
                @Override
                public void call() {
                    Logger.debug(  "getMedia onSucceed");
                    vmycam1214dismissProgressDialog();
                    getMultiMediaSucceed(files);
                }
            });
        });

    }

    /**
     * Returns early once the view binding has cleared the recycler field, so a scan that finishes
     * after the view is gone changes nothing.
     */
    public void getMultiMediaSucceed(List<VMyCam1214MultiMediaBean> fileInfos) {
        if (vmycam1214mRecyclerView == null) {
            return;
        }
        // An empty scan resets both lists here because filter would return early on an empty list.
        if (fileInfos == null || fileInfos.size() == 0) {
            vmycam1214multiMediaBeanList = new ArrayList<>();
            vmycam1214mAdapter.replaceData(new ArrayList<>());
        } else {
            List<String> dates = new ArrayList<>();
            vmycam1214multiMediaBeanList = new ArrayList<>();
            // Sorts fileInfos in place, most recent day first, and sets each bean's date1 key.
            SortingByTime(fileInfos);
            for (VMyCam1214MultiMediaBean multiMediaBean : fileInfos
            ) {
                // The date comes from the first eight characters after the last slash. For a file
                // named yyyyMMddxxx.jpg, the spans [1,5), [5,7) and [7,9) after the slash give
                // "yyyy-MM-dd". With no slash the index is -1, so counting starts at the beginning
                // of the path.
                int index = multiMediaBean.getPath().lastIndexOf("/");

                String date = multiMediaBean.getPath().substring(index + 1, index + 5) + "-" +
                        multiMediaBean.getPath().substring(index + 5, index + 7) + "-" + multiMediaBean.getPath().substring(index + 7, index + 9);
                // first file of a day also adds a date header row
                if (!dates.contains(date)) {
                    dates.add(date);
                    VMyCam1214MultiMediaBean multiMedia = new VMyCam1214MultiMediaBean();
                    multiMedia.setPath(multiMediaBean.getPath());
                    multiMedia.setItemType(2);
                    multiMedia.setDate(date);
                    // Rows built during edit mode are created already in edit mode, so a rescan
                    // keeps the edit view.
                    multiMedia.setEdit(vmycam1214currentState == 1);
                    vmycam1214multiMediaBeanList.add(multiMedia);
                }
                // File rows are new beans that start unchecked, so any rescan, including the one
                // after a delete, clears the selection.
                VMyCam1214MultiMediaBean multiMedia = new VMyCam1214MultiMediaBean();
                multiMedia.setItemType(1);
                multiMedia.setPath(multiMediaBean.getPath());
                Logger.debug(" : " + multiMedia.getPath());
                multiMedia.setFileName(multiMediaBean.getFileName());
                multiMedia.setFileSize(multiMediaBean.getFileSize());
                multiMedia.setEdit(vmycam1214currentState == 1);
                vmycam1214multiMediaBeanList.add(multiMedia);
            }

            // Applies the current device and date choices to the freshly built list.
            filter();
        }
    }

    //    进入详情页
    public abstract void toDetailsPage(List<VMyCam1214MultiMediaBean> bean, int index);

    /**
     * Sets date1 to the eight characters after the last slash and sorts by it in descending order.
     * Collections.sort is stable, so files from the same day keep the order in which they were
     * scanned.
     */
    private static List<VMyCam1214MultiMediaBean> SortingByTime(List<VMyCam1214MultiMediaBean> list) {
        for (VMyCam1214MultiMediaBean mediaBean : list
        ) {
            int index = mediaBean.getPath().lastIndexOf("/");
            mediaBean.setDate1(mediaBean.getPath().substring(index + 1, index + 9));
        }
        //倒序排列
        Collections.sort(list, new Comparator<VMyCam1214MultiMediaBean>() {
            @Override
            public int compare(VMyCam1214MultiMediaBean o1, VMyCam1214MultiMediaBean o2) {
                try {
                    // The operands are swapped to get descending order. For keys 100 and 200 with
                    // o1 at 100, the result is 200 - 100 = 100 > 0, so o1 sorts after o2. Two
                    // eight-digit keys differ by less than 10^8, so the subtraction cannot
                    // overflow.
                    int seq1 = Integer.parseInt(o2.getDate1());
                    int seq2 = Integer.parseInt(o1.getDate1());
                    return seq1 - seq2;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A key that is not a number, such as a name not starting with digits, is
                    // compared as text, still in descending order.
                    return o2.getDate1().compareTo(o1.getDate1());
                }
            }

        });

        return list;
    }

    /**
     * Builds the device popup: an "all devices" row that starts selected, then one row per node
     * that is a top camera or a DVR. Each of those rows holds the node's id and name.
     */
    private void initPopupFilteDev() {
        View popupview = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_dev, null);
        vmycam1214popupFilteDev = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmycam1214popupFilteDev.setOutsideTouchable(true);
        vmycam1214popupFilteDev.setFocusable(true);

        // This id__recycler is looked up in the popup's own layout, not in the fragment's.
        RecyclerView recyclerView = (RecyclerView) popupview.findViewById(R.id.id__recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectDevAdapter = new VMyCam1214SelectDevAdapter(R.layout.vmycam1214_item_select_dev);
        selectDevAdapter.bindToRecyclerView(recyclerView);
        selectDevAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Uses the rememberLogin flag as the single "selected" mark: only the tapped row
                // is set, and RefreshNodeEvent later reads it.
                for (int j = 0; j < selectDevAdapter.getData().size(); j++) {
                    if (j == i) {
                        selectDevAdapter.getData().get(j).setRememberLogin(true);
                        // Keeps a reference to the adapter's own LoginInfo, so a rename applied by
                        // RefreshNodeEvent also changes the name that filter matches.
                        vmycam1214selectDev = selectDevAdapter.getData().get(j);
                        vmycam1214tv_filte_device.setText(vmycam1214selectDev.getLoginName());
                    } else {
                        selectDevAdapter.getData().get(j).setRememberLogin(false);
                    }
                }
                selectDevAdapter.notifyDataSetChanged();
                filter();
                vmycam1214popupFilteDev.dismiss();
            }
        });
        List<LoginInfo> loginInfos = new ArrayList<>();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setLoginName(getString(R.string.all_s_devices));
        loginInfo.setRememberLogin(true);
        loginInfos.add(loginInfo);

        for (VMyCam1214PlayNode node :
                this.vmycam1214appMain.getAllNodes()) {
            if (node.isTopCamera() || node.isDvr()) {
                LoginInfo info = new LoginInfo();
                info.setNodeId(node.getNodeId());
                info.setLoginName(node.getName());
                loginInfos.add(info);
            }
        }
        selectDevAdapter.replaceData(loginInfos);
    }

    /**
     * Turning edit mode off keeps the check flags. Turning it on sets edit on every row and clears
     * every check, so each edit session starts with nothing selected.
     */
    public void changeState() {
        if (vmycam1214currentState == 0) {
            for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                vmycam1214mAdapter.getData().get(i).setEdit(false);
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                vmycam1214mAdapter.getData().get(i).setEdit(true);
                vmycam1214mAdapter.getData().get(i).setCheck(false);
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the date popup: picking a day filters by that day, and the "no time filter" text
     * removes the date filter. Both close the popup.
     */
    private void initPopupFilteTime() {
        View popupview = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_time, null);
        vmycam1214popupFilteTime = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmycam1214popupFilteTime.setOutsideTouchable(true);
        vmycam1214popupFilteTime.setFocusable(true);

        final MaterialCalendarView calendarView = (MaterialCalendarView) popupview.findViewById(R.id.id__calendarView);
        TextView tv_no_filte_time = (TextView) popupview.findViewById(R.id.id__tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull com.prolificinteractive.materialcalendarview.MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date pickDate = date.getDate();
                // yyyyMMdd matches the eight-digit stamp that file names start with, so the
                // substring test in filter finds that day's files. The label instead uses
                // DateTimeUtil.DATE_FORMAT.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                vmycam1214selectDate = DateTimeUtil.formatDateWith(pickDate, sdf1);
                vmycam1214tv_filte_time.setText(DateTimeUtil.formatDateWith(pickDate, DateTimeUtil.DATE_FORMAT));
                Logger.debug("selectDate: " + vmycam1214selectDate);
                filter();
                vmycam1214popupFilteTime.dismiss();
            }
        });
        tv_no_filte_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the "no time filter" string itself, which filter recognises and skips.
                vmycam1214selectDate = getString(R.string.filter_time_s_no);
                vmycam1214tv_filte_time.setText(vmycam1214selectDate);
                calendarView.invalidateDecorators();
                filter();
                vmycam1214popupFilteTime.dismiss();
            }
        });
    }

    /**
     * Receives clicks on both filter labels through the view binding, and drops the matching popup
     * below the filter area.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__tv_filte_time:
                vmycam1214popupFilteTime.showAsDropDown(vmycam1214ll_filte_area);
                break;
            case R.id.id__tv_filte_device:
                vmycam1214popupFilteDev.showAsDropDown(vmycam1214ll_filte_area);
                break;
            default:
                break;
        }
    }

    public abstract String getMediaDir();

    /**
     * When a node is renamed, the device row with the same node id takes the new name. If that row
     * is the selected one, the filter label is updated as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        StringBuilder logStrBuider = new StringBuilder();
        logStrBuider.append("RefreshNodeEvent:").append(event.getNode().getName());
        for (int i = 0; i < selectDevAdapter.getData().size(); i++) {
            LoginInfo loginInfo = selectDevAdapter.getData().get(i);
            if (event.getNode().getNodeId().equals(loginInfo.getNodeId())) {
                loginInfo.setLoginName(event.getNode().getName());
                if (loginInfo.isRememberLogin()) {
                    vmycam1214tv_filte_device.setText(loginInfo.getLoginName());

                }
                // Only the changed row is redrawn, and the loop stops at the first row with that
                // node id. The current filter is not rerun until the next pick.
                selectDevAdapter.notifyItemChanged(i);
                break;
            }
        }

    }
}
