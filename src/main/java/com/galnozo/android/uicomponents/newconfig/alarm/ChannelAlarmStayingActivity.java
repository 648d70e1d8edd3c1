/*
 * Shows and saves the staying alarm settings for one camera channel. initMenus starts a device
 * query and parses the reply into the static stayingResp. When the reply's code is 1, buildMenus
 * turns each field the device reported into a menu row. An unsupported code, or a reply that
 * produces no rows, shows a dialog that closes the screen. Normal, light and sound link settings
 * are parsed into static fields and edited on separate screens opened by tapping rows. The title
 * button sends enable, level, detection box and duration back through sendSetting.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks;

import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmNormalLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmSoundLinkActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.LevelMode;
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

/**
 * The generic arguments tie the base screen to the common alarm response, the common alarm request
 * and the menu type enum used here.
 */
public class ChannelAlarmStayingActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {
	@Override
	public DeviceMenu.MenuType createMenuType() {
		// This value is also passed to every sub-screen started from a row tap, and its name
		// prefixes the query log line.
		return DeviceMenu.MenuType.ch_alarm_staying;
	}

	/**
	 * Row objects are created once in initViews and reused; buildMenus fills in their state and
	 * adds only the rows whose section the device reported.
	 */
	public DeviceMenu<Object, Boolean> enableMenu;
	public DeviceMenu<EnumModel, Integer> levelMenu;
	public DeviceMenu<Object, Integer> stayingDurationMenu;
	public DeviceMenu<Object, Boolean> detectionBoxMenu;
	public DeviceMenu<Object, Object> areaMenu;
	public DeviceMenu<Object, Object> normalLinkMenu;
	public DeviceMenu<Object, Object> lightLinkMenu;
	public DeviceMenu<Object, Object> soundLinkMenu;
	/**
	 * Static, so it outlives this instance and other classes can see it; it is nulled at the start
	 * of every load, and while it is null the title button sends nothing.
	 */
	public static RespAlarmCommon stayingResp;
	/**
	 * Parsed link settings, filled in by buildMenus with each time list converted to a TimeRange
	 * array.
	 */
	public static NormalLink normalLinkConfig;
	public static LightLink lightLinkConfig;
	public static SoundLink soundLinkConfig;

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// Shows the title button, which onViewClicked2 treats as the save action.
		setTitleButtonVisible(true);

		enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
		levelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_level);
		stayingDurationMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.staying_duration);
		detectionBoxMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.detection_box);
		areaMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_diamond_area);
		normalLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link);
		lightLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light_link);
		soundLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound_link);
	}

	@Override
	public void initMenus() {
		super.initMenus();
		// Rows are built only after the asynchronous query answers, not here.
		loadStayingConfig();
	}

	public void loadStayingConfig() {
		stayingResp = null;
		queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
			@Override
			public void onSuccess(DevResponse data) {
				dismissLoading();
				Logger.log(getTagForQuery(ChannelAlarmStayingActivity.this), createMenuType().name() + ":" + data.responseJson + "   " + data.ret);
				// A null parse, a result other than 1, or a missing ch_alarm_staying section
				// leaves the screen with no rows and no dialog; only the loading indicator is
				// dismissed.
				VMyCam1214ReqRespV2 reqResp = JSON.parseObject(data.responseJson, VMyCam1214ReqRespV2.class);
				if (reqResp != null && reqResp.getResult() == 1 && reqResp.getValue() != null && reqResp.getValue().ch_alarm_staying != null) {
					stayingResp = reqResp.getValue().ch_alarm_staying;
					if (stayingResp.code != 1) {
						new AlertDialog.Builder(getActivityForDialog(ChannelAlarmStayingActivity.this))
								.setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support)
								.setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
								dialog.dismiss();
							}
						}).show();
					} else {
						// Clears the area screen's static pointAreas before the rows are rebuilt.
						ChannelAlarmAreaActivity.pointAreas = null;
						buildMenus();
					}
				}
			}

			@Override
			public void onError(Integer errType) {
				dismissLoading();
			}
		});
	}

	public void buildMenus() {
		// Clearing first lets a reload rebuild the list without duplicate rows.
		menus.clear();

		// DVR channels get a name row showing the channel's own name or else a 1-based label, so
		// channel number 0 reads CH01.
		if (playNode.parentIsDvr) {
			String name = !TextUtils.isEmpty(playNode.chName) ? playNode.chName
					: String.format("CH%02d", playNode.getDev_ch_no() + 1);
			menus.add(new DeviceMenu(this, DeviceMenu.MenuType.device_name, name));
		}

		if (stayingResp.enable != null) {
			// Only a value of 1 counts as on; any other value shows the switch off.
			enableMenu.setChecked(stayingResp.enable.v == 1);
			menus.add(enableMenu);
		}

		if (stayingResp.level != null) {
			String[] levelStrings = LevelMode.getLevelMode(this, stayingResp.level.getIntRange());
			Integer[] levelValues = stayingResp.level.getIntRange();
			// A level of 0 or no level labels hides the row, and saveStayingConfig still sends
			// levelMenu's payload when it has one.
			if (stayingResp.level.v != 0 && levelStrings != null) {
				// The selection indexes both the label and value arrays; with values {1, 2, 3} and
				// selection 1, the row shows the second label and the payload becomes 2.
				int selection = stayingResp.level.getSelect();
				this.levelMenu.data = new EnumModel(selection, levelStrings, levelValues);
				this.levelMenu.key = this.levelMenu.data.selectedItem;
				this.levelMenu.payload = levelValues[selection];

				menus.add(this.levelMenu);
			}
		}

		if (stayingResp.staying_duration != null) {
			// The payload holds the raw seconds sent on save, while the key is display text; for
			// example, 30 becomes 30 followed by the localized seconds string.
			stayingDurationMenu.payload = stayingResp.staying_duration.v;
			stayingDurationMenu.key = stayingResp.staying_duration.v + getString(R.string.seconds);
			// A range is applied only when both bounds are nonzero and ordered: bounds 5 and 60
			// give {5, 60}, while bounds 0 and 60 set no range.
			if (stayingResp.staying_duration.minv != 0 && stayingResp.staying_duration.maxv != 0
					&& stayingResp.staying_duration.minv <= stayingResp.staying_duration.maxv) {
				stayingDurationMenu.setValues(new int[]{stayingResp.staying_duration.minv, stayingResp.staying_duration.maxv});
			}
			menus.add(stayingDurationMenu);
		}

		if (stayingResp.detection_box != null) {
			detectionBoxMenu.setChecked(stayingResp.detection_box.v == 1);
			menus.add(detectionBoxMenu);
		}

		// The area row holds no state here; tapping it opens the area screen.
		if (stayingResp.mpoint_area != null) {
			menus.add(areaMenu);
		}

		if (stayingResp.normal_link != null) {
			// A link section without a value adds no row.
			if (stayingResp.normal_link.v != null) {
				// The raw value is a JSON object at this point, and toJavaObject maps it into the
				// NormalLink model.
				normalLinkConfig = ((JSONObject) stayingResp.normal_link.v).toJavaObject(NormalLink.class);
				if (normalLinkConfig.time_list != null && normalLinkConfig.time_list.v != null) {
					// each entry is a [start, end] pair
					Object[] tmp = normalLinkConfig.time_list.v;
					// The array keeps the original length, and an entry whose size is not two
					// leaves a null slot; each valid pair becomes a TimeRange with zero as its
					// first two arguments.
					TimeRange[] lists = new TimeRange[tmp.length];
					for (int i = 0; i < tmp.length; i++) {
						JSONArray abc = (JSONArray) tmp[i];
						if (abc.size() == 2) {
							lists[i] = new TimeRange(0, 0, (Integer) abc.get(0), (Integer) abc.get(1));
						}
					}
					// The Object array is replaced by TimeRange values, so later readers of
					// time_list see the converted form.
					normalLinkConfig.time_list.v = lists;
				}
				menus.add(normalLinkMenu);
			}
		}

		if (stayingResp.light_link != null) {
			if (stayingResp.light_link.v != null) {
				// The same conversion as for the normal link, applied to the light settings.
				lightLinkConfig = ((JSONObject) stayingResp.light_link.v).toJavaObject(LightLink.class);
				if (lightLinkConfig.time_list != null && lightLinkConfig.time_list.v != null) {
					// each entry is a [start, end] pair
					Object[] tmp = lightLinkConfig.time_list.v;
					TimeRange[] lists = new TimeRange[tmp.length];
					for (int i = 0; i < tmp.length; i++) {
						JSONArray abc = (JSONArray) tmp[i];
						if (abc.size() == 2) {
							lists[i] = new TimeRange(0, 0, (Integer) abc.get(0), (Integer) abc.get(1));
						}
					}
					lightLinkConfig.time_list.v = lists;
				}
				menus.add(lightLinkMenu);
			}
		}

		if (stayingResp.sound_link != null) {
			if (stayingResp.sound_link.v != null) {
				// The same conversion as for the normal link, applied to the sound settings.
				soundLinkConfig = ((JSONObject) stayingResp.sound_link.v).toJavaObject(SoundLink.class);
				if (soundLinkConfig.time_list != null && soundLinkConfig.time_list.v != null) {
					// each entry is a [start, end] pair
					Object[] tmp = soundLinkConfig.time_list.v;
					TimeRange[] lists = new TimeRange[tmp.length];
					for (int i = 0; i < tmp.length; i++) {
						JSONArray abc = (JSONArray) tmp[i];
						if (abc.size() == 2) {
							lists[i] = new TimeRange(0, 0, (Integer) abc.get(0), (Integer) abc.get(1));
						}
					}
					soundLinkConfig.time_list.v = lists;
				}
				menus.add(soundLinkMenu);
			}
		}

		// No reported field means nothing to show, and confirming the dialog closes the screen.
		if (menus.isEmpty()) {
			new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support)
					.setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
					dialog.dismiss();
				}
			}).show();
		}
		menuListView.setDeviceMenuList(menus);

		// The listener is reinstalled on every build, replacing the previous one.
		menuListView.setOnItemListener(new MenuListView.ItemListener() {
			@Override
			public void onItemClicked(int position, DeviceMenu deviceMenu) {
				// Each link or area row opens its own screen with this activity, its node and this
				// menu type; any other row type does nothing when tapped.
				switch (deviceMenu.type) {
					case alarm_diamond_area:
						ChannelAlarmAreaActivity.start(getActivityForAreaPage(ChannelAlarmStayingActivity.this), getNodeForAreaPage(ChannelAlarmStayingActivity.this), createMenuType());
						break;
					case alarm_normal_link:
						ChannelAlarmNormalLinkActivity.start(getActivityForNormalLink(ChannelAlarmStayingActivity.this), getNodeForNormalLink(ChannelAlarmStayingActivity.this), createMenuType());
						break;
					case alarm_light_link:
						ChannelAlarmLightLinkActivity.launch(getActivityForLightLink(ChannelAlarmStayingActivity.this), getNodeForLightLink(ChannelAlarmStayingActivity.this), createMenuType());
						break;
					case alarm_sound_link:
						ChannelAlarmSoundLinkActivity.start(getActivityForSoundLink(ChannelAlarmStayingActivity.this), getNodeForSoundLink(ChannelAlarmStayingActivity.this), createMenuType());
						break;
					default:
						break;
				}
			}

			@Override
			public void onTextChanged(int position, DeviceMenu deviceMenu, String text) {
				switch (deviceMenu.type) {
					case staying_duration:
						// Only the label is rebuilt from the typed text, and refreshItem redraws
						// that single row.
						deviceMenu.key = text + getString(R.string.seconds);
						menuListView.refreshItem(position);
						break;
				}
			}

			@Override
			public void onIntValueChanged(int position, DeviceMenu deviceMenu, int currentIntValue) {

			}

			@Override
			public void onEnumSelected(int position, DeviceMenu deviceMenu, int selectedPosition, Object selectValue) {
				switch (deviceMenu.type) {
				}
			}

			@Override
			public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean isChecked) {

			}
		});
	}

	/**
	 * Wired to the title button by the view binding; a null reply means nothing was loaded, so no
	 * save is sent.
	 */
	public void onViewClicked2(View view) {
		switch (view.getId()) {
			case R.id.id_title_btn:
				if (stayingResp != null) {
					saveStayingConfig();
				}
				break;
		}
	}

	public void saveStayingConfig() {
		final ReqAlarmCommon requestModel = new ReqAlarmCommon();
		// Enable is always sent, as 1 for on and 2 for off; the other fields are sent only when
		// the device reported them.
		requestModel.enable = enableMenu.checked ? 1 : 2;
		// Level needs both the reported section and a payload, which buildMenus sets only when it
		// shows the level row.
		if (stayingResp.level != null && levelMenu.payload != null) {
			requestModel.level = levelMenu.getPayload();
		}
		if (stayingResp.detection_box != null) {
			requestModel.detection_box = detectionBoxMenu.checked ? 1 : 2;
		}
		if (stayingResp.staying_duration != null) {
			requestModel.staying_duration = stayingDurationMenu.payload;
		}

		Logger.log(createMenuType().name(), requestModel.toString());
		sendSetting(requestModel, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
			@Override
			public void onSuccess(DevResponse devResponse) {
				dismissLoading();
				Logger.log(getTagForSet(ChannelAlarmStayingActivity.this), getMenuTypeForLog(ChannelAlarmStayingActivity.this).name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
				// A reply that fails to parse shows a plain failure message, and a result other
				// than 1 shows the message with that result code appended.
				VMyCam1214SetRespV2 respV2 = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
				if (respV2 != null) {
					if (respV2.getResult() == 1) {
						showToast(R.string.modify_s_success);
					} else {
						showMessage(getString(R.string.send_command_failed) + respV2.getResult());
					}
				} else {
					showMessage(getString(R.string.send_command_failed));
				}
			}

			@Override
			public void onError(Integer errType) {
				dismissLoading();
			}
		});
	}

	/**
	 * These static helpers return the instance's tag, activity, menu type or node for use inside
	 * the anonymous callbacks above.
	 */
	public static String getTagForQuery(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.tag;
	}

	public static Activity getActivityForDialog(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.getActivity();
	}

	public static String getTagForSet(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.tag;
	}

	public static DeviceMenu.MenuType getMenuTypeForLog(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.menuType;
	}

	public static Activity getActivityForAreaPage(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.getActivity();
	}

	public static VMyCam1214PlayNode getNodeForAreaPage(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.playNode;
	}

	public static Activity getActivityForNormalLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.getActivity();
	}

	public static VMyCam1214PlayNode getNodeForNormalLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.playNode;
	}

	public static Activity getActivityForLightLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.getActivity();
	}

	public static VMyCam1214PlayNode getNodeForLightLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.playNode;
	}

	public static Activity getActivityForSoundLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.getActivity();
	}

	public static VMyCam1214PlayNode getNodeForSoundLink(ChannelAlarmStayingActivity channelAlarmStayingActivity) {
		return channelAlarmStayingActivity.playNode;
	}


	/**
	 * Starts the screen with the node stored as a Serializable extra under the key node.
	 */
	public static void start(Context context, VMyCam1214PlayNode node) {
		Intent intent = new Intent(context, ChannelAlarmStayingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("node", node);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
