/*
 * Shows recorded video from a remote device node on a seek time bar, with day tabs, a calendar
 * popup, channel and record-type pickers, and playback controls. vmycam1214initWidget binds the
 * views and, when a node was given, runs the first search, builds the popup and 90 day tabs, and
 * starts a MonthMarkLoader for the current month. startSearch asks playLayout to prepare and then
 * starts one RecordSearchThread per node. Each thread queries files on its own thread and posts
 * either toPlayBack or a no-video or recharge response to the main handler. Tab, calendar, channel
 * and type choices all rerun startSearch using the shared startTime, endTime, node, record_type
 * and streamType fields, while markDates and markMonth are filled by loader threads and read on
 * the UI thread.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayBackLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214SeekTimeBar;
import com.LanroNor.LiveView.VMyCam1214VideoListResult;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.PlayBackListener;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.newconfig.model.RecType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import androidx.annotation.NonNull;

import app.util.ServerConfig;

import app.log.Logger;

import app.quarerio.DateTimeUtil;

import app.core2.AsyncTasks;

import app.playback.PlayerController;
import app.playback.RecordSearchController;

import dialog.LoadingDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import top.kdzn.vmycam.android.R;

/**
 * 录像播放
 *
 */
public class VMyCam1214RemotePlayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View ids of the six record-type labels; at init each label gets entry i+1 of
     * R.array.rec_type, so entry 0 of that array is never shown.
     */
    int[] ids = {R.id.tv_c_1, R.id.tv_c_2,R.id.tv_c_3, R.id.tv_c_4, R.id.tv_c_1002,R.id.tv_c_1005};
    HorizontalScrollView tab_HorizontalScrollView;
    private VMyCam1214PlayBackLayout playLayout;
    VMyCam1214SeekTimeBar timeBar;
    public TDateTime startTime;
    public TDateTime endTime;
    public TDateTime seekTime;
    private ImageButton btnRecord;
    private ImageButton btnSound;
    private TextView time_pick;
    private TextView tv_play_status;
    private TextView tvTitle;
    private VMyCam1214Application appMain;
    VMyCam1214PlayNode node;
    private Handler handler = new Handler();
    ImageButton btnPlay,btnSnap;
    CommonTabLayout tabDate;
    ImageView tv_date_select;
    Button menu_btn1,btn_select_ch,btn_select_type;
    TextView btn_stream;
    private PopupWindow vmycam1214popupFilteTime;
    AlertDialog.Builder rechargeDialog;
    /**
     * Passed to openPlayBack on every open; the stream button flips it, and abilityLevel may
     * overwrite it from the device's ch_rec_stream value.
     */
    int streamType = 1;//0 高清 1 标清
    LinearLayout bottom_view;
    RelativeLayout title_layout;
    VMyCam1214DevAbilityLevel devAbilityLevel;
    /**
     * One slot per id in ids, filled only when the string array length matches.
     */
    TextView[] tvColor = new TextView[ids.length];
    /**
     * Filled only for a camera whose parent is a DVR, with the sharing channels that have the same
     * parent id; it stays empty in every other case.
     */
    List<VMyCam1214PlayNode> channelList; //通道信息
    /**
     * 0 keeps every file a search returns; any other value keeps only files whose iCreateMode
     * equals it. Search threads read it when they run, not when they are created.
     */
    int record_type = 0;
    /**
     * Display labels parallel to recordTypeValues, built once in abilityLevel.
     */
    String[] recordTypeItems;// 所有录像类型
    /**
     * Index 0 always holds 0 (all types), followed by the device's own type values.
     */
    int[] recordTypeValues;// 所有录像类型值
    /**
     * Index into recordTypeItems that is used for the type button's label.
     */
    int selectIndex = 0;
    MaterialCalendarView calendarView;

    /**
     * Leaves node null, so vmycam1214initWidget binds views but starts no search, tabs or
     * calendar.
     */
    public VMyCam1214RemotePlayFragment() {
    }

    /**
     * Stores the node and the time range used by the first search in vmycam1214initWidget.
     */
    public VMyCam1214RemotePlayFragment(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime) {
        this.node = node;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Created on the first startSearch and reused afterwards; every search thread dismisses it
     * through the main handler.
     */
    private LoadingDialog showProgress;
    /**
     * A single worker thread, so speed-up and slow-down requests run one at a time and in click
     * order.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_ac_remote_play2;
    }

    /**
     * The searches start only inside the handler passed to playLayout.prepare, so the time bar is
     * cleared and the layout is ready before any results arrive. With several nodes, each thread
     * dismisses the same dialog and opens playback independently.
     */
    @SuppressLint("HandlerLeak")
    public void startSearch(TDateTime startTime, TDateTime endTime, VMyCam1214PlayNode... nodes) {

        if (showProgress == null)
        {
            showProgress = new LoadingDialog(getContext());
            showProgress.setMessage(R.string.Searching2s_);
        }
        showProgress.show();
        // 收到回调后清空时间轴并逐个查询录像
        playLayout.prepare(new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Clears the previous range's segments so a day with no recordings does not keep
                // showing the old bar.
                timeBar.setTimeArea(null);
                for (int i = 0; i < nodes.length; i++) {
                    new RecordSearchThread(nodes[i], startTime, endTime).start();
                }
            }
        });
    }


    /**
     * 根据时间点打开录像
     */
    public void toPlayBack(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime,
                           VMyCam1214VideoListResult result) {
        playLayout.openPlayBack(node, startTime, endTime, timeBar, result, streamType, liveVideo -> {
            tvTitle.setText(node.getName());
            // 设置当前的录像类型
            playLayout.setRecordType(record_type);
            if (seekTime == null) {
                playLayout.startPlay();
            } else {
              playLayout.seekTo(seekTime);
                seekTime = null;
            }
            playLayout.setIsAudio(false);
        });
    }

    @Override
    public void vmycam1214initWidget(View view) {
        super.vmycam1214initWidget(view);
        // The cast requires the application object to be a VMyCam1214Application.
        appMain = (VMyCam1214Application) requireContext().getApplicationContext();
        timeBar = view.findViewById(R.id.id__seekbar);
        btnPlay = view.findViewById(R.id.id__btn_play);
        btnSound = view.findViewById(R.id.id__btn_voice);
        btnRecord = view.findViewById(R.id.id__id__btn_record);
        btnSnap = view.findViewById(R.id.id__id__btn_snap);
        tv_play_status = view.findViewById(R.id.id__tv_play_status);
        tvTitle = view.findViewById(R.id.id__tv_title);
        menu_btn1 = view.findViewById(R.id.id__menu_btn1);
        menu_btn1.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);

        String[] items = getResources().getStringArray(R.array.rec_type);
        // Labels are replaced only when the array has exactly one more entry than ids; otherwise
        // they keep their layout text.
        if (items.length == ids.length+1){
            for (int i = 0; i < ids.length; i++) {
                tvColor[i]=(TextView)view.findViewById(ids[i]);
                tvColor[i].setText(items[i+1]);
            }
        }
        playLayout = view.findViewById(R.id.id__play_layout);
        playLayout.setTitleView(tvTitle);
        //回放状态监听
        playLayout.setStateChangeListener(new PlayStateListener());
        view.findViewById(R.id.btn_fast).setOnClickListener(this);
        view.findViewById(R.id.btn_slow).setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnSnap.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        btn_select_type.setOnClickListener(this);
        btn_select_ch.setOnClickListener(this);
        tv_date_select.setOnClickListener(this);
        btn_stream.setOnClickListener(this);
        // 返回
        view.findViewById(R.id.id__back_btn).setOnClickListener(this);
        ArrayList<VMyCam1214PlayNode> lists = new ArrayList<>(1);
        // The layout starts with an empty node list; the node is supplied later through
        // openPlayBack.
        playLayout.initLayout(getActivity(), lists,false);
        if (node != null) {
            playLayout.setOnePageNum(1);
            // Sets the shared static timeout on PlayerController to 8000 ms before the first
            // search.
            PlayerController.timeoutMs = 8000;
            startSearch(startTime, endTime, node);
            // This must run before initDateTab, because the tab listener calls calendarView, which
            // is created here.
            initPopupFilteTime();
            initDateTab();
			List<VMyCam1214PlayNode> nodeList = ((VMyCam1214Application) requireActivity().getApplicationContext()).getAllNodes();
            channelList = new ArrayList<>();
            if (node.isCamera() && node.parentIsDvr) {
                for(int i=0;i<nodeList.size();i++)
                {
                    VMyCam1214PlayNode nodeTemp = nodeList.get(i);
                    if (nodeTemp.getParentId().equals(node.getParentId())) {
                        // 只添加分享的通道
                        if (nodeTemp.isSharingChannel)
                        {
							channelList.add(nodeTemp);
						}
                    }
                }
            } else {
                btn_select_ch.setVisibility(View.GONE);
            }


           // The current month is loaded only when no loader is running and no dates are marked
           // yet. The month is converted to 1-based, and the day count is the real one: for
           // example, February 2024 gives 29.
           if (!isGettingData) {
                if (markDates.isEmpty()) {
                      Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());

                    MonthMarkLoader markLoder = new MonthMarkLoader(node, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    markLoder.start();
                 }
           }
        }

    }

    /**
     * Shows at most one dialog: it returns while one is open or after the user cancelled once.
     * Both buttons finish the activity. The positive button first opens a web page built from
     * ServerConfig.webUrl and the node's umid.
     */
    public void showRechargeDialog(){
        if (rechargeDialog != null || isRechargeDialogCancel) {
            return;
        }
        rechargeDialog = new AlertDialog.Builder(getContext());
        rechargeDialog.setCancelable(false);
        rechargeDialog.setTitle(R.string.permission_s_tip)
                .setMessage(R.string.traffic_recharge1)
                .setPositiveButton(R.string.traffic_recharge,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn="+node.getUmid();
                        Logger.log("trafficRechargeUrl","url:"+url);
                        VMyCam1214WebActivity.start(getContext(),url);
                        dialog.cancel();
                        rechargeDialog = null;
                        requireActivity().finish();
                    }
                })
                .setNegativeButton(R.string.s_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isRechargeDialogCancel = true;
                        dialog.cancel();
                        rechargeDialog = null;
                        requireActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Set by the negative button and never reset, so later recharge triggers are ignored.
     */
    boolean isRechargeDialogCancel = false;
    /**
     * Copies the fields one to one, narrowing year and month to short and day to second to byte;
     * the month stays 1-based. For example, 2024-03-05 23:59:59 keeps those same numbers.
     */
    public Date_Time changevalue(TDateTime value) {
        Date_Time date_time = new Date_Time();
        date_time.year = (short) value.iYear;
        date_time.month = (short) value.iMonth;
        date_time.day = (byte) value.iDay;
        date_time.hour = (byte) value.iHour;
        date_time.minute = (byte) value.iMinute;
        date_time.second = (byte) value.iSecond;
        return date_time;
    }

    /**
     *
     * 录像查询线程，查询此时段内的录像文件
     */
    public class RecordSearchThread extends Thread {
        public VMyCam1214PlayNode node; //查询的结点
        public TDateTime startTime;
        public TDateTime endTime;

        public RecordSearchThread(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime) {
            this.node = node;
            this.startTime = startTime;
            this.endTime = endTime;
        }


        @Override
        public void run() {
            RecordSearchController searchController = null;
            // Each thread uses its own controller and closes it at the end of run.
            searchController = new RecordSearchController(getActivity());
            List recFileList = new ArrayList<>();
            Date_Time sTime = changevalue(startTime);
            Date_Time eTime = changevalue(endTime);

            // Any positive return value leads to reading the files; zero or a negative value goes
            // to the error branch below.
            long ret = searchController.searchRecFileDefault(node.getConnParams(),sTime, eTime, 0,record_type,0);
            Logger.log(TAG,"查找设备号："+node.getConnParams()+"("+sTime.month+"-"+sTime.day+" "+sTime.hour+":"+sTime.minute+"--"+eTime.hour+":"+eTime.minute+")"+",录像类型："+record_type+",ret="+ret);
            if( ret > 0) {
                // Ability levels are cached by node.saveKey. On a miss the device is queried, and
                // the answer is cached and applied only when response.ret is 1.
                HashMap<String, VMyCam1214DevAbilityLevel> deanda = AsyncTasks.getAbilityLevelCache();
                if (deanda.containsKey(node.saveKey)){
                    devAbilityLevel = deanda.get(node.saveKey);
                    // abilityLevel runs on this search thread, which is why it posts its view
                    // changes.
                    abilityLevel(devAbilityLevel);
                } else {
                    VMyCam1214ReqDevAbilityLevel bean = new VMyCam1214ReqDevAbilityLevel();
                    bean.setOperation(109);
                    bean.setRequest_Type(0);
                    bean.setValue(new VMyCam1214ReqDevAbilityLevel.ValueBean(node.getDev_ch_no()));
                    DevResponse response = searchController.protocol.sendRequest(66051,bean.toBytes());
                    if (response.ret == 1){
                        devAbilityLevel = JSON.parseObject(response.responseJson,VMyCam1214DevAbilityLevel.class);
                        Logger.log(TAG,"getDevAbilityLevel"+ response.responseJson+ "   "+response.ret);
                       deanda.put(node.saveKey,devAbilityLevel);
                       abilityLevel(devAbilityLevel);
                    }
                }


                TVideoFile recFile;
                // Drains the controller's result list until getNextRecFile returns null.
                while (true) {
                    recFile = searchController.getNextRecFile();
                    if (recFile == null) {
                        System.out.println("查找结点结束:"+recFileList.size());
                        break;
                    }
                    // Milliseconds are set before filtering, so every file handed to playback
                    // carries them.
                    recFile.startTimeMiles = startMillis(recFile);
                    recFile.endTimeMiles = endMillis(recFile);
                    // 录像类型设置为全部时直接添加
                    if (record_type == 0) {
                        recFileList.add(recFile);
                        continue;
                    }
                    // 文件类型和当前选择一致
                    if (record_type == recFile.iCreateMode) {
                        recFileList.add(recFile);
                        // These local strings shadow the thread's TDateTime fields only inside
                        // this block, for logging; the posted toPlayBack still receives the
                        // TDateTime fields.
                        String startTime = recFile.shour + ":" + recFile.sminute + ":" + recFile.ssecond;
                        String endTime = recFile.ehour + ":" + recFile.eminute + ":" + recFile.esecond;
                        System.out.println(startTime + "--" + endTime + "  时长：" + GetLen(recFile) + ";文件类型:" + recFile.iCreateMode + ";报警类型:" + recFile.iAlarmEvent);

                    }
                }

                // If filtering left nothing, a placeholder image and a toast are shown, and the
                // time bar stays cleared.
                if (recFileList.size() == 0) {
                    //没有录像
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showProgress.dismiss();
                            playLayout.setDefaultVideo(R.drawable.novideoes);
                            ToastUtil.show(getActivity(), R.string.no_video_s_file);
                        }
                    });
                } else {
                // 设置录像列表
                VMyCam1214VideoListResult result = new VMyCam1214VideoListResult();
                result.multiData = recFileList;
                //成功查询到
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showProgress.dismiss();
                        // Runs on the main thread with this thread's node and range.
                        toPlayBack(node, startTime, endTime, result);
                    }
                });
                }
            }
            else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showProgress.dismiss();
                        //没找到录像
                        if (ret == -6151)
                        {
                            showRechargeDialog();
                        }
                        else
                        ToastUtil.show(getActivity(), R.string.no_video_s_file);
                    }
                });
            }
			// Closed after all branches; the posted runnables do not use the controller.
			searchController.close();
        }

        @SuppressLint("SimpleDateFormat")
        public long startMillis(TVideoFile sDay)
        {
            Calendar cal = Calendar.getInstance();//获取日历实例
            cal.set(sDay.syear, sDay.smonth-1, sDay.sday, sDay.shour, sDay.sminute, sDay.ssecond);//设置录像的开始时间
            return cal.getTime().getTime(); //拿到毫秒数的long型数据

        }

        /**
         * Same conversion as startMillis, using the file's end fields.
         */
        public long endMillis(TVideoFile sDay)
        {

            Calendar cal = Calendar.getInstance();//获取日历实例
            cal.set(sDay.eyear, sDay.emonth-1, sDay.eday, sDay.ehour, sDay.eminute, sDay.esecond);//设置录像段的结束时间
            return cal.getTime().getTime(); //拿到毫秒数的long型数据

        }

        /**
         * Same conversion for a TDateTime, using its 1-based iMonth.
         */
        public long toMillis(TDateTime sDay)
        {

            Calendar cal = Calendar.getInstance();//获取日历实例
            cal.set(sDay.iYear, sDay.iMonth-1, sDay.iDay, sDay.iHour, sDay.iMinute, sDay.iSecond);//设置时间
            return cal.getTime().getTime(); //拿到毫秒数的long型数据

        }


    }

    /**
     * Seconds from start to end by field differences, where a day difference counts 86400 s and
     * month and year are not used. For example, 23:50:00 to 00:10:00 the next day gives 86400 -
     * 23*3600 - 40*60 = 1200.
     */
    public int GetLen(TVideoFile recFile)
    {
        int len = (recFile.eday-recFile.sday)*3600*24 + (recFile.ehour-recFile.shour)*3600 + (recFile.eminute-recFile.sminute)*60+recFile.esecond-recFile.ssecond;
        return len;
    }

    /**
     * Builds size (90) tabs, from today back one day per tab, each ending at 23:59:59. If seekTime
     * falls on one of those days, that tab is selected. Selecting a tab searches that day from
     * 00:00:00 to 23:59:59 and moves the calendar to it.
     */
    private void initDateTab() {

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < size; i++) {
            TDateTime tDateTime;
            VMyCam1214PlayBackActivity.PlayBackTabEntity playBackTabEntity = new VMyCam1214PlayBackActivity.PlayBackTabEntity("sss", 0, 0);
            tDateTime = new TDateTime();
            tDateTime.iYear = calendar.get(Calendar.YEAR);
            tDateTime.iMonth = calendar.get(Calendar.MONTH) + 1;
            tDateTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
            tDateTime.iHour = 23;
            tDateTime.iMinute = 59;
            tDateTime.iSecond = 59;
            playBackTabEntity.setDate(tDateTime);
            tabEntities.add(playBackTabEntity);
            // Calendar.add rolls over months and years; for example, 1 March 2024 becomes 29
            // February 2024.
            calendar.add(Calendar.DATE, -1);
            if (seekTime!=null)
            {
                if(seekTime.iDay == tDateTime.iDay && seekTime.iYear == tDateTime.iYear && seekTime.iMonth == tDateTime.iMonth)
                    select = i;
            }


        }

        tabDate.setTabData(tabEntities);
        // setTab reads the tab container's children, so it runs after a 100 ms delay; tab 0 is
        // already current, so it is skipped.
        tabDate.postDelayed(() -> {
            if (select!=0)
                setTab(select);
        },100);

        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }
            @Override
            public void onTabSelect(int position) {
                VMyCam1214PlayBackActivity.PlayBackTabEntity playBackTabEntity = (VMyCam1214PlayBackActivity.PlayBackTabEntity) tabEntities.get(position);
                final TDateTime time = playBackTabEntity.getDate();
                TDateTime tnow = new TDateTime();
                tnow.iYear = time.iYear;
                tnow.iMonth = time.iMonth;
                tnow.iDay = time.iDay;
                tnow.iHour = 23;
                tnow.iMinute = 59;
                tnow.iSecond = 59;
                TDateTime tbottom = new TDateTime();
                tbottom.iYear = time.iYear;
                tbottom.iMonth = time.iMonth;
                tbottom.iDay = time.iDay;
                tbottom.iHour = 0;
                tbottom.iMinute = 00;
                tbottom.iSecond = 00;
                // CalendarDay here takes a 0-based month, so iMonth is reduced by one.
                CalendarDay calendarDay = CalendarDay.from(time.iYear,time.iMonth-1,time.iDay);
                calendarView.invalidateDecorators();
                calendarView.setCurrentDate(calendarDay);
                // New objects replace the fields, so ranges already captured by running threads
                // are not changed.
                startTime = tbottom;
                endTime = tnow;
                startSearch(tbottom,tnow,node);
            }
        });
    }

    /**
     * Builds the calendar popup. Changing the month loads its marked days unless that month is
     * already in markMonth. Choosing a date marks the days again, selects the matching tab,
     * rewrites startTime and endTime in place, searches, and closes the popup.
     */
    private void initPopupFilteTime()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vmycam1214_layout_filte_time,null);
        vmycam1214popupFilteTime = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        vmycam1214popupFilteTime.setOutsideTouchable(true);
        vmycam1214popupFilteTime.setFocusable(true);
        calendarView = view.findViewById(R.id.id__calendarView);
        TextView no_filte_time = view.findViewById(R.id.id__tv_no_filte_time);
        no_filte_time.setVisibility(View.GONE);

        CalendarDay.today();
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay eTime) {
                System.out.println("onMonthChanged eTime: "+ eTime.toString());
                // The key uses the 1-based month without padding, for example "2024-3", the same
                // format MonthMarkLoader writes.
                String month = eTime.getYear()+"-"+(eTime.getMonth()+1);
                if (!markMonth.containsKey(month)) {
                    vmycam1214showProgressDialog();
                    // The loader is always given 31 as the last day, whatever the month.
                    new MonthMarkLoader(node, eTime.getYear(), (eTime.getMonth() + 1), 31).start();
                }
            }
        });


        calendarView.setOnDateChangedListener((widget, date, selected) -> {

            String newDateString = DateTimeUtil.formatDateWith(date.getDate(),
                    new SimpleDateFormat("yyyy-MM-dd"));
            // 重新标记有录像的日期
            if (calendarView!=null ){
                // Marked days are shown as selected dates, so after a tap every known recording
                // day is selected again.
                if(markDates.size() > 0){
                    
                    for (final CalendarDay day : markDates.values()) {
                        calendarView.setDateSelected(day, true);
                    }

                }
            }
            CalendarDay.from(date.getYear(),date.getMonth(),date.getDay());


            Logger.log("selectDate: "+ newDateString );
            /**
             选中的时间
             */
            for (int i = 0;i<tabEntities.size();i++){
                VMyCam1214PlayBackActivity.PlayBackTabEntity playBackTabEntity = (VMyCam1214PlayBackActivity.PlayBackTabEntity) tabEntities.get(i);
                final TDateTime time = playBackTabEntity.getDate();
                // The calendar month is zero-based and the tab month one-based, hence date.getMonth() +
                // 1.
                if(time.iDay == date.getDay() && time.iYear == date.getYear() && time.iMonth == date.getMonth()+1){
                    setTab(i);
                    break;
                }
            }

            //根据选择的时间重新查询
            startTime.iYear = date.getYear();
            startTime.iMonth = date.getMonth()+1;
            startTime.iDay = date.getDay();
            startTime.iHour = 0;
            startTime.iMinute = 0;
            startTime.iSecond = 0;

            endTime.iYear = date.getYear();
            endTime.iMonth = date.getMonth()+1;
            endTime.iDay = date.getDay();
            endTime.iHour = 23;
            endTime.iMinute = 59;
            endTime.iSecond = 59;
            startSearch(startTime,endTime,node);
            vmycam1214popupFilteTime.dismiss();


        });
    }
    /**
     * Keyed by CalendarDay.toString(), so a day found twice is stored once; it holds days from
     * every month loaded so far.
     */
    private volatile HashMap<String, CalendarDay> markDates = new HashMap<>();
    //某月是否已查询过录像
    private volatile HashMap<String, Integer> markMonth = new HashMap<>();

    /**
     * Asks the device which days between day 1 and lastD have recordings, adds them to markDates,
     * and records the month in markMonth. It then hides the progress and marks the calendar on the
     * UI thread.
     */
    public class MonthMarkLoader extends Thread
    {

        public int year;
        public int month;
        public int lastD;
        public VMyCam1214PlayNode node;

        public MonthMarkLoader(VMyCam1214PlayNode node, int year, int month, int lastDay)
        {
            this.year = year;
            this.month = month;
            this.lastD = lastDay;
            this.node = node;

        }

        public VMyCam1214PlayNode getNode() {
            return node;
        }

        @Override
        public void run()
        {
            // Raised for the whole run; vmycam1214initWidget does not start another loader while
            // it is set.
            isGettingData = true;
            RecordSearchController searchController = new RecordSearchController(getActivity());

            List<Object> recFileList = new ArrayList<>();
            TDateTime cTime1= new TDateTime();
            cTime1.iYear = year;
            cTime1.iMonth = month;
            cTime1.iDay = 1;
            TDateTime cTime2= new TDateTime();
            cTime2.iYear = year;
            cTime2.iMonth = month;
            cTime2.iDay = lastD;
            cTime2.iHour = 23;
            cTime2.iMinute = 59;
            cTime2.iSecond = 59;

            Date_Time sTime = changevalue(cTime1);
            Date_Time eTime = changevalue(cTime2);
            System.out.println("StartSearchRecoredDate sTime: "+ sTime.toString());
            System.out.println("StartSearchRecoredDate eTime: "+ eTime.toString());

            if( searchController.searchRecFileByDate(node.getConnParams(), sTime, eTime, 0, 0,0,0) > 0)
            {


                while (true) {
                    TVideoFile recFile = searchController.getNextRecFileDate();
                    if (recFile == null) {
                        System.out.println("查找结点结束");
                        break;
                    }
                    System.out.println("查找到有录像日期："+recFile.year+"-"+recFile.month+"-"+recFile.day);
                    recFileList.add((Object)recFile);
                    // The 1-based month from the device is reduced by one for CalendarDay.
                    CalendarDay calendarDay = CalendarDay.from(recFile.year,recFile.month-1,recFile.day);
                    if (!markDates.containsKey(calendarDay.toString())) {

                        markDates.put(calendarDay.toString(), calendarDay);
                    }
                }
            }
            else
            {
                System.out.println(node.getName()+" StartSearchRecoredDate fail");
                String monthKey = year + "-" + month;
                // Marks a failed month with 0; the put below is then skipped because the key
                // already exists.
                if (!markMonth.containsKey(monthKey)) {
                    markMonth.put(monthKey, 0);
                }

            }

            if(recFileList.size() > 0){
                new StringBuilder().append(node.getName()).append("exsit markDate");
            }else{
                new StringBuilder().append(node.getName()).append("no markDate");
            }
            //添加月份标记
            String monthKey = year + "-" + month;
            if (!markMonth.containsKey(monthKey)) {
                markMonth.put(monthKey, 1);
            }

            //查询结束
            searchController.close();
            isGettingData = false;
            // When the fragment is detached, only the UI update is skipped; the maps keep what was
            // found.
            if(getActivity()!=null) {

                getActivity().runOnUiThread(() -> {
                    onLoadFinished();
                });
            }

            super.run();
        }
        /**
         * Hides the progress shown by the month listener and selects every known recording day,
         * including days from other months.
         */
        public final void onLoadFinished()
        {
           //隐藏进度条
			vmycam1214dismissProgressDialog();
           // 标记有录像的日期
           if (calendarView !=null ){
               if(markDates.size() > 0){

                   for (final CalendarDay day : markDates.values()) {
                       calendarView.setDateSelected(day, true);
                   }

               }
           }


        }

    }

    /**
     * Read and written across threads without synchronization; it only guards the initial load.
     */
    boolean isGettingData = false;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_fast:
                //倍速
                executor.execute(() -> {
                    playLayout.speedUp();
                    int speedIndex = playLayout.getSpeedIndex();
                    String[] speeds = new String[7];
                    speeds[0] = "-8X";
                    speeds[1] = "-4X";
                    speeds[2] = "-2X";
                    speeds[3] = "1X";
                    speeds[4] = "2X";
                    speeds[5] = "4X";
                    speeds[6] = "8X";
                    String speedTips = speeds[speedIndex];
                    playLayout.post(() -> vmycam1214toast(speedTips));
                });
                break;
            case R.id.btn_slow:
                //减速
                executor.execute(() -> {
                    playLayout.slowDown();
                    int speedIndex = playLayout.getSpeedIndex();
                    String[] speeds = new String[7];
                    speeds[0] = "-8X";
                    speeds[1] = "-4X";
                    speeds[2] = "-2X";
                    speeds[3] = "1X";
                    speeds[4] = "2X";
                    speeds[5] = "4X";
                    speeds[6] = "8X";
                    String speedTips = speeds[speedIndex];
                    playLayout.post(() -> vmycam1214toast(speedTips));
                });
                break;
            case R.id.id__btn_voice:
                // Only the flag is flipped here; the icon is updated in onAudioStateChanged.
                if (!playLayout.getAudio()) {
                    playLayout.setIsAudio(true);
                } else {
                    playLayout.setIsAudio(false);
                }
                break;
            case R.id.id__id__btn_record:
                try {
                    // A false result, meaning no recording is running, resets the record icon
                    // here.
                    boolean ret = playLayout.toggleRecord();
                    if (!ret) {//未开启录像
                        btnRecord.setImageResource(R.drawable.vmycam1214_btn_record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id__id__btn_snap:
                try {
                    playLayout.snapshot();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id__btn_play://暂停/播放
                playLayout.togglePlay();
                break;
            case R.id.img_date_select://选择日期
                // Opens the calendar 10 pixels below the date view.
                vmycam1214popupFilteTime.showAsDropDown(tv_date_select, 0, 10);
                break;
            case R.id.btn_stream:
                // Reopens the current node and range with the other stream type by calling
                // toPlayBack directly, without a new search.
                if (streamType == 0) {
                    streamType = 1;
                } else {
                    streamType = 0;
                }

                toPlayBack(node, startTime, endTime, null);
                break;
            case R.id.id__btn_select_ch:
                // Preselects the current node by node id; choosing one replaces node and searches
                // the same range. An empty list ignores the click.
                if (!channelList.isEmpty()) {
                    CharSequence[] items = new CharSequence[channelList.size()];
                    int select = 0;
                    for (int i = 0; i < channelList.size(); i++) {
                        items[i] = channelList.get(i).getName();
                        if (node.getNodeId().equals(channelList.get(i).getNodeId()))
                            select = i;
                    }
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.select_channel).setSingleChoiceItems(items, select, (dialog, which) -> {
                        dialog.dismiss();
                        node = channelList.get(which);
                        startSearch(startTime, endTime, node);
                    }).setNegativeButton(R.string.strings__cancel, null).show();
                }
                break;
            case R.id.id__btn_select_type://录像类型
            {
                // Returns until abilityLevel has built the type arrays from a successful search.
                if (recordTypeValues == null || recordTypeItems == null)
                    return;
                int select = 0;
                for (int i = 0; i < recordTypeValues.length; i++) {
                    if (record_type == recordTypeValues[i]) {
                        select = i;
                        break;
                    }
                }
                // The choice updates record_type, selectIndex and the label, then searches again
                // so the new filter applies.
                new AlertDialog.Builder(getActivity()).setTitle(R.string.record_type).setSingleChoiceItems(recordTypeItems, select, (dialog, which) -> {
                    dialog.dismiss();
                    record_type = recordTypeValues[which];
                    selectIndex = which;
                    btn_select_type.setText(recordTypeItems[which]);
                    startSearch(startTime, endTime, node);
                }).setNegativeButton(R.string.strings__cancel, null).show();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the bottom bar and goes fullscreen; portrait restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottom_view.setVisibility(View.GONE);
            fullScreenChange(true);
            playLayout.setLand(true);
        } else {
            bottom_view.setVisibility(View.VISIBLE);
            fullScreenChange(false);
            playLayout.setLand(false);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Adds or removes FLAG_FULLSCREEN through the window attributes and toggles
     * FLAG_LAYOUT_NO_LIMITS, so the content can extend under the system bars only while
     * fullscreen.
     */
    public void fullScreenChange(boolean flag) {
		Window window = requireActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (!flag) {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
    }

    /**
     * Keeps the play, sound, record and stream controls in step with the state reported by
     * playLayout; the other callbacks do nothing.
     */
    public class PlayStateListener implements PlayBackListener {
        @Override
        public void onRecordListResult(int layoutId, int checkId, String recordDate, String result, int currentPage) {

        }

        @Override
        public void onStatusChanged(int layoutId, boolean status) {

        }

        @Override
        public void onPlayStateChanged(int layoutId, boolean status) {
            // A true status shows the play-normal icon with the pause label; false shows the
            // pause-selected icon with the play label.
            if (status) {
                btnPlay.setImageResource(R.drawable.vmycam1214_playback_play_nor);
                tv_play_status.setText(R.string.s_pause);
            } else {
                btnPlay.setImageResource(R.drawable.vmycam1214_playback_pause_sel);
                tv_play_status.setText(R.string.plays_);
            }
        }

        @Override
        public void onStateChanged(int layoutId, boolean status) {

        }

        @Override
        public void onAudioStateChanged(int layoutId, boolean audio) {
            if (audio) {
                btnSound.setImageResource(R.drawable.play_menu_audio);
            } else {
                btnSound.setImageResource(R.drawable.play_menu_audio_h);
            }
        }

        @Override
        public void onRecordStateChanged(int layoutId, boolean status) {
            if (status) {
                btnRecord.setImageResource(R.drawable.play_menu_record);
            } else {
                btnRecord.setImageResource(R.drawable.play_menu_record_h);
            }
        }

        @Override
        public void onStreamTypeChanged(int layoutId, int streamType) {
            // 0 shows the HD label and selected state; any other value shows SD.
            if (streamType==0){
                btn_stream.setSelected(true);
                btn_stream.setText(getString(R.string.video_mode_s_hd));
            }else {
                btn_stream.setSelected(false);
                btn_stream.setText(getString(R.string.video_mode_s_sd));

            }
        }
    }

    @Override
    public void onPause() {

        // The null check covers a pause before the layout is bound.
        if (playLayout != null)
            playLayout.setPaused(true, 0);

        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (playLayout != null) {
            // Unpauses and then resumes, the reverse of onPause.
            playLayout.setPaused(false, 0);
            playLayout.resumePlay();
        }

        super.onResume();
    }

    // 设置当前时间 跳转到这个时间
    public void setSeekTime(TDateTime seekTime) {
        this.seekTime = seekTime;
    }
    /**
     * Index of the tab whose date matches seekTime; 0 when there is no match.
     */
    int select = 0;
    int size = 90;
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(size);

    /**
     * Selects the tab, then reads CommonTabLayout's private mTabsContainer by reflection to scroll
     * the strip. For i > 4 it scrolls to tab i-1, so one earlier tab stays visible; for example, i
     * = 10 scrolls to child 9. Lower indexes scroll to child 0, and if reflection fails nothing
     * scrolls.
     */
    public void setTab(int i) {
        tabDate.setCurrentTab(i);
        try {
            Field mTabsContainer = tabDate.getClass().getDeclaredField("mTabsContainer");
            mTabsContainer.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) mTabsContainer.get(tabDate);
            if (linearLayout != null && linearLayout.getChildCount() > i) {
                int index = 0;
                if (i>4)
                    index = i - 1;
                tab_HorizontalScrollView.scrollTo(linearLayout.getChildAt(index).getLeft(),0);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 反射失败时不滚动
        }
    }

    /**
     * A ch_rec_stream of 3 sets SD and shows the stream button; 1 sets main stream only; other
     * values leave streamType unchanged. Record types are built only once, and only when funcs and
     * rec_type are present. For example, rec_type {1,2} gives values {0,1,2}, with labels from
     * RecType.getRecTypes. Called from search threads, so view changes are posted.
     */
    public void abilityLevel(VMyCam1214DevAbilityLevel devAbilityLevel) {
        if(devAbilityLevel == null || devAbilityLevel.getValue() == null) return;
        if (devAbilityLevel.getValue().ch_funcs != null){
            // 当前通道主子流
            int stream = devAbilityLevel.getValue().ch_funcs.ch_rec_stream;
            if (stream == 3){
                streamType = 1;
                // 显示切换按钮
                btn_stream.post(() -> btn_stream.setVisibility(View.VISIBLE));
            }else if (stream == 1){
                // 只支持主码流 不显示了
                streamType = 0;
            }
        }

        if (devAbilityLevel.getValue().funcs != null){
            // 所有的录像类型
            if (devAbilityLevel.getValue().rec_type != null && devAbilityLevel.getValue().rec_type.length > 0 && recordTypeValues==null){
                // display 和 value 都要设置
                recordTypeValues = new int[devAbilityLevel.getValue().rec_type.length + 1];
                recordTypeValues[0] = 0;
                for(int i = 0; i< devAbilityLevel.getValue().rec_type.length; i++) {
                    recordTypeValues[i + 1] = devAbilityLevel.getValue().rec_type[i];
                }
                recordTypeItems = RecType.getRecTypes(getContext(), recordTypeValues);
                btn_select_type.post(() -> {
                    btn_select_type.setVisibility(View.VISIBLE);
                    btn_select_type.setText(recordTypeItems[selectIndex]);
                });
            }
        }

    }

}
