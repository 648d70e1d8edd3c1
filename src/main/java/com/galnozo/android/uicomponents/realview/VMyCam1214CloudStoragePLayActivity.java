/*
 * Lists the cloud-stored event recordings of one device channel and plays the one the user picks.
 * start() packs the play node, uid, channel plus one and a time range into an Intent, and initData
 * unpacks them, sets up the list and the date popup, then runs queryCloudFiles for that range.
 * queryCloudFiles posts a JSON request to "/oss/event/get" and fills cloudFileAdapter from the
 * reply. Tapping a row runs playCloudFile, which takes the event's video URL from urlCache or from
 * "/oss/file/getevent" and hands it to videoLayout.playFile. Picking a day in the calendar popup
 * reruns the query for that day, and the lifecycle callbacks pause, resume and stop the player.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ClientApi;
import app.quarerio.DateTimeUtil;
import app.log.Logger;
import app.log.AlarmCallback;
import app.util.AlarmEventType;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.LiveView.QueryVideoUrlRequest;
import com.LanroNor.LiveView.QueryVideoUrlResponse;
import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.Customize.VideoLayout;
import com.galnozo.android.listadapters.CloudFileAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214QueryFileRequest;
import com.galnozo.android.webjson.VMyCam1214QueryFileResult;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.kdzn.vmycam.android.R;

/**
 * 功能描述：回放详情
 **/
@SuppressLint("HandlerLeak")
public class VMyCam1214CloudStoragePLayActivity extends VMyCam1214WithBackActivity {

    public String uid;
    public int channel;
    public TDateTime startTime;
    public TDateTime endTime;
    @BindView(R.id.id__player)
    public VideoLayout videoLayout;
    public RecyclerView recyclerView;
    @BindView(R.id.img_date_select)
    public TextView dateText;
    @BindView(R.id.id__btn_audio)
    public ImageButton audioButton;
    @BindView(R.id.id__id__btn_record)
    public ImageButton recordButton;
    public CloudFileAdapter cloudFileAdapter;
    public PopupWindow datePopup;
    public VMyCam1214PlayNode playNode;
    /**
     * Entries are added only after a reply passes every check in playCloudFile, and nothing
     * removes them, so a second tap on the same event replays from here without a network request.
     */
    public Map<String, QueryVideoUrlResponse> urlCache = new HashMap<>(); // URL responses cached by event id
    /**
     * Passed to videoLayout.toggleRecording; when it reports toStart as true, the record button
     * returns to its idle icon. Snapshot results are ignored.
     */
    public AlarmCallback recordCallback = new AlarmCallback() {
        @Override
        public void onSnapResult(boolean ok, Bitmap bitmap) {
            // Ignored
        }

        @Override
        public void onRecordResult(boolean toStart, String text) {
            if (toStart == true) {
                recordButton.setImageResource(R.drawable.vmycam1214_btn_record_new);
            }
        }
    };

    /**
     * These static accessors let the anonymous Handler and listener classes below reach this
     * activity's members.
     */
    public static Activity activityOf(VMyCam1214CloudStoragePLayActivity activity) {
        return activity.getActivity();
    }

    public static void playResponse(VMyCam1214CloudStoragePLayActivity activity, QueryVideoUrlResponse response) {
        activity.playUrl(response);
    }

    public static void queryByTime(VMyCam1214CloudStoragePLayActivity activity, TDateTime start, TDateTime end) {
        activity.queryCloudFiles(start, end);
    }

    public static PopupWindow datePopupOf(VMyCam1214CloudStoragePLayActivity activity) {
        return activity.datePopup;
    }

