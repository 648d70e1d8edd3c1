/*
 * Measures its children as an ordinary FrameLayout but reuses the width spec for the height, so
 * the layout tends to come out square.
 */
package com.LanroNor.LiveView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VMyCam1214SquareFrameLayout extends FrameLayout{
    public VMyCam1214SquareFrameLayout(@NonNull Context context){
        super(context);
    }

    public VMyCam1214SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public VMyCam1214SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an EXACTLY 300px width, both axes become 300px, and the height spec the parent passed
     * in is ignored entirely.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // 告诉测量函数以你宽度作为参数重新测量
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
