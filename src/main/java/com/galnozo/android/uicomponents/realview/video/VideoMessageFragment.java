/*
 * Shows the alarm records for one play node, lets the user narrow them by device, day and alarm
 * type, and plays the video linked to a tapped record. On first data init the fragment shows a
 * progress dialog and calls queryAlarmList, which sends the node's device ids, or those of every
 * sibling camera channel, to ClientApi. queryAlarmSucceed turns the reply into beans matched to
 * known camera nodes and stores them unfiltered in vmycam1214alarmInfos. filterAndReplaceData then
 * applies the three filter strings set by the dropdown popups and pushes the result into the
 * adapter, and queryImgByIds may fill in thumbnail URLs afterwards. A row tap goes through
 * getCloudFileDetail, which plays a cached or freshly fetched file in videoLayout or falls back to
 * opening the playback screen at the alarm time.
 */
package com.galnozo.android.uicomponents.realview.video;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.core2.ApiCallbacks;
import app.core.ClientApi;
import app.quarerio.DateTimeUtil;
import app.log.Logger;
import app.model.LoginInfo;
import app.playback.PlayerController;
import app.util.AlarmEventType;
import app.util.ServerConfig;

import com.Player.Source.TDateTime;
import com.Player.web.response.AlarmInfo;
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
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.kdzn.vmycam.android.R;

public class VideoMessageFragment extends BaseFragment {

    /**
     * Gets its layout manager and the alarm adapter in vmycam1214initWidget, so it must be set
     * before that runs.
     */
    RecyclerView vmycam1214recyclerView;

    /**
     * These labels show the current value of each filter and are rewritten whenever a popup row or
     * date is picked.
     */
    TextView vmycam1214tv_filte_device;
    TextView vmycam1214tv_filte_time;
    TextView vmycam1214tv_filte_alarm;
    /**
     * Hidden by initPopupFilteDev when the node is not a DVR channel, because then there is no
     * device list to filter.
     */
    LinearLayout ll_filte_device;

    /**
     * Anchor view under which each of the three filter popups drops down.
     */
    LinearLayout vmycam1214select_tab;

    /**
     * Inline player surface; playFileUrl plays fetched files here and the lifecycle callbacks
     * pause, resume and stop it.
     */
    VideoLayout videoLayout;
    /**
     * Node whose alarms are queried; whether it is a top camera or a DVR channel decides the
     * device ids sent and whether the device filter exists.
     */
    VMyCam1214PlayNode playNode;

    /**
     * Leaves videoLayout and playNode null; the lifecycle methods check videoLayout, but
     * queryAlarmList and initPopupFilteDev read playNode without a check, so a node must be
     * present before they run.
     */
    public VideoMessageFragment(){}

    /**
     * Created in vmycam1214onFirstInitData; until then playFileUrl notifies its listener but
     * returns before playing anything.
     */
    PlayerController playerCore;

    /**
     * Unfiltered result of the last successful query; filterAndReplaceData copies from it and
     * never removes from it, so changing a filter can bring rows back.
     */
    private List<VMyCam1214AlarmBean> vmycam1214alarmInfos;

    private VMyCam1214AlarmBean vmycam1214curAlarmBean;

    private VMyCam1214PlayNode vmycam1214currentPlayNode;
    /**
     * Holds only the filtered rows on screen; every position passed to the click handlers and
     * toPlayActivity indexes this adapter's data, not vmycam1214alarmInfos.
     */
    private VMyCam1214AlarmAdapter vmycam1214mAdapter;
    /**
     * Assigned in vmycam1214initWidget and used for the camera node list when matching alarms and
     * the full node list when opening playback.
     */
    private VMyCam1214Application vmycam1214appMain;
    // 过滤的条件
    private String vmycam1214selectName;
    /**
     * An empty or null value, or the matching localized "all" or "no filter" label, turns that
     * filter off; the date value is in yyyy-MM-dd form.
     */
    private String vmycam1214selectDate;
    private String vmycam1214selectAlarm;

    /**
     * Pull-to-refresh container; the alarm response handler stops its refresh animation and bails
     * out if it is null.
     */
    SmartRefreshLayout vmycam1214srl;
    // 百叶窗
    private PopupWindow vmycam1214popupFilteDev;
    /**
     * Each popup is built once in vmycam1214initWidget; the device popup stays null when the node
     * is not a DVR channel.
     */
    private PopupWindow vmycam1214popupFilteTime;
    private PopupWindow vmycam1214popupFilteAlarm;

