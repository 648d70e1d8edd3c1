/*
 * Variant of the time range editor with no add or remove buttons: rows go straight into this
 * layout, and the constructors inflate nothing. An end is stored as the picked minute plus 59
 * seconds, so an end of HH:MM covers that whole minute. An end of 0 counts as unset, so picking a
 * start then sets the end to 23:59. Edits write into the TimeRange objects of the caller's list.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;

import schedule.TimeRange;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class TimeSectionView1 extends LinearLayout {

    public TimeSectionView1(Context context) {
        super(context);
    }

    public TimeSectionView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeSectionView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<TimeRange> timeSections;

    public void addSectionView(TimeRange timeRange) {
        View sectionView = LayoutInflater.from(getContext()).inflate(R.layout.time_section, null);
        TextView startTextView = sectionView.findViewById(R.id.tv_show_start_value);
        TextView endTextView = sectionView.findViewById(R.id.tv_show_end_value);

        // Both labels go to each handler because picking a start can also rewrite the end label.
        sectionView.findViewById(R.id.ll_start).setOnClickListener(vo -> onStartClick(timeRange, startTextView,endTextView, vo));
        sectionView.findViewById(R.id.ll_end).setOnClickListener(vo -> onEndClick(timeRange, startTextView,endTextView, vo));

        startTextView.setText(String.valueOf(timeRange.start));
        startTextView.setText(String.format("%02d:%02d", timeRange.start / 3600, timeRange.start % 3600 / 60));

        endTextView.setText(String.format("%02d:%02d", timeRange.end / 3600, timeRange.end % 3600 / 60));
        addView(sectionView);
    }

    public final void onStartClick(TimeRange timeRange, TextView startTextView, TextView textView, View view) {
        showTimePicker(timeRange, true, startTextView,textView);
    }

    public OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public List<TimeRange> getTimeSections() {
        return timeSections;
    }

    public final void onEndClick(TimeRange timeRange, TextView startTextView, TextView endTextView, View view) {
        showTimePicker(timeRange, false, startTextView, endTextView);
    }



    public final void showTimePicker(final TimeRange timeRange, final boolean isStart, final TextView startTextView ,final TextView endTextView) {
        int hour = isStart ? timeRange.start / 3600 : timeRange.end / 3600;
        int minute = isStart ? timeRange.start % 3600 / 60 : timeRange.end % 3600 / 60;
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        int newTime = hourOfDay * 3600 + minute * 60;
                        if (isStart) {
                            // An end of 0 skips the ordering check: the start is taken as picked,
                            // and the end becomes 24*3600-1 = 86399, shown as 23:59.
                            if(timeRange.end == 0){
                                timeRange.start = newTime;
                                startTextView.setText(String.format("%02d:%02d", hourOfDay, minute));
                                timeRange.end = 24*3600-1;
                                endTextView.setText(String.format("%02d:%02d", 23, 59));
                            }else {
                                // Compared with the stored end, which includes the extra 59
                                // seconds: with the end stored as 66659 (shown as 18:30), a start
                                // of 18:30 = 66600 is accepted.
                                if (newTime < timeRange.end) {
                                    timeRange.start = newTime;
                                    // Update textView to show selected time
                                    startTextView.setText(String.format("%02d:%02d", hourOfDay, minute));
                                } else {
                                    Toast.makeText(getContext(), R.string.etime_stime, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Checked against the start before the 59 seconds are added; for
                            // example, picking 18:30 gives 66600, which is stored as 66659 while
                            // the label shows 18:30.
                            if (newTime > timeRange.start) {
                                timeRange.end = newTime+59;
                                // Update textView to show selected time
                                endTextView.setText(String.format("%02d:%02d", hourOfDay, minute));
                            } else {
                                Toast.makeText(getContext(), R.string.etime_stime, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, hour, minute, true);
        timePickerDialog.show();
    }

    public interface OnItemListener {
        void onItemChanged(TimeRange timeRange);
    }


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * removeAllViews clears every child of this layout, because the rows are its direct children.
     */
    public void setTimeSections(List<TimeRange> timeSections) {
        this.timeSections = timeSections;
        removeAllViews();
        if (timeSections != null) {
            for (TimeRange timeRange : timeSections) {
                addSectionView(timeRange);
            }
        }
    }
}
