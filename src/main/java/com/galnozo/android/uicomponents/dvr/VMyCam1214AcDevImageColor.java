/*
 * Reads and writes one device channel's brightness, saturation, contrast and resolution through
 * the SDK's sendCustomFunc call, and shows them on four seek bars with text labels. fetchImageInfo
 * runs on startup and stores the reply in imageInfo. Save and Restore do nothing until that stored
 * reply has result 1. Each request runs on a new background thread and passes its reply back to
 * the UI thread, where the bars are updated and the progress dialog is dismissed. The seekBars
 * list is read by index as brightness 0, saturation 1, contrast 2 and resolution 3.
 */
package com.galnozo.android.uicomponents.dvr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214VideoImageInfo;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.List;

import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevImageColor extends VMyCam1214WithBackActivity {
  /**
   * Holds the last read reply, and its value object is the starting point of every write. It stays
   * null until a read returns parseable JSON.
   */
  public VMyCam1214VideoImageInfo imageInfo;
  
  public VMyCam1214Application vmycam1214Application;
  
  /**
   * Filled by view binding before the listener loop in bindButterKnife. Both the fetch and the
   * save depend on the index order given above.
   */
  public List<AppCompatSeekBar> seekBars;
  public TextView brightnessText;
  public TextView saturationText;
  public TextView contrastText;
  public TextView resolutionText;
  public String currentId;
  public int channel_no;
  
  /**
   * Sends a read request (Request_Type 0) for channel_no and applies the reply on the UI thread.
   */
  public final void fetchImageInfo() {
    this.showProgressDialog("");
    (new Thread() {
        public final void updateImageInfo(DevResponse response) {
          // A null response or ret -1 means the call itself failed. Otherwise the JSON reply is
          // parsed and must report Result 1; a null value bean leaves the bars unchanged.
          if (response != null && response.ret != -1) {
            (new StringBuilder()).append("CallCustomFunc:");
            (new StringBuilder()).append(response.responseJson);
            VMyCam1214AcDevImageColor.this.imageInfo = JSON.parseObject(response.responseJson, VMyCam1214VideoImageInfo.class);
            VMyCam1214VideoImageInfo vMyCam1214VideoImageInfo = VMyCam1214AcDevImageColor.this.imageInfo;
            if (vMyCam1214VideoImageInfo != null && vMyCam1214VideoImageInfo.getResult() == 1) {
              VMyCam1214VideoImageInfo.ValueBean valueBean = VMyCam1214AcDevImageColor.this.imageInfo.getValue();
              if (valueBean != null) {
                // setProgress triggers the change listener, so the four text labels follow the
                // loaded values.
                VMyCam1214AcDevImageColor.this.seekBars.get(0).setProgress(valueBean.getBrightness());
                VMyCam1214AcDevImageColor.this.seekBars.get(1).setProgress(valueBean.getSaturation());
                VMyCam1214AcDevImageColor.this.seekBars.get(2).setProgress(valueBean.getContrast());
                VMyCam1214AcDevImageColor.this.seekBars.get(3).setProgress(valueBean.getResolution());
              } 
            } else {
              ToastUtil.show(VMyCam1214AcDevImageColor.this, R.string.s_get_failed);
            } 
          } else {
            ToastUtil.show(VMyCam1214AcDevImageColor.this, R.string.s_get_failed);
          } 
          VMyCam1214AcDevImageColor.this.dismissProgressDialog();
        }
        
        @Override
        public void run() {
          // With an empty currentId no request is made and updateImageInfo is not called.
          if (!TextUtils.isEmpty(VMyCam1214AcDevImageColor.this.currentId)) {
            DeviceClient deviceClient = VMyCam1214AcDevImageColor.this.vmycam1214Application.getSdk();
            VMyCam1214VideoImageInfo vMyCam1214VideoImageInfo = new VMyCam1214VideoImageInfo();
            vMyCam1214VideoImageInfo.setOperation(20);
            vMyCam1214VideoImageInfo.setRequest_Type(0);
            vMyCam1214VideoImageInfo.setValue((new VMyCam1214VideoImageInfo.ValueBean()).setChannel(VMyCam1214AcDevImageColor.this.channel_no));
            String str = vMyCam1214VideoImageInfo.toString();
            (new StringBuilder()).append("inputJson:");
            (new StringBuilder()).append(str);
            // sendCustomFunc returns the device reply directly, so the call is made on this worker
            // thread. The JSON is sent as bytes in the platform default charset.
            DevResponse devResponse = deviceClient.sendCustomFunc(VMyCam1214AcDevImageColor.this.currentId, 66051, str.getBytes());
            // View updates and toasts must happen on the UI thread.
            VMyCam1214AcDevImageColor.this.runOnUiThread(() -> updateImageInfo(devResponse));
          } 
          super.run();
        }
      }).start();
  }
  
  /**
   * Writes the settings with Request_Type 1. restoreDefaults sends Custom 0 and keeps the values
   * from the last read; otherwise it sends Custom 1 with the four bar positions.
   */
  public final void applyImageSettings(boolean restoreDefaults) {
    this.showProgressDialog("");
    (new Thread() {
        public final void updateImageInfo(DevResponse response, boolean restoreDefaults) {
          if (response != null && response.ret != -1) {
            (new StringBuilder()).append("CallCustomFunc:");
            (new StringBuilder()).append(response.responseJson);
            VMyCam1214VideoImageInfo vMyCam1214VideoImageInfo = JSON.parseObject(response.responseJson, VMyCam1214VideoImageInfo.class);
            if (vMyCam1214VideoImageInfo != null && vMyCam1214VideoImageInfo.getResult() == 1) {
              ToastUtil.show(VMyCam1214AcDevImageColor.this, R.string.modify_s_success);
              if (restoreDefaults) {
                // After a successful restore the bars are set to 50 here; the values are not read
                // back from the device.
                VMyCam1214AcDevImageColor.this.seekBars.get(0).setProgress(50);
                VMyCam1214AcDevImageColor.this.seekBars.get(1).setProgress(50);
                VMyCam1214AcDevImageColor.this.seekBars.get(2).setProgress(50);
                VMyCam1214AcDevImageColor.this.seekBars.get(3).setProgress(50);
              } 
            } else {
              ToastUtil.show(VMyCam1214AcDevImageColor.this, R.string.s_get_failed);
            } 
          } else {
            ToastUtil.show(VMyCam1214AcDevImageColor.this, R.string.s_get_failed);
          } 
          VMyCam1214AcDevImageColor.this.dismissProgressDialog();
        }
        
        @Override
        public void run() {
          if (!TextUtils.isEmpty(VMyCam1214AcDevImageColor.this.currentId)) {
            DeviceClient deviceClient = VMyCam1214AcDevImageColor.this.vmycam1214Application.getSdk();
            VMyCam1214VideoImageInfo vMyCam1214VideoImageInfo = new VMyCam1214VideoImageInfo();
            // Starts from the last read reply's value bean, so the channel and any fields not set
            // below come from that reply. onViewClicked makes sure imageInfo is non-null before
            // this runs.
            vMyCam1214VideoImageInfo.setValue(VMyCam1214AcDevImageColor.this.imageInfo.getValue());
            vMyCam1214VideoImageInfo.setOperation(20);
            vMyCam1214VideoImageInfo.setRequest_Type(1);
            if (restoreDefaults) {
              vMyCam1214VideoImageInfo.getValue().setCustom(0);
            } else {
              vMyCam1214VideoImageInfo.getValue().setCustom(1);
              vMyCam1214VideoImageInfo.getValue().setBrightness(VMyCam1214AcDevImageColor.this.seekBars.get(0).getProgress());
              vMyCam1214VideoImageInfo.getValue().setSaturation(VMyCam1214AcDevImageColor.this.seekBars.get(1).getProgress());
              vMyCam1214VideoImageInfo.getValue().setContrast(VMyCam1214AcDevImageColor.this.seekBars.get(2).getProgress());
              vMyCam1214VideoImageInfo.getValue().setResolution(VMyCam1214AcDevImageColor.this.seekBars.get(3).getProgress());
            } 
            String str = vMyCam1214VideoImageInfo.toString();
            (new StringBuilder()).append("inputJson:");
            (new StringBuilder()).append(str);
            DevResponse devResponse = deviceClient.sendCustomFunc(VMyCam1214AcDevImageColor.this.currentId, 66051, str.getBytes());
            VMyCam1214AcDevImageColor.this.runOnUiThread(() -> updateImageInfo(devResponse, restoreDefaults));
          } 
          super.run();
        }
      }).start();
  }
  
  /**
   * Acts only after a successful read, meaning imageInfo is set and reports Result 1. Any other
   * click id is ignored.
   */
  public void onViewClicked(View view) {
    VMyCam1214VideoImageInfo vMyCam1214VideoImageInfo = this.imageInfo;
    if (vMyCam1214VideoImageInfo != null && vMyCam1214VideoImageInfo.getResult() == 1) {
      int i = view.getId();
      if (i != R.id.id__restore) {
        if (i == R.id.id__save)
          applyImageSettings(false); 
      } else {
        applyImageSettings(true);
      } 
    } 
  }
  
  @Override
  public int getLayoutResId() {
    return R.layout.vmycam1214_activity_image_color;
  }
  
  @Override
  public void bindButterKnife(Bundle savedInstanceState) {
    this.vmycam1214Application = (VMyCam1214Application)getApplicationContext();
    // seekBars is iterated right after this call, so the views must be bound by the time
    // super.bindButterKnife returns.
    super.bindButterKnife(savedInstanceState);
    this.currentId = getIntent().getStringExtra("currentId");
    this.channel_no = getIntent().getIntExtra("dev_ch_no", 0);
    for (AppCompatSeekBar appCompatSeekBar : this.seekBars)
      appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
              switch (seekBar.getId()) {
                default:
                  return;
                case R.id.seek_resolution:
                  VMyCam1214AcDevImageColor.this.resolutionText.setText(String.valueOf(progress));
                  return;
                case R.id.seek_saturation:
                  VMyCam1214AcDevImageColor.this.saturationText.setText(String.valueOf(progress));
                  return;
                case R.id.seek_contrast:
                  VMyCam1214AcDevImageColor.this.contrastText.setText(String.valueOf(progress));
                  return;
                case R.id.seek_brightness:
                  break;
              } 
              VMyCam1214AcDevImageColor.this.brightnessText.setText(String.valueOf(progress));
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
          }); 
    // The initial read fills the bars and enables Save and Restore once it succeeds.
    fetchImageInfo();
  }
}
