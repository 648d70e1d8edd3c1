/*
 * Shows the cloud-stored video events of one device channel and plays the one the user taps. The
 * list is filled by getData, which posts a query for a time range and fills the adapter. A 90-day
 * tab strip or a calendar popup picks that range, and each keeps the other's selection in step.
 * Tapping an item calls getCloudFileDetail, which fetches a playable URL once per event id, keeps
 * the answer in fileUrl, and hands it to playFileUrl. The view fields, player included, are set by
 * the companion binding class, which must run before vmycam1214initWidget because that method uses
 * player and tabDate at once.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.core.ClientApi;
import app.quarerio.DateTimeUtil;
import app.log.Logger;
import app.log.AlarmCallback;
import app.util.AlarmEventType;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.LiveView.QueryVideoUrlRequest;
import com.LanroNor.LiveView.QueryVideoUrlResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.ResultListener;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VideoLayout;
import com.galnozo.android.listadapters.CloudFileAdapter;
import com.galnozo.android.webjson.VMyCam1214QueryFileRequest;
import com.galnozo.android.webjson.VMyCam1214QueryFileResult;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CloudStoragePLayFragment extends BaseFragment {
	VideoLayout player;
	String umid;
	int channel;
	RecyclerView recyclerView;
	CloudFileAdapter mAdapter;
	Map<String, QueryVideoUrlResponse> fileUrl = new HashMap<>();//用于判断云文件是否请求过，已请求过的情况不再请求保存下来的响应
	CommonTabLayout tabDate;
	HorizontalScrollView tab_HorizontalScrollView;
	/**
	 * Number of day tabs built by initDateTab, counting back from today; also the starting
	 * capacity of tabEntities.
	 */
	int size = 90;
	ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>(size);
	LinearLayout ll_no_file;
	ImageView tv_date_select;
	/**
	 * Range loaded once when the widget is set up; later loads take their range from the tab strip
	 * or calendar instead.
	 */
	TDateTime startTime;
	TDateTime endTime;
	private PopupWindow vmycam1214popupFilteTime;
	private MaterialCalendarView calendarView;
	ImageButton btnAudio;
	ImageButton btnRecord;
	/**
	 * Passed to toggleRecording; when recording ends successfully it puts the record button back
	 * to its idle icon.
	 */
	AlarmCallback setRecodeVideoListener = new AlarmCallback() {

		@Override
		public void onSnapResult(boolean isSuccess, Bitmap bitmap) {
		}

		@Override
		public void onRecordResult(boolean isSuccess, String path) {
			if (isSuccess) {
				btnRecord.setImageResource(R.drawable.vmycam1214_btn_record_new);
			}
		}
	};
	VMyCam1214PlayNode playNode;

	public VMyCam1214CloudStoragePLayFragment(VMyCam1214PlayNode node, TDateTime startTime, TDateTime endTime) {
		this.playNode = node;
		this.startTime = startTime;
		this.endTime = endTime;
		this.umid = node.getUmid();
		// The query's channel is one-based, so a device channel number of 0 is sent as channel 1.
		this.channel = node.getDev_ch_no() + 1;
	}

	/**
	 * With this constructor playNode, umid, startTime and endTime stay null, and
	 * vmycam1214initWidget then loads no list.
	 */
	public VMyCam1214CloudStoragePLayFragment() {
	}

	@Override
	public int vmycam1214getContentLayoutId() {
		return R.layout.vmycam1214_fg_storage;
	}

	/**
	 * Order matters here: the popup must be built before the tab strip, because selecting a tab
	 * moves calendarView, which initPopupFilteTime creates.
	 */
	@Override
	public void vmycam1214initWidget(View view) {
		super.vmycam1214initWidget(view);
		//隐藏标题栏
		view.findViewById(R.id.rlrpid98title).setVisibility(View.GONE);
		player.initView();
		player.setPlayNode(playNode);
		recyclerView = (RecyclerView) view.findViewById(R.id.rpid98rv);
		mAdapter = new CloudFileAdapter(R.layout.item_video_file);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter.bindToRecyclerView(recyclerView);
		// Taps pass notice as true, so the user is told when no playable file comes back.
		mAdapter.setOnItemClickListener((adapter, view1, position) -> getCloudFileDetail(true, position));

		initPopupFilteTime();
		initDateTab();//初始化日期栏（各日期按钮）
		// With the no-argument constructor both times are null, and the list stays empty until the
		// user picks a day.
		if (startTime != null && endTime != null) {
			getData(startTime, endTime);//初始化列表数据
		}

	}

	/**
	 * Exceptions thrown while taking a playback snapshot are printed and swallowed, so a failed
	 * snap only loses the toast.
	 */
	private void doSnap() {
		try {

			player.setPlayBackSnap(new ResultListener() {
				@Override
				public void onValue(Integer b) {
					vmycam1214toast(b);
				}

				@Override
				public void onText(String b) {
					vmycam1214toast(getString(R.string.image_s_save_in) + b);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak")
	private void getCloudFileDetail(boolean notice, int position) {
		List<VMyCam1214QueryFileResult> fileList = mAdapter.getData();
		// An empty adapter returns before position is used, so a click on an empty list does
		// nothing.
		if (fileList.size() == 0)
			return;
		ClientApi instance = ClientApi.getInstance();
		String id = fileList.get(position).id;
		if (fileUrl.containsKey(id)) {//保存过的响应就不再请求
			playFileUrl(fileUrl.get(id));
		} else {

			QueryVideoUrlRequest request = new QueryVideoUrlRequest();
			request.event_id = id;
			request.url_type = 2;
			String sendCloudJsonStr = JSON.toJSONString(request);
			Logger.info("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
			// A Handler made with no Looper binds to the calling thread's looper, so handleMessage
			// runs on the UI thread that made the request.
			instance.bindDeviceSimple("1.0.2","/oss/file/getevent",sendCloudJsonStr, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					ResponseNewBaseDictionary responseNewBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
					if (responseNewBaseDictionary == null) {
						Logger.info("ResponseNewBaseDictionary is null!!");
						return;
					}
					Object obj = responseNewBaseDictionary.data;
					if (obj == null) {
						Logger.info("ResponseNewBaseDictionary.data is null!!");
						return;
					}
					String dataStr = obj.toString();
					Logger.debug("QueryVideoUrlResponse.data:" + dataStr);
					QueryVideoUrlResponse eventUrl;
					try {
						eventUrl = JSON.parseObject(dataStr, QueryVideoUrlResponse.class);
					} catch (JSONException e) {
						eventUrl = null;
					}
					if (responseNewBaseDictionary.code == 200 && eventUrl != null) {
						// Only an answer with code 200 that parses and has a non-empty file_url,
						// file_type 1 and file_code 6 is cached and played; anything else is not
						// cached, so the next tap asks again.
						if (!TextUtils.isEmpty(eventUrl.file_url) && eventUrl.file_type == 1 && eventUrl.file_code == 6) {
							mAdapter.notifyDataSetChanged();
							fileUrl.put(id, eventUrl);
							playFileUrl(eventUrl);
						} else {
							if (notice) {
								Toast.makeText(getContext(), R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						if (notice) {
							Toast.makeText(getContext(), R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}
	}

	@SuppressLint({"SimpleDateFormat", "DefaultLocale", "HandlerLeak"})
	private void getData(TDateTime dataStart, TDateTime dataEnd) {


		vmycam1214showProgressDialog();

		// Each field is zero-padded to at least two digits: month 3 and day 7 become "03" and
		// "07", while a four-digit year is unchanged.
		String strStart = String.format("%02d-%02d-%02d %02d:%02d:%02d", dataStart.iYear, dataStart.iMonth, dataStart.iDay, dataStart.iHour, dataStart.iMinute, dataStart.iSecond);
		String strEnd = String.format("%02d-%02d-%02d %02d:%02d:%02d", dataEnd.iYear, dataEnd.iMonth, dataEnd.iDay, dataEnd.iHour, dataEnd.iMinute, dataEnd.iSecond);

		VMyCam1214QueryFileRequest request = new VMyCam1214QueryFileRequest();
		request.is_url = 1;
		request.page_no = 0;
		request.page_size = 1000;
		request.uid = umid;
		request.channel = channel;
		request.start_time = strStart;
		request.end_time = strEnd;
		request.is_user = 1;
		String sendCloudJsonStr = JSON.toJSONString(request);
		Logger.info("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
		ClientApi instance = ClientApi.getInstance();
		instance.bindDeviceSimple("1.0.2","/oss/event/get",sendCloudJsonStr, new Handler() {
			public void showNoFile() {
				Toast.makeText(getContext(), R.string.no_video_s_file, Toast.LENGTH_SHORT).show();
				mAdapter.replaceData(new ArrayList<VMyCam1214QueryFileResult>());
				ll_no_file.setVisibility(View.VISIBLE);
			}

			@Override
			@SuppressLint("HandlerLeak")
			public void handleMessage(Message msg) {
				// The dialog is dismissed before any check, so it also closes when the reply or
				// its data is null; in those cases the list is left as it was.
				vmycam1214dismissProgressDialog();
				ResponseNewBaseDictionary responseNewBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
				if (responseNewBaseDictionary == null) {
					Logger.info("ResponseNewBaseDictionary is null!!");
					return;
				}
				Object obj = responseNewBaseDictionary.data;
				if (obj == null) {
					Logger.info("ResponseNewBaseDictionary is null!!");
					return;
				}

				String dataStr = obj.toString();
				Logger.debug("ResponseNewBaseDictionary.data:" + dataStr);
				try {
					List<VMyCam1214QueryFileResult> queryFileResults = JSON.parseArray(dataStr, VMyCam1214QueryFileResult.class);
					// An empty or null array clears the list, shows the empty view and a toast; it
					// does not leave the previous day's files on screen.
					if (queryFileResults == null || queryFileResults.size() == 0) {
						Logger.info("queryFileResults is null");
						showNoFile();
						return;
					}
					// Each result gets a readable event name made from its type code before the
					// adapter shows it.
					for (VMyCam1214QueryFileResult result : queryFileResults) {
						String eventName = AlarmEventType.getEventName(getActivity(), result.type);
						result.setAlarmType(eventName);
					}
					ll_no_file.setVisibility(View.GONE);
					mAdapter.replaceData(queryFileResults);

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getContext(), R.string.data_s_error, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Builds the tabs with index 0 as today and index i as i days ago, each stamped 23:59:59. The
	 * select listener turns a tab into a whole-day query.
	 */
	private void initDateTab() {
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < size; i++) {
			VMyCam1214PlayBackActivity.PlayBackTabEntity entity = new VMyCam1214PlayBackActivity.PlayBackTabEntity("sss", 0, 0);

			TDateTime date = new TDateTime();
			date.iYear = calendar.get(Calendar.YEAR);
			date.iMonth = calendar.get(Calendar.MONTH) + 1;
			date.iDay = calendar.get(Calendar.DAY_OF_MONTH);
			date.iHour = 23;
			date.iMinute = 59;
			date.iSecond = 59;
			entity.setDate(date);
			tabEntities.add(entity);
			// Stepping back with Calendar.add handles month and year ends, so the day before the
			// 1st becomes the last day of the previous month.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		}
		tabDate.setTabData(tabEntities);
		tabDate.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabReselect(int position) {

			}

			@Override
			public void onTabSelect(int position) {
				// Despite their names, stopDate holds 00:00:00 and startDate holds 23:59:59, so
				// getData below gets the day's start then its end.
				TDateTime tabDate = ((VMyCam1214PlayBackActivity.PlayBackTabEntity) tabEntities.get(position)).getDate();
				TDateTime startDate = new TDateTime();
				startDate.iYear = tabDate.iYear;
				startDate.iMonth = tabDate.iMonth;
				startDate.iDay = tabDate.iDay;
				startDate.iHour = 23;
				startDate.iMinute = 59;
				startDate.iSecond = 59;
				TDateTime stopDate = new TDateTime();
				stopDate.iYear = tabDate.iYear;
				stopDate.iMonth = tabDate.iMonth;
				stopDate.iDay = tabDate.iDay;
				stopDate.iHour = 0;
				stopDate.iMinute = 0;
				stopDate.iSecond = 0;
				// CalendarDay here takes a zero-based month, hence iMonth - 1; the selection lets
				// the popup show the same day as the tab.
				CalendarDay calendarDay = CalendarDay.from(tabDate.iYear, tabDate.iMonth - 1, tabDate.iDay);
				calendarView.invalidateDecorators();
				calendarView.setDateSelected(calendarDay, true);
				calendarView.setCurrentDate(calendarDay);
				getData(stopDate, startDate);
			}
		});
	}

	/**
	 * Builds the date popup once; it is shown under the date icon by Onclick. Picking a day
	 * selects the matching tab, reloads that day and closes the popup.
	 */
	private void initPopupFilteTime() {
		View popView = LayoutInflater.from(getContext()).inflate(R.layout.vmycam1214_layout_filte_time, null);
		vmycam1214popupFilteTime = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		vmycam1214popupFilteTime.setOutsideTouchable(true);
		vmycam1214popupFilteTime.setFocusable(true);
		calendarView = (MaterialCalendarView) popView.findViewById(R.id.id__calendarView);
		calendarView.setSelectedDate(new Date());
		TextView id__tv_no_filte_time = (TextView) popView.findViewById(R.id.id__tv_no_filte_time);
		id__tv_no_filte_time.setVisibility(View.GONE);
		calendarView.setOnDateChangedListener((widget, date, selected) -> {
			Date myTime = date.getDate();
			Logger.debug("selectDate: "+ DateTimeUtil.formatDateWith(myTime,new SimpleDateFormat("yyyy-MM-dd")));
			for (int i = 0; i < tabEntities.size(); i++) {
				TDateTime tabTime = ((VMyCam1214PlayBackActivity.PlayBackTabEntity) tabEntities.get(i)).getDate();
				// Finds the tab for the chosen day by year, month and day; a day older than the 90
				// tabs matches none, and its files still load below.
				if (tabTime.iDay == date.getDay() && tabTime.iYear == date.getYear() && tabTime.iMonth == (date.getMonth() + 1)) {
					tabDate.setCurrentTab(i);
					try {
						// The tab layout's tab container is read by reflection to learn the chosen
						// tab's left edge; if the field is missing or unreadable the scroll is
						// skipped and only the tab selection stays.
						Field mTabsContainerField = tabDate.getClass().getDeclaredField("mTabsContainer");
						mTabsContainerField.setAccessible(true);
						LinearLayout objectLinearLayout = (LinearLayout) mTabsContainerField.get(tabDate);
						if (objectLinearLayout != null && objectLinearLayout.getChildCount() > i) {
							// Scrolls to the tab before the chosen one so it stays in view: index
							// 10 scrolls to child 9, while indexes 0 to 4 scroll to the start. i
							// is changed here only because the loop breaks right after.
							if (i > 4) {
								i -= 1;
							} else {
								i = 0;
							}
							tab_HorizontalScrollView.scrollTo(objectLinearLayout.getChildAt(i).getLeft(), 0);
						}
					} catch (NoSuchFieldException e) {
					} catch (IllegalAccessException e) {
					}
					break;
				}
			}

			// The start time sets only the date; the end is 23:59:59 of the same day.
			TDateTime startDate = new TDateTime();
			startDate.iYear = date.getYear();
			startDate.iMonth = date.getMonth() + 1;
			startDate.iDay = date.getDay();
			TDateTime stopDate = new TDateTime();
			stopDate.iYear = date.getYear();
			stopDate.iMonth = date.getMonth() + 1;
			stopDate.iDay = date.getDay();
			stopDate.iHour = 23;
			stopDate.iMinute = 59;
			stopDate.iSecond = 59;
			getData(startDate, stopDate);
			vmycam1214popupFilteTime.dismiss();
		});
	}

	/**
	 * Handles the four buttons wired by the binding class. The icons follow the booleans that the
	 * player toggle calls return.
	 */
	public void Onclick(View view) {
		switch (view.getId()) {
			case R.id.img_date_select:
				vmycam1214popupFilteTime.showAsDropDown(tv_date_select, 0, 10);
				break;
			case R.id.id__btn_audio:
				//声音控制
				boolean mute = player.togglePlayPause();
				if (mute) {
					btnAudio.setImageResource(R.drawable.vmycam1214_btn_voice_open_sel);
				} else {
					btnAudio.setImageResource(R.drawable.vmycam1214_btn_voice_close_nor);
				}
				break;
			case R.id.id__id__btn_record:
				//录像
				boolean recording = player.toggleRecording(this.setRecodeVideoListener);
				if (recording) {
					btnRecord.setImageResource(R.drawable.vmycam1214_btn_recording);
				} else {
					btnRecord.setImageResource(R.drawable.vmycam1214_btn_record_new);
				}
				break;
			case R.id.id__id__btn_snap:
				//快照
				doSnap();
				break;
			default:
				break;
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// player is null after unbind, so each lifecycle hook checks it before use.
		if (player != null) {
			player.stopPlayback();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (player != null) {
			player.pausePlayback();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (player != null) {
			player.resumePlayback();
		}
	}

	/**
	 * Does nothing once the view is unbound and player is null; otherwise plays the file at the
	 * answer's URL.
	 */
	private void playFileUrl(QueryVideoUrlResponse data) {
		if (player == null) {
			return;
		}
		String path = data.file_url;

		player.playFile(path);
	}
}
