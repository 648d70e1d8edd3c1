/*
 * Shows a device's serial number, MAC, model and software version and lets the user reboot or
 * factory-reset it through a cloud thing-service call. A caller starts it with launch, which packs
 * a play node and PropertyData into the intent. checkIntent reads them back, and bindButterKnife
 * then uses PropertyData to fill the text views. Each button opens a confirmation dialog and sends
 * a ThingProperty action for the node's umid. On success a notice appears whose confirm button
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.galnozo.android.uicomponents.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core2.ApiCallbacks;
import app.core2.ThingCloudApi;

import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class DeviceManagerActivity extends VMyCam1214WithBackActivity {

  /**
   * The four text views are set by DeviceManagerActivity_ViewBinding and cleared by its unbind.
   */
  public TextView tvSn;

  public TextView tvMac;

  public TextView tvModel;

  public TextView tvSoftVersion;

  /**
   * The device whose umid addresses the reboot and reset calls; it is read from the "node" intent
   * extra.
   */
  public VMyCam1214PlayNode node;

  public PropertyData propertyData;
  public VMyCam1214Application appliaction;

  /**
   * Static accessor that the dialog and callback inner classes use to reach node on the outer
   * activity.
   */
  public static VMyCam1214PlayNode getNode(DeviceManagerActivity activity) {
    return activity.node;
  }

  /**
   * Both extras go in as Serializable values. requestCode comes back in the caller's
   * onActivityResult, together with RESULT_OK, after a confirmed reboot or reset.
   */
  public static void launch(Activity activity, VMyCam1214PlayNode node, PropertyData propertyData,int requestCode) {
    Intent intent = new Intent(activity, DeviceManagerActivity.class);
    intent.putExtra("node", node);
    intent.putExtra("propertyData", propertyData);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.ac_device_manager;
  }

  @Override
  public boolean checkIntent(Intent intent) {
    // These casts throw ClassCastException if an extra holds another type, and a missing extra
    // gives null.
    node = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
    propertyData =  (PropertyData) intent.getSerializableExtra("propertyData");
    return super.checkIntent(intent);
  }

  @Override
  public void bindButterKnife(Bundle savedInstanceState) {
    super.bindButterKnife(savedInstanceState);
    appliaction = (VMyCam1214Application) getApplicationContext();
    // Each property is optional: a null one leaves its text view as the layout set it.
    if (propertyData.sn != null) {
      tvSn.setText(propertyData.sn.value);
    }
    if (propertyData.mac != null) {
      tvMac.setText(propertyData.mac.value);
    }
    if (propertyData.model != null) {
      tvModel.setText(propertyData.model.value);
    }
    // The version shows its title, which needs both the property and its value to be present.
    if (propertyData.version != null && propertyData.version.value != null) {
      tvSoftVersion.setText(propertyData.version.value.title);
    }

  }

  /**
   * Reboot and reset follow the same flow and differ only in the dialog texts and the action
   * string they send.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_reboot:
        new AlertDialog.Builder(this)
                .setMessage(R.string.restart_device)
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // The progress dialog stays up until invokeThingService answers through
                    // onError or onSuccess, and each of these dismisses it first.
                    showProgress();
                    ThingProperty property = new ThingProperty();
                    // The request carries only the node's umid and params.action, which is
                    // "reboot" here.
                    property.setUid(getNode(DeviceManagerActivity.this).getUmid());

                    ThingProperty.Params params = new ThingProperty.Params();
                    params.action = "reboot";

                    property.params = params;
                    ThingCloudApi.invokeThingService(property, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                      @Override
                      public void onError(Integer integer) {
                        dismissProgressDialog();
                        // Error 4001 shows an offline toast and 500 shows a timeout toast; any
                        // other code only closes the progress dialog and gives no message.
                        if(integer==4001){
                          showToastResId(R.string.offlines_);
                        }else if(integer==500){
                          showToastResId(R.string.time_out);
                        }
                      }

                      @Override
                      public void onSuccess(Integer integer) {
                        dismissProgressDialog();
                        // Nothing goes back to the caller until the user confirms this notice;
                        // then RESULT_OK with an empty intent is returned and the activity
                        // finishes.
                        new AlertDialog.Builder(DeviceManagerActivity.this)
                                .setMessage(R.string.start_device_tips)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK,intent);
                                    finish();
                                  }
                                })
                                .show();
                      }
                    });

                  }
                })
                .setNegativeButton(R.string.strings__cancel, null)
                .show();
        break;
      default:
        // every other bound button is the factory reset one
        new AlertDialog.Builder(this)
                .setMessage(R.string.reset_device)
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    showProgress();
                    ThingProperty property = new ThingProperty();
                    property.setUid(getNode(DeviceManagerActivity.this).getUmid());

                    ThingProperty.Params params = new ThingProperty.Params();
                    // This matches the reboot branch except for this action and the dialog
                    // strings.
                    params.action = "reset";

                    property.params = params;

                    ThingCloudApi.invokeThingService(property, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                      @Override
                      public void onError(Integer integer) {
                        dismissProgressDialog();
                        if(integer==4001){
                          showToastResId(R.string.offlines_);
                        }else if(integer==500){
                          showToastResId(R.string.time_out);
                        }
                      }

                      @Override
                      public void onSuccess(Integer integer) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(DeviceManagerActivity.this)
                                .setMessage(R.string.reset_device_tips)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK,intent);
                                    finish();
                                  }
                                })
                                .show();
                      }
                    });


                  }
                })
                .setNegativeButton(R.string.strings__cancel, null)
                .show();
        break;
    }
  }

}
