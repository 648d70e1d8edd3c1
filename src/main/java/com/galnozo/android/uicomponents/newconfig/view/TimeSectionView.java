/*
 * Compound LinearLayout that edits a list of TimeRange values whose start and end are seconds
 * since midnight. setTimeSections draws one row per range into container, and the add and remove
 * buttons change the list and its rows together, keeping one to eight entries. Tapping a row's
 * start or end opens a 24-hour picker that writes into that row's TimeRange object, so edits land
 * in the caller's list. The add button does nothing until setTimeSections has supplied a non-null
 * list.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;

import schedule.TimeRange;

import java.util.List;

import top.kdzn.vmycam.android.R;

public class TimeSectionView extends LinearLayout {

    public TimeSectionView(Context context) {
        super(context);
        initView(context);
    }

    public TimeSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LinearLayout container;
    public ImageButton subButton;
    public ImageButton addButton;


    public List<TimeRange> timeSections;

    /**
     * Shows times as HH:MM: 86399 seconds gives 86399 / 3600 = 23 hours and 3599 / 60 = 59
     * minutes, so "23:59"; leftover seconds are dropped.
     */
    public void addSectionView(TimeRange timeRange) {
        View sectionView = LayoutInflater.from(getContext()).inflate(R.layout.time_section, null);
        TextView startTextView = sectionView.findViewById(R.id.tv_show_start_value);
        TextView endTextView = sectionView.findViewById(R.id.tv_show_end_value);

        // The listeners capture this row's TimeRange and labels, so each row edits only its own
        // entry.
        sectionView.findViewById(R.id.ll_start).setOnClickListener(vo -> onStartClick(timeRange, startTextView, vo));
        sectionView.findViewById(R.id.ll_end).setOnClickListener(vo -> onEndClick(timeRange, endTextView, vo));

        startTextView.setText(String.valueOf(timeRange.start));
        startTextView.setText(String.format("%02d:%02d", timeRange.start / 3600, timeRange.start % 3600 / 60));

        endTextView.setText(String.format("%02d:%02d", timeRange.end / 3600, timeRange.end % 3600 / 60));
        container.addView(sectionView);
    }

    /**
     * Final because every constructor calls it; inflates the layout into this view and wires both
     * buttons.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_time_section, this);
        this.container = findViewById(R.id.ll_time_content);
        this.subButton = findViewById(R.id.btn_sub);
        this.addButton = findViewById(R.id.btn_add);
        findViewById(R.id.btn_sub).setOnClickListener(this::onSubClick);
        findViewById(R.id.btn_add).setOnClickListener(this::onAddClick);

    }

    public final void onStartClick(TimeRange timeRange, TextView textView, View view) {
        showTimePicker(timeRange, true, textView);
    }

    public OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public List<TimeRange> getTimeSections() {
        return timeSections;
    }

    public final void onEndClick(TimeRange timeRange, TextView textView, View view) {
        showTimePicker(timeRange, false, textView);
    }

    /**
     * Removes the last row and the last list entry together and never goes below one row; the
     * remove button hides once a single entry is left.
     */
    public final void onSubClick(View view) {
        if (container.getChildCount() > 1) {
            timeSections.remove(timeSections.size() - 1);
            container.removeViewAt(container.getChildCount() - 1);
            if (timeSections.size() <= 1) {
                subButton.setVisibility(GONE);
            } else {
                subButton.setVisibility(VISIBLE);
            }
            addButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds a row only while fewer than 8 rows exist; the new range uses 0 and 24 * 3600 - 1 =
     * 86399, the last second of a day on the scale used by start and end.
     */
    public final void onAddClick(View view) {
        if (timeSections != null && container.getChildCount() < 8) {
            TimeRange timeRange = new TimeRange(1, 1, 0, 24 * 3600 - 1);
            timeSections.add(timeRange);
            addSectionView(timeRange);
            if (timeSections.size() >= 8) {
                addButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(VISIBLE);
            }
            subButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Opens the picker on the current value, with seconds converted to hour and minute.
     */
    public final void showTimePicker(final TimeRange timeRange, final boolean isStart, final TextView textView) {
        int hour = isStart ? timeRange.start / 3600 : timeRange.end / 3600;
        int minute = isStart ? timeRange.start % 3600 / 60 : timeRange.end % 3600 / 60;
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Picked time in seconds; for example, 07:30 gives 27000.
                        int newTime = hourOfDay * 3600 + minute * 60;
                        if (isStart) {
                            // A start must stay strictly before the end and an end strictly after
                            // the start; an equal or crossing value shows a message and leaves
                            // both the range and the label unchanged.
                            if (newTime < timeRange.end) {
                                timeRange.start = newTime;
                                // Update textView to show selected time
                                textView.setText(String.format("%02d:%02d", hourOfDay, minute));
                            } else {
                                Toast.makeText(getContext(), R.string.etime_stime, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (newTime > timeRange.start) {
                                timeRange.end = newTime;
                                // Update textView to show selected time
                                textView.setText(String.format("%02d:%02d", hourOfDay, minute));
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
     * Rebuilds every row from the given list, which is kept by reference. The remove button shows
     * only with two or more entries and the add button only with fewer than eight; a null list
     * clears the rows and leaves both buttons as they were.
     */
    public void setTimeSections(List<TimeRange> timeSections) {
        this.timeSections = timeSections;
        container.removeAllViews();
        if (timeSections != null) {
            for (TimeRange timeRange : timeSections) {
                addSectionView(timeRange);
            }
            if (timeSections.size() <= 1) {
                subButton.setVisibility(GONE);
            } else {
                subButton.setVisibility(VISIBLE);
            }
            if (timeSections.size() >= 8) {
                addButton.setVisibility(GONE);
            } else {
                addButton.setVisibility(VISIBLE);
            }
        }
    }
}
