/*
 * Lists scanner search results fetched page by page from a device and lets each row open playback
 * or download a clip around its timestamp. initData reads the play node and search arguments from
 * the intent and runs searchFiles, which sends a command through sendCommand and appends the
 * parsed files to the ListAdapter; scrolling to the end requests the next page. A row click maps
 * the file's channel to a child node, then openPlayback launches the playback screen, or
 * startDownload shows a progress dialog and runs downloadRecord on a new thread. The
 * progressDialog and downloader fields are shared with DownloadStateListener, and the downloader
 * is stopped on cancel and in onDestroy.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TDateTime;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.model.ScannerSearchArgs;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;

import app.core2.ApiCallbacks;
import app.core2.VideoDownloader;
import app.quarerio.DeviceDataStore;
import app.quarerio.PlayNodeUtil;
import app.log.Logger;
import app.playback.DeviceClient;
import dialogs.ProgressDialogHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class ScannerFileListActivity extends VMyCam1214WithBackActivity {
    /**
     * Filled by ScannerFileListActivity_ViewBinding; it must be bound before initView, which calls
     * setLayoutManager on it.
     */
    public RecyclerView recyclerView;

    public VMyCam1214Application application;
    public VMyCam1214PlayNode playNode;
    public ListAdapter adapter;
    public ScannerSearchArgs searchArgs;

    public List<VMyCam1214ReqRespV2.FileData> fileList = new ArrayList<>();
    /**
     * Holds page_num from the last successful search response, starting at 1; load-more only
     * advances while it exceeds searchArgs.page_no.
     */
    public int currentPage = 1;
    /**
     * Replaced on each startDownload and read by DownloadStateListener on the UI thread.
     */
    public ProgressDialogHelper progressDialog;
    /**
     * Set by downloadRecord on its worker thread; it is stopped by cancelDownload, by
     * DownloadStateListener when progress reaches 100, and in onDestroy.
     */
    public VideoDownloader downloader;

    /**
     * Lets the anonymous search callback log under this activity's tag field.
     */
    public static String getLogTag(ScannerFileListActivity activity) {
        return activity.tag;
    }

    /**
     * Both extras are Serializable and are read back in initData under the same "node" and "args"
     * keys.
     */
    public static void start(Context context, VMyCam1214PlayNode connectInfo, ScannerSearchArgs searchArgs) {
        Intent intent = new Intent(context, ScannerFileListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", connectInfo);
        bundle.putSerializable("args", searchArgs);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner_file_list;
    }

    @Override
    public void initData() {
        super.initData();
        application = (VMyCam1214Application) getApplication();
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        searchArgs = (ScannerSearchArgs) getIntent().getSerializableExtra("args");

        // Starts the first page fetch as soon as the extras are read; the callback returns early
        // if the adapter has not been created yet.
        searchFiles();
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(R.layout.item_scanner_list);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//itemView的点击事件

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from the adapter's own data, so position indexes the files appended by
                // searchFiles.
                List<VMyCam1214ReqRespV2.FileData> fileDataList = ScannerFileListActivity.this.adapter.getData();
                VMyCam1214ReqRespV2.FileData entry = fileDataList.get(position);

                List<VMyCam1214PlayNode> children = playNode.getChildren();
                if (children.isEmpty()) {
                    return;
                }
                // chn is treated as 1-based: chn 3 selects children.get(2), and the click is
                // ignored when there are fewer than 3 children.
                if (children.size() <= entry.chn - 1) {
                    return;
                }
                VMyCam1214PlayNode node = children.get(entry.chn - 1);
                // open playback
                if (view.getId() == R.id.rl_bg) {
                    // Both actions work from barcode_time shifted by searchArgs.preTime seconds.
                    openPlayback(node, entry.barcode_time, searchArgs.preTime);

                } else if (view.getId() == R.id.iv_download) { // download record
                    startDownload(node, entry.barcode_time, searchArgs.preTime);
                }

            }
        });

        adapter.setEnableLoadMore(true);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked case: a response with page_num 3 after requesting page_no 1 lets
                // load-more request page 2 and then page 3; once page_num equals page_no,
                // searchFiles turns load-more off. While currentPage does not exceed page_no,
                // nothing is requested.
                if (searchArgs != null) {
                    if (currentPage > searchArgs.page_no) {
                        searchArgs.page_no = searchArgs.page_no + 1;
                        searchFiles();
                    }
                }
            }
        });
    }

    /**
     * Builds the device service request and sends it asynchronously. When playNode is null it does
     * nothing, not even invoking cb, so the loading indicator is only shown once a request will go
     * out; both callbacks in searchFiles call dismissLoading to balance showLoading.
     */
    public void sendCommand(String action, Object args, ApiCallbacks.ResultCallback<DevResponse, Integer> cb) {
        if (playNode == null) {
            return;
        }
        showLoading();
        DeviceClient sdk = application.getSdk();

        VMyCam1214ReqServiceV2 req = new VMyCam1214ReqServiceV2();
        req.setOperation(130);
        req.setRequest_Type(1);

        VMyCam1214ReqServiceV2.ValueBean value = new VMyCam1214ReqServiceV2.ValueBean();
        value.args = args;
        value.k = action;
        // Top cameras and DVRs are addressed with channel -1; other nodes use their own device
        // channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1;
        } else {
            value.channel = playNode.getDev_ch_no();
        }
        req.setValue(value);
        String reqStr = req.toString();
        Logger.log("deviceServiceCommand", reqStr);
        // The new Handler binds to the looper of the calling thread, so that thread must have one.
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), reqStr.getBytes(), new Handler(), cb);
    }

    //下载录像
    public void startDownload(VMyCam1214PlayNode node, String file, int preTime) {
        // A fresh dialog replaces any previous one, and its cancel action stops the current
        // downloader.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.setCancelListener(() -> cancelDownload());
        progressDialog.show();

        // Date parsing, directory creation and starting the downloader run off the UI thread;
        // progress callbacks come back to it through DownloadStateListener.
        new Thread(() -> downloadRecord(file, preTime, node)).start();
    }

    public void searchFiles() {
        // Nothing is fetched when no search arguments arrived in the intent.
        if (searchArgs != null) {

            sendCommand("scanner_search_svc", searchArgs, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse response) {
                    dismissLoading();
                    if (adapter == null) return;
                    Logger.log(getLogTag(ScannerFileListActivity.this), "scanner_search_svc:" + response.responseJson + "   " + response.ret);
                    // Failures are split: an empty or unparseable body shows a connection-failure
                    // toast, while a result other than 1 or a missing value, data or files list
                    // shows a no-data toast. Each failure path marks the load-more attempt as
                    // failed.
                    VMyCam1214ReqRespV2 resp = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);
                    if (resp != null) {
                        if (resp.getResult() == 1) {
                            if (resp.getValue() != null && resp.getValue().data != null) {
                                if (resp.getValue().data.files != null) {
                                    // Stores page_num for the load-more check set up in initView.
                                    currentPage = resp.getValue().data.page_num;
                                    List<VMyCam1214ReqRespV2.FileData> rs = resp.getValue().data.files;
                                    // Rows are appended rather than replaced, so the list grows
                                    // across load-more calls.
                                    adapter.addData(rs);
                                    adapter.loadMoreComplete();//完成本次加载更多
                                    if (resp.getValue().data.page_num == searchArgs.page_no) { //页码已经达到请求页码，不允许再加载
                                        adapter.setEnableLoadMore(false);
                                    }

                                } else {
                                    adapter.loadMoreFail();
                                    showToast(getString(R.string.s_no_data1));
                                }
                            } else {
                                adapter.loadMoreFail();
                                showToast(getString(R.string.s_no_data1));
                            }
                        } else {
                            adapter.loadMoreFail();
                            showToast(getString(R.string.s_no_data1));
                        }
                    } else {
                        adapter.loadMoreFail();
                        showToast(getString(R.string.s_connect_fail));
                    }
                }

                @Override
                public void onError(Integer integer) {
                    dismissLoading();
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            });
        }

    }

    /**
     * Does nothing when no download has begun; the field may still be unset because downloadRecord
     * assigns it on a worker thread.
     */
    public final void cancelDownload() {
        if (null != downloader) {
            downloader.stop();
        }
    }

    /**
     * Builds a clip window of preTime seconds on either side of the barcode time. Worked case:
     * 10:00:30 with preTime 30 gives a start of 10:00:00 and an end of 10:01:00. Calendar carries
     * rollover, so 00:00:10 starts at 23:59:40 on the previous day.
     */
    public final void downloadRecord(String file, int preTime, VMyCam1214PlayNode node) {
        String timeStr = file;

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            java.util.Date date = sdf.parse(timeStr);
            if (date == null) {
                return;
            }

            calendar.setTime(new java.util.Date(date.getTime() - preTime * 1000));
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, hence the +1 here and for the end time.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            TDateTime startTime = new TDateTime();
            startTime.iYear = (short) year;
            startTime.iMonth = (short) month;
            startTime.iDay = (byte) day;
            startTime.iHour = hour;
            startTime.iMinute = minute;
            startTime.iSecond = second;

            calendar.setTime(new java.util.Date(date.getTime() + preTime * 1000));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
            TDateTime endTime = new TDateTime();
            endTime.iYear = (short) year;
            endTime.iMonth = (short) month;
            endTime.iDay = (byte) day;
            endTime.iHour = hour;
            endTime.iMinute = minute;
            endTime.iSecond = second;

            // Assigned before starting so that cancelDownload and DownloadStateListener can stop
            // this instance.
            downloader = new VideoDownloader(node.getConnParams());
            java.util.Date currentDate = new java.util.Date();
            // The current time to the millisecond gives each download its own file name, even for
            // the same record.
            String preFix = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(currentDate);
            // The node route's "###" separators become nested folders under the video directory,
            // which are created if missing.
            String path = PlayNodeUtil.getVideoDir() + node.getRoute().replace("###", "/") + "/";
            File file1 = new File(path);
            if (!file1.exists()) {
                file1.mkdirs();

            }

            String videoName = path + preFix + "_fps.mp4";
            System.out.println("录像地址：" + videoName);
            downloader.startDownload(getContext(), startTime, endTime, videoName, new DownloadStateListener(this));
        } catch (ParseException e) {
            // On a malformed barcode_time no download starts, and only the stack trace is printed.
            e.printStackTrace();
        }

    }

    /**
     * Opens playback bounded by the whole day of the shifted time and seeks to barcode_time minus
     * preTime. For example, 00:00:10 with preTime 30 seeks to 23:59:40 and spans all of the
     * previous day, from 00:00:00 to 23:59:59.
     */
    public void openPlayback(VMyCam1214PlayNode node, String file, int preTime) {
        String timeStr = file;

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            java.util.Date date = sdf.parse(timeStr);
            if (date == null) {
                return;
            }

            calendar.setTime(new java.util.Date(date.getTime() - preTime * 1000));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            TDateTime curr_time = new TDateTime();
            TDateTime beginTime = new TDateTime();
            TDateTime endTime = new TDateTime();


            curr_time.iYear = (short) year;
            curr_time.iMonth = (short) month;
            curr_time.iDay = (byte) day;
            curr_time.iHour = hour;
            curr_time.iMinute = minute;
            curr_time.iSecond = second;

            endTime.iYear = (short) year;
            endTime.iMonth = (short) month;
            endTime.iDay = (byte) day;
            endTime.iHour = 23;
            endTime.iMinute = 59;
            endTime.iSecond = 59;

            beginTime.iYear = (short) year;
            beginTime.iMonth = (short) month;
            beginTime.iDay = (byte) day;
            beginTime.iHour = 0;
            beginTime.iMinute = 0;
            beginTime.iSecond = 0;

            VMyCam1214PlayBackActivity.startWithSeek(getContext(), node, beginTime, endTime, curr_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops a download started from this screen when the screen is destroyed; the stop is skipped
     * if downloadRecord never created a downloader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null) {
            downloader.stop();
        }
    }

    /**
     * Binds each FileData to a row showing the channel name, barcode number and time. It registers
     * the download icon and the row background as child click targets, which initView tells apart
     * by view id.
     */
    public static class ListAdapter extends BaseQuickAdapter<VMyCam1214ReqRespV2.FileData, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, VMyCam1214ReqRespV2.FileData item) {
            helper.setText(R.id.tv_ch_name, item.chn_name)
                    .setText(R.id.tv_number, item.barcode_num)
                    .setText(R.id.tv_time, item.barcode_time)
                    .addOnClickListener(R.id.iv_download) // download record
                    .addOnClickListener(R.id.rl_bg);// open playback
        }

    }
}
