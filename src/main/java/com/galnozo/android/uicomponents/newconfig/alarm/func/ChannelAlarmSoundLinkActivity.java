/*
 * Shows and edits the sound-link settings of one channel alarm. createMenuType picks the SoundLink
 * object held statically by the calling alarm page, plus a numeric alarm type. createMenus builds
 * the menu rows, and setupMenus adds only the rows whose fields that SoundLink carries, using
 * either a week-flag schedule or a per-day time plan. Menu edits change the rows' payloads.
 * submitSoundLink reads those payloads back into a ReqSoundLink, sends it, and on device success
 * writes the sent values into that same SoundLink object. The audio test row sends a play command
 * with the currently chosen audio number.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core2.ApiCallbacks;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAbsentActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAreaInActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBlockActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBoundaryActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmHumanActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmMotionActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmStayingActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVRetroGradeActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVparkingActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.AudioNo;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.PlayCountMode;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.model.TimeTypeMode;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqSoundLink;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import schedule.TimeRange;
import schedule.WeekSchedule;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmSoundLinkActivity
	extends DeviceCommonActivity<Object, ReqAlarmCommon, DeviceMenu.MenuType> {
	/**
	 * Set by createMenuType, and still null when the menu type matches none of the listed alarm
	 * pages; then setupMenus adds nothing and the title button does not submit.
	 */
	public SoundLink soundLink;
	/**
	 * Per-day time ranges for the time-plan layout, keyed by week day 1 to 7. setupMenus fills
	 * them, timePlanMenu shows one day's list, and submitSoundLink reads them all back.
	 */
	public Map<Integer, List<TimeRange>> dayPlans = new HashMap<>();
	/**
	 * Week day (1 to 7) whose ranges timePlanMenu shows, set from the record_week choice as its
	 * index plus one.
	 */
	public int selectedWeek = 1;
	/**
	 * Alarm type code sent with audio test commands and passed to the custom audio page; it stays
	 * 1 unless createMenuType matches a page.
	 */
	public int alarmType = 1;
	public DeviceMenu<Object, Boolean> enableMenu;
	public DeviceMenu<EnumModel, Integer> timeTypeMenu;
	public DeviceMenu<Object, WeekSchedule> weekMenu;
	public DeviceMenu<EnumModel, Integer> playCountMenu;
	public DeviceMenu<EnumModel, Integer> audioNoMenu;
	public DeviceMenu<EnumModel, Integer> recordWeekMenu;
	public DeviceMenu<Object, List<TimeRange>> timePlanMenu;

	/**
	 * Packs the play node and the calling page's menu type as extras; createMenuType reads the
	 * menu type back to pick the SoundLink.
	 */
	public static void start(Context _context, VMyCam1214PlayNode _node, DeviceMenu.MenuType _menuType) {
		Intent intent = new Intent(_context, ChannelAlarmSoundLinkActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("node", _node);
		bundle.putSerializable("MenuType", _menuType);
		intent.putExtras(bundle);
		_context.startActivity(intent);
	}

	@Override
	public DeviceMenu.MenuType createMenuType() {
		// Take the sound link config and alarm type code of the calling alarm page
		DeviceMenu.MenuType mt = (DeviceMenu.MenuType)getIntent().getSerializableExtra("MenuType");
		// Each branch pairs a page with its code, e.g. ch_alarm_boundary gives alarmType 4 and
		// ch_alarm_human gives 10.
		if (mt == DeviceMenu.MenuType.ch_alarm_motion) {
			soundLink = ChannelAlarmMotionActivity.soundLinkConfig;
			alarmType = 1;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_block) {
			soundLink = ChannelAlarmBlockActivity.soundLink;
			alarmType = 2;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_areain) {
			soundLink = ChannelAlarmAreaInActivity.soundLink;
			alarmType = 3;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_vparking) {
			soundLink = ChannelAlarmVparkingActivity.soundLinkConfig;
			alarmType = 7;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_vretrograde) {
			soundLink = ChannelAlarmVRetroGradeActivity.soundLinkConfig;
			alarmType = 8;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_absent) {
			soundLink = ChannelAlarmAbsentActivity.soundLink;
			alarmType = 6;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_staying) {
			soundLink = ChannelAlarmStayingActivity.soundLinkConfig;
			alarmType = 5;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_boundary) {
			soundLink = ChannelAlarmBoundaryActivity.currentSoundLink;
			alarmType = 4;
		}else if (mt == DeviceMenu.MenuType.ch_alarm_human) {
			soundLink = ChannelAlarmHumanActivity.soundLink;
			alarmType = 10;
		}
		// Returned even when no branch matched, leaving soundLink unset and alarmType at its
		// default.
		return mt;
	}

	@Override
	public void createMenus() {
		// setupMenus runs last because it fills these freshly built rows and hands them to the
		// list view.
		super.createMenus();
		enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
		timeTypeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link_time);
		weekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link_week);
		playCountMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.play_count);
		audioNoMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.audio_no);
		recordWeekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.record_week);
		timePlanMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_time_plan);
		setupMenus();
	}

	@Override
	public void initTitle(Bundle _savedInstanceState) {
		super.initTitle(_savedInstanceState);
		setTitleButtonVisible(true);
		if (titleView != null) {
			titleView.setText(getString(DeviceMenu.MenuType.alarm_sound_link.showNameRes));
		}
	}

	public void setupMenus() {
		// Without a config, no rows are added and no item listener is set.
		if (soundLink == null) {
			return;
		}

		if (soundLink.enable != null) {
			// The device stores 1 for on; submitSoundLink writes back 1 or 2.
			enableMenu.setChecked(soundLink.enable.v == 1);
			menus.add(enableMenu);
		}
		if (soundLink.time_type != null) {
			String[] arr = TimeTypeMode.getTimeTypeMode(this, soundLink.time_type.getIntRange());
			Integer[] data = soundLink.time_type.getIntRange();
			// A time_type value of 0 or less hides the row. The payload is the range entry at the
			// selected index, e.g. range {1,2,3} with index 2 gives payload 3.
			if (soundLink.time_type.v > 0 && data != null && arr != null) {
				int selectedItem = soundLink.time_type.getSelect();
				timeTypeMenu.data = new EnumModel(selectedItem, arr, data);
				timeTypeMenu.key = timeTypeMenu.data.selectedItem;
				timeTypeMenu.payload = data[selectedItem];
				menus.add(timeTypeMenu);
			}
		}

		// Two schedule layouts: week_list plus time_list form one WeekSchedule, otherwise
		// time_plan holds ranges tagged by week day.
		if (soundLink.time_list != null && soundLink.time_list.v != null
			&& soundLink.week_list != null && soundLink.week_list.v != null) {
			WeekSchedule ws = new WeekSchedule();
			// Week days are numbered from 1; mark each listed day
			int[] selectedDays = new int[7];
			// E.g. week_list {1,3} sets the flags {1,0,1,0,0,0,0}.
			for (int i = 0; i < soundLink.week_list.v.length; i++) {
				selectedDays[soundLink.week_list.v[i] - 1] = 1;
			}
			ws.weekFlags = selectedDays;
			// The ranges go into a new list, so adding or removing ranges in the menu leaves
			// time_list.v unchanged until a successful submit.
			TimeRange[] tr = (TimeRange[]) soundLink.time_list.v;
			ArrayList<TimeRange> rl = new ArrayList<TimeRange>(4);
			rl.addAll(Arrays.asList(tr));
			ws.timeRanges = rl;
			weekMenu.setPayload(ws);
			// The row is built either way but shown only when time_type is 3; onEnumSelected later
			// adds or removes it.
			if (soundLink.time_type != null && soundLink.time_type.v == 3) {
				menus.add(weekMenu);
			}
		}else if (soundLink.time_plan != null && soundLink.time_plan.v != null) {
			TimeRange[] plan = (TimeRange[]) soundLink.time_plan.v;
			String[] items = getResources().getStringArray(R.array.weeks);
			// Days 1 to 7 pair with the weeks string array, and the row starts on the first day.
			Integer[] days = {1, 2, 3, 4, 5, 6, 7};
			recordWeekMenu.data = new EnumModel(0, items, days);
			recordWeekMenu.key = recordWeekMenu.data.selectedItem;
			recordWeekMenu.payload = days[0];
			menus.add(recordWeekMenu);
			DeviceMenu<Object, CharSequence> headMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.title_item, getString(R.string.time_section));
			menus.add(headMenu);
			// Every day gets a list even with no ranges, so each selectable day has a list to
			// show.
			for (int d : days) {
				dayPlans.put(d, new ArrayList<>());
			}
			if (soundLink.time_plan != null) {
				// Group the plan entries by their week day
				for (TimeRange timeRange : plan) {
					int dayOfWeek = timeRange.week;
					// Entries whose week is outside 1 to 7 are dropped. Kept ones are copied, so
					// menu edits change dayPlans and not time_plan.v.
					if (dayPlans.containsKey(dayOfWeek)) {
						List<TimeRange> l = dayPlans.get(dayOfWeek);
						if (l != null) {
							l.add(new TimeRange(timeRange.index, timeRange.week, timeRange.start, timeRange.end));
						}
					}
				}
				timePlanMenu.payload = dayPlans.get(selectedWeek);
				refreshWeekPlan();
				menus.add(timePlanMenu);
			}
		}

		// Unlike time_type, any play_count value shows the row.
		if (soundLink.play_count != null) {
			String[] arr = PlayCountMode.getPlayCountMode(this, soundLink.play_count.getIntRange());
			Integer[] data = soundLink.play_count.getIntRange();
			if (data != null && arr != null) {
				int selectedItem = soundLink.play_count.getSelect();
				playCountMenu.data = new EnumModel(selectedItem, arr, data);
				playCountMenu.key = playCountMenu.data.selectedItem;
				playCountMenu.payload = data[selectedItem];
				menus.add(playCountMenu);
			}
		}

		if (soundLink.audio_no != null) {
			String[] arr = AudioNo.getAudioNo(this, soundLink.audio_no.getIntRange());
			Integer[] data = soundLink.audio_no.getIntRange();
			if (data != null && arr != null) {
				int selectedItem = soundLink.audio_no.getSelect();
				audioNoMenu.data = new EnumModel(selectedItem, arr, data);
				audioNoMenu.key = audioNoMenu.data.selectedItem;
				audioNoMenu.payload = data[selectedItem];
				menus.add(audioNoMenu);
			}
			// The test row is added whenever audio_no exists, even when the audio choice row was
			// skipped.
			DeviceMenu testMenu = new DeviceMenu(this, DeviceMenu.MenuType.audio_test, getString(R.string.alarm_audio_test))
				.setWeight(R.color.vmycam1214_color_theme);
			menus.add(testMenu);
		}

		menuListView.setDeviceMenuList(menus);
		// Only item clicks and enum choices act here; switch, text and int events do nothing in
		// this listener.
		menuListView.setOnItemListener(new MenuListView.ItemListener() {
			@Override
			public void onSwitchChanged(int _windPosition, DeviceMenu _item, boolean _checked) {
			}

			@Override
			public void onTextChanged(int _windPosition, DeviceMenu _item, String _text) {
			}

			@Override
			public void onItemClicked(int _windPosition, DeviceMenu _item) {
				if (_item.type == DeviceMenu.MenuType.audio_test) {
					// Plays the audio number currently chosen in the row, even if it is not yet
					// submitted.
					if (soundLink.audio_no != null && audioNoMenu != null && audioNoMenu.payload != null) {
						sendAudioPlayCommand("ch_alarm_link_audio_play", alarmType, audioNoMenu.payload);
					}
				}
			}

			@Override
			public void onIntValueChanged(int _windPosition, DeviceMenu _item, int _value) {
			}

			@Override
			public void onEnumSelected(int _windPosition, DeviceMenu _item, int _t, Object _object) {
				if (_item.type == DeviceMenu.MenuType.alarm_normal_link_time) {
					// The week menu is only shown for the third time type option
					if (_t == 2) {
						// The week row goes directly below the time type row, once only.
						if (!menus.contains(weekMenu)) menus.add(_windPosition+1, weekMenu);
					}else {
						// Any other option hides the week row; removing it when absent changes
						// nothing.
						menus.remove(weekMenu);
					}
					// Resetting the list makes the added or removed row appear.
					menuListView.setDeviceMenuList(menus);
				}else if (_item.type == DeviceMenu.MenuType.audio_no) {
					// Choosing the option whose device value is 1 opens the custom audio page for
					// this alarm type.
					if (audioNoMenu != null && audioNoMenu.payload == 1) {
						AcCustomAudio.start(getActivity(ChannelAlarmSoundLinkActivity.this),
							getNode(ChannelAlarmSoundLinkActivity.this), alarmType);
					}
				}else if (_item.type == DeviceMenu.MenuType.record_week) {
					// The choice index starts at 0 and days start at 1, so index 0 shows day 1's
					// ranges.
					selectedWeek = _t+1;
					refreshWeekPlan();
					menuListView.refresh();
				}
			}
		});
	}

	/**
	 * Sends a named service command with the alarm type and audio number. A reply with result 1
	 * counts as success, any other result is shown with its code, and an unparsable reply shows a
	 * plain failure.
	 */
	public void sendAudioPlayCommand(final String _commName, int _alarmType, int _audioNo) {
		VMyCam1214ReqServiceV2.Args arg = new VMyCam1214ReqServiceV2.Args();
		arg.alarm_type = _alarmType;
		arg.audio_no = _audioNo;
		sendServiceCommand(_commName, arg, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
			@Override
			public void onError(Integer o) {
				hideLoading();
			}

			@Override
			public void onSuccess(DevResponse _o) {
				hideLoading();
				Logger.log(getTag(ChannelAlarmSoundLinkActivity.this), _commName + ":" + _o.responseJson + "   " + _o.ret);
				VMyCam1214ReqRespV2 respV2 = JSON.parseObject(_o.responseJson, VMyCam1214ReqRespV2.class);
				if (respV2 != null) {
					if (respV2.getResult() == 1) {
						showMessage(R.string.operation_successful);
					}else {
						showMessageText(getString(R.string.send_command_failed) + respV2.getResult());
					}
				}else {
					showMessageText(getString(R.string.send_command_failed));
				}
			}
		});
	}

	/**
	 * Builds the request from the rows' current state, including only fields present in soundLink,
	 * and sends it; on result 1 the sent values are written into soundLink.
	 */
	public void submitSoundLink() {
		List<TimeRange> plan = new ArrayList<>();
		ReqAlarmCommon reqAlarm = new ReqAlarmCommon();
		ReqSoundLink reqSoundLink = new ReqSoundLink();
		if (soundLink.enable != null) {
			// 1 for on, 2 for off.
			reqSoundLink.enable = enableMenu.checked ? 1 : 2;
		}

		if (soundLink.time_list != null && soundLink.time_list.v != null
			&& soundLink.week_list != null && soundLink.week_list.v != null) {
			WeekSchedule ws = weekMenu.getPayload();
			int[] selectedDays = ws.weekFlags;
			List<Integer> dl = new ArrayList<>(7);
			// Flags become 1-based day numbers, e.g. {1,0,1,0,0,0,0} gives {1,3}.
			for (int i = 0; i < selectedDays.length; i++) {
				if (selectedDays[i] == 1) {
					dl.add(i+1);
				}
			}
			int[] week_list = new int[dl.size()];
			for (int i = 0; i < dl.size(); i++) {
				week_list[i] = dl.get(i);
			}
			reqSoundLink.week_list = week_list;
			List<TimeRange> rl = ws.timeRanges;
			// Fixed at four slots; slots without a range stay {0,0}, e.g. two ranges leave slots 2
			// and 3 as {0,0}.
			int[][] time_list = new int[4][2];
			for (int i = 0; i < rl.size(); i++) {
				time_list[i] = new int[2];
				time_list[i][0] = rl.get(i).start;
				time_list[i][1] = rl.get(i).end;
			}
			reqSoundLink.time_list = time_list;
			// plan keeps the same TimeRange objects for the local copy made after success.
			plan = rl;
		}else if (soundLink.time_plan != null && soundLink.time_plan.v != null) {
			// Counts all ranges first to size the array, then flattens them in the order of
			// dayPlans.values(), rewriting each range's week as its list's position plus one.
			List<List<TimeRange>> data = new ArrayList<>(dayPlans.values());
			int size = 0;
			for (int i = 0; i < data.size(); i++) {
				List<TimeRange> dl = data.get(i);
				size += dl.size();
			}
			int[][] planArr = new int[size][];
			int index = 0;
			for (int i = 0; i < data.size(); i++) {
				List<TimeRange> dl = data.get(i);
				for (int j = 0; j < dl.size(); j++) {
					TimeRange tr = dl.get(j);
					tr.week = i+1;
					planArr[index++] = tr.toArray();
					plan.add(tr);
				}
			}
			reqSoundLink.time_plan = planArr;
		}

		if (soundLink.time_type != null) {
			// Falls back to the stored value when the row never got a payload, e.g. when a
			// time_type of 0 or less kept the row out.
			reqSoundLink.time_type = timeTypeMenu.payload != null ? timeTypeMenu.payload : soundLink.time_type.v;
		}
		if (soundLink.play_count != null) {
			reqSoundLink.play_count = playCountMenu.payload;
		}
		if (soundLink.audio_no != null) {
			if (audioNoMenu != null && audioNoMenu.payload != null) {
				reqSoundLink.audio_no = audioNoMenu.payload;
			}
		}

		reqAlarm.sound_link = reqSoundLink;
		Logger.log(menuType.name(), reqAlarm.toString());
		// Final copy so the callback can read the ranges that were sent.
		final List<TimeRange> rangeList = plan;
		sendSetting(reqAlarm, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
			@Override
			public void onError(Integer o) {
				hideLoading();
			}

			@Override
			public void onSuccess(DevResponse _o) {
				hideLoading();
				Logger.log(getTagName(ChannelAlarmSoundLinkActivity.this),
					getMenuType(ChannelAlarmSoundLinkActivity.this).name() + ":" + _o.responseJson + "   "  + _o.ret);
				VMyCam1214SetRespV2 respV2 = JSON.parseObject(_o.responseJson, VMyCam1214SetRespV2.class);
				if (respV2 != null) {
					if (respV2.getResult() == 1) {
						// Keep the local config in step with what the device accepted
						if (soundLink.time_type != null) {
							soundLink.time_type.v = reqSoundLink.time_type;
						}
						if (soundLink.week_list != null) {
							soundLink.week_list.v = reqSoundLink.week_list;
						}
						if (soundLink.enable != null) {
							soundLink.enable.v = reqSoundLink.enable;
						}
						if (soundLink.play_count != null) {
							soundLink.play_count.v = reqSoundLink.play_count;
						}
						if (soundLink.audio_no != null) {
							soundLink.audio_no.v = reqSoundLink.audio_no;
						}

						// Whenever ranges were sent they replace the stored ones, so clearing
						// every range is mirrored locally too.
						if (reqSoundLink.time_list != null || reqSoundLink.time_plan != null) {
							// Copies are stored, so later menu edits to the sent ranges do not
							// reach the stored config.
							int s = rangeList.size();
							TimeRange[] values = new TimeRange[s];
							for (int i = 0; i < s; i++) {
								TimeRange tr = rangeList.get(i);
								values[i] = new TimeRange(tr.index, tr.week, tr.start, tr.end);
							}
							// The array goes into whichever range field exists, time_list first.
							if (soundLink.time_list != null) {
								soundLink.time_list.v = values;
							}else if (soundLink.time_plan != null) {
								soundLink.time_plan.v = values;
							}
						}
						showMessage(R.string.modify_s_success);
					}else {
						showMessageText(getString(R.string.send_command_failed) + respV2.getResult());
					}
				}else {
					showMessageText(getString(R.string.send_command_failed));
				}
			}
		});
	}

	/**
	 * Points timePlanMenu at the selected day's list, so edits made through the row change
	 * dayPlans in place.
	 */
	public void refreshWeekPlan() {
		if (soundLink.time_plan != null) {
			timePlanMenu.payload = dayPlans.get(selectedWeek);
		}
	}

	/**
	 * Static accessors let the anonymous listeners reach the activity's inherited fields.
	 */
	public static VMyCam1214PlayNode getNode(ChannelAlarmSoundLinkActivity ChannelAlarmSoundLinkActivity) {
		return ChannelAlarmSoundLinkActivity.playNode;
	}

	public static String getTagName(ChannelAlarmSoundLinkActivity ChannelAlarmSoundLinkActivity) {
		return ChannelAlarmSoundLinkActivity.tag;
	}

    /**
     * Title button handler wired by the view binding; it submits only when a config was found.
     */
    public void onViewClicked2(View view) {
		if (view.getId() == R.id.id_title_btn && soundLink != null) {
			submitSoundLink();
		}
	}

	public static Activity getActivity(ChannelAlarmSoundLinkActivity ChannelAlarmSoundLinkActivity) {
		return ChannelAlarmSoundLinkActivity.getHostActivity();
	}

	public static DeviceMenu.MenuType getMenuType(ChannelAlarmSoundLinkActivity ChannelAlarmSoundLinkActivity) {
		return ChannelAlarmSoundLinkActivity.menuType;
	}

	public static String getTag(ChannelAlarmSoundLinkActivity ChannelAlarmSoundLinkActivity) {
		return ChannelAlarmSoundLinkActivity.tag;
	}
}
