/*
 * Draws a day's recording schedule as a vertical bar. Height maps 0 to 86400 seconds from top to
 * bottom, and the width is split into four equal columns, one for each schedule flag, each filled
 * in its own colour. onSizeChanged stores the size that onDraw uses, and setSchedules stores the
 * list and asks for a redraw. onDraw first draws evenly spaced white horizontal lines, then one
 * rectangle per enabled flag per schedule.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galnozo.android.webjson.VMyCam1214VideoPlanInfo;

import androidx.annotation.Nullable;

import java.util.List;

import app.quarerio.UnitUtils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214VideoPlanTimeView extends View
{
    /**
     * Twelve equal intervals over 86400 seconds, so each one spans 7200 seconds.
     */
    public int gridLineCount = 12;
    /**
     * These fields hold colour resource ids, which are turned into colours with getColor at draw
     * time.
     */
    public int generalColor = R.color.vmycam1214_color_green;
    public int motionColor = R.color.vmycam1214_color_orange;
    public int inputAlarmColor = R.color.vmycam1214_color_red;
    public int analyAlarmColor = R.color.vmycam1214_color_purple;
    /**
     * Set only in onSizeChanged; both are zero before the first layout, so nothing visible is
     * drawn.
     */
    public float width, height;
    public float strokeWidth;
    public Paint paint;
    public RectF rect;
    public int secondsPerDay = 86400;
    public List<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules;

    public VMyCam1214VideoPlanTimeView(Context context)
    {
        super(context);
        init();
    }

    public VMyCam1214VideoPlanTimeView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public VMyCam1214VideoPlanTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void drawAnalyAlarm(int start_time, int end_time, Canvas canvas)
    {
        paint.setColor(getResources().getColor(analyAlarmColor));
        // Seconds map to Y linearly: with height 480, a start of 21600 gives 0.25 * 480 = 120.
        // This flag fills the rightmost quarter.
        float top = (float) start_time / secondsPerDay * height;
        float bottom = (float) end_time / secondsPerDay * height;
        float left = width * 3 / 4;
        rect.set(left, top, width, bottom);
        canvas.drawRect(rect, paint);
    }

    public final void drawGeneral(int start_time, int end_time, Canvas canvas)
    {
        paint.setColor(getResources().getColor(generalColor));
        float top = (float) start_time / secondsPerDay * height;
        float bottom = (float) end_time / secondsPerDay * height;
        // General entries fill the leftmost quarter, from 0 to width / 4.
        float right = width / 4;
        rect.set(0, top, right, bottom);
        canvas.drawRect(rect, paint);
    }

    public final void drawInputAlarm(int start_time, int end_time, Canvas canvas)
    {
        paint.setColor(getResources().getColor(inputAlarmColor));
        float top = (float) start_time / secondsPerDay * height;
        float bottom = (float) end_time / secondsPerDay * height;
        // The input alarm column is the third quarter, from width / 2 to 3 * width / 4.
        float left = width / 2;
        float right = width * 3 / 4;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, paint);
    }

    public final void drawMotion(int start_time, int end_time, Canvas canvas)
    {
        paint.setColor(getResources().getColor(motionColor));
        float top = (float) start_time / secondsPerDay * height;
        float bottom = (float) end_time / secondsPerDay * height;
        // The motion column is the second quarter, from width / 4 to width / 2.
        float left = width / 4;
        float right = width / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, paint);
    }

    public final void init()
    {
        // A one-dp stroke is used for the grid lines; the FILL style applies to the schedule
        // rectangles.
        strokeWidth = UnitUtils.dpToPx(getContext(), 1);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect = new RectF();
    }

    public void setSchedules(List<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules)
    {
        this.schedules = schedules;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        paint.setColor(getResources().getColor(R.color.vmycam1214_color_color_white));
        paint.setStrokeWidth(strokeWidth);
        // For example, height 480 gives an interval of 40, and lines are drawn at 0 through 440;
        // none is drawn at the bottom edge.
        float gridLineInterval = height / gridLineCount;
        for (int i = 0; i < gridLineCount; i++)
        {
            float startY = gridLineInterval * i;
            // Both ends share the same Y, so each grid line is horizontal across the full width.
            float endY = gridLineInterval * i;
            canvas.drawLine(0, startY, width, endY, paint);
        }
        if (schedules != null)
        {
            // An exception from one schedule stops the remaining schedules for this pass but does
            // not end the draw call.
            try
            {
                for (VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean schedule : schedules)
                {
                    // Each flag is tested on its own, so one schedule can fill up to four columns
                    // over the same time span.
                    if (schedule.getEna_general() == 1)
                    {
                        drawGeneral(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_motion() == 1)
                    {
                        drawMotion(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_inputalarm() == 1)
                    {
                        drawInputAlarm(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_analyalarm() == 1)
                    {
                        drawAnalyAlarm(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored as floats so the divisions used in drawing keep their fractions.
        width = w;
        height = h;
    }
}