    private Handler vmycam1214mHandler = new Handler();
    /**
     * Cache of video lookups keyed by link_video_id; it only holds responses that passed the type
     * check, so a second tap on the same alarm plays at once without a request.
     */
    Map<String, QueryVideoUrlResponse> fileUrlMap = new HashMap<>();

    /**
     * Binds the node to the layout right away so the player knows its node before any view is
     * created.
     */
    public VideoMessageFragment(VideoLayout videoLayout, VMyCam1214PlayNode playNode){
        this.videoLayout = videoLayout;
        this.playNode = playNode;
        videoLayout.setPlayNode(playNode);
    }

    /**
     * Receives onSuccess(1) from playFileUrl each time a file is about to play inline.
     */
    ApiCallbacks.ResultCallback<Integer, Integer> onClickItemListener;
    /***
     * 过滤和替换数据
     **/
    private void filterAndReplaceData() {
        // null 无数据也就不需要设置筛选数据了
        if (vmycam1214alarmInfos == null || vmycam1214alarmInfos.size() == 0)
            return;

        // Removals go to this copy while the loops walk the original, so iteration is never
        // disturbed and the three filters combine as an intersection. Example: of 10 alarms, the
        // device filter drops 6 and the date filter drops 5; since removing an already removed
        // bean does nothing, the survivors are only those passing both. The early return above
        // leaves the adapter's previous rows in place when there is no data.
        List<VMyCam1214AlarmBean> vmycam1214tempBeans = new ArrayList<>(vmycam1214alarmInfos);
        // 过滤设备
        if (!TextUtils.isEmpty(vmycam1214selectName) && !vmycam1214selectName.equals(getString(R.string.all_s_devices))) {
            // Compares against the node name copied into each bean by queryAlarmSucceed, which is
            // the same name the device popup lists.
            for (VMyCam1214AlarmBean s : vmycam1214alarmInfos) {
                if (!vmycam1214selectName.equals(s.getName())) {
                    vmycam1214tempBeans.remove(s);
                }
            }
        }
        // 过滤日期
        if (!TextUtils.isEmpty(vmycam1214selectDate) && !vmycam1214selectDate.equals(getString(R.string.filter_time_s_no))) {
            // Substring match on alarm_time, which toPlayActivity parses as yyyy-MM-dd HH:mm:ss,
            // so a yyyy-MM-dd filter keeps exactly the alarms whose timestamp starts with that
            // day.
            for (VMyCam1214AlarmBean s : vmycam1214alarmInfos) {
                if (!s.getAlarmInfo().alarm_time.contains(vmycam1214selectDate)) {
                    vmycam1214tempBeans.remove(s);
                }
            }
        }
        // 过滤类型
        if (!TextUtils.isEmpty(vmycam1214selectAlarm) && !vmycam1214selectAlarm.equals(getString(R.string.all_s_types))) {
            // The type string comes from AlarmEventType.getEventName, so a popup label filters
            // only if it is character for character the same text.
            for (VMyCam1214AlarmBean s : vmycam1214alarmInfos) {
                if (!vmycam1214selectAlarm.equals(s.getAlarmType())) {
                    vmycam1214tempBeans.remove(s);
                }
            }
        }

        if (vmycam1214tempBeans != null && vmycam1214tempBeans.size() > 0) {
            // The first surviving record becomes the current alarm.
            vmycam1214curAlarmBean = vmycam1214tempBeans.get(0);
            for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                if (i == 0) {
                    vmycam1214mAdapter.getData().get(i).setSelect(true);
                } else {
                    vmycam1214mAdapter.getData().get(i).setSelect(false);
                }
            }
            vmycam1214mAdapter.notifyDataSetChanged();
        }
        // Runs even when every record was filtered out, so an empty result clears the visible
        // list.
        vmycam1214mAdapter.replaceData(vmycam1214tempBeans);
    }

    /***
     * 播放录像
     **/
    @SuppressLint("HandlerLeak")
    private void getCloudFileDetail(final int position, boolean isPlay) {
        // Nothing to look up when the filtered list is empty.
        if(vmycam1214mAdapter.getData().size() == 0){
            return;
        }
        ClientApi core = ClientApi.getInstance();
        // In local mode a play request skips the cloud lookup and opens recorded playback
        // directly.
        if (core.isLocalMode() && isPlay) {
            toPlayActivity(position);
        } else {
            final VMyCam1214AlarmBean bean = vmycam1214mAdapter.getData().get(position);
            // Without a linked video id there is nothing to fetch, so a play request falls back to
            // recorded playback and any other call just returns.
            if (bean == null || bean.getAlarmInfo() == null || TextUtils.isEmpty(bean.getAlarmInfo().link_video_id)) {
                if (isPlay) {
                    toPlayActivity(position);
                }
                return;
            }
            final String id = bean.getAlarmInfo().link_video_id;
            // Cache hit plays immediately, without a progress dialog or request.
            if (fileUrlMap.containsKey(id)) {
                playFileUrl(fileUrlMap.get(id));
            } else {
                vmycam1214showProgressDialog();
                /** 获取云文件详情请求 */
                QueryVideoUrlRequest queryVideoUrlRequest = new QueryVideoUrlRequest();
                // The lookup is keyed by the alarm's linked video id.
                queryVideoUrlRequest.event_id = id;
                queryVideoUrlRequest.url_type = 2;
                final String sendCloudJsonStr = JSON.toJSONString(queryVideoUrlRequest);
                Logger.info("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
                // The reply arrives as a Message on this Handler, which binds to the calling
                // thread's Looper; the dialog is dismissed first so every exit path below closes
                // it.
                core.bindDeviceSimple("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        vmycam1214dismissProgressDialog();

                        ResponseNewBaseDictionary responseBase = (ResponseNewBaseDictionary) msg.obj;
                        if (responseBase == null) {
                            Logger.info("ResponseNewBaseDictionary is null!!");
                            return;
                        }
                        Object objData = responseBase.data;
                        if (objData == null) {
                            Logger.info("ResponseNewBaseDictionary.data is null!!");
                            return;
                        }
                        String strData = objData.toString();
                        Logger.debug("ResponseNewBaseDictionary.data:" + strData);
                        // Parsed before the code is checked, but resp is only read on the code 200
                        // path.
                        final QueryVideoUrlResponse resp = JSON.parseObject(strData, com.LanroNor.LiveView.QueryVideoUrlResponse.class);
                        // On code 200 the file plays only if it has a URL and passes the type
                        // check; other 200 replies end silently, while any other code falls back
                        // to recorded playback.
                        if (responseBase.code == 200) {
                            if (!TextUtils.isEmpty(resp.file_url)) {
                                // Only a response with file_type 1 and file_code 6 is cached and
                                // played.
                                if (resp.file_type == 1 && resp.file_code == 6) {
                                    vmycam1214mAdapter.notifyDataSetChanged();
                                    fileUrlMap.put(id, resp);
                                    playFileUrl(resp);
                                }
                            }
                        } else {
                            toPlayActivity(position);
                        }
                    }
                });
            }
        }
    }

    /***
     * 初始过滤 报警类型 弹窗
     **/
    private void initPopupFilteAlarm() {
        // Reuses the device-filter layout; only the rows differ.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_dev, null);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        vmycam1214popupFilteAlarm = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmycam1214popupFilteAlarm.setOutsideTouchable(true);
        vmycam1214popupFilteAlarm.setFocusable(true);

        RecyclerView vmycam1214filterDevRecycler = contentView.findViewById(R.id.id__recycler);
        vmycam1214filterDevRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 报警类型 Adapter
        final VMyCam1214SelectDevAdapter vmycam1214filterDevAdapter = new VMyCam1214SelectDevAdapter(R.layout.vmycam1214_item_select_dev);
        vmycam1214filterDevAdapter.bindToRecyclerView(vmycam1214filterDevRecycler);
        vmycam1214filterDevAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped row stays checked, and its label becomes both the
                // filter value and the tab text.
                for (int i = 0; i < vmycam1214filterDevAdapter.getData().size(); i++) {
                    if (i == position) {
                        vmycam1214filterDevAdapter.getData().get(i).setRememberLogin(true);
                        vmycam1214selectAlarm = vmycam1214filterDevAdapter.getData().get(i).getLoginName();
                        vmycam1214tv_filte_alarm.setText(vmycam1214selectAlarm);
                    } else {
                        vmycam1214filterDevAdapter.getData().get(i).setRememberLogin(false);
                    }
                }
                vmycam1214filterDevAdapter.notifyDataSetChanged();
                // The list is refiltered before the popup closes, so the new rows are visible as
                // soon as it goes away.
                filterAndReplaceData();
                vmycam1214popupFilteAlarm.dismiss();
            }
        });
        // The first row is the "all types" label, checked by default, which filterAndReplaceData
        // treats as no type filter.
        List<LoginInfo> testList = new ArrayList<>();
        LoginInfo testItem = null;

        // 替换数据
        testItem = new LoginInfo();
        testItem.setLoginName(getString(R.string.all_s_types));
        testItem.setRememberLogin(true);
        testList.add(testItem);
        // 报警类型列表
        String[] eventNames = new String[]{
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

        // Each event label becomes an unchecked row after the "all" row, in array order.
        for (String n : eventNames) {
            testItem = new LoginInfo();
            testItem.setLoginName(n);
            testList.add(testItem);
        }
        vmycam1214filterDevAdapter.replaceData(testList);
    }


    /***
     * 初始化过滤 设备 弹窗
     **/
    private void initPopupFilteDev() {
        // Only a channel under a DVR gets a device filter; for any other node the tab is hidden
        // and the popup is never created.
        if (playNode.parentIsDvr) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_dev, null);
            vmycam1214popupFilteDev = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vmycam1214popupFilteDev.setOutsideTouchable(true);
            vmycam1214popupFilteDev.setFocusable(true);

            RecyclerView vmycam1214filterDevRecycler = contentView.findViewById(R.id.id__recycler);
            vmycam1214filterDevRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            final com.galnozo.android.listadapters.VMyCam1214SelectDevAdapter vmycam1214filterDevAdapter = new VMyCam1214SelectDevAdapter(R.layout.vmycam1214_item_select_dev);
            vmycam1214filterDevAdapter.bindToRecyclerView(vmycam1214filterDevRecycler);
            vmycam1214filterDevAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < vmycam1214filterDevAdapter.getData().size(); i++) {
                        if (i == position) {
                            vmycam1214filterDevAdapter.getData().get(i).setRememberLogin(true);
                            // The chosen camera name is what filterAndReplaceData compares with
                            // each bean's name.
                            vmycam1214selectName = vmycam1214filterDevAdapter.getData().get(i).getLoginName();
                            vmycam1214tv_filte_device.setText(vmycam1214selectName);
                        } else {
                            vmycam1214filterDevAdapter.getData().get(i).setRememberLogin(false);
                        }
                    }
                    vmycam1214filterDevAdapter.notifyDataSetChanged();
                    filterAndReplaceData();
                    vmycam1214popupFilteDev.dismiss();
                }
            });

            List<LoginInfo> vmycam1214testList = new ArrayList<>();
            LoginInfo vmycam1214testItem = null;

            //填充数据
            List<VMyCam1214PlayNode> vmycam1214nodes = getSameLevelChannel(playNode);

            // add
            vmycam1214testItem = new LoginInfo();
            // "All devices" goes first and starts checked, matching the empty filter.
            vmycam1214testItem.setLoginName(getString(R.string.all_s_devices));
            vmycam1214testItem.setRememberLogin(true);
            vmycam1214testList.add(vmycam1214testItem);

            // The rows come from the same sibling list that queryAlarmList uses for device ids, so
            // every listed name can match a returned alarm.
            for (VMyCam1214PlayNode mPlayNode : vmycam1214nodes) {
                vmycam1214testItem = new LoginInfo();
                vmycam1214testItem.setLoginName(mPlayNode.getName());
                vmycam1214testList.add(vmycam1214testItem);
            }
            // 替换数据
            vmycam1214filterDevAdapter.replaceData(vmycam1214testList);
        } else {
            ll_filte_device.setVisibility(View.GONE);
        }

    }

    /***
     * 初始化过滤 日期 弹窗
     **/
    private void initPopupFilteTime() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vmycam1214_layout_filte_time, null);
        // Full width and content height, dismissed by an outside tap, like the other two popups.
        vmycam1214popupFilteTime = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmycam1214popupFilteTime.setOutsideTouchable(true);
        vmycam1214popupFilteTime.setFocusable(true);

        final MaterialCalendarView vmycam1214calendarView = contentView.findViewById(R.id.id__calendarView);
        // 高亮今天
        vmycam1214calendarView.addDecorator(new DayViewDecorator() {
            // Both fields are filled lazily on the first shouldDecorate call.
            private ForegroundColorSpan vmycam1214highlightSpan;
            private CalendarDay vmycam1214selectedDay;


            // Matching days get bold text at 1.6 times size in red.
            @Override
            public void decorate(DayViewFacade facade) {

                facade.addSpan(new StyleSpan(Typeface.BOLD));
                facade.addSpan(new RelativeSizeSpan(1.6f));
                facade.addSpan(vmycam1214highlightSpan);
            }

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Today is captured once and reused, so the highlight stays on that day for the
                // life of this decorator.
                if (vmycam1214selectedDay == null) {
                    vmycam1214selectedDay = CalendarDay.today();
                    vmycam1214highlightSpan = new ForegroundColorSpan(Color.parseColor("#ff2222"));
                }
                return vmycam1214selectedDay.equals(day);
            }
        });

        TextView vmycam1214noFilterTime = contentView.findViewById(R.id.id__tv_no_filte_time);
        vmycam1214calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The time check below treats this Date as the start of the chosen day.
                Date vmycam1214selectDate = date.getDate();
                // Stored as yyyy-MM-dd so it matches the start of each alarm_time string in the
                // date filter.
                VideoMessageFragment.this.vmycam1214selectDate = DateTimeUtil.formatDateWith(vmycam1214selectDate, new SimpleDateFormat("yyyy-MM-dd"));
                Calendar vmycam1214nowCalendar = Calendar.getInstance();
                vmycam1214nowCalendar.setTime(new Date());
                Date nowtime = vmycam1214nowCalendar.getTime();
                Logger.log("selectDate1", nowtime.getTime() + "--" + vmycam1214selectDate.getTime());
                Logger.log("selectDate", nowtime.getTime() % vmycam1214selectDate.getTime() + "--86400000");
                // 所选日期的一天之内包含当前时间即为今天
                if (vmycam1214selectDate.getTime() < nowtime.getTime() && vmycam1214selectDate.getTime() + 86400000L > nowtime.getTime()) {
                    // Labelled "today" when now lies inside the 86,400,000 ms (24 h) after the
                    // selected day's start. Example: day start at 00:00 and now 15:00 that day
                    // gives 54,000,000 ms, inside the window; any other day shows the formatted
                    // date instead.
                    vmycam1214tv_filte_time.setText(R.string.today);
                } else {
                    vmycam1214tv_filte_time.setText(DateTimeUtil.formatDateWith(vmycam1214selectDate, DateTimeUtil.DATE_FORMAT));
                }
                Logger.log("selectDate", "selectDate: " + VideoMessageFragment.this.vmycam1214selectDate);
                // Refilter, then close, as the other popups do.
                filterAndReplaceData();
                vmycam1214popupFilteTime.dismiss();
            }
        });

        vmycam1214noFilterTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no filter" label doubles as the filter value; filterAndReplaceData
                // recognises this exact string and skips the date test.
                vmycam1214selectDate = getString(R.string.filter_time_s_no);
                vmycam1214tv_filte_time.setText(vmycam1214selectDate);
                // Re-runs the decorators so the calendar redraws its highlight.
                vmycam1214calendarView.invalidateDecorators();
                filterAndReplaceData();
                vmycam1214popupFilteTime.dismiss();
            }
        });
    }

    /**
     * The listener is told before the playerCore check, so it fires even when nothing plays;
     * otherwise the event id is stored as the layout's savedPath and the file URL is handed to the
     * layout to play.
     */
    private void playFileUrl(QueryVideoUrlResponse response) {
        if(onClickItemListener != null){
            onClickItemListener.onSuccess(1);
        }
        if (playerCore == null)
            return;
        videoLayout.savedPath = response.event_id;
        videoLayout.playFile(response.file_url);
    }

    /**
     * 查询报警
     **/
    @SuppressLint("HandlerLeak")
    private void queryAlarmList() {
        // Top camera sends its own id; a DVR channel sends the id of every camera sharing its
        // parent (four sibling channels give four ids); any other node sends nothing.
        String[] devIds = null;

        if (playNode.isTopCamera()) {
            devIds = new String[]{playNode.getDevId()};
        } else {
            if (playNode.parentIsDvr) {
                List<VMyCam1214PlayNode> vmycam1214nodes = getSameLevelChannel(playNode);
                // No sibling cameras means no request, so the dialog opened by the caller is
                // closed here.
                if (vmycam1214nodes.size() > 0) {
                    devIds = new String[vmycam1214nodes.size()];
                    for (int i = 0; i < vmycam1214nodes.size(); i++) {
                        devIds[i] = vmycam1214nodes.get(i).getDevId();
                    }
                } else {
                    vmycam1214dismissProgressDialog();
                    return;
                }
            } else {
                // Same for a node that is neither a top camera nor a DVR channel.
                vmycam1214dismissProgressDialog();
                return;
            }
        }

        // The reply is delivered to this Handler's handleMessage.
        ClientApi.getInstance().setAlarmTimeArray(0, 0, null, devIds, null, null, null, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Without the refresh layout the handler returns before dismissing the dialog.
                if (vmycam1214srl == null)
                    return;
                // Stops the pull-to-refresh animation on both the initial load and a pull.
                vmycam1214srl.finishRefresh();

                vmycam1214dismissProgressDialog();
                ResponseQueryAlarm response = (ResponseQueryAlarm) msg.obj;
                // Missing reply or header shows the failure toast and keeps the old list.
                if (response == null || response.h == null) {
                    vmycam1214toast(R.string.get_alarm_s_fail);
                    return;
                }

                // Header code 200 means success; any exception from building the list is caught
                // and printed, leaving the previous rows on screen.
                if (response.h.e == 200) {
                    try {
                        queryAlarmSucceed(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vmycam1214toast(R.string.get_alarm_s_fail);
                }
            }
        });
    }

    /***
     * 查询报警成功，添加内容到list
     **/
    private void queryAlarmSucceed(ResponseQueryAlarm response) {
        // Camera nodes known to the application; alarms from other devices are dropped below.
        List<VMyCam1214PlayNode> nodes = vmycam1214appMain.getCameraNodes();
        // Each successful reply replaces the unfiltered list, and the current filters are applied
        // to the new data.
        vmycam1214alarmInfos = new ArrayList<>();
        for (AlarmInfo info : response.b.alarms) {
            VMyCam1214AlarmBean alarmBean = new VMyCam1214AlarmBean();
            alarmBean.setAlarmInfo(info);
            // Type name used by the alarm-type filter.
            alarmBean.setAlarmType(AlarmEventType.getEventName(getActivity(), info.alarm_event));

            // With no camera nodes every alarm is skipped, the list stays empty and the "no alarm
            // record" toast appears.
            if (nodes == null || nodes.size() <= 0)
                continue;
            for (VMyCam1214PlayNode node : nodes) {
                // An alarm is kept only when its dev_id matches a node; the first match supplies
                // its connection parameters, id and display name.
                if (alarmBean.getAlarmInfo().dev_id.equals(node.getDevId())) {
                    alarmBean.setConnParms(node.getConnParams());
                    alarmBean.setDevIds(node.getDevId());
                    alarmBean.setName(node.getName());
                    vmycam1214alarmInfos.add(alarmBean);
                    break;
                }
            }

        }
        // An empty result shows a toast and leaves the adapter untouched.
        if (vmycam1214alarmInfos.size() < 1) {
            vmycam1214toast(R.string.no_s_alarm_record);
        } else {
            filterAndReplaceData();
            // In secure mode thumbnails with file_source_type 1 and an image id are collected for
            // a batch lookup, while the rest use alarm_small_img directly; the list is already
            // shown before these URLs arrive.
            if (ServerConfig.secureEnabled && vmycam1214alarmInfos.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (VMyCam1214AlarmBean bean : vmycam1214alarmInfos) {
                    if (bean.getAlarmInfo() != null && bean.getAlarmInfo().file_source_type == 1 && !TextUtils.isEmpty(bean.getAlarmInfo().link_img_id)) {
                        ids.add(bean.getAlarmInfo().link_img_id);
                    } else {
                        if (bean.getAlarmInfo() != null && !TextUtils.isEmpty(bean.getAlarmInfo().alarm_small_img)) {
                            bean.setImgUrl(bean.getAlarmInfo().alarm_small_img);
                        }
                    }
                }
                queryImgByIds(ids, vmycam1214alarmInfos);
            }
        }
    }

    /***
     * 跳转到回播页面
     **/
    @SuppressLint("SimpleDateFormat")
    private void toPlayActivity(int position) {
        // Position indexes the filtered adapter data.
        VMyCam1214AlarmBean mBean = vmycam1214mAdapter.getData().get(position);
        String devIds = mBean.getDevIds();
        // Without alarm details there is no time to seek to.
        if (mBean.getAlarmInfo() == null)
            return;
        String time = mBean.getAlarmInfo().alarm_time;
        Calendar vmycam1214mCalendar = Calendar.getInstance();
        try {

            // A time that doesn't fit yyyy-MM-dd HH:mm:ss throws ParseException, which is caught
            // below, so nothing opens.
            DateFormat vmycam1214dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date vmycam1214selectDate = vmycam1214dataFormat.parse(mBean.getAlarmInfo().alarm_time);
            if (vmycam1214selectDate == null) {
                return;
            }
            // 从报警前 5 秒开始回放
            vmycam1214mCalendar.setTime(new Date(vmycam1214selectDate.getTime() - 1000 * 5));
            // Calendar months start at 0, hence the +1. The date parts come from the shifted time:
            // an alarm at 00:00:03 seeks to 23:59:58 and opens the previous day's window.
            int year = vmycam1214mCalendar.get(Calendar.YEAR);
            int month = vmycam1214mCalendar.get(Calendar.MONTH) + 1;
            int day = vmycam1214mCalendar.get(Calendar.DATE);
            int hour = vmycam1214mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = vmycam1214mCalendar.get(Calendar.MINUTE);
            int second = vmycam1214mCalendar.get(Calendar.SECOND);

            // The first node whose device id equals the alarm's opens playback; with no match
            // nothing happens.
            List<VMyCam1214PlayNode> vmycam1214nodes = vmycam1214appMain.getAllNodes();

            for (VMyCam1214PlayNode tempNode : vmycam1214nodes) {
                if (tempNode.getDevId().equals(devIds)) {
                    TDateTime endTime = new TDateTime();
                    TDateTime beginTime = new TDateTime();
                    TDateTime firstSeekTime = new TDateTime();

                    // Year and month are narrowed to short and day to byte to fit the TDateTime
                    // fields.
                    firstSeekTime.iYear = (short) year;
                    firstSeekTime.iMonth = (short) month;
                    firstSeekTime.iDay = (byte) day;
                    firstSeekTime.iHour = hour;
                    firstSeekTime.iMinute = minute;
                    firstSeekTime.iSecond = second;

                    endTime.iYear = firstSeekTime.iYear;
                    endTime.iMonth = firstSeekTime.iMonth;
                    endTime.iDay = firstSeekTime.iDay;
                    // The window runs to 23:59:59 of the seek day.
                    endTime.iHour = 23;
                    endTime.iMinute = 59;
                    endTime.iSecond = 59;

                    beginTime.iYear = firstSeekTime.iYear;
                    beginTime.iMonth = firstSeekTime.iMonth;
                    beginTime.iDay = firstSeekTime.iDay;
                    // And starts at 00:00:00 of that same day.
                    beginTime.iHour = 0;
                    beginTime.iMinute = 0;
                    beginTime.iSecond = 0;
                    // Opens playback for the whole day with the initial position at the seek time.
                    VMyCam1214PlayBackActivity.startWithSeek(getContext(), tempNode, beginTime, endTime, firstSeekTime);
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    // 获取与设备同一父节点下的所有摄像机
    public List<VMyCam1214PlayNode> getSameLevelChannel(VMyCam1214PlayNode node) {
        // Collects every camera under the same parent, the given node included when it is a
        // camera. Example: a DVR parent with channels A, B and C returns all three for any of
        // them.
        List<VMyCam1214PlayNode> list = new ArrayList<>();
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // callers must run while attached.
        VMyCam1214Application application = (VMyCam1214Application) requireActivity().getApplicationContext();
        List<VMyCam1214PlayNode> allNodes = application.getAllNodes();
        for (int i = 0; i < allNodes.size(); i++) {
            VMyCam1214PlayNode n = allNodes.get(i);
            // Non-camera nodes under the same parent are skipped.
            if (n.getParentId().equals(node.getParentId()) && n.isCamera()) {
                list.add(n);
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoLayout != null) {
            // Stops the inline player for good when the fragment is destroyed.
            videoLayout.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoLayout != null) {
            // Pauses inline playback whenever the fragment leaves the foreground.
            videoLayout.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoLayout != null) {
            // Resumes only when the layout reports status 6; any other state is left as it is.
            if (videoLayout.getStatus() == 6) {
                videoLayout.resumePlayback();
            }
        }
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        // Layout that the base fragment inflates for this screen.
        return R.layout.fragment_video_message;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void vmycam1214initWidget(View root) {
        super.vmycam1214initWidget(root);
        // 初始化 ApplicationContext
        vmycam1214appMain = (VMyCam1214Application) getActivity().getApplication();

        // 初始化 adapter
        vmycam1214mAdapter = new VMyCam1214AlarmAdapter(R.layout.vmycam1214_item_alarm);
        vmycam1214recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Binding attaches the adapter to the list so row and child click listeners work.
        vmycam1214mAdapter.bindToRecyclerView(vmycam1214recyclerView);

        //修改 smart中文本
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        // These are static ClassicsHeader and ClassicsFooter fields, so the texts change for every
        // refresh header and footer in the process, not just this one.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.freshing);
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = getString(R.string.pull_down_fresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smooth_fresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.Searching_finish);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.Loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.Loading_completed);

        // 点击 图片 查看大图
        vmycam1214mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the thumbnail view reacts; an empty image URL does nothing, otherwise a
                // one-item viewer opens at index 0.
                if (view.getId() == R.id.id__iv_video) {
                    String imgUrl = vmycam1214mAdapter.getData().get(position).getImgUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        List<VMyCam1214MultiMediaBean> list = new ArrayList<>();
                        list.add(new VMyCam1214MultiMediaBean(imgUrl));
                        VMyCam1214MediaDetailsActivity.start(getActivity(), list, 0);
                    }
                }
            }
        });

        // 播放录像
        vmycam1214mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped row becomes current and checked, every other row is
                // unchecked, then its video is requested for playback.
                vmycam1214curAlarmBean = vmycam1214mAdapter.getData().get(position);
                for (int i = 0; i < vmycam1214mAdapter.getData().size(); i++) {
                    if (i == position) {
                        vmycam1214mAdapter.getData().get(i).setSelect(true);
                    } else {
                        vmycam1214mAdapter.getData().get(i).setSelect(false);
                    }
                }
                vmycam1214mAdapter.notifyDataSetChanged();

                getCloudFileDetail(position, true);
            }
        });

        //下拉刷新
        vmycam1214srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-runs the whole query; the response handler ends the refresh animation.
                queryAlarmList();
            }
        });
        // Only pull-down refresh is used; there is no paging.
        vmycam1214srl.setEnableLoadmore(false);
        // 初始化过滤筛选 弹窗
        initPopupFilteDev();
        // Popups are built after the adapter and labels exist, since their listeners write to
        // both.
        initPopupFilteTime();
        initPopupFilteAlarm();
    }

    @Override
    public void vmycam1214onFirstInitData() {
        super.vmycam1214onFirstInitData();
        // queryAlarmList's response handler, or its early-return paths, close this dialog.
        vmycam1214showProgressDialog();
        queryAlarmList();
        // playFileUrl does nothing until this controller exists.
        playerCore = new PlayerController(getContext(), 2);
    }

    public void onViewClicked(View view) {
        // Each filter label opens its popup under the tab row; the device popup is null for
        // non-DVR nodes, whose device label is hidden.
        switch (view.getId()) {
            case R.id.id__tv_filte_device:
                vmycam1214popupFilteDev.showAsDropDown(vmycam1214select_tab);
                break;
            case R.id.id__tv_filte_time:
                vmycam1214popupFilteTime.showAsDropDown(vmycam1214select_tab);
                break;
            case R.id.id__tv_filte_alarm:
                vmycam1214popupFilteAlarm.showAsDropDown(vmycam1214select_tab);
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    public void queryImgByIds(List<String> ids, List<VMyCam1214AlarmBean> list) {
        // No image ids means no request.
        if (ids.size() < 1)
            return;
        /** 获取云文件详情请求 */
        ClientApi clientApi = ClientApi.getInstance();
        QueryFileUrlRequest request = new QueryFileUrlRequest();
        // All ids go in one request.
        request.file_ids = ids.toArray(new String[0]);

        final String sendCloudJsonStr = JSON.toJSONString(request);
        Logger.info("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        clientApi.bindDeviceSimple("1.0.2", "/oss/file/get", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseBase = (ResponseNewBaseDictionary) msg.obj;
                // A failed or null reply leaves the thumbnails unset.
                if (responseBase != null && responseBase.code == 200) {
                    // The data payload is read as an array of file entries carrying id and
                    // file_url.
                    List<QueryFileUrlResponse> response = JSON.parseArray(responseBase.data.toString(), QueryFileUrlResponse.class);
                    for (int i = 0; i < response.size(); i++) {
                        QueryFileUrlResponse info = response.get(i);
                        // Each entry fills the first bean with the same link_img_id; the beans are
                        // shared with the adapter, so the refresh below shows them.
                        for (VMyCam1214AlarmBean bean : list) {
                            if (bean.getAlarmInfo() != null && bean.getAlarmInfo().link_img_id != null && bean.getAlarmInfo().link_img_id.equals(info.id)) {
                                bean.setImgUrl(info.file_url);
                                break;
                            }
                        }
                    }

                    vmycam1214mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    public void setOnClickItemListener(ApiCallbacks.ResultCallback<Integer, Integer> onClickItemListener) {
        // Replaces any earlier listener; only one is kept.
        this.onClickItemListener = onClickItemListener;
    }
    public void setPlayNode(VMyCam1214PlayNode playNode) {
        // Rebinds the layout at once, but re-queries only while the fragment is visible. The
        // filter popups are not rebuilt here, so the device list still reflects the node present
        // at init.
        this.playNode = playNode;
        videoLayout.setPlayNode(playNode);
        if (isVisible()) {
            queryAlarmList();
        }
    }
}
