/*
 * Lets the user pick a start and an end time of day on two 24-hour pickers. It returns both as
 * seconds since midnight, together with the position the caller passed in. initData reads the
 * position, then initPickers binds the pickers and the confirm button, and initView sets the
 * defaults 0:00 and 23:59. Picker listeners keep startTime and endTime current, and the button
 * puts them in the result with RESULT_OK and finishes.
 */
package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SelectPlanTimeActivity extends VMyCam1214WithBackActivity {
    /**
     * Seconds since midnight, computed as hour*3600 + minute*60. Seconds are never set, so values
     * are always whole minutes.
     */
    public int startTime,endTime;
    public TimePicker startPicker,endPicker;

    @Override
    public void initView() {
        // Needs initPickers to have run first, because both pickers are null until then.
        startPicker.setHour(0);
        startPicker.setMinute(0);
        // Computed directly rather than left to the listener, so the fields hold the defaults even
        // if no change is reported.
        startTime = (startPicker.getHour()*3600+startPicker.getMinute()*60);
        endPicker.setHour(23);
        endPicker.setMinute(59);
        // 23:59 gives 23*3600 + 59*60 = 86340, the default end.
        endTime = (endPicker.getHour()*3600+endPicker.getMinute()*60);
    }

    private void initPickers(){
        startPicker = findViewById(R.id.id__tp_start);//id__tp_start
        startPicker.setIs24HourView(true);//设置24小时制
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // For example, 8:30 gives 8*3600 + 30*60 = 30600. The two times are kept
                // independently, and nothing here compares them.
                startTime =  (hourOfDay*3600+minute*60);
            }
        });

        endPicker = findViewById(R.id.id__tp_end);
        endPicker.setIs24HourView(true);
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endTime = (hourOfDay*3600+minute*60);
            }
        });

        findViewById(R.id.id__menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一个界面数据
                Intent intent = new Intent();
                intent.putExtra("startTime",getStartTime());
                intent.putExtra("endTime",getEndTime());
                // Returns the position received from start so the caller knows which entry the
                // times belong to.
                intent.putExtra("position",getPosition());
                setResult(RESULT_OK,intent);
                finish();//结束此界面
            }
        });
    }

    public static void start(Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity, VMyCam1214SelectPlanTimeActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_select_plan_time;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Defaults to 0 if the caller left out the extra. The two calls below must stay in this
        // order, because initView reads the pickers that initPickers looks up.
        position = getIntent().getIntExtra("position", 0);

        //初始化picker,单击按钮时传回结果
        initPickers();
        //默认开始时间0:00，结束时间23:59
        initView();
    }

    public int position;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getPosition() {
        return position;
    }
}
