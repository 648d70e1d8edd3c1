/*
 * Shows the sensor-type names from a string-array resource as a single-choice list and returns the
 * tapped entry to the calling screen as an activity result. The incoming "selected" extra and the
 * returned "Sensor" extra are both 1-based, while the list and adapter use 0-based positions.
 */
package com.galnozo.android.uicomponents.dvr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import adapter.SensorTypeAdapter;

import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcAlarmMotionDetect extends VMyCam1214WithBackActivity {
  public String deviceId;
  
  public String deviceName;
  
  public String[] mTypes;
  
  public VMyCam1214Application vmycam1214Application;
  
  @Override
  public int getLayoutResId() {
    return R.layout.vmycam1214_ac_alarm_motiondetect;
  }
  
  @Override
  public void bindButterKnife(Bundle savedInstanceState) {
    super.bindButterKnife(savedInstanceState);
    this.vmycam1214Application = (VMyCam1214Application)getApplicationContext();
    this.deviceId = getIntent().getStringExtra("currentId");
    this.deviceName = getIntent().getStringExtra("deviceName");
    // Converts the 1-based extra to a list position. A missing extra defaults to 1 and gives 0,
    // and 0 or negative values clamp to 0; for example, selected=3 highlights position 2.
    int i = getIntent().getIntExtra("selected", 1) - 1;
    int selected = i;
    if (i < 0)
      selected = 0; 
    ListView listView = (ListView)findViewById(R.id.id__list);
    this.mTypes = getResources().getStringArray(R.array.sensor_type);
    listView.setAdapter(new SensorTypeAdapter(this, this.mTypes, selected));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String str = VMyCam1214AcAlarmMotionDetect.this.mTypes[position];
            // -1 is Activity.RESULT_OK. The position is turned back into the 1-based code, so
            // tapping the first row returns Sensor=1.
            VMyCam1214AcAlarmMotionDetect.this.setResult(-1, (new Intent()).putExtra("Sensor", position + 1));
            VMyCam1214AcAlarmMotionDetect.this.finish();
          }
        });
  }
}