    /**
     * The channel is stored plus one, so a caller's channel 0 arrives as 1, which also matches the
     * default used in initData. Both times travel as serializable extras and are read back with
     * getSerializableExtra.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode,
                             String uid, int channel, TDateTime start, TDateTime end) {
        Intent intent = new Intent(context, VMyCam1214CloudStoragePLayActivity.class);
        intent.putExtra("playnode", playNode);
        intent.putExtra("umid", uid);
        intent.putExtra("channel", channel + 1);
        intent.putExtra("startTime", start);
        intent.putExtra("endTime", end);
        context.startActivity(intent);
    }

    /**
     * Runs on the snap button and passes a listener to videoLayout.setSnap. A numeric result goes
     * to showMessage, and a text result is shown as the saved path after the save-location string.
     * Any exception is printed, not rethrown.
     */
    public final void setupSnapListener()
    {
        try {
            videoLayout.setSnap(new ResultListener() {
                @Override
                public void onValue(Integer result) {
                    showMessage(result);
                }

                @Override
                public void onText(String path) {
                    showTextMessage(getString(R.string.image_s_save_in) + path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view binding calls this for the four bound ids, so each id handled here must stay in
     * that binding.
     */
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.id__btn_audio:
                // The return value of togglePlayPause picks the icon: true shows the voice-open
                // icon, false the voice-closed one.
                if (videoLayout.togglePlayPause()) {
                    audioButton.setImageResource(R.drawable.vmycam1214_btn_voice_open_sel);
                } else {
                    audioButton.setImageResource(R.drawable.vmycam1214_btn_voice_close_nor);
                }
                break;
            case R.id.id__id__btn_record:
                // toggleRecording's result sets the icon right away, and recordCallback can reset
                // it later.
                if (videoLayout.toggleRecording(recordCallback)) {
                    recordButton.setImageResource(R.drawable.vmycam1214_btn_recording);
                } else {
                    recordButton.setImageResource(R.drawable.vmycam1214_btn_record_new);
                }
                break;
            case R.id.id__id__btn_snap:
                setupSnapListener();
                break;
            case R.id.img_date_select:
                // datePopup is built in initDatePicker, which initData runs, so the popup exists
                // by the time the date text can be clicked.
                datePopup.showAsDropDown(dateText, 0, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_fg_storage;
    }

    /**
     * The Intent fields must be read before setPlayNode and the first query, because both use
     * them.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        playNode = (VMyCam1214PlayNode) intent.getSerializableExtra("playnode");
        uid = intent.getStringExtra("umid");
        // The default of 1 matches the one-based channel that start() writes.
        channel = intent.getIntExtra("channel", 1);

        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");

        videoLayout.setPlayNode(playNode);

        // startTime must be present in the Intent, since its fields are read directly. The values
        // are joined without zero padding, so month 3 shows as a single digit.
        dateText.setText(startTime.iYear + "-" + startTime.iMonth + "-" + startTime.iDay);

        // This view has no @BindView, so it is looked up here by id.
        recyclerView = findViewById(R.id.rpid98rv);
        cloudFileAdapter = new CloudFileAdapter(R.layout.item_video_file);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cloudFileAdapter.bindToRecyclerView(recyclerView);
        cloudFileAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        initDatePicker();

        // The first load uses the range from the Intent. Later loads come from the date popup.
        queryCloudFiles(startTime, endTime);

    }


    /**
     * 播放云存储录像
     */
    @SuppressLint("HandlerLeak")
    public final void playCloudFile(boolean manual, int position) {
        // An empty list makes this a no-op. position must be below the data size, or get throws.
        if (cloudFileAdapter.getData().size() == 0) return;
        ClientApi clientApi = ClientApi.getInstance();
        VMyCam1214QueryFileResult queryFileResult = cloudFileAdapter.getData().get(position);
        String id = queryFileResult.id;

        // A cache hit plays at once and skips the request below.
        if (urlCache.containsKey(id)) {
            QueryVideoUrlResponse result = urlCache.get(id);
            playUrl(result);
        } else { //Query only if it is not cached.
            QueryVideoUrlRequest videoUrlRequest = new QueryVideoUrlRequest();
            videoUrlRequest.event_id = id;
            videoUrlRequest.url_type = 2;

            String sendCloudJsonStr = JSON.toJSONString(videoUrlRequest);
            Logger.logWarn("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            // The reply arrives as a Message whose obj is a ResponseNewBaseDictionary. The Handler
            // uses the calling thread's Looper, so from a click handleMessage runs on the UI
            // thread.
            clientApi.bindDeviceSimple("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary data = (ResponseNewBaseDictionary) msg.obj;
                    if (data == null) {
                        Logger.logWarn("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    if (data.data == null) {
                        Logger.logWarn("ResponseNewBaseDictionary.data is null!!");
                        return;
                    }
                    String dataString = data.data.toString();
                    Logger.logInfo("QueryVideoUrlResponse.data:" + dataString);

                    // Parsing happens before the status code is checked, so a malformed body
                    // is reported here even when the code is not 200.
                    QueryVideoUrlResponse queryVideoUrlResponse;
                    try {
                        queryVideoUrlResponse = JSON.parseObject(dataString, QueryVideoUrlResponse.class);
                        // fastjson can return null instead of throwing, for example for an empty
                        // body; turning that into a JSONException sends both cases down one error
                        // path.
                        if (queryVideoUrlResponse == null) throw new JSONException("empty response");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // manual is true only for user taps from onItemClick, so only those
                        // produce toasts here and below.
                        if (manual == true) {
                            Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.data_s_error, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // A reply is played only when code is 200, file_url is non-empty, file_type is
                    // 1 and file_code is 6. For example, code 200 with a URL but file_code 5 falls
                    // to the else at the inner check and shows "no video file" when manual.
                    if (data.code == 200) {
                        if (!TextUtils.isEmpty(queryVideoUrlResponse.file_url)) {
                            if (queryVideoUrlResponse.file_type == 1 && queryVideoUrlResponse.file_code == 6) {
                                //跳转播放
                                cloudFileAdapter.notifyDataSetChanged();

                                // The entry is cached before playback so the next tap on this row
                                // skips the request.
                                urlCache.put(id, queryVideoUrlResponse);
                                playResponse(VMyCam1214CloudStoragePLayActivity.this, queryVideoUrlResponse);
                            } else {
                                if (manual == true) {
                                    Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
                                }                                
                            }
                        } else {
                            if (manual == true) {
                                Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
                            }                            
                        }
                    } else {
                        if (manual == true) {
                            Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
                        }                        
                    }
                }
            });
        }
    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public final void queryCloudFiles(TDateTime startTime, TDateTime endTime) {
        // %02d pads each field to at least two digits and leaves a four-digit year as it is, so
        // hour 7 and minute 5 become "07:05".
        String start = String.format("%02d-%02d-%02d %02d:%02d:%02d", startTime.iYear, startTime.iMonth, startTime.iDay, startTime.iHour, startTime.iMinute, startTime.iSecond);
        String end = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay, endTime.iHour, endTime.iMinute, endTime.iSecond);

        VMyCam1214QueryFileRequest queryVideoRequest = new VMyCam1214QueryFileRequest();
        queryVideoRequest.is_url = 1;
        // Only page 0 with up to 1000 entries is requested; no further pages are fetched.
        queryVideoRequest.page_no = 0;
        queryVideoRequest.page_size = 1000;
        queryVideoRequest.uid = uid;
        queryVideoRequest.channel = channel;
        queryVideoRequest.start_time = start;
        queryVideoRequest.end_time = end;
        queryVideoRequest.is_user = 1;

        String sendCloudJsonStr = JSON.toJSONString(queryVideoRequest);
        Logger.logWarn("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        ClientApi clientApi = ClientApi.getInstance();
        // As in playCloudFile, the reply arrives on the calling thread's Looper, here with a JSON
        // array in data.data.
        clientApi.bindDeviceSimple("1.0.2", "/oss/event/get", sendCloudJsonStr, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary data = (ResponseNewBaseDictionary) msg.obj;
                if (data == null) {
                    Logger.logWarn("ResponseNewBaseDictionary is null!!");
                    return;
                }
                if (data.data == null) {
                    Logger.logWarn("ResponseNewBaseDictionary is null!!");
                    return;
                }
                String dataString = data.data.toString();
                Logger.logInfo("ResponseNewBaseDictionary.data:" + dataString);

                try {
                    List<VMyCam1214QueryFileResult> queryFileResults = JSON.parseArray(dataString, VMyCam1214QueryFileResult.class);
                    // A null or empty parse result goes to noResults, which clears the list.
                    if (queryFileResults != null && queryFileResults.size() != 0) {

                        for (VMyCam1214QueryFileResult queryFileResult : queryFileResults) {
                            int type = queryFileResult.type;
                            // Each row gets its alarm name from its numeric type before the
                            // adapter shows it.
                            queryFileResult.setAlarmType(AlarmEventType.getEventName(activityOf(VMyCam1214CloudStoragePLayActivity.this), type));
                        }

                        // The empty-state view is hidden before the new data replaces the old.
                        findViewById(R.id.ll_no_file).setVisibility(View.GONE);
                        cloudFileAdapter.replaceData(queryFileResults);
                    } else {
                        Logger.logWarn("queryFileResults is null");
                        noResults();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error toasts whatever the caller, and it leaves the adapter's
                    // current rows in place.
                    Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.data_s_error, Toast.LENGTH_SHORT).show();
                }
            }

            // Clears the list, toasts and shows the empty-state view, so stale rows from an
            // earlier day disappear.
            public void noResults() {
                cloudFileAdapter.replaceData(new ArrayList<>());
                Toast.makeText(VMyCam1214CloudStoragePLayActivity.this, R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
                findViewById(R.id.ll_no_file).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the popup once and keeps it in datePopup, where Onclick shows it and the date
     * listener dismisses it. The calendar starts on the current day, and the "no filter time" text
     * is hidden.
     */
    public final void initDatePicker() {
        View popView = LayoutInflater.from(this).inflate(R.layout.vmycam1214_layout_filte_time, null);
        datePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches dismiss the popup, and focus lets it take key events such as back.
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        MaterialCalendarView calendarView = popView.findViewById(R.id.id__calendarView);
        calendarView.setSelectedDate(new Date());
        ((TextView) popView.findViewById(R.id.id__tv_no_filte_time)).setVisibility(View.GONE);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date calendarDate = date.getDate();
                // selectDate is only logged. The visible text uses DateTimeUtil.DATE_FORMAT.
                String selectDate = DateTimeUtil.formatDateWith(calendarDate, new SimpleDateFormat("yyyy-MM-dd"));
                dateText.setText(DateTimeUtil.formatDateWith(calendarDate, DateTimeUtil.DATE_FORMAT));
                Logger.debug("selectDate: " + selectDate);

                // start keeps TDateTime's default time fields, while end is set to 23:59:59, so
                // the query covers the chosen day up to its last second.
                TDateTime start = new TDateTime();
                start.iYear = date.getYear();
                // This calendar's month is zero-based, so 1 is added; month 0 becomes 1, which is
                // what queryCloudFiles formats.
                start.iMonth = date.getMonth() + 1;
                start.iDay = date.getDay();

                TDateTime end = new TDateTime();
                end.iYear = date.getYear();
                end.iMonth = date.getMonth() + 1;
                end.iDay = date.getDay();
                end.iHour = 23;
                end.iMinute = 59;
                end.iSecond = 59;

                // The query is sent before the popup closes, and its reply later replaces the
                // list.
                queryByTime(VMyCam1214CloudStoragePLayActivity.this, start, end);
                datePopupOf(VMyCam1214CloudStoragePLayActivity.this).dismiss();
            }
        });
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VMyCam1214QueryFileResult videoItem = cloudFileAdapter.getData().get(position);
        // true marks this as a user action, so errors in playCloudFile show toasts.
        playCloudFile(true, position);
    }

    public final void playUrl(QueryVideoUrlResponse response) {
        // The binding's unbind can set videoLayout to null; this check keeps a late reply from
        // throwing.
        if (videoLayout == null) return;
        videoLayout.playFile(response.file_url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops playback when the activity goes away. Pause and resume below mirror the activity
        // lifecycle.
        if (videoLayout != null) {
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
            videoLayout.resumePlayback();
        }
    }

}
