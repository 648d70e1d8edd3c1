/*
 * Holds the data for one tab: title, indicator view, fragment class, optional arguments and index.
 * Builder collects values through its constructors and with-methods. Its build method then copies
 * them into a new TabItem through the static apply helpers, which call the final setters. The
 * index is copied only when it differs from -1.
 */
package com.galnozo.android.Customize.tab;

import android.os.Bundle;
import android.view.View;

/** 表示单个选项卡项。
 */
public class TabItem {

    /** 选项卡的标题 */
    public String title;

    /** 标签指示器 */
    public View indicator;

    /** 选项卡的片段类 */
    public Class fragmentClass;

    /** 选项卡的参数 */
    public Bundle args;

    /** 索引位置 */
    public int index;

    /** 无参构造函数 */
    public TabItem() {
    }

    /**
     * Each static apply helper forwards to the matching final setter, and build uses them to fill
     * a new item.
     */
    public static void applyIndex(TabItem tabItem, int index) {
        tabItem.setIndex(index);
    }

    public static void applyArgs(TabItem tabItem, Bundle args) {
        tabItem.setArgs(args);
    }

    public static void applyFragmentClass(TabItem tabItem, Class fragmentClass) {
        tabItem.setFragmentClass(fragmentClass);
    }

    public static void applyTitle(TabItem tabItem, String title) {
        tabItem.setTitle(title);
    }

    public static void applyIndicator(TabItem tabItem, View indicator) {
        tabItem.setIndicator(indicator);
    }

    public Bundle getArgs() {
        return args;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public View getIndicator() {
        return indicator;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setArgs(Bundle args) {
        this.args = args;
    }

    public final void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setIndicator(View indicator) {
        this.indicator = indicator;
    }


    public static class Builder {

        public View indicator;
        public Class fragmentClass;
        public Bundle args;
        public String title;
        /**
         * -1 marks an index that was never given, and build then leaves TabItem.index at its
         * default of 0. Example: withIndex(3) gives 3, no withIndex call gives 0, and
         * withIndex(-1) also gives 0.
         */
        public int index = -1;

        /**
         * Holds the last item built; each build call makes a new TabItem, so later with-calls do
         * not change earlier results.
         */
        public TabItem item;

        public Builder(String title, View indicator, Class fragmentClass) {
            // The three-argument form leaves args null.
            this(title, indicator,fragmentClass, null);
        }
        public Builder(String title, View indicator, Class fragmentClass, Bundle args) {
            this.title = title;
            this.indicator = indicator;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public TabItem build() {
            item = new TabItem();
            applyTitle(item, title);
            applyArgs(item, args);
            applyIndicator(item, indicator);
            applyFragmentClass(item, fragmentClass);
            if (index != -1) applyIndex(item, index);

            return item;
        }

        /**
         * With-methods return this so calls can be chained before build.
         */
        public Builder withIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder withArgs(Bundle args) {
            this.args = args;
            return this;
        }

        public Builder withFragmentClass(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withIndicator(View indicator) {
            this.indicator = indicator;
            return this;
        }
    }
}
