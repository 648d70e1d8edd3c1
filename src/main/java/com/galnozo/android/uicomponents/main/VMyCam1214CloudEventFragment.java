/*
 * Shows the alarm events of the device node given at construction and lets the user filter, play
 * and delete them. On first data load, queryAlarmList asks ClientApi for the node's alarms.
 * queryAlarmSucceed wraps each alarm from a known camera into a bean and stores it in
 * vmycam1214alarmInfos, the master list. filterAndReplaceData then copies that list through the
 * device, date and alarm-type choices from three popups into the adapter. Tapping a row either
 * toggles its check in edit mode, or plays its cloud video in videoLayout (URLs cached per event
 * id) and otherwise opens a playback activity. Server replies arrive as Message objects in
 * anonymous Handler subclasses, which update the shared lists and the adapter.
 */
package com.galnozo.android.uicomponents.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.core.ClientApi;
import app.quarerio.DateTimeUtil;
import app.log.Logger;
import app.model.LoginInfo;
import app.playback.PlayerController;
import app.util.AlarmEventType;
import app.util.ServerConfig;

import com.Player.Source.TDateTime;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarm;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.LiveView.QueryFileUrlRequest;
import com.LanroNor.LiveView.QueryFileUrlResponse;
import com.LanroNor.LiveView.QueryVideoUrlRequest;
import com.LanroNor.LiveView.QueryVideoUrlResponse;
import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.Customize.VideoLayout;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.json.VMyCam1214AlarmBean;
import com.galnozo.android.listadapters.VMyCam1214AlarmAdapter;
import com.galnozo.android.listadapters.VMyCam1214SelectDevAdapter;
import com.galnozo.android.uicomponents.VMyCam1214MediaDetailsActivity;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CloudEventFragment extends BaseFragment {
    SmartRefreshLayout vmycam1214srl;
    RecyclerView vmycam1214recyclerView;
    TextView btnEdit;
    TextView btnCleanAll;
    TextView btnSelectAll;
    TextView btnDelete;
    TextView btnFinish;
    TextView vmycam1214tv_filte_time;
    TextView vmycam1214tv_filte_device;
    TextView vmycam1214tv_filte_alarm;
    LinearLayout vmycam1214select_tab;
    private PopupWindow vmycam1214popupFilteDev;
    private PopupWindow vmycam1214popupFilteTime;
    private PopupWindow vmycam1214popupFilteAlarm;


    /**
     * Label of the chosen device; null before any choice, which filterAndReplaceData treats the
     * same as the "all devices" entry.
     */
    private String vmycam1214selectName;
    /**
     * Either a yyyy-MM-dd day string, or the localised "no time filter" text that turns the date
     * filter off.
     */
    private String vmycam1214selectDate;
    /**
     * Localised alarm-type label, compared by string equality with each bean's alarm type.
     */
    private String vmycam1214selectAlarm;
    //主数据
    private VMyCam1214AlarmAdapter vmycam1214mAdapter;
    /**
     * Unfiltered alarms from the last successful query, rebuilt by queryAlarmSucceed; the adapter
     * only ever holds a filtered copy of it.
     */
    private List<VMyCam1214AlarmBean> vmycam1214alarmInfos;
    private VMyCam1214Application vmycam1214appMain;
    private Handler vmycam1214mHandler = new Handler();
    private VMyCam1214PlayNode vmycam1214currentPlayNode;
    /**
     * Last bean tapped, or the first bean after a filter pass.
     */
    private VMyCam1214AlarmBean vmycam1214curAlarmBean;
    PlayerController playerCore;
    /**
     * Video URL responses keyed by link_video_id; only responses with file_type 1 and file_code 6
     * are stored, so a repeat tap on that row plays without a new request.
     */
    Map<String, QueryVideoUrlResponse> fileUrl = new HashMap<>();
    VideoLayout videoLayout;

    /**
     * Node whose alarms are listed; stays null with the no-argument constructor, and then
     * queryAlarmList only closes the progress dialog and the refresh spinner.
     */
    VMyCam1214PlayNode playNode;

    public VMyCam1214CloudEventFragment() {
        // Required empty public constructor
    }

    public VMyCam1214CloudEventFragment(VMyCam1214PlayNode playNode) {
        this.playNode = playNode;
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_cloud;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void vmycam1214initWidget(View root) {
        super.vmycam1214initWidget(root);
        // Requires the host activity's Application to be VMyCam1214Application; it supplies the
        // camera and node lists used for names, filtering and playback.
        vmycam1214appMain = (VMyCam1214Application) getActivity().getApplication();

        // The host hides its own title bar; this one carries back with the title and the actions.
        root.findViewById(R.id.id__back_btn).setOnClickListener(v -> getActivity().finish());
        // All five toolbar buttons go through onClicK, which switches on the view id.
        btnEdit = root.findViewById(R.id.btnEdit);
        btnEdit.setOnClickListener(v -> onClicK(v));
        btnCleanAll = root.findViewById(R.id.btnCleanAll);
        btnCleanAll.setOnClickListener(v -> onClicK(v));
        btnSelectAll = root.findViewById(R.id.btnSelectAll);
        btnSelectAll.setOnClickListener(v -> onClicK(v));
        btnDelete = root.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(v -> onClicK(v));
        btnFinish = root.findViewById(R.id.btnFinish);
        btnFinish.setOnClickListener(v -> onClicK(v));

        // 创建主数据适配器实例对象 传入布局
        vmycam1214mAdapter = new VMyCam1214AlarmAdapter(R.layout.vmycam1214_item_alarm);
        // The layout manager is set before the adapter binds to the RecyclerView.
        vmycam1214recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        vmycam1214mAdapter.bindToRecyclerView(vmycam1214recyclerView);
        // Only the video thumbnail child reacts: it opens the media details screen with a one-item
        // list starting at index 0, and a row with no image URL is ignored.
        vmycam1214mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.id__iv_video:
                        String imgUrl = vmycam1214mAdapter.getData().get(position).getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            List<VMyCam1214MultiMediaBean> list = new ArrayList<>();
                            list.add(new VMyCam1214MultiMediaBean(imgUrl));
                            VMyCam1214MediaDetailsActivity.start(getActivity(), list, 0);
                        }
                        break;
                }
            }
        });
        // In edit mode a tap flips the row's isCheck and redraws that row only. Otherwise the
        // tapped row becomes the single selected one and its cloud video is requested with isPlay
        // true.
        vmycam1214mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            vmycam1214curAlarmBean = vmycam1214mAdapter.getData().get(position);
            if (vmycam1214mAdapter.isEditMode()) {
                vmycam1214curAlarmBean.isCheck = !vmycam1214curAlarmBean.isCheck;
                vmycam1214mAdapter.notifyItemChanged(position);
            } else {
                // Single selection by index: with three rows and position 1, the flags become
                // false, true, false.
                for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                    vmycam1214mAdapter.getData().get(i).setSelect(i == position);
                }
                vmycam1214mAdapter.notifyDataSetChanged();
                getCloudFileDetail(position, true);
            }
        });

        // 设置下拉刷新
        vmycam1214srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-runs the whole query; the refresh spinner is stopped in the query's
                // callback.
                queryAlarmList();
            }
        });
        // Only pull-to-refresh is offered; load-more is switched off.
        vmycam1214srl.setEnableLoadmore(false);

        // 设备筛选弹窗
        initPopupFilteDev();
        // 时间筛选弹窗
        initPopupFilteTime();
        // 报警类型筛选弹窗
        initPopupFilteAlarm();
    }

    /**
     * Opens the popup matching the tapped filter tab, anchored under vmycam1214select_tab; other
     * ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__tv_filte_time:
                vmycam1214popupFilteTime.showAsDropDown(vmycam1214select_tab);
                break;
            case R.id.id__tv_filte_device:
                vmycam1214popupFilteDev.showAsDropDown(vmycam1214select_tab);
                break;
            case R.id.id__tv_filte_alarm:
                vmycam1214popupFilteAlarm.showAsDropDown(vmycam1214select_tab);
                break;
        }
    }

    /**
     * 初始化报警类型筛选弹窗
     */
    private void initPopupFilteAlarm() {
        // Reuses the device-filter layout for alarm types. Inflating with a null parent leaves the
        // window size to the PopupWindow arguments.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_dev, null);
        vmycam1214popupFilteAlarm = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap outside the popup close it.
        vmycam1214popupFilteAlarm.setOutsideTouchable(true);
        vmycam1214popupFilteAlarm.setFocusable(true);

        RecyclerView alarmRecycler = view.findViewById(R.id.id__recycler);
        alarmRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // LoginInfo serves as the row model here: loginName is the label and rememberLogin marks
        // the selected row.
        VMyCam1214SelectDevAdapter alarmAdapter = new VMyCam1214SelectDevAdapter(R.layout.vmycam1214_item_select_dev);
        // 将alarmAdapter绑定到alarmRecycler
        alarmAdapter.bindToRecyclerView(alarmRecycler);
        // 设置item监听
        alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中后，其余的设置为未选中，adapter.notify 界面变化
                for (int i = 0; i < alarmAdapter.getData().size(); i++) {
                    if (i == position) {
                        alarmAdapter.getData().get(i).setRememberLogin(true);
                        vmycam1214selectAlarm = alarmAdapter.getData().get(i).getLoginName();
                        vmycam1214tv_filte_alarm.setText(vmycam1214selectAlarm);
                    } else {
                        alarmAdapter.getData().get(i).setRememberLogin(false);
                    }
                }
                alarmAdapter.notifyDataSetChanged();
                // 筛选完毕
                filterAndReplaceData();
                vmycam1214popupFilteAlarm.dismiss();
            }
        });
        // The first entry, preselected, is the "all types" label. filterAndReplaceData compares
        // against this same string to skip type filtering.
        List<LoginInfo> alarm = new ArrayList<>();
        LoginInfo alarm0 = new LoginInfo();
        alarm0.setLoginName(getString(R.string.all_s_types));
        alarm0.setRememberLogin(true);
        alarm.add(alarm0);
        // These labels match an alarm only when they equal the string that
        // AlarmEventType.getEventName returns for that alarm's event code.
        String[] array = new String[]{
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_2),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_3),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_4),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_10),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_11),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_12),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_14),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_21),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_25),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_27),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_30),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_31),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_33),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_42),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_76),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_77),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_78),
                getString(R.string.NPC_D_MON_CSD_ALARM_EVENT_78)
        };
        // Each label becomes an unselected row after the "all" row.
        for (String str : array) {
            LoginInfo lgNode = new LoginInfo();
            lgNode.setLoginName(str);
            alarm.add(lgNode);
        }
        alarmAdapter.replaceData(alarm);
    }

    /**
     * 初始化设备筛选弹窗
     */
    private void initPopupFilteDev() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_dev, null);
        vmycam1214popupFilteDev = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmycam1214popupFilteDev.setOutsideTouchable(true);
        vmycam1214popupFilteDev.setFocusable(true);
        RecyclerView devRecycler = view.findViewById(R.id.id__recycler);
        devRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        VMyCam1214SelectDevAdapter devAdapter = new VMyCam1214SelectDevAdapter(R.layout.vmycam1214_item_select_dev);
        devAdapter.bindToRecyclerView(devRecycler);
        devAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中后，其余的设置为未选中
                for (int i = 0; i < devAdapter.getData().size(); i++) {
                    if (i == position) {
                        devAdapter.getData().get(i).setRememberLogin(true);
                        vmycam1214selectName = devAdapter.getData().get(i).getLoginName();
                        vmycam1214tv_filte_device.setText(vmycam1214selectName);
                    } else {
                        devAdapter.getData().get(i).setRememberLogin(false);
                    }
                }
                devAdapter.notifyDataSetChanged();
                // 筛选完毕
                filterAndReplaceData();
                vmycam1214popupFilteDev.dismiss();
            }
        });
        // The first row is "all devices", preselected; one row follows per camera node, labelled
        // with the node's name.
        List<LoginInfo> list = new ArrayList<>();
        LoginInfo loginInfo0 = new LoginInfo();
        loginInfo0.setLoginName(getString(R.string.all_s_devices));
        loginInfo0.setRememberLogin(true);
        list.add(loginInfo0);
        // Rows carry only names, and filtering compares names, so two cameras with the same name
        // pass the filter together.
        for (VMyCam1214PlayNode node : vmycam1214appMain.getCameraNodes()) {
            LoginInfo lgNode = new LoginInfo();
            lgNode.setLoginName(node.getName());
            list.add(lgNode);
        }
        devAdapter.replaceData(list);
    }

    /**
     * 初始化时间筛选区域
     */
    private void initPopupFilteTime() {
        // The date filter uses a calendar plus a "no time filter" button in one popup.
        View viewTimeRoot = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_time, null);
        vmycam1214popupFilteTime = new PopupWindow(viewTimeRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击外部弹窗消失
        vmycam1214popupFilteTime.setOutsideTouchable(true);
        vmycam1214popupFilteTime.setFocusable(true);

        MaterialCalendarView calendarView = viewTimeRoot.findViewById(R.id.id__calendarView);
        TextView no_filte_time = viewTimeRoot.findViewById(R.id.id__tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The stored filter is yyyy-MM-dd, which matches alarm_time by substring because
                // alarm_time is parsed elsewhere as yyyy-MM-dd HH:mm:ss. The tab shows the
                // DATE_FORMAT form instead.
                Date time = date.getDate();
                vmycam1214selectDate = DateTimeUtil.formatDateWith(time, new SimpleDateFormat("yyyy-MM-dd"));
                vmycam1214tv_filte_time.setText(DateTimeUtil.formatDateWith(time, DateTimeUtil.DATE_FORMAT));
                Logger.debug("selectDate: " + vmycam1214selectDate);
                filterAndReplaceData();
                vmycam1214popupFilteTime.dismiss();
            }
        });
        // 不筛选
        no_filte_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the same localised text that filterAndReplaceData checks for turns the
                // date filter off rather than matching nothing.
                vmycam1214selectDate = getString(R.string.filter_time_s_no);
                vmycam1214tv_filte_time.setText(vmycam1214selectDate);
                // Redraws the calendar's decorators after the filter is cleared.
                calendarView.invalidateDecorators();
                filterAndReplaceData();
                vmycam1214popupFilteTime.dismiss();
            }
        });
    }

    /**
     * 按条件筛选数据集，更新数据
     */
    private void filterAndReplaceData() {
        // With no master data the adapter is left as it is, so choosing a filter before the first
        // result changes only the tab text.
        if (vmycam1214alarmInfos == null || vmycam1214alarmInfos.size() == 0) {
            return;
        }
        // Removals go to this copy while iterating the master list, which avoids modifying the
        // list being looped over. The three filters chain as AND: device A plus type X keeps only
        // A's rows of type X.
        List<VMyCam1214AlarmBean> newList = new ArrayList<>(vmycam1214alarmInfos);
        // 筛选设备
        if (!TextUtils.isEmpty(vmycam1214selectName) && !vmycam1214selectName.equals(getString(R.string.all_s_devices))) {
            for (VMyCam1214AlarmBean alarmBean : vmycam1214alarmInfos) {
                if (!vmycam1214selectName.equals(alarmBean.getName())) {
                    newList.remove(alarmBean);
                }
            }
        }
        // 筛选日期
        if (!TextUtils.isEmpty(vmycam1214selectDate) && !vmycam1214selectDate.equals(getString(R.string.filter_time_s_no))) {
            for (VMyCam1214AlarmBean alarmBean : vmycam1214alarmInfos) {
                // Substring test: a date string keeps every alarm whose alarm_time contains it.
                if (!alarmBean.getAlarmInfo().alarm_time.contains(vmycam1214selectDate)) {
                    newList.remove(alarmBean);
                }
            }
        }
        // 筛选报警类型
        if (!TextUtils.isEmpty(vmycam1214selectAlarm) && !vmycam1214selectAlarm.equals(getString(R.string.all_s_types))) {
            for (VMyCam1214AlarmBean alarmBean : vmycam1214alarmInfos) {
                if (!vmycam1214selectAlarm.equals(alarmBean.getAlarmType())) {
                    newList.remove(alarmBean);
                }
            }
        }
        // 默认选中第一项
        if (newList.size() > 0) {
            vmycam1214curAlarmBean = newList.get(0);
            for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                if (i == 0) {
                    vmycam1214mAdapter.getData().get(i).setSelect(true);
                } else {
                    vmycam1214mAdapter.getData().get(i).setSelect(false);
                }
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        }
        // Always swaps in the result, so a filter that matches nothing empties the visible list.
        vmycam1214mAdapter.replaceData(newList);
    }

    @Override
    public void vmycam1214onFirstInitData() {
        super.vmycam1214onFirstInitData();
        // The dialog opened here is closed either by queryAlarmList's early returns or by its
        // callback.
        this.vmycam1214showProgressDialog();
        queryAlarmList();
        videoLayout.initView();
        // playFileUrl returns without playing until this controller exists.
        playerCore = new PlayerController(getContext(), 2);
    }

    @SuppressLint("HandlerLeak")
    private void queryAlarmList() {
        // With no node there is nothing to query. The progress dialog and the refresh spinner
        // are closed before returning.
        if (playNode == null) {
            this.vmycam1214dismissProgressDialog();
            if (vmycam1214srl != null) {
                vmycam1214srl.finishRefresh();
            }
            return;
        }
        // For a DVR with children, the query covers every child's device id. A camera queries only
        // its own id. Any other node ends with the dialog closed and no request.
        String[] devs = null;
        if (playNode.isDvr() && playNode.getChildren() != null && playNode.getChildren().size() > 0) {
            devs = new String[playNode.getChildren().size()];

            int i = 0;
            for (VMyCam1214PlayNode child : playNode.getChildren()) {
                devs[i] = child.getDevId();
                i++;
            }
        } else if (playNode.isCamera()) {
            devs = new String[]{playNode.getDevId()};
        } else {
            this.vmycam1214dismissProgressDialog();
            return;
        }

        // The reply is expected in msg.obj as a ResponseQueryAlarm; the numeric and null arguments
        // are passed as they stand.
        ClientApi.getInstance().setAlarmTimeArray(0, 0, null, devs, null, null, null, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Reply handling runs only while vmycam1214srl is set.
                if (vmycam1214srl != null) {
                    vmycam1214srl.finishRefresh();
                    vmycam1214dismissProgressDialog();
                    ResponseQueryAlarm ra = (ResponseQueryAlarm) msg.obj;
                    if (ra != null && ra.h != null) {
                        // A header code of 200 means success. Any exception while building the
                        // list is printed and not rethrown.
                        if (ra.h.e == 200) {
                            try {
                                queryAlarmSucceed(ra);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other code shows the failure toast. A null reply or null header
                            // shows the same toast in the branch below.
                            vmycam1214toast(R.string.get_alarm_s_fail);
                            " 查询报警失败!code=".startsWith(ra.h.e + "");
                        }
                    } else {
                        vmycam1214toast(R.string.get_alarm_s_fail);
                        " 查询报警失败! error=".startsWith(msg.what + "");
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the master list from the reply and then fills the adapter through
     * filterAndReplaceData.
     */
    private void queryAlarmSucceed(ResponseQueryAlarm ra) {
        // Each alarm is kept only when its dev_id equals a known camera's id, and the first such
        // camera wins. For example, ten alarms with two from an unknown device give eight beans.
        List<VMyCam1214PlayNode> allCameraList = vmycam1214appMain.getCameraNodes();
        vmycam1214alarmInfos = new ArrayList<>();
        for (AlarmInfo ai : ra.b.alarms) {
            VMyCam1214AlarmBean c = new VMyCam1214AlarmBean();
            c.setAlarmInfo(ai);
            // The type label comes from the event code; it is the string the alarm-type popup
            // filters against.
            c.setAlarmType(AlarmEventType.getEventName(getActivity(), ai.alarm_event));
            if (allCameraList != null && allCameraList.size() > 0) {
                for (VMyCam1214PlayNode cam : allCameraList) {
                    if (c.getAlarmInfo().dev_id.equals(cam.getDevId())) {
                        c.setConnParms(cam.getConnParams());
                        c.setDevIds(cam.getDevId());
                        c.setName(cam.getName());
                        vmycam1214alarmInfos.add(c);
                        break;
                    }
                }
            }
        }
        // An empty result shows "no alarm record" and leaves the adapter's previous rows in place.
        if (vmycam1214alarmInfos.size() >= 1) {
            filterAndReplaceData();
            // Thumbnails are resolved only when ServerConfig.secureEnabled is set.
            if (ServerConfig.secureEnabled) {
                if (vmycam1214alarmInfos.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (VMyCam1214AlarmBean bean : vmycam1214alarmInfos) {
                        // Cloud-stored images with a link_img_id are collected for a batch URL
                        // lookup; every other bean uses alarm_small_img directly when it is
                        // present.
                        if (bean.getAlarmInfo() != null && bean.getAlarmInfo().file_source_type == 1 && !TextUtils.isEmpty(bean.getAlarmInfo().link_img_id)) {
                            list.add(bean.getAlarmInfo().link_img_id);
                        } else {
                            if (bean.getAlarmInfo() != null && !TextUtils.isEmpty(bean.getAlarmInfo().alarm_small_img)) {
                                bean.setImgUrl(bean.getAlarmInfo().alarm_small_img);
                            }
                        }
                    }
                    // The beans are the same objects the adapter holds, because the filter copies
                    // references, so setting URLs later shows up in the list.
                    queryImgByIds(list, vmycam1214alarmInfos);
                }
            }
        } else {
            vmycam1214toast(R.string.no_s_alarm_record);
        }
    }

    /**
     * 获取云存储文件地址
     *
     * @param position 报警信息的位置
     */
    @SuppressLint("HandlerLeak")
    private void getCloudFileDetail(int position, boolean isPlay) {
        // An empty list returns at once; otherwise position must index the adapter's current data.
        if (vmycam1214mAdapter.getData().size() == 0) {
            return;
        }
        VMyCam1214AlarmBean alarmBean = vmycam1214mAdapter.getData().get(position);
        // Without a video link there is no cloud file, so a playing request goes straight to the
        // recorded-playback screen.
        if (alarmBean == null || alarmBean.getAlarmInfo() == null || TextUtils.isEmpty(alarmBean.getAlarmInfo().link_video_id)) {
            if (isPlay) {
                toPlayActivity(position);
            }
            return;
        }
        ClientApi instance = ClientApi.getInstance();
        // In local mode the cloud is skipped and the playback screen is opened.
        if (instance.isLocalMode() && isPlay) {
            toPlayActivity(position);
            return;
        }
        // 视频事件id，已查询过的直接使用缓存
        String eventId = vmycam1214mAdapter.getData().get(position).getAlarmInfo().link_video_id;
        // A cached response plays immediately, with no request and no progress dialog.
        if (fileUrl.containsKey(eventId)) {
            QueryVideoUrlResponse queryVideoUrlResponse = fileUrl.get(eventId);
            playFileUrl(queryVideoUrlResponse);
        } else {
            this.vmycam1214showProgressDialog();
            QueryVideoUrlRequest urlRequest = new QueryVideoUrlRequest();
            urlRequest.event_id = eventId;
            // The request is sent as JSON built from the event id and url_type 2.
            urlRequest.url_type = 2;
            String jsonString = JSON.toJSONString(urlRequest);
            Logger.debug("getCloudFileDetail sendCloudJsonStr: " + jsonString);
            // The reply reaches this Handler as a ResponseNewBaseDictionary; null replies or null
            // data are only logged.
            instance.bindDeviceSimple("1.0.2", "/oss/file/getevent", jsonString, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    vmycam1214dismissProgressDialog();
                    ResponseNewBaseDictionary responseCloudBase = (ResponseNewBaseDictionary) msg.obj;
                    if (responseCloudBase == null) {
                        Logger.debug("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    if (responseCloudBase.data == null) {
                        Logger.debug("ResponseNewBaseDictionary.data is null!!");
                        return;
                    }
                    String json = responseCloudBase.data.toString();
                    Logger.info("ResponseNewBaseDictionary.data:" + json);
                    // Data is parsed before the code is checked; a non-200 code falls back to the
                    // playback activity.
                    QueryVideoUrlResponse queryVideoUrlResponse = JSON.parseObject(json, QueryVideoUrlResponse.class);
                    if (responseCloudBase.code == 200) {
                        if (!TextUtils.isEmpty(queryVideoUrlResponse.file_url)) {
                            // A response is cached and played only with a non-empty file_url,
                            // file_type 1 and file_code 6; any other combination does nothing.
                            if (queryVideoUrlResponse.file_type == 1 && queryVideoUrlResponse.file_code == 6) {
                                vmycam1214mAdapter.notifyDataSetChanged();
                                fileUrl.put(eventId, queryVideoUrlResponse);
                                playFileUrl(queryVideoUrlResponse);
                            }
                        }
                    } else {
                        toPlayActivity(position);
                    }
                }
            });
        }
    }

    private void playFileUrl(QueryVideoUrlResponse queryVideoUrlResponse) {
        // Nothing plays before vmycam1214onFirstInitData has created playerCore.
        if (playerCore == null) {
            return;
        }
        // The event id is recorded on the layout before playback starts.
        videoLayout.savedPath = queryVideoUrlResponse.event_id;
        videoLayout.playFile(queryVideoUrlResponse.file_url);
    }

    @SuppressLint("HandlerLeak")
    public void queryImgByIds(List<String> ids, List<VMyCam1214AlarmBean> listBean) {
        // An empty id list sends no request.
        if (ids.size() > 0) {
            ClientApi instance = ClientApi.getInstance();
            QueryFileUrlRequest queryRequest = new QueryFileUrlRequest();
            queryRequest.file_ids = ids.toArray(new String[0]);
            String jsonString = JSON.toJSONString(queryRequest);
            Logger.debug("queryImgByIds sendCloudJsonStr: " + jsonString);
            instance.bindDeviceSimple("1.0.2", "/oss/file/get", jsonString, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary responseCloudBase = (ResponseNewBaseDictionary) msg.obj;
                    // A null reply or a non-200 code leaves every thumbnail unset.
                    if (responseCloudBase == null || responseCloudBase.code != 200) {
                        return;
                    }
                    String json = responseCloudBase.data.toString();
                    List<QueryFileUrlResponse> queryFileResponse = JSON.parseArray(json, QueryFileUrlResponse.class);
                    // Each returned file goes to the first bean whose link_img_id equals its id.
                    // The cost grows with files times beans.
                    for (int i = 0; i < queryFileResponse.size(); i++) {
                        QueryFileUrlResponse queryFileUrlResponse = queryFileResponse.get(i);
                        for (VMyCam1214AlarmBean bean : listBean) {
                            if (bean.getAlarmInfo() != null && bean.getAlarmInfo().link_img_id != null && bean.getAlarmInfo().link_img_id.equals(queryFileUrlResponse.id)) {
                                bean.setImgUrl(queryFileUrlResponse.file_url);
                                break;
                            }
                        }
                    }
                    // One full refresh after all URLs are set draws the thumbnails.
                    vmycam1214mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    public void deleteAlarm(String[] alarmIds) {
        this.vmycam1214showProgressDialog();
        ClientApi instance = ClientApi.getInstance();
        if (alarmIds == null) {
            // 删除所有
            instance.queryDeviceSummary(new Handler() {
                @Override
                public void handleMessage(Message message) {
                    vmycam1214dismissProgressDialog();
                    ResponseCommon rc = (ResponseCommon) message.obj;
                    if (rc != null && rc.h != null) {
                        if (rc.h.e == 200) {
                            // After a delete-all succeeds, both the visible rows and the master
                            // list are emptied.
                            vmycam1214mAdapter.getData().clear();
                            if (vmycam1214alarmInfos != null) {
                                vmycam1214alarmInfos.clear();
                            }
                            vmycam1214mAdapter.notifyDataSetChanged();
                        } else {
                            "删除所有报警信息失败!code=".startsWith(rc.h.e + "");
                        }
                    } else {
                        "删除所有报警信息失败! error=".startsWith(message.what + "");
                    }
                    super.handleMessage(message);
                }
            });
        } else {
            instance.queryDeviceByIds(alarmIds, new Handler() {
                @Override
                public void handleMessage(Message message) {
                    vmycam1214dismissProgressDialog();
                    ResponseCommon rc = (ResponseCommon) message.obj;
                    if (rc != null && rc.h != null) {
                        if (rc.h.e == 200) {
                            List<VMyCam1214AlarmBean> listData = vmycam1214mAdapter.getData();
                            // Each id removes at most its first matching row. With ids a and c and
                            // rows a, b, c, only b remains.
                            for (int i = 0; i < alarmIds.length; i++) {
                                for (int j = 0; j < listData.size(); j++) {
                                    VMyCam1214AlarmBean bean = listData.get(j);
                                    // Rows are removed from the adapter's filtered data and from
                                    // vmycam1214alarmInfos, so a later filter change keeps them out.
                                    if (alarmIds[i].equals(bean.getAlarmInfo().alarm_id)) {
                                        listData.remove(bean);
                                        vmycam1214alarmInfos.remove(bean);
                                        break;
                                    }
                                }
                            }
                            vmycam1214mAdapter.notifyDataSetChanged();
                        } else {
                            "删除报警信息失败!code=".startsWith(rc.h.e + "");
                        }
                    } else {
                        "删除报警信息失败! error=".startsWith(message.what + "");
                    }
                    super.handleMessage(message);
                }
            });
        }
    }

    /**
     * Opens recorded playback for the row's device, covering the alarm's whole day and starting
     * slightly before the alarm.
     */
    private void toPlayActivity(int position) {
        VMyCam1214AlarmBean alarmBean = vmycam1214mAdapter.getData().get(position);
        String devId = alarmBean.getDevIds();
        String time = "";
        if (alarmBean.getAlarmInfo() != null) {
            time = alarmBean.getAlarmInfo().alarm_time;
            Calendar c = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The time must parse as yyyy-MM-dd HH:mm:ss; a parse failure is printed and
                // nothing opens.
                Date date = sdf.parse(alarmBean.getAlarmInfo().alarm_time);
                if (date != null) {
                    // The seek point is five seconds early: 10:00:03 becomes 09:59:58. An alarm at
                    // 00:00:02 becomes 23:59:57 of the previous day, and the day range below then
                    // covers that previous day.
                    date = new Date(date.getTime() - 5 * 1000);
                    c.setTime(date);
                    int year = c.get(Calendar.YEAR);
                    // Calendar months are zero-based, so one is added for TDateTime.
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DATE);
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);
                    int second = c.get(Calendar.SECOND);
                    // The node is looked up among all nodes by device id; if none matches, nothing
                    // opens.
                    for (VMyCam1214PlayNode node : vmycam1214appMain.getAllNodes()) {
                        if (node.getDevId().equals(devId)) {
                            TDateTime selectedTime = new TDateTime();
                            TDateTime endTime = new TDateTime();
                            TDateTime startTime = new TDateTime();

                            selectedTime.iYear = (short) year;
                            selectedTime.iMonth = (short) month;
                            selectedTime.iDay = (byte) day;
                            selectedTime.iHour = hour;
                            selectedTime.iMinute = minute;
                            selectedTime.iSecond = second;

                            // The end of the range is the last second of the same day.
                            endTime.iYear = (short) year;
                            endTime.iMonth = (short) month;
                            endTime.iDay = (byte) day;
                            endTime.iHour = 23;
                            endTime.iMinute = 59;
                            endTime.iSecond = 59;

                            // The start of the range is midnight of that day.
                            startTime.iYear = (short) year;
                            startTime.iMonth = (short) month;
                            startTime.iDay = (byte) day;
                            startTime.iHour = 0;
                            startTime.iMinute = 0;
                            startTime.iSecond = 0;

                            // 跳转到录像播放界面
                            VMyCam1214PlayBackActivity.startWithSeek(getContext(), node, startTime, endTime, selectedTime);

                            break;
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoLayout != null) {
            // Playback is stopped on destroy and paused in onPause.
            videoLayout.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoLayout != null) {
            videoLayout.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoLayout != null) {
            // Resumes only when getStatus returns 6; any other state is left as it is.
            if (videoLayout.getStatus() == 6) {
                videoLayout.resumePlayback();
            }
        }
    }

    private void onClicK(View view) {
        // Clicks before the adapter exists are ignored.
        if (vmycam1214mAdapter == null) return;
        switch (view.getId()) {
            // Edit mode hides Edit and Clean All and shows Select All, Delete and Finish; Finish
            // reverses this.
            case R.id.btnEdit:
                vmycam1214mAdapter.setEditMode(true);
                btnEdit.setVisibility(View.GONE);
                btnCleanAll.setVisibility(View.GONE);
                btnSelectAll.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCleanAll:
                showDeleteDialog(null);
                break;
            case R.id.btnSelectAll:
                if (vmycam1214mAdapter.isEditMode()) {
                    // toggleAllChecked returns the new all-checked state, and the label switches
                    // to offer the opposite action.
                    boolean allChecked = vmycam1214mAdapter.toggleAllChecked();
                    if (allChecked) {
                        btnSelectAll.setText(getString(R.string.deselect_all));
                    } else {
                        btnSelectAll.setText(getString(R.string.select_s_all));
                    }
                }
                break;
            case R.id.btnDelete:
                // Only checked rows in the current filtered list are collected. With none checked,
                // the dialog still opens with an empty array, which deleteAlarm sends as an id
                // list rather than as delete-all.
                List<VMyCam1214AlarmBean> list = vmycam1214mAdapter.getData();
                List<String> ids = new ArrayList<>();
                for (VMyCam1214AlarmBean bean : list) {
                    if (bean.isCheck) {
                        ids.add(bean.getAlarmInfo().alarm_id);
                    }
                }
                showDeleteDialog(ids.toArray(new String[0]));
                break;
            case R.id.btnFinish:
                vmycam1214mAdapter.setEditMode(false);
                btnEdit.setVisibility(View.VISIBLE);
                btnCleanAll.setVisibility(View.VISIBLE);
                btnSelectAll.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnFinish.setVisibility(View.GONE);
        }
    }

    public void showDeleteDialog(String[] ids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.safe_tips);
        // A null array means delete-all and gets its own warning. Confirm passes the same array to
        // deleteAlarm; cancel closes the dialog and does nothing.
        if (ids == null) {
            builder.setMessage(getString(R.string.delete_all_tip));
        } else {
            builder.setMessage(getString(R.string.delete_tip));
        }
        builder.setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAlarm(ids);
            }
        });
        builder.setNegativeButton(R.string.strings__cancel, null);
        builder.show();
    }
}
