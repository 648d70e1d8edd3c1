/*
 * Queries and changes alarm notification settings for devices through ClientApi, and reports each
 * outcome to an ApiCallbacks.ResultCallback. Each method hands ClientApi an anonymous Handler. Its
 * handleMessage casts message.obj to the expected response type, checks it, and calls one of
 * onSuccess or onError. Errors are reported as string resource ids, not server codes. The
 * no-argument Handler constructor binds to the calling thread's Looper, so callers must be on a
 * Looper thread, and the callback runs on that thread.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.LanroNor.LiveView.AlarmMotionInfo;
import com.LanroNor.LiveView.VMyCam1214PlayNode;

import java.util.ArrayList;
import java.util.List;

import app.core.ClientApi;
import app.log.Logger;
import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

public class AlarmSettingsApi {
    /**
     * Constant values 1 and 2. modifyAlarmSettings does not check its state argument against them;
     * it forwards the value unchanged to sendCommand.
     */
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;

    /**
     * Alarm type codes sent with every modify request. Each literal is cast to short and widened
     * back to int, which leaves these small values unchanged.
     */
    public static final int[] ALARM_TYPES = {
            (short) 1,
            (short) 2,
            (short) 3,
            (short) 4,
            (short) 5,
            (short) 10,
            (short) 11,
            (short) 14,
            (short) 25,
    };

	@SuppressLint("HandlerLeak")
	public static void queryAlarmSettings(VMyCam1214PlayNode playNode,
    ApiCallbacks.ResultCallback<AlarmMotionInfo, Integer> callback) {
    	Logger.log("getAlarmSetting playNode.getDevId()： " + playNode.getDevId());
        ClientApi.getInstance().queryDeviceBySn(playNode.getDevId(),
                new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) message.obj;
                        if (response == null || response.h == null) {
                        	callback.onError(R.string.s_query_alarm_info_failed);
                            return;
                        }
                        // Success needs response.h.e to be 200 and at least one entry in
                        // response.b.devs, so an empty array counts as a failure. Only the first
                        // entry is read.
                        if (response.h.e == 200 && response.b != null
                                && response.b.devs != null && response.b.devs.length > 0) {
                        	AlarmMotionInfo info = new AlarmMotionInfo();
                            DevAlarmInfo data = response.b.devs[0];
                            TAlarmSetInfor target = TAlarmSetInfor.toTAlarmSetInfor(data);
                            
                            // The flag starts false. It becomes true only when some notify entry
                            // has notify_type 1 and a notify_param equal to PlayNodeUtil.playRoot,
                            // and the loop stops at the first match. A null notify_param fails
                            // equals, so it never matches. For example, an entry of type 2
                            // followed by a type 1 entry with a different param leaves the flag
                            // false.
                            info.setEnabled(false);
                            for (NotifyStateInfo state : target.notifies) {
                                if (state.notify_type == 1 && PlayNodeUtil.playRoot.equals(state.notify_param )) {
                                	info.setEnabled(true);
                                    break;
								}
							}
                            callback.onSuccess(info);
                        } else {
                        	callback.onError(R.string.s_query_alarm_info_failed);
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    public static void queryAlarmSettingsBatch(List<VMyCam1214PlayNode> playRootNodes,
                                               final ApiCallbacks.ResultCallback<DevAlarmInfo[], Integer> callback) {

        // Device ids are collected in list order, so the ids array lines up with playRootNodes. An
        // empty list sends an empty array.
        List<String> devIds = new ArrayList<>();
        for (VMyCam1214PlayNode playNode : playRootNodes) {
            devIds.add(playNode.getDevId());
        }
        String[] uids = devIds.toArray(new String[0]);
        ClientApi.getInstance().queryDevicesBySn(uids, new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) message.obj;
                if (response == null || response.h == null) {
                    callback.onError(R.string.s_query_alarm_info_failed);
                    return;
                }
                // The whole devs array is passed on unchanged. As in queryAlarmSettings, an empty
                // array is reported as an error, not as an empty success.
                if (response.h.e == 200 && response.b != null
                        && response.b.devs != null && response.b.devs.length > 0) {

                    callback.onSuccess(response.b.devs);
                } else {
                    callback.onError(R.string.s_query_alarm_info_failed);
                }
            }
        });
    }

	@SuppressLint("HandlerLeak")
	public static void modifyAlarmSettings(int state,          VMyCam1214PlayNode playNode,
                                    ApiCallbacks.ResultCallback<Integer, Integer> callback) {

              // Sends the caller's state value, PlayNodeUtil.playRoot and every entry in
              // ALARM_TYPES for the one device named by playNode.getDevId(). Success is reported
              // only when response.h.e is 200, and the result is a string resource id.
              ClientApi.getInstance().sendCommand(state, PlayNodeUtil.playRoot, ALARM_TYPES, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseCommon response = (ResponseCommon) message.obj;
                        // A response without a header is treated as a failure.
                        if (response != null && response.h != null && response.h.e == 200) {
                            callback.onSuccess(R.string.modify_s_success);
                        } else {
                            callback.onError(R.string.modify_s_failed);
                        }
                    }
                }, playNode.getDevId());

    }

}
