package com.LanroNor.LiveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Time line of one day for playback: the recordings of the day are drawn as coloured areas (by
 * record type), a centre mark shows the playing time, and dragging the line picks a new time,
 * which the seek listener gets when the finger is lifted.
 */
public class VMyCam1214SeekTimeBar extends View {
    public static final int DAY_SECONDS = 24 * 3600;
    /** Colours of the record types (index = TVideoFile.iCreateMode), the rest use the last. */
    public static final int[] TYPE_COLORS = {0xFF4CAF50, 0xFF2196F3, 0xFFF44336, 0xFFFF9800, 0xFF9C27B0};

    public interface OnSeekListener {
        /**
         * @param secondOfDay picked time in seconds since midnight
         * @param timeMillis  picked time as epoch milliseconds of the shown day
         */
        void onSeek(int secondOfDay, long timeMillis);
    }

    public List<TVideoFile> timeAreas = new ArrayList<>();
    public long dayStartMillis;
    public int currentSecond = 0;
    /** Seconds shown across the whole width. */
    public int visibleSeconds = 2 * 3600;
    public boolean dragging = false;
    public float lastX;
    public OnSeekListener seekListener;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint areaPaint = new Paint();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VMyCam1214SeekTimeBar(Context context) {
        super(context);
        init();
    }

    public VMyCam1214SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(4);
        setDay(System.currentTimeMillis());
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    /** Shows the day that holds the given epoch milliseconds. */
    public void setDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dayStartMillis = calendar.getTimeInMillis();
    }

    /**
     * Recordings to draw (null clears the line); the day shown becomes the day of the first one,
     * and the mark moves to its start.
     */
    public void setTimeArea(List<TVideoFile> files) {
        timeAreas = files == null ? new ArrayList<TVideoFile>() : new ArrayList<>(files);
        if (!timeAreas.isEmpty()) {
            TVideoFile first = timeAreas.get(0);
            setDay(startMillis(first));
            currentSecond = secondOfDay(startMillis(first));
        }
        invalidate();
    }

    public List<TVideoFile> getTimeArea() {
        return timeAreas;
    }

    /** Moves the mark to an epoch time in seconds (the playing time); ignored while dragging. */
    public void setCurrentTime(long epochSeconds) {
        if (dragging || epochSeconds <= 0) {
            return;
        }
        currentSecond = secondOfDay(epochSeconds * 1000);
        invalidate();
    }

    public int getCurrentSecond() {
        return currentSecond;
    }

    public final int secondOfDay(long millis) {
        long second = (millis - dayStartMillis) / 1000;
        return (int) Math.max(0, Math.min(DAY_SECONDS - 1, second));
    }

    public static long startMillis(TVideoFile file) {
        if (file.startTimeMiles != 0) {
            return file.startTimeMiles;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(file.syear, file.smonth - 1, file.sday, file.shour, file.sminute, file.ssecond);
        return cal.getTimeInMillis();
    }

    public static long endMillis(TVideoFile file) {
        if (file.endTimeMiles != 0) {
            return file.endTimeMiles;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(file.eyear, file.emonth - 1, file.eday, file.ehour, file.eminute, file.esecond);
        return cal.getTimeInMillis();
    }

    public final float xOfSecond(int second) {
        float perSecond = getWidth() / (float) visibleSeconds;
        return getWidth() / 2f + (second - currentSecond) * perSecond;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : 120;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // recordings
        for (TVideoFile file : timeAreas) {
            int start = secondOfDay(startMillis(file));
            int end = secondOfDay(endMillis(file));
            int type = Math.max(0, Math.min(TYPE_COLORS.length - 1, file.iCreateMode));
            areaPaint.setColor(TYPE_COLORS[type]);
            canvas.drawRect(xOfSecond(start), height / 3f, xOfSecond(end), height, areaPaint);
        }
        // scale: a mark every 10 minutes, a label every hour
        canvas.drawLine(0, height / 3f, getWidth(), height / 3f, linePaint);
        int first = Math.max(0, currentSecond - visibleSeconds / 2);
        first -= first % 600;
        for (int second = first; second <= Math.min(DAY_SECONDS, currentSecond + visibleSeconds / 2); second += 600) {
            float x = xOfSecond(second);
            boolean hour = second % 3600 == 0;
            canvas.drawLine(x, height / 3f, x, height / 3f + (hour ? 20 : 10), linePaint);
            if (hour) {
                canvas.drawText(String.format("%02d:00", second / 3600), x + 4, height / 3f - 6, textPaint);
            }
        }
        // playing time
        float middle = getWidth() / 2f;
        canvas.drawLine(middle, 0, middle, height, markPaint);
        canvas.drawText(formatSecond(currentSecond), middle + 6, textPaint.getTextSize(), textPaint);
    }

    public static String formatSecond(int second) {
        return String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (getWidth() > 0) {
                    float perSecond = getWidth() / (float) visibleSeconds;
                    int delta = (int) ((lastX - event.getX()) / perSecond);
                    if (delta != 0) {
                        currentSecond = Math.max(0, Math.min(DAY_SECONDS - 1, currentSecond + delta));
                        lastX = event.getX();
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (seekListener != null) {
                    seekListener.onSeek(currentSecond, dayStartMillis + currentSecond * 1000L);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
