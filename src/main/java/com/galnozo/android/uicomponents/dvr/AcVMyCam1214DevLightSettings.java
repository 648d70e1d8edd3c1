/*
 * Edits a device's base-light settings over the device SDK. On start it sends a query (operation
 * 110, request type 0, with only the channel set) and parses the JSON reply into lightSetting.
 * That reply decides which setting rows are visible and sets the starting positions of the
 * spinners and seek bars. The spinner and seek bar listeners write each change straight into that
 * object's value bean. The confirm button then sends the whole edited object back with request
 * type 1, and the screen closes when the device answers with result 1.
 */
package com.galnozo.android.uicomponents.dvr;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214DevLight;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.playback.DeviceClient;
import app.log.Logger;
import app.quarerio.DeviceDataStore;
import app.core2.ApiCallbacks;

import top.kdzn.vmycam.android.R;

/**
 * 底灯设置    模拟灯，全彩灯，对射灯
 */

public class AcVMyCam1214DevLightSettings extends VMyCam1214WithBackActivity {
    public Spinner            sp_light_panel;
    public Spinner            sp_light_photosensitive;
    public Spinner            sp_flash_light;
    public Spinner            sp_light_enable;
    public LinearLayout       fl_light_type;
    public LinearLayout       fl_photosensitive;
    public LinearLayout       fl_flash_light_model;
    public LinearLayout       fl_light_enable;
    public LinearLayout       fl_light_brightness;
    public LinearLayout       fl_open_time;
    public SeekBar            Id__seekbarLight;
    public SeekBar            Id__seekbarLightBrightness;
    public TextView           Id__tvLightTime;
    public TextView           Id__tvLightBrightness;
    /**
     * Device id from the "currentId" intent extra; both the query and the save are addressed to
     * it.
     */
    public String                 deviceId;
    /**
     * Channel from the "dev_ch_no" extra, 0 when absent; it is placed in the query's value bean.
     */
    public int                    channel;
    public VMyCam1214Application app;
    /**
     * Settings parsed from the query reply; null until that reply arrives. Listeners change it in
     * place and setDevLight sends it as the save request, so it serves as both screen state and
     * outgoing payload.
     */
    public VMyCam1214DevLight     lightSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The application supplies the SDK client used by both requests.
        app = (VMyCam1214Application) getApplicationContext();
        super.initViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        // The query is asynchronous, so the listeners below are attached before the reply arrives.
        // Any selection events fired before then find lightSetting null and store nothing.
        getDevLight();

