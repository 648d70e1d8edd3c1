/*
 * ViewPager whose swiping can be switched off. While canScroll is false, it neither intercepts nor
 * handles touch events, so drags still reach child views but never change pages.
 */
package com.LanroNor.LiveView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VMyCam1214CustomViewPager extends ViewPager {

    /**
     * Public, so it can be set directly as well as through setCanScroll; a change applies from the
     * next touch event.
     */
    public boolean canScroll = true;

    public VMyCam1214CustomViewPager(Context context) {
        super(context);
    }

    public VMyCam1214CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            try {
                // Any exception from the base interception is printed and treated as not
                // intercepting, so the gesture stays with the child view.
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param canScroll true 可以滑动
     *                  false 不可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean getCanScroll() {
        return canScroll;
    }
}
