/*
 * Feeds a fixed array of prebuilt views to a ViewPager, where each page position maps to the view
 * at that array index. That view is added to the container when the pager instantiates the page
 * and removed when the page is destroyed.
 */
package com.LanroNor.LiveView;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

public class ViewArrayPagerAdapter extends PagerAdapter {
    public View[] views = null;

    public ViewArrayPagerAdapter(View[] views) {
        this.views = views;
    }

    /**
     * The cast assumes the container is a ViewPager. The view stays in the array, so the same page
     * can be added again later.
     */
    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        ((ViewPager) container).removeView(views[position]);
    }


    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views[position]);
        return views[position];
    }

    /**
     * The page object returned by instantiateItem is the view itself, so a reference comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
