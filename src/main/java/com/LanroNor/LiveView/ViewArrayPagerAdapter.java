package com.LanroNor.LiveView;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import f3.a_2;

/**
 * Serves a fixed array of views by index; the array must not be null and must not change length
 * while in use.
 */
public class ViewArrayPagerAdapter extends a_2 {
    public View[] views = null;

    public ViewArrayPagerAdapter(View[] views) {
        this.views = views;
    }

    /**
     * Removes the view at this position from the container; position must be a valid index.
     */
    @Override
    public void b(ViewGroup container, final int position, Object object) {
        ((ViewPager) container).removeView(views[position]);
    }


    /**
     * Count equals the array length.
     */
    @Override
    public int e() {
        return views.length;
    }

    @Override
    public int f(Object object) {
        return super.f(object);
    }

    /**
     * Adds the view at this position and returns the same view as its key object.
     */
    @Override
    public Object j(ViewGroup container, int position) {
        container.addView(views[position]);
        return views[position];
    }

    /**
     * Identity check: a view matches only the key object that is the same instance.
     */
    @Override
    public boolean k(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
