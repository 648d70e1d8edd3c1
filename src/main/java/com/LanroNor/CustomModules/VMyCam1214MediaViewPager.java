package com.LanroNor.CustomModules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the media viewer. Its pages are zoomable PhotoViews: a pinch that ends while the pager
 * is intercepting can make ViewPager's touch handling throw "pointerIndex out of range", so such
 * an event is dropped instead of ending the screen (the pager PhotoView's documentation asks for).
 */
public class VMyCam1214MediaViewPager extends ViewPager {

    public VMyCam1214MediaViewPager(Context context) {
        super(context);
    }

    public VMyCam1214MediaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
