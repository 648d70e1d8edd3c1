/*
 * A check box that takes no touch input, so its checked state changes only through code, such as
 * setChecked called from a parent row.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public class VMyCam1214NoClickCheckBox extends AppCompatCheckBox {
    public VMyCam1214NoClickCheckBox(Context context) {
        super(context);
    }

    public VMyCam1214NoClickCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VMyCam1214NoClickCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it passes back to the parent view.
        return false;
    }
}
