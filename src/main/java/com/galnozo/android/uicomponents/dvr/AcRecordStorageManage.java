/*
 * Shows and edits a device's recording and storage settings. On start it requests the current
 * settings, keeps the parsed reply in storageManage, and maps it onto the switch, stream text,
 * mode checkboxes and storage status. Each user change edits that same object and sends it back
 * through saveRecordStorage, so nothing is saved until a reply carrying a Value has arrived.
 * Formatting is a save with Child 2. A successful reply opens a loading dialog and starts
 * queryFormatProgress, which re-queries every second until the device reports success and the
 * screen closes. Views are assigned and clicks routed by the matching binding class.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.DevStorageManage;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParseException;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.log.Logger;
import app.quarerio.DeviceDataStore;
import app.playback.DeviceClient;
import app.core2.ApiCallbacks;
import dialog.LoadingDialog;

import top.kdzn.vmycam.android.R;

public class AcRecordStorageManage extends VMyCam1214WithBackActivity {

    /**
     * Device identifier read from the launching intent's "currentId" extra and sent with every
     * request.
     */
    public String currentId;
    public TextView titleView;
    public LinearLayout recordModLayout;
    public LinearLayout streamLayout;
    public TextView streamText;
    public LinearLayout remainLayout;
    public SwitchCompat recordSwitch;
    public VMyCam1214Application application;
    /**
     * Last parsed device reply. Both the settings load and each format-progress reply replace it,
     * and saveRecordStorage edits and resends whichever one arrived last.
     */
    public DevStorageManage storageManage;
    public AppCompatCheckBox allDayCheck;
    public AppCompatCheckBox eventCheck;
    public TextView totalText;
    public TextView remainText;
    public TextView formatTipText;
    public Button formatButton;
    /**
     * Capabilities from the intent; when present with Dev_Type 1, the stream picker offers only
     * the first two choices.
     */
    public VMyCam1214DevAbilityLevel abilityLevel;
    public VMyCam1214PlayNode playNode;

    /**
     * Created only after a successful format request; progress replies update its message and the
     * success reply dismisses it.
     */
    public LoadingDialog progressDialog;

    /**
     * Launches this screen for a result with request code 1, passing the node under the "node" key
     * that initIntent reads back.
     */
    public static void start(Activity context, VMyCam1214PlayNode node) {
        Intent starter = new Intent(context, AcRecordStorageManage.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        starter.putExtras(bundle);
        context.startActivityForResult(starter, 1);
    }

    /**
     * Sends a read request with Request_Type 0 and Child 1. A reply with Result 1 and a Value is
     * kept in storageManage and its fields are mapped onto the views.
     */
    public final void loadRecordStorage() {
        DeviceClient sdk = application.getSdk();

        DevStorageManage requestData = new DevStorageManage();
        requestData.setRequest_Type(0);
        DevStorageManage.ValueBean valueBean = new DevStorageManage.ValueBean();
        valueBean.Child = 1;
        requestData.setValue(valueBean);
        Logger.info("getRecordStorage: " + requestData.toString());
        DeviceDataStore.requestAsync(sdk, currentId, requestData.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer code) {
                showError(code);
            }

            @Override
            public void onSuccess(DevResponse result) {
                Logger.info("getRecordStorage:" + result.responseJson + "   " + result.ret);
                try {

                    // Replacing the field here is what later saves build on, since they resend
                    // this object.
                    storageManage = JSON.parseObject(result.responseJson, DevStorageManage.class);
                    DevStorageManage.ValueBean valueBean = storageManage.getValue();

                    // Any other Result, or a missing Value, leaves the views as they were laid
                    // out.
                    if (storageManage.getResult() == 1 && valueBean != null) {
                        if (valueBean.getEnable() == 1) {    //Enable:录像启动开关,0表示关闭,1表示开启
                            recordModLayout.setVisibility(View.VISIBLE);
                            recordSwitch.setChecked(true);
                        } else {
                            recordSwitch.setChecked(false);
                            recordModLayout.setVisibility(View.GONE);
                        }


                        //Stream_Type:录像码流,可选为1:主码流，2:副码流，255:自适应码流
                        if (valueBean.getStream_Type() != 0) {
                            streamLayout.setVisibility(View.VISIBLE);
                            // The array must list main, sub and adaptive in that order. With fewer
                            // than three entries, or any other non-zero type, the row is shown but
                            // its text is left unchanged.
                            String[] streams = getResources().getStringArray(R.array.record_stream_select);
                            if (streams != null) {
                                if (streams.length > 2) {
                                    if (valueBean.getStream_Type() == 255) {
                                        streamText.setText(streams[2]);
                                    } else if (valueBean.getStream_Type() == 1) {
                                        streamText.setText(streams[0]);
                                    } else if (valueBean.getStream_Type() == 2) {
                                        streamText.setText(streams[1]);
                                    }
                                }
                            }
                        } else {
                            streamLayout.setVisibility(View.GONE);
                        }

                        // Storage_Type:录像方式,0表示全天录像方式,1表示事件录像方式

                        if (valueBean.getStorage_Type() == 0) {
                            allDayCheck.setChecked(true);
                            eventCheck.setChecked(false);
                        } else if (valueBean.getStorage_Type() == 1) {
                            allDayCheck.setChecked(false);
                            eventCheck.setChecked(true);
                        }


                        // Only state 0 hides the format button and tip. States 1 and 2 leave them
                        // as they were, and any other state changes nothing.
                        switch (valueBean.Storage_State) {
                            case 0:// 不存在设备
                                totalText.setText(R.string.record_storage_no_sdcard);
                                remainLayout.setVisibility(View.GONE);
                                formatButton.setVisibility(View.GONE);
                                formatTipText.setVisibility(View.GONE);
                                break;
                            case 1:// 正常,这时存储空间大小等参数正常
                                remainLayout.setVisibility(View.VISIBLE);
                                totalText.setText(R.string.normal);
                                // Shows the share of Storage_Size still free; for example, 8000 of
                                // 32000 shows "25.0%".
                                remainText.setText(formatStorageRemain(valueBean.Storage_Size, valueBean.Storage_Remain));
                                break;
                            case 2:// 错误,不可用，或者需要格式化
                                totalText.setText(R.string.record_storage_sdcard_error);
                                remainLayout.setVisibility(View.GONE);
                                break;
                        }
                    }

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives remain as a percentage of total with one decimal, in the default locale:
     * (8000*100)/32000 gives 25.0, shown as "25.0%". Multiplying by 1.0 first keeps the division
     * in floating point, so a total of 0 yields "Infinity", or "NaN" when remain is also 0,
     * instead of throwing.
     */
    @SuppressLint("DefaultLocale")
    public String formatStorageRemain(int total, int remain) {
        double storageRemain = (1.0 * remain * 100) / total;
        return String.format("%.1f", storageRemain) + "%";
    }

    /**
     * 格式化
     */
    public final void onFormatConfirmed(DialogInterface dialogInterface, int i) {
        // Child 2 marks this save as the format request; saveRecordStorage starts progress polling
        // only for that value together with a reply ret of 1.
        saveRecordStorage(2);
        dialogInterface.cancel();
    }

    /**
     * 码流类型选择
     */
    public final void onStreamSelected(String[] items, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        streamText.setText(items[which]);
        // Stream_Type:录像码流,可选为1:主码流，2:副码流，255:自适应码流

        int[] subType = {1, 2, 255};
        // The dialog position maps directly onto this table, so position 2 becomes 255 (adaptive).
        // The list shown must therefore be in main, sub, adaptive order, and the two-entry list
        // can only yield 1 or 2.
        int item = subType[which];
        // Only the cached reply is changed here; saveRecordStorage then resends it with the
        // current switch and checkbox states.
        storageManage.getValue().setStream_Type(item);
        saveRecordStorage(1);
    }

    /**
     * 获取格式化进度
     */
    public final void queryFormatProgress() {
        DeviceClient sdk = application.getSdk();
        DevStorageManage requestData = new DevStorageManage();
        requestData.setRequest_Type(0);
        DevStorageManage.ValueBean valueBean = new DevStorageManage.ValueBean();
        // Same read request as loadRecordStorage but with Child 3; its reply is read for State and
        // Persentage.
        valueBean.Child = 3;
        requestData.setValue(valueBean);
        DeviceDataStore.requestAsync(sdk, currentId, requestData.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer code) {
                showError(code);
            }

            @Override
            public void onSuccess(DevResponse result) {
                Logger.print("queryFormatProgress", "queryFormatProgress:" + result.responseJson + "   " + result.ret);
                try {
                    // This also overwrites storageManage, so after formatting it holds the
                    // progress reply rather than the settings reply.
                    storageManage = JSON.parseObject(result.responseJson, DevStorageManage.class);
                    DevStorageManage.ValueBean valueBean = storageManage.getValue();
                    if (storageManage.getResult() == 1 && valueBean != null) {

                        // State 1 keeps polling and State 2 ends it. Any other state, or a Result
                        // other than 1, stops polling and leaves the loading dialog showing.
                        switch (valueBean.State) {
                            case 1:// 正在格式化
                                if (progressDialog != null) {
                                    progressDialog.setMessage(getString(R.string.Formatting) + valueBean.Persentage + "%");
                                }
                                // The next query is posted on the format button one second later.
                                // isFinishing is checked both before posting and when the query
                                // runs, so a closing screen ends the loop.
                                if (!isFinishing() && formatButton != null) {
                                    formatButton.postDelayed(() -> {
                                        if (!isFinishing()) {
                                            startQueryFormatProgress(AcRecordStorageManage.this);
                                        }
                                    }, 1000);
                                }
                                break;
                            case 2:// 格式化成功
                                // Returning here avoids building a dialog on an activity that is
                                // already finishing.
                                if (isFinishing()) {
                                    return;
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                new AlertDialog.Builder(AcRecordStorageManage.this).setMessage(R.string.record_storage_success).setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Confirming the success message closes this screen.
                                        finish();
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                                break;
                        }
                    }

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 保存录像存储设置
     */
    public final void saveRecordStorage(int child) {
        // No save happens before a reply carrying a Value arrives.
        if (storageManage == null || storageManage.getValue() == null) {
            return;
        }
        DeviceClient sdk = application.getSdk();

        // Turns the cached reply into a write request: Request_Type 1, Result cleared, and Child
        // set by the caller (1 for settings, 2 for format).
        storageManage.setRequest_Type(1);
        storageManage.setResult(0);

        storageManage.getValue().setChild(child);


        // Storage_Type and Enable are always rewritten from the widgets, so every save carries the
        // on-screen state and not just the field that changed.
        if (allDayCheck.isChecked()) {
            storageManage.getValue().setStorage_Type(0);
        } else {
            storageManage.getValue().setStorage_Type(1);
        }


        if (recordSwitch.isChecked()) {
            storageManage.getValue().setEnable(1);
        } else {
            storageManage.getValue().setEnable(0);
        }
        Logger.info("setRecordStorage: " + storageManage.toString());
        DeviceDataStore.requestAsync(sdk, currentId, storageManage.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer code) {
                showError(code);
            }

            @Override
            public void onSuccess(DevResponse result) {
                Logger.info("setRecordStorage:" + result.responseJson + "   " + result.ret);
                // Only a format request with ret 1 opens the loading dialog and starts polling.
                // Settings saves get no success feedback, and errors go to showError.
                if (result.ret == 1 && child == 2) {
                    progressDialog = new LoadingDialog(AcRecordStorageManage.this);
                    progressDialog.show();
                    startQueryFormatProgress(AcRecordStorageManage.this);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives clicks forwarded by the binding's listeners on the five clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_format:
                new AlertDialog.Builder(AcRecordStorageManage.this).setMessage(R.string.sd_format_tip).setPositiveButton(R.string.confirms_, (dialog, which) -> onFormatConfirmed(dialog, which)).setNegativeButton(R.string.s_cancel, null).show();
                break;
            case R.id.switch_record:
                // The switch has already toggled by the time the click arrives, so isChecked is
                // the new state.
                if (recordSwitch.isChecked()) {
                    recordModLayout.setVisibility(View.VISIBLE);
                } else {
                    recordModLayout.setVisibility(View.GONE);
                }
                saveRecordStorage(1);
                break;
            case R.id.ck_record_all_day:
                // Setting both boxes explicitly makes them act as a pair: tapping an already
                // checked box keeps it checked instead of clearing the mode.
                allDayCheck.setChecked(true);
                eventCheck.setChecked(false);
                saveRecordStorage(1);
                break;
            case R.id.ck_record_event:
                allDayCheck.setChecked(false);
                eventCheck.setChecked(true);
                saveRecordStorage(1);
                break;
            case R.id.vmcid1214_ll_record_storage_manage_stream:// 码流
                // Stream_Type:录像码流,可选为1:主码流，2:副码流，255:自适应码流
                if (storageManage != null && storageManage.getValue() != null && storageManage.getValue().getStream_Type() != 0) {
                    String[] streams;
                    // item is the position preselected in the picker, derived from the cached
                    // Stream_Type.
                    int item = 0;
                    // For Dev_Type 1 only main and sub are offered. item becomes 1 only for type
                    // 2, so an adaptive setting preselects main.
                    if (abilityLevel != null && abilityLevel.getValue().getDev_Type() == 1) {
                        // 只提供主码流和副码流
                        String[] allStreams = getResources().getStringArray(R.array.record_stream_select);
                        streams = new String[]{allStreams[0], allStreams[1]};
                        if (storageManage.getValue().getStream_Type() != 1 && storageManage.getValue().getStream_Type() == 2) {
                            item = 1;
                        }
                    } else {
                        // Otherwise all entries are offered, and 255 or any value other than 1 and
                        // 2 preselects position 2.
                        streams = getResources().getStringArray(R.array.record_stream_select);
                        if (storageManage.getValue().getStream_Type() != 1) {
                            if (storageManage.getValue().getStream_Type() != 2) {
                                item = 2;
                            } else {
                                item = 1;
                            }
                        }
                    }
                    // Picking a row calls onStreamSelected with this same array, so the chosen
                    // position maps onto the matching type.
                    new AlertDialog.Builder(AcRecordStorageManage.this).setTitle(R.string.select_channel).setSingleChoiceItems(streams, item, (dialogInterface, which) -> onStreamSelected(streams, dialogInterface, which)).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_storage_setting;
    }

    @Override
    public boolean initIntent(Intent intent) {
        // currentId and abilityLevel stay null when their extras are absent; onViewClicked checks
        // abilityLevel for null before using it.
        currentId = getIntent().getStringExtra("currentId");
        abilityLevel = (VMyCam1214DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        return super.initIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // application must be set before loadRecordStorage, which takes the SDK client from it.
        application = (VMyCam1214Application) getApplicationContext();
        loadRecordStorage();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * 查询格式化进度
     */
    public static void startQueryFormatProgress(AcRecordStorageManage viewRef) {
        // Used by the format reply and the delayed poll to start the next progress query.
        viewRef.queryFormatProgress();
    }
}
