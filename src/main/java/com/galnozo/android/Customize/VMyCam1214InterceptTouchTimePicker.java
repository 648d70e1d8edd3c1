package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.TimePicker;

/**
 * Time picker that keeps the drags of its spinners: once a touch starts on it, the scrolling
 * parent is asked not to take the gesture over.
 */
public class VMyCam1214InterceptTouchTimePicker extends TimePicker {

    public VMyCam1214InterceptTouchTimePicker(Context context) {
        super(context);
    }

    public VMyCam1214InterceptTouchTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VMyCam1214InterceptTouchTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
