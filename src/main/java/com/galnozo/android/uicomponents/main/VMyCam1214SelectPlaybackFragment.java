/*
 * Lets the user pick cameras and a time range, searches each picked camera's recorded files, and
 * opens a remote playback screen with what it finds. initeDate fills the two static TDateTime
 * values: the end is now and the start is midnight of the date one hour earlier. The two
 * checkboxes then choose which of them the shared time picker edits in place. The start button
 * collects the marked camera nodes from the application, and multiSearch starts one
 * VideoSearchThread per node; the last thread to finish reports empty results and launches
 * playback. Pull-to-refresh asks ClientApi for the device list, stores it in the application and
 * reloads the list through NodeLoadTask.
 */
package com.galnozo.android.uicomponents.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ClientApi;
import app.quarerio.PlayNodeUtil;
import app.playback.RecordSearchController;
import app.util.DateTimePickerDialog;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214VideoListResult;
import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;
import com.galnozo.android.Customize.VMyCam1214TimePickerView;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.realview.VMyCam1214AcRemotePlay2;
import com.galnozo.android.uicomponents.realview.VMyCam1214CloudStoragePLayActivity;

import adapter.NodeListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dialog.LoadingDialog;

import top.kdzn.vmycam.android.R;

/**
 * Acts as its own listener for the start button, pull-to-refresh, list taps and both time
 * checkboxes, so each callback below checks the view id where more than one view shares it.
 */
