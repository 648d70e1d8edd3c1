/*
 * Reads the image settings of one device channel (inversion, picture flip, mirror, name and time
 * overlays) and shows them as switches. The request goes through the SDK's custom function 0x10203
 * on a background thread, and the reply is handled back on the UI thread. Loading stores the
 * parsed reply in imageInfo. Clicks are ignored until that reply has result 1. After that, any
 * switch click sends the state of all five switches back to the device with the same function. The
 * reversion extra decides whether the flip row or the inversion row is shown.
 */
package com.galnozo.android.uicomponents.dvr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.playback.DeviceClient;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214VideoImageInfo;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevImageControl extends VMyCam1214WithBackActivity {

    public SwitchCompat pictureFlipSwitch;
    public SwitchCompat mirrorFlipSwitch;
    public SwitchCompat showTimeSwitch;
    public SwitchCompat showNameSwitch;
    public SwitchCompat inversionSwitch;
    public LinearLayout flipLayout;
    public LinearLayout inversionLayout;

    /**
     * Taken from the "currentId" extra; when it is null or empty, neither worker thread sends a
     * request.
     */
    public String deviceId;
    public VMyCam1214Application vmycam1214Application;
    /**
     * Set only by a load reply; onViewClicked and saveImageInfo depend on it being non-null with
     * result 1.
     */
    public VMyCam1214VideoImageInfo imageInfo;
    public int channel;
    /**
     * The value 1 shows the inversion row and hides the flip row; any other value does the
     * opposite.
     */
    public int reversion;

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_image_control;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        // The cast requires the app's application class to be VMyCam1214Application, otherwise it
        // throws ClassCastException.
        vmycam1214Application = (VMyCam1214Application) getApplicationContext();
        super.bindButterKnife(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        // A missing extra gives 0 for both channel and reversion.
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        reversion = getIntent().getIntExtra("reversion", 0);
        // Runs after the extras are read because the load thread uses deviceId and channel.
        loadImageInfo();
    }

    private void loadImageInfo() {
        showProgressDialog("");
        new Thread() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient udsSDK = vmycam1214Application.getSdk();
                    String inputJson;
                    VMyCam1214VideoImageInfo videoImageInfo = new VMyCam1214VideoImageInfo();
                    // The save request uses the same operation code, and only the request type
                    // tells the two apart.
                    videoImageInfo.setOperation(13);
                    // request type 0 queries the current settings
                    videoImageInfo.setRequest_Type(0);
                    videoImageInfo.setValue(new VMyCam1214VideoImageInfo.ValueBean().setChannel(channel));
                    inputJson = videoImageInfo.toString();
                    // A blocking device call, which is why it runs on this thread. getBytes()
                    // encodes with the platform default charset.
                    final DevResponse response = udsSDK.callCustomFunc(deviceId, 0x10203, inputJson.getBytes());
                    // Switches and layouts may only be touched on the UI thread, so the reply is
                    // handled there.
                    runOnUiThread(() -> onLoadResponse(response));
                }


                // The thread was created without a Runnable, so Thread.run here does nothing.
                super.run();
            }

            public final void onLoadResponse(DevResponse response) {
                // A null response or ret of -1 counts as a transport failure.
                if (null == response || response.ret == -1) {
                    ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.s_get_failed);
                } else {
                    // Kept in the field so later clicks can check that the load succeeded.
                    imageInfo = JSON.parseObject(response.responseJson, VMyCam1214VideoImageInfo.class);
                    if (imageInfo == null) {
                        ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.s_get_failed);
                    } else if (imageInfo.getResult() == 1) {
                        // Example: reversion 1 gives flip row GONE and inversion row VISIBLE;
                        // reversion 0 gives the reverse.
                        if (reversion == 1) {
                            flipLayout.setVisibility(View.GONE);
                            inversionLayout.setVisibility(View.VISIBLE);
                        } else {
                            flipLayout.setVisibility(View.VISIBLE);
                            inversionLayout.setVisibility(View.GONE);
                        }
                        // A switch is checked only when its value is exactly 1; 0 or any other
                        // number leaves it unchecked.
                        inversionSwitch.setChecked(imageInfo.getValue().getInversion() == 1);
                        pictureFlipSwitch.setChecked(imageInfo.getValue().getPictureFlip() == 1);
                        mirrorFlipSwitch.setChecked(imageInfo.getValue().getMirror() == 1);
                        showNameSwitch.setChecked(imageInfo.getValue().getEnable_name() == 1);
                        showTimeSwitch.setChecked(imageInfo.getValue().getEnable_time() == 1);
                    } else {
                        ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.s_get_failed);
                    }
                }
                // Reached on all three outcomes (failure, null parse, success), so the dialog is
                // closed in each case.
                dismissProgressDialog();
            }
        }.start();
    }

    /**
     * The clicked switch has already toggled itself when this runs, so the save reads the new
     * state. Clicks on any other id do nothing.
     */
    public void onViewClicked(View view) {
        if (imageInfo == null) {
            return;
        }
        if (imageInfo.getResult() == 1) {
            switch (view.getId()) {
                case R.id.id__switch_inversion:
                case R.id.id__switch_mirror_flip:
                case R.id.id__switch_picture_flip:
                case R.id.id__switch_show_name:
                case R.id.id__switch_show_time:
                    saveImageInfo();
                    break;
            }
        }
    }

    /**
     * Sends all five switch states, not only the one clicked, so the device receives the whole
     * visible set.
     */
    public final void saveImageInfo() {
        showProgressDialog("");
        new Thread() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient udsSDK = vmycam1214Application.getSdk();
                    String inputJson;
                    VMyCam1214VideoImageInfo videoImageInfo = new VMyCam1214VideoImageInfo();
                    // Starts from the loaded value, so fields without a switch, such as the
                    // channel, go back as they were loaded.
                    videoImageInfo.setValue(imageInfo.getValue());
                    videoImageInfo.setOperation(13);
                    // request type 1 writes the settings back
                    videoImageInfo.setRequest_Type(1);
                    // Checked maps to 1 and unchecked to 0, the same encoding the load step reads.
                    videoImageInfo.getValue().setInversion(inversionSwitch.isChecked() ? 1 : 0);
                    videoImageInfo.getValue().setPictureFlip(pictureFlipSwitch.isChecked() ? 1 : 0);
                    videoImageInfo.getValue().setMirror(mirrorFlipSwitch.isChecked() ? 1 : 0);
                    videoImageInfo.getValue().setEnable_name(showNameSwitch.isChecked() ? 1 : 0);
                    videoImageInfo.getValue().setEnable_time(showTimeSwitch.isChecked() ? 1 : 0);
                    inputJson = videoImageInfo.toString();
                    final DevResponse response = udsSDK.callCustomFunc(deviceId, 0x10203, inputJson.getBytes());
                    // The UI is updated on the main thread as in the load path.
                    runOnUiThread(() -> onSaveResponse(response));
                }


                super.run();
            }

            public final void onSaveResponse(DevResponse response) {
                if (null == response || response.ret == -1) {
                    // Failures here show the same string as a failed load.
                    ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.s_get_failed);
                } else {
                    VMyCam1214VideoImageInfo videoImageInfo = JSON.parseObject(response.responseJson, VMyCam1214VideoImageInfo.class);
                    // A reply counts as saved only when it parses and its result is 1. The
                    // switches keep their new state even on failure.
                    if (videoImageInfo == null || videoImageInfo.getResult() != 1) {
                        ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.s_get_failed);
                    } else {
                        ToastUtil.show(VMyCam1214AcDevImageControl.this, R.string.modify_s_success);
                    }
                }
                dismissProgressDialog();
            }
        }.start();

    }
}
