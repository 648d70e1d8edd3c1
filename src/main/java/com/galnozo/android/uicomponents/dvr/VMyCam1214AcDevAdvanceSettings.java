/*
 * Advanced settings screen for one device channel. It shows the video light row only when the
 * device's ability data reports light support, and opens the light settings screen when that row
 * is tapped. The device id and channel come from intent extras read in checkIntent; the ability
 * data comes from a serialized extra read in onContentReady.
 */
package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevAdvanceSettings extends VMyCam1214WithBackActivity {
  public int ch;
  
  public String currentId;
  
  public LinearLayout id__ll_video_light_setting;
  
  public VMyCam1214Application vmycam1214Application;
  
  public TextView vmycam1214title;
  
  /**
   * Packs the node and ability level as serializable extras and starts this screen for a result
   * with request code 1.
   */
  public static void launch(Activity activity, VMyCam1214PlayNode node, VMyCam1214DevAbilityLevel devAbilityLevel) {
    Intent intent = new Intent(activity, VMyCam1214AcDevAdvanceSettings.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("node", node);
    bundle.putSerializable("devAbilityLevel", devAbilityLevel);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 1);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  public void onViewClicked(View view) {
    Intent intent;
    int i = view.getId();
    // Only the light-setting row leads anywhere. Any other id leaves intent null, so nothing
    // starts.
    if (i != R.id.id__ll_video_light_setting) {
      intent = null;
    } else {
      intent = new Intent(this, AcVMyCam1214DevLightSettings.class);
      intent.putExtra("currentId", this.currentId);
      intent.putExtra("dev_ch_no", this.ch);
    } 
    if (intent != null)
      startActivity(intent); 
  }
  
  @Override
  public int getLayoutResId() {
    return R.layout.activity_advance_setting;
  }
  
  @Override
  public boolean checkIntent(Intent intent) {
    // Reads from getIntent() rather than the intent passed in, and a missing channel defaults to
    // 0.
    this.currentId = getIntent().getStringExtra("currentId");
    this.ch = getIntent().getIntExtra("dev_ch_no", 0);
    return super.checkIntent(intent);
  }
  
  @Override
  public void onContentReady() {
    super.onContentReady();
    this.vmycam1214Application = (VMyCam1214Application)getApplicationContext();
    // The "devAbilityLevel" extra must be present. If its value is null, the row is hidden.
    VMyCam1214DevAbilityLevel.ValueBean valueBean = ((VMyCam1214DevAbilityLevel)getIntent().getSerializableExtra("devAbilityLevel")).getValue();
    if (valueBean != null) {
      // Lamp_Light == 1 shows the row on every channel. Otherwise Light_Conf is indexed by
      // channel: with [0,1], ch 1 shows the row, while ch 2 hides it because the list is too
      // short.
      if (valueBean.getLamp_Light() == 1) {
        this.id__ll_video_light_setting.setVisibility(0);
        return;
      } 
      List<Integer> list = valueBean.getLight_Conf();
      if (list != null) {
        if (list.size() > this.ch && list.get(this.ch).intValue() == 1) {
          this.id__ll_video_light_setting.setVisibility(0);
          return;
        } 
      } 
    } 
    // 8 is View.GONE. Execution reaches here when neither check succeeds.
    this.id__ll_video_light_setting.setVisibility(8);
  }
  
  @Override
  public void bindButterKnife(Bundle savedInstanceState) {
    super.bindButterKnife(savedInstanceState);
  }
}
