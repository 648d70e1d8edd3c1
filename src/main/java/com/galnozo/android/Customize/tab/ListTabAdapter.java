/*
 * Supplies tabs from parallel lists of titles and fragment classes, building each TabItem from the
 * entries at the same position with no indicator view.
 */
package com.galnozo.android.Customize.tab;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** 标签导航栏适配器
 */
public class ListTabAdapter implements VMyCam1214MyFragmentTabLayout.TabAdapter {

    public List<Class> fragmentClasses = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    // 每个标签指示器的图标
    public List<Integer> icons;

    public ListTabAdapter(List<Class> fragmentClasses,
                          List<String> titles,
                          List<Integer> icons) {
        new ArrayList<>();
        this.fragmentClasses = fragmentClasses;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count follows titles, so fragmentClasses needs at least as many entries or getItem
        // fails with an index error.
        return titles.size();
    }

    @Override
    public View getIndicator(int position) {
        return null;
    }

    /** 获得具有标题、指示器、选项卡内容的标签项
     */
    @Override
    public TabItem getItem(int position) {

        // getIndicator always yields null here, so every tab is built without an indicator view.
        return new TabItem.Builder(titles.get(position), getIndicator(position), fragmentClasses.get(position))
                .build();
    }

    @Override
    public void onPageSelected(int position) {

    }
}