        // Light type spinner: stores the position as LightType, then shows rows by type. Type 2
        // shows the photosensitivity, flash mode, open time and enable rows, then keeps the enable
        // row only when LightModel is 1. Brightness is decided last by DimmingEnable alone,
        // overriding the LightModel choice. Example: type 2, LightModel 0, DimmingEnable 0 gives
        // brightness visible and enable hidden. Type 1 shows enable, and shows brightness unless
        // DimmingEnable is 1. Any other type hides every optional row.
        sp_light_panel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (lightSetting != null) {
                    VMyCam1214DevLight.ValueBean valueBean = lightSetting.getValue();
                    valueBean.setLightType(position);
                    VMyCam1214DevLight.ValueBean value     = lightSetting.getValue();
                    if (value.getLightType() == 2) {//全彩灯
                        fl_photosensitive.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                        fl_open_time.setVisibility(View.VISIBLE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        if (value.LightModel == 1) {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                        } else {
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                        }

                        if (value.getDimmingEnable() == 1){//过曝自动调整亮度时，手动调整灯光亮度不显示
                            fl_light_brightness.setVisibility(View.GONE);
                        }else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }
                    } else if (value.getLightType()
                        == 1) {//过曝自动调整亮度时，手动调整灯光亮度不显示
                        if (value.getDimmingEnable() == 1){//过曝自动调整亮度时，手动调整灯光亮度不显示
                            fl_light_brightness.setVisibility(View.GONE);
                        }else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        fl_open_time.setVisibility(View.GONE);
                    } else {
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_brightness.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Flash mode spinner: stores the position as LightModel. For a version other than 0, mode
        // 1 shows the brightness and enable rows and any other mode hides both; DimmingEnable is
        // not consulted here.
        sp_flash_light.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightSetting != null) {
                    lightSetting.getValue().setLightModel(position);
                    VMyCam1214DevLight.ValueBean value = lightSetting.getValue();
                    // Version 0 devices keep the row layout that was set when the reply was
                    // loaded.
                    if (value.getVersion() != 0) {
                        if (position == 1) {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                        } else {
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Dimming spinner: stores the position as DimmingEnable only once a model exists, but
        // toggles the brightness row either way.
        sp_light_enable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightSetting != null) {
                    lightSetting.getValue().setDimmingEnable(position);
                }
                if (position == 1)//1:表示过曝自动调整亮度，此时不显示手动调整灯光亮度,0表示关闭
                {
                    fl_light_brightness.setVisibility(View.GONE);
                } else {
                    fl_light_brightness.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Photosensitivity spinner only stores its position; it changes no row visibility.
        sp_light_photosensitive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightSetting != null) {
                    lightSetting.getValue().setPhotoSensitive(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Open time seek bar: progress 0 stores OpenTime 10 and shows "10s", and progress 50
        // stores 60. getDevLight applies the inverse, OpenTime minus 10, when it loads the reply.
        Id__seekbarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightSetting != null) {
                    VMyCam1214DevLight.ValueBean valueBean = lightSetting.getValue();
                    //进度条从0开始，实际值从10开始
                    valueBean.setOpenTime(progress + 10);
                    Id__tvLightTime.setText((progress + 10) + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Brightness seek bar uses the same +10 offset: progress 40 stores LightBrightness 50 and
        // the label reads "50".
        Id__seekbarLightBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightSetting != null) {
                    VMyCam1214DevLight.ValueBean valueBean = lightSetting.getValue();
                    valueBean.setLightBrightness(progress + 10);
                    Id__tvLightBrightness.setText((String.valueOf(seekBar.getProgress() + 10)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Builds a query with operation 110 and request type 0 whose value holds only the channel. It
     * sends the query asynchronously with a Handler created on the calling thread. On result 1 it
     * sets row visibility and seek bar positions from the value, then selects each spinner by the
     * raw field value, so each spinner's item order must match the device's numeric codes. Any
     * other result shows the not-supported toast. lightSetting still holds that reply, and
     * onViewClicked's result check then refuses to save it.
     */
    public final void getDevLight() {
        DeviceClient          deviceClient = app.getSdk();

        VMyCam1214DevLight devLight = new VMyCam1214DevLight();
        devLight.setOperation(110);
        devLight.setRequest_Type(0);
        VMyCam1214DevLight.ValueBean valueBean = new VMyCam1214DevLight.ValueBean();
        valueBean.setChannel(channel);
        devLight.setValue(valueBean);
        Logger.log("getDevLight: " + deviceId);
        DeviceDataStore.requestAsync(deviceClient, deviceId, devLight.toBytes(), new Handler(),
          new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
              @Override
              public void onError(Integer integer) {
              }

              @Override
              public void onSuccess(DevResponse devResponse) {
                  Logger.log("getDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                  lightSetting = JSON.parseObject(devResponse.responseJson, VMyCam1214DevLight.class);
                  if (lightSetting.getResult() == 1) {
                      VMyCam1214DevLight.ValueBean value = lightSetting.getValue();
                      // Version 0: the light type and photosensitivity rows are hidden, only the
                      // flash mode row is shown, and only the open time bar is positioned.
                      if (value.getVersion() == 0) {
                          fl_light_type.setVisibility(View.GONE);
                          fl_photosensitive.setVisibility(View.GONE);
                          // Example: OpenTime 30 puts the bar at progress 20. If the position
                          // changes, the bar's listener writes 30 back and updates the label.
                          Id__seekbarLight.setProgress(value.OpenTime - 10);

                          fl_light_brightness.setVisibility(View.GONE);
                          fl_light_enable.setVisibility(View.GONE);
                          fl_flash_light_model.setVisibility(View.VISIBLE);
                      } else {
                          // As in the light type listener, brightness visibility is decided last
                          // by DimmingEnable; the photosensitivity, flash mode and open time rows
                          // are not touched in this branch.
                          if (value.LightType == 2) {//全彩灯
                              if (value.LightModel == 1)
                              {
                                  fl_light_brightness.setVisibility(View.VISIBLE);
                                  fl_light_enable.setVisibility(View.VISIBLE);
                              } else {
                                  fl_light_brightness.setVisibility(View.GONE);
                                  fl_light_enable.setVisibility(View.GONE);
                              }
                              if (value.getDimmingEnable() == 1){//过曝自动调整亮度时，手动调整灯光亮度不显示
                                  fl_light_brightness.setVisibility(View.GONE);
                              }
                              else {
                                  fl_light_brightness.setVisibility(View.VISIBLE);
                              }
                          } else if (value.LightType == 0) {
                              fl_photosensitive.setVisibility(View.GONE);
                              fl_flash_light_model.setVisibility(View.GONE);
                              fl_light_brightness.setVisibility(View.GONE);
                              fl_light_enable.setVisibility(View.GONE);
                              fl_open_time.setVisibility(View.GONE);
                          } else {
                              fl_photosensitive.setVisibility(View.GONE);
                              fl_flash_light_model.setVisibility(View.GONE);
                              fl_open_time.setVisibility(View.GONE);
                              if (value.getDimmingEnable() == 1){//过曝自动调整亮度时，手动调整灯光亮度不显示
                                  fl_light_brightness.setVisibility(View.GONE);
                              }
                              else {
                                  fl_light_brightness.setVisibility(View.VISIBLE);
                              }
                          }

                          Id__seekbarLight.setProgress(value.OpenTime - 10);
                          Id__seekbarLightBrightness.setProgress(value.LightBrightness - 10);
                      }
                      // Spinner positions come straight from the field values, e.g. LightType 2
                      // selects the third item. A changed selection makes the spinners call the
                      // listeners above, which rerun their visibility rules and write the same
                      // values back.
                      sp_light_panel.setSelection(value.LightType);
                      sp_flash_light.setSelection(value.LightModel);
                      sp_light_enable.setSelection(value.DimmingEnable);
                      sp_light_photosensitive.setSelection(value.PhotoSensitive);
                  } else {
                      ToastUtil.show(AcVMyCam1214DevLightSettings.this, R.string.dev_nots__support);
                  }
              }
          });
    }

    /**
     * Saves only after a query has returned result 1; otherwise the tap does nothing. The confirm
     * button is the only view handled.
     */
    public void onViewClicked(View view) {
        if (lightSetting == null || lightSetting.getResult() != 1) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                setDevLight();
                break;
        }
    }

    /**
     * Turns the parsed query reply into a set request by changing only operation 110 and request
     * type 1, then sends it with every edit the listeners made. Result 1 in the reply closes the
     * screen; any other result shows the not-supported toast and keeps the screen open so the user
     * can try again.
     */
    public void setDevLight() {
        if (lightSetting == null) {
            return;
        }
        DeviceClient          deviceClient = app.getSdk();

        lightSetting.setOperation(110);
        lightSetting.setRequest_Type(1);
        Logger.log("setDevLight: " + lightSetting.toString());

        DeviceDataStore.requestAsync(deviceClient, deviceId, lightSetting.toBytes(), new Handler(),
          new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
              @Override
              public void onError(Integer integer) {
              }

              @Override
              public void onSuccess(DevResponse devResponse) {
                  Logger.log("setDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                  // The reply is parsed into a separate object, so the edited lightSetting is kept
                  // if the device rejects the save.
                  VMyCam1214DevLight devLight = JSON.parseObject(devResponse.responseJson, VMyCam1214DevLight.class);
                  if (devLight.getResult() == 1) {
                      finish();
                  } else {
                      ToastUtil.show(AcVMyCam1214DevLightSettings.this, R.string.dev_nots__support);
                  }
              }
          });
    }
}