public class VMyCam1214SelectPlaybackFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    ListView vmycam1214listView;
    TextView vmycam1214btnAdd;

    VMyCam1214SimpleSwipeRefreshLayout vmycam1214swipeLayout;

    CheckBox vmycam1214cbox_time_start, vmycam1214cbox_time_end;

    RadioGroup vmycam1214rg_playback, vmycam1214rg_stream_no;

    VMyCam1214TimePickerView vmycam1214timePickerView;

    View vmycam1214LayoutStream;

    private VMyCam1214Application vmycam1214appMain;

    private NodeListAdapter vmycam1214selectChannelAdapter;

    /**
     * Replaced wholesale by NodeLoadTask.onPostExecute; onItemClick indexes it by list position,
     * so it must stay the same list the adapter was last given.
     */
    public List<VMyCam1214PlayNode> vmycam1214nodeList = new ArrayList<VMyCam1214PlayNode>();

    /**
     * The NodeLoadTask currently running, kept so RefreshListView can cancel it before starting
     * another.
     */
    private NodeLoadTask vmycam1214getList1;

    // 点选单选点
    VMyCam1214PlayNode selectNode;

    /**
     * Static, so the time range is shared by every instance and read directly by search threads;
     * the picker callback changes its fields in place, and only initeDate swaps in new objects.
     */
    public static TDateTime vmycam1214startTime;

    public static TDateTime vmycam1214endTime;
    /**
     * Epoch milliseconds of the start time, set only by initeDate.
     */
    public static long vmycam1214timeMills;
    /**
     * False means storage-playback mode, where several cameras are marked and searched together;
     * true means a single tap on a camera opens cloud playback.
     */
    boolean vmycam1214isSingleSelect = false;

    /**
     * Stream choice, 0 or 1, taken from rg_stream_no in multiSearch before any search thread
     * starts, so every thread of one search reads the same value.
     */
    int vmycam1214tmpStreamType = 0;

    /**
     * Negative return codes of the record search, compared with VMyCam1214VideoListResult.state in
     * showSearchResult to choose each camera's message.
     */
    private static final int vmycam1214NO_PERMISSION = -111;
    private static final int vmycam1214PASSWORDERR = -102;
    private static final int vmycam1214CAMERA_OFFLINE = -112;
    private static final int vmycam1214NOT_SUPPORT = -144;

    LoadingDialog vmycam1214showProgress;

    /**
     * Message codes for handler; only SEARCH_FAILED and SEARCH_NODATA produce a toast, and the
     * others fall to the default branch.
     */
    private static final int vmycam1214SEARCH_FINISH = 2;
    private static final int vmycam1214SEARCH_FAILED = 3;
    private static final int vmycam1214SEARCH_ERROR = 4;
    private static final int vmycam1214SEARCH_NODATA = -139;

    /**
     * singleData holds the files from Search; multiData has one slot per node of the current
     * multiSearch, filled by the thread with that index.
     */
    private ArrayList<TVideoFile> singleData;
    private VMyCam1214VideoListResult[] multiData;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_select_playback;
    }

    @Override
    public void vmycam1214initData() {
        super.vmycam1214initData();
    }

    /**
     * Assigns vmycam1214appMain before RefreshListView runs, because RefreshListView returns early
     * while it is null.
     */
    @Override
    public void vmycam1214initWidget(View arg0) {
        super.vmycam1214initWidget(arg0);
        vmycam1214isSingleSelect = false;

        vmycam1214appMain = (VMyCam1214Application) getActivity().getApplication();

        vmycam1214btnAdd.setOnClickListener(this);

        // Starts in multi-select mode to match vmycam1214isSingleSelect being reset to false
        // above.
        vmycam1214selectChannelAdapter = new NodeListAdapter(getActivity(), vmycam1214isSingleSelect);
        vmycam1214selectChannelAdapter.setAddButton(vmycam1214btnAdd);
        vmycam1214listView.setOnItemClickListener(this);
        vmycam1214listView.setAdapter(vmycam1214selectChannelAdapter);

        vmycam1214swipeLayout.setOnRefreshListener(this);
        vmycam1214swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        vmycam1214cbox_time_start.setOnCheckedChangeListener(this);
        vmycam1214cbox_time_end.setOnCheckedChangeListener(this);

        // The storage option enables multi-select and shows the add button and stream choices; any
        // other option switches to single-select and hides both, since stream type is only used by
        // multiSearch.
        vmycam1214rg_playback.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btnid__rb_storage_playback) {
                vmycam1214isSingleSelect = false;
                vmycam1214btnAdd.setVisibility(View.VISIBLE);
                vmycam1214LayoutStream.setVisibility(View.VISIBLE);
            } else {
                vmycam1214isSingleSelect = true;
                vmycam1214btnAdd.setVisibility(View.GONE);
                vmycam1214LayoutStream.setVisibility(View.GONE);
            }
            vmycam1214selectChannelAdapter.setSingleSelect(vmycam1214isSingleSelect);
        });

        // The picker writes into the end time when its checkbox is checked and into the start time
        // otherwise; onCheckedChanged keeps at most one checked.
        vmycam1214timePickerView.setmCallBack(new DateTimePickerDialog.DateTimeListener() {

            @Override
            @SuppressLint("DefaultLocale")
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                // Zero-pads each part: month 3, day 7, hour 9, minute 5 give "-03-07 09:05" after
                // the year.
                String str = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " "
                        + String.format("%02d", hour) + ":" + String.format("%02d", minute);
                if (vmycam1214cbox_time_end.isChecked()) {
                    vmycam1214cbox_time_end.setText(getString(R.string.end_s_time) + "  " + str);
                    vmycam1214endTime.iYear = (short) year;
                    vmycam1214endTime.iMonth = (short) month;
                    vmycam1214endTime.iDay = (byte) day;
                    vmycam1214endTime.iHour = (byte) hour;
                    vmycam1214endTime.iMinute = (byte) minute;
                    // Seconds are always reset to 0, since the picker offers only minutes.
                    vmycam1214endTime.iSecond = 0;
                } else {
                    vmycam1214cbox_time_start.setText(getString(R.string.start_s_time) + "  " + str);
                    vmycam1214startTime.iYear = (short) year;
                    vmycam1214startTime.iMonth = (short) month;
                    vmycam1214startTime.iDay = (byte) day;
                    vmycam1214startTime.iHour = (byte) hour;
                    vmycam1214startTime.iMinute = (byte) minute;
                    vmycam1214startTime.iSecond = 0;
                }
            }
        });

        vmycam1214swipeLayout.setViewGroup(vmycam1214listView);

        // Creates the TDateTime objects that the picker callback and the searches write into or
        // read, then loads the list with refresh false, which clears old selection flags.
        initeDate();
        RefreshListView(false);
    }

    /**
     * One thread per selected node: it searches nodes.get(index) and stores its outcome in
     * multiData[index].
     */
    public class VideoSearchThread extends Thread {
        public List<VMyCam1214PlayNode> nodes;
        public int index;

        public VideoSearchThread(int index, List<VMyCam1214PlayNode> nodes) {
            this.nodes = nodes;
            this.index = index;
        }

        /**
         * Runs on the last finishing search thread, so dialog and toast work is posted to handler.
         * Cameras with files go into results, and their nodes go into playNodes at the same
         * position so the two lists stay parallel; each camera without files adds one line to the
         * message.
         */
        @SuppressLint("StringFormatInvalid")
        public void showSearchResult() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    vmycam1214showProgress.dismiss();
                }
            });
            List<VMyCam1214VideoListResult> results = new ArrayList<>(multiData.length);
            List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
            String msg = "";
            for (int i = 0; i < multiData.length; i++) {
                VMyCam1214VideoListResult result = multiData[i];
                if (result.multiData.size() > 0) {
                    results.add(multiData[i]);
                    playNodes.add(nodes.get(i));
                } else {

                    // Separates entries with a line break; in the offline and password branches
                    // the second check also sees text, so those entries follow a blank line.
                    if (!msg.equals("")) {
                        msg += "\n";
                    }
                    // state is the raw search return value; a code not matched below, including a
                    // positive one whose search listed no files, reports that no record was found.
                    if (result.state == vmycam1214CAMERA_OFFLINE) {
                        if (!msg.equals("")) {
                            msg += "\n";
                        }
                        msg += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName)
                                + getString(R.string.offlines_);

                    } else if (result.state == vmycam1214PASSWORDERR) {
                        if (!msg.equals(""))
                            msg += "\n";
                        msg += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName)
                                + getString(R.string.password_s_error);

                    } else if (result.state == vmycam1214NO_PERMISSION) {
                        msg += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName)
                                + getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);

                    } else if (result.state == vmycam1214NOT_SUPPORT) {
                        msg += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName)
                                + getString(R.string.not_support_subraiview0707);

                    } else {
                        msg += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName)
                                + getString(R.string.not_raiview0707found_record);
                    }
                }
            }

            if (!TextUtils.isEmpty(msg)) {
                final String text = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage(getActivity(), text);
                    }
                });
            }

            // Playback opens only when at least one camera has files; the ArrayList casts let both
            // lists go into the intent as Serializable extras.
            if (results.size() > 0) {
                Intent intent = new Intent(getActivity(), VMyCam1214AcRemotePlay2.class);
                intent.putExtra("playNodes", (ArrayList) playNodes).putExtra("startDateTime", vmycam1214startTime)
                        .putExtra("endTDateTime", vmycam1214endTime).putExtra("tmpStreamType", vmycam1214tmpStreamType)
                        .putExtra("vedioList", (ArrayList) results);
                startActivity(intent);
            }
        }

        /**
         * Searches the node's channel between the converted start and end times with the chosen
         * stream type and event 0, then drains getNextRecFile until it returns null.
         */
        @Override
        public void run() {

            RecordSearchController mRecordSearchController = new RecordSearchController(getActivity());
            List<TVideoFile> lstData = new ArrayList<>();

            int streamType = vmycam1214tmpStreamType;
            int event = 0;
            Date_Time tmpStartTime = changevalue(vmycam1214startTime);
            Date_Time tmpEndTime = changevalue(vmycam1214endTime);
            long ret = mRecordSearchController.searchRecFileByChannel(nodes.get(index).getConnParams(), tmpStartTime,
                    tmpEndTime, streamType, event, 0, 0);
            System.out.println("查找设备号：" + nodes.get(index).getConnParams() + "(" + tmpStartTime.hour + ":"
                    + tmpStartTime.minute + "--" + tmpEndTime.hour + ":" + tmpEndTime.minute + ")" + ",StreamType="
                    + streamType + ",ret=" + ret);
            // With a return value of zero or less nothing is fetched; lstData stays empty and ret
            // becomes the state that showSearchResult turns into a message.
            if (ret > 0) {
                while (true) {
                    TVideoFile rtnData = mRecordSearchController.getNextRecFile();
                    if (rtnData == null) {
                        System.out.println("查找结点结束:" + lstData.size());
                        break;
                    }
                    lstData.add(rtnData);
                    String st = rtnData.shour + ":" + rtnData.sminute + ":" + rtnData.ssecond;
                    String et = rtnData.ehour + ":" + rtnData.eminute + ":" + rtnData.esecond;
                    System.out.println(st + "--" + et + "  时长：" + GetLen(rtnData) + ";文件类型:" + rtnData.iCreateMode
                            + ";报警类型:" + rtnData.iAlarmEvent);
                }
            }
            // The controller is closed on both paths, before the result is published.
            mRecordSearchController.close();

            VMyCam1214VideoListResult result = new VMyCam1214VideoListResult();
            result.multiData = lstData;
            result.state = ret;
            // Each search thread increments searchIndex and writes its own slot, and the thread
            // whose increment reaches multiData.length shows the result. The slot is written
            // before the increment, and both happen under the fragment's lock, so no count is lost.
            boolean last;
            synchronized (VMyCam1214SelectPlaybackFragment.this) {
                multiData[index] = result;
                searchIndex++;
                last = searchIndex == multiData.length;
            }

            // Only the thread that completes the count clears isSearching and reports, so a new
            // multiSearch is accepted once results are shown.
            if (last) {
                isSearching = false;
                showSearchResult();
            }
            super.run();
        }
    }

    /**
     * searchIndex counts finished threads of the current search and is reset in multiSearch;
     * isSearching blocks a second search while one runs.
     */
    int searchIndex = 0;
    boolean isSearching = false;

    /**
     * Ignored while a search is running; otherwise sizes the slot array to the node count, shows
     * the loading dialog and reads the stream type before starting the threads that use them.
     */
    public void multiSearch(List<VMyCam1214PlayNode> nodes) {
        if (isSearching) {
            return;
        }
        isSearching = true;
        multiData = new VMyCam1214VideoListResult[nodes.size()];

        vmycam1214showProgress = new LoadingDialog(getActivity());
        vmycam1214showProgress.show();

        searchIndex = 0;
        if (vmycam1214rg_stream_no.getCheckedRadioButtonId() == R.id.btnid__pb_stram_type_0) {
            vmycam1214tmpStreamType = 0;
        } else {
            vmycam1214tmpStreamType = 1;
        }

        for (int i = 0; i < nodes.size(); i++) {
            VideoSearchThread subUm = new VideoSearchThread(i, nodes);
            subUm.start();
        }
    }

    /**
     * Checking one time box unchecks the other. Its nested callback arrives with isChecked false
     * while the first box is checked, so the picker stays open; the picker hides and refresh is
     * enabled again only when neither box is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.getId() == R.id.id__cbox_time_end) {
            if (isChecked) {
                vmycam1214cbox_time_start.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.id__cbox_time_start) {
            if (isChecked) {
                vmycam1214cbox_time_end.setChecked(false);
            }
        }

        if (isChecked) {
            if (vmycam1214timePickerView.getVisibility() == View.GONE) {
                vmycam1214timePickerView.setVisibility(View.VISIBLE);
                vmycam1214swipeLayout.setEnabled(false);
            }
        } else {
            if (!(vmycam1214cbox_time_start.isChecked() || vmycam1214cbox_time_end.isChecked())) {
                vmycam1214timePickerView.setVisibility(View.GONE);
                vmycam1214swipeLayout.setEnabled(true);
            }
        }
    }

    /**
     * Gathers camera nodes whose selectState3 is 1 from all application nodes; no selection does
     * nothing, and more than four shows a limit toast instead of searching.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id__start_liveview) {
            List<VMyCam1214PlayNode> nodes = vmycam1214appMain.getAllNodes();
            List<VMyCam1214PlayNode> selectNodes = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                VMyCam1214PlayNode node = nodes.get(i);
                if (node.isCamera()) {
                    if (node.selectState3 == 1) {
                        selectNodes.add(node);
                    }
                }
            }
            if (selectNodes.size() > 0) {

                Intent it = new Intent();

                if (selectNodes.size() > 4) {
                    ToastUtil.showToast(getActivity(), R.string.Maximum_Support);
                } else {
                    multiSearch(selectNodes);
                }

            }
        }
    }

    /**
     * Tapping a DVR toggles its isExanble3 flag, copies it to the application node with the same
     * dwNodeId and reloads with refresh true, so expansions and selections survive the reload.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        VMyCam1214PlayNode selectNode = vmycam1214nodeList.get(position);
        if (selectNode.IsDvr()) {
            selectNode.isExanble3 = !selectNode.isExanble3;
            for (int i = 0; i < vmycam1214appMain.getAllNodes().size(); i++) {
                if (selectNode.getNode().dwNodeId.equals(vmycam1214appMain.getAllNodes().get(i).getNode().dwNodeId)) {
                    vmycam1214appMain.getAllNodes().get(i).isExanble3 = selectNode.isExanble3;
                    break;
                }
            }

            RefreshListView(true);
        } else {
            // In single-select mode only camera nodes react: one supporting cloud storage opens
            // cloud playback for the current time range, and any other gets a toast.
            if (vmycam1214isSingleSelect) {
                if (selectNode.isCamera()) {
                    if (selectNode.isSupportOss()) {
                        VMyCam1214CloudStoragePLayActivity.start(getActivity(), selectNode,
                                selectNode.getUmid(), selectNode.getDev_ch_no(), vmycam1214startTime,
                                vmycam1214endTime);
                    } else {
                        vmycam1214toast(R.string.dev_dose_not_support_cloud_s_service);
                    }
                }
            }
        }
    }

    /**
     * Synchronized and cancel-then-start, so at most one load task is tracked; the refresh flag
     * decides whether selection flags are cleared.
     */
    public synchronized void RefreshListView(boolean refresh) {

        if (vmycam1214appMain == null) {
            return;
        }
        if (this.vmycam1214getList1 != null) {
            vmycam1214getList1.cancel(true);
            vmycam1214getList1 = null;
        }
        this.vmycam1214getList1 = new NodeLoadTask(refresh);
        this.vmycam1214getList1.execute();
    }

    /**
     * Loads the list nodes off the main thread and hands them to the adapter on it.
     */
    public class NodeLoadTask extends AsyncTask<Void, Void, Void> {
        public List<VMyCam1214PlayNode> nodes;
        public boolean refresh = false;

        public NodeLoadTask() {
            this(false);
        }

        public NodeLoadTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // A full reload (refresh false) clears every node's isExanble3 and selectState3,
            // dropping expansions and camera selections.
            if (((vmycam1214appMain.getAllNodes() != null)) && (!refresh)) {
                for (VMyCam1214PlayNode node : vmycam1214appMain.getAllNodes()) {
                    node.isExanble3 = false;
                    node.selectState3 = 0;
                }
            }
            nodes = vmycam1214appMain.getVisibleNodes(2);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Stops the pull-to-refresh spinner once the new list is in place.
            if (vmycam1214swipeLayout.isRefreshing()) {
                vmycam1214swipeLayout.setRefreshing(false);
            }
            vmycam1214nodeList = nodes;
            vmycam1214selectChannelAdapter.updateNodes(nodes, vmycam1214appMain.getAllNodes().size());
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler GetDevListhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getDevList(msg);
        }
    };

    /**
     * Resets the button label and asks for the device list; the response reaches getDevList
     * through GetDevListhandler.
     */
    @Override
    public void onRefresh() {
        vmycam1214btnAdd.setText(getResources().getString(R.string.play_s_s_back));

        ClientApi.getInstance().queryDeviceOptions("", 0, 0, GetDevListhandler);
    }

    /**
     * Subtracts each field separately and combines them into seconds; 10:58:30 to 11:02:10 on one
     * day gives 3600 - 3360 - 20 = 220. Only day differences are counted, not months or years.
     */
    public int GetLen(TVideoFile RecInfo) {
        int day = RecInfo.eday - RecInfo.sday;
        int hour = RecInfo.ehour - RecInfo.shour;
        int minute = RecInfo.eminute - RecInfo.sminute;
        int second = RecInfo.esecond - RecInfo.ssecond;

        int len = day * 86400 + hour * 3600 + minute * 60 + second;

        return len;
    }

    /**
     * Runs Search on a new thread and dismisses the loading dialog on the handler's thread
     * afterwards, unless the activity is finishing.
     */
    private void startSearch(String UserId) {

        vmycam1214showProgress = new LoadingDialog(getActivity());
        vmycam1214showProgress.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Search(UserId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!getActivity().isFinishing()) {
                            if (vmycam1214showProgress != null) {
                                vmycam1214showProgress.dismiss();
                            }
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * Reuses singleData across calls, searches by time for UserId with stream type 255, and drains
     * getNextRecFileExt until null.
     */
    public void Search(String UserId) {

        if (singleData == null) {
            singleData = new ArrayList<TVideoFile>();
        } else {
            singleData.clear();
        }
        RecordSearchController mRecordSearchController = new RecordSearchController(getActivity());
        int streamType = 255;

        Date_Time tmpStartTime = changevalue(vmycam1214startTime);
        Date_Time tmpEndTime = changevalue(vmycam1214endTime);
        int ret = mRecordSearchController.searchRecFileByTime(UserId, tmpStartTime, tmpEndTime, streamType);
        System.out.println("查找设备号：" + UserId + "(" + tmpStartTime.hour + ":" + tmpStartTime.minute + "--"
                + tmpEndTime.hour + ":" + tmpEndTime.minute + ")" + ",ret=" + ret);
        if (ret > 0) {
            while (true) {
                TVideoFile rtnData = mRecordSearchController.getNextRecFileExt();
                if (rtnData == null) {
                    System.out.println("查找结点结束:" + singleData.size());
                    break;
                }
                singleData.add(rtnData);
                String st = rtnData.syear + "-" + rtnData.smonth + "-" + rtnData.sday + "  " + rtnData.shour + ":"
                        + rtnData.sminute + ":" + rtnData.ssecond;
                String et = rtnData.eyear + "-" + rtnData.emonth + "-" + rtnData.eday + "  " + rtnData.ehour + ":"
                        + rtnData.eminute + ":" + rtnData.esecond;
                System.out.println(st + "--" + et + "  时长：" + GetLen(rtnData) + ";文件类型:" + rtnData.iCreateMode + ";报警类型:"
                        + rtnData.iAlarmEvent);
            }

        } else {
            // A return value of zero or less sends SEARCH_FAILED and returns before the controller
            // is closed.
            handler.sendEmptyMessage(vmycam1214SEARCH_FAILED);
            return;
        }
        mRecordSearchController.close();
        if (singleData.size() == 0) {
            handler.sendEmptyMessage(vmycam1214SEARCH_NODATA);
        } else {

            // Files found send SEARCH_FINISH and open playback for the selectNode field with the
            // list wrapped in a VMyCam1214VideoListResult.
            VMyCam1214VideoListResult result = new VMyCam1214VideoListResult();
            result.multiData = singleData;
            handler.sendEmptyMessage(vmycam1214SEARCH_FINISH);
            Intent intent = new Intent(getActivity(), VMyCam1214AcRemotePlay2.class);
            intent.putExtra("playNode", selectNode).putExtra("startDateTime", vmycam1214startTime)
                    .putExtra("endTDateTime", vmycam1214endTime).putExtra("vedioList", result);
            startActivity(intent);
        }
    }

    /**
     * Copies each field with a narrowing cast; the month stays 1-based as stored by initeDate and
     * the picker.
     */
    public Date_Time changevalue(TDateTime tDateTime) {
        Date_Time dateTime = new Date_Time();
        dateTime.year = (short) tDateTime.iYear;
        dateTime.month = (short) tDateTime.iMonth;
        dateTime.day = (byte) tDateTime.iDay;
        dateTime.hour = (byte) tDateTime.iHour;
        dateTime.minute = (byte) tDateTime.iMinute;
        dateTime.second = (byte) tDateTime.iSecond;
        return dateTime;
    }

    /**
     * Created with the no-argument constructor, so it runs messages and posted runnables on the
     * looper of the thread that builds the fragment; search threads use it for dialog and toast
     * work.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case vmycam1214SEARCH_FAILED:
                case vmycam1214SEARCH_NODATA:
                    ToastUtil.showToast(getActivity(), R.string.s_no_data);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Acts only when the response has a header with code 200: it converts each non-null
     * DevItemInfo, builds routes, replaces the application's nodes and reloads with refresh false;
     * other responses change nothing.
     */
    public void getDevList(Message msg) {

        ResponseDevList mResponseDevList = (ResponseDevList) msg.obj;

        if (mResponseDevList != null && mResponseDevList.h != null) {

            if (mResponseDevList.h.e == 200) {
                List<DevItemInfo> nodes = mResponseDevList.b.nodes;
                List<VMyCam1214PlayNode> dbNodes = new ArrayList<VMyCam1214PlayNode>();
                for (int i = 0; i < nodes.size(); i++) {
                    DevItemInfo devItemInfo = nodes.get(i);
                    if (devItemInfo != null) {
                        dbNodes.add(VMyCam1214PlayNode.ChangeData(devItemInfo));
                    }
                }
                PlayNodeUtil.buildRoutes(dbNodes);

                vmycam1214appMain.setNodes(dbNodes);

                RefreshListView(false);
            } else {
            }
        } else {
        }
    }

    /**
     * 初始化时间
     */
    public void initeDate() {
        // Calendar months are 0-based, hence the +1; the end time is now, down to the second.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        vmycam1214startTime = new TDateTime();
        vmycam1214endTime = new TDateTime();

        vmycam1214endTime.iYear = (short) year;
        vmycam1214endTime.iMonth = (short) month;
        vmycam1214endTime.iDay = (byte) day;
        vmycam1214endTime.iHour = (byte) hour;
        vmycam1214endTime.iMinute = (byte) minute;
        vmycam1214endTime.iSecond = (byte) calendar.get(Calendar.SECOND);

        // Stepping back one hour only picks the start date, and the start time is then set to
        // midnight: at 14:20 it is today's 00:00, at 00:30 yesterday's.
        calendar.add(Calendar.HOUR_OF_DAY, -1);

        vmycam1214startTime.iYear = calendar.get(Calendar.YEAR);
        vmycam1214startTime.iMonth = calendar.get(Calendar.MONTH) + 1;
        vmycam1214startTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
        vmycam1214startTime.iHour = (byte) 0;
        vmycam1214startTime.iMinute = (byte) 0;
        vmycam1214startTime.iSecond = (byte) 0;

        // Zero-pads start into yyyyMMddHHmmss and parses it in the default time zone to get
        // vmycam1214timeMills; a parse failure prints the trace and leaves the old value.
        try {
            Calendar zeroTime = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = dateFormat
                    .parse(vmycam1214startTime.iYear + String.format("%02d", vmycam1214startTime.iMonth) + String
                            .format("%02d", vmycam1214startTime.iDay) + String.format("%02d", vmycam1214startTime.iHour)
                            + String.format("%02d", vmycam1214startTime.iMinute) + "00");
            zeroTime.setTime(date);
            vmycam1214timeMills = zeroTime.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Shows each time in its checkbox label before any picker change.
        vmycam1214cbox_time_end.setText(getString(R.string.end_s_time) + "  " + formatTime(vmycam1214endTime));
        vmycam1214cbox_time_start.setText(getString(R.string.start_s_time) + "  " + formatTime(vmycam1214startTime));
    }

    /**
     * Formats as year-MM-dd HH:mm without seconds; month 3, day 7, hour 9, minute 5 give "-03-07
     * 09:05" after the year.
     */
    public String formatTime(TDateTime tDatetime) {
        return tDatetime.iYear + "-" + String.format("%02d", tDatetime.iMonth) + "-" + String.format("%02d", tDatetime.iDay) + " " + String
                .format("%02d", tDatetime.iHour) + ":" + String.format("%02d", tDatetime.iMinute);
    }
}
