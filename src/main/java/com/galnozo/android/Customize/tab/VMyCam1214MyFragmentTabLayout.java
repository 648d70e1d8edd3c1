/*
 * Wraps a FragmentTabHost that lives in an inflated child layout and fills it with tabs taken from
 * a TabAdapter. Construction inflates the layout and looks up the inner host. Callers then set an
 * adapter, call attachFragmentManager so the inner host is set up with its content container, and
 * call setupTabs to rebuild the tabs from the adapter. Tab changes are reported back to the
 * adapter as positions.
 */
package com.galnozo.android.Customize.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import top.kdzn.vmycam.android.R;

/** 基于 FragmentTabHost 的自定义选项卡布局，选项卡由 {@link TabAdapter} 提供
 */
public class VMyCam1214MyFragmentTabLayout extends FragmentTabHost {

    public FragmentTabHost tabHost;
    public interface TabAdapter {

        /** 获取页面总数 */
        int getCount();

        /** 获取标签项 */
        TabItem getItem(int position);

        /** 页面被选定时触发的回调，其位置由 position 指定 */
        void onPageSelected(int position);

        /** 获取指示器，对于标签项 */
        View getIndicator(int position);

    }

    public TabAdapter tabAdapter;

    /**
     * Returns the inner host found in the inflated layout, not this view itself.
     */
    public FragmentTabHost getFragmentTabHost() {
        return tabHost;
    }

    /** 该类创建一个布局  */
    public VMyCam1214MyFragmentTabLayout(Context context) {
        super(context);
        initTabHost();
    }

    /** 该类创建一个布局  */
    public VMyCam1214MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initTabHost();
    }

    public static FragmentTabHost tabHostOf(VMyCam1214MyFragmentTabLayout layout) {
        return layout.tabHost;
    }

    public static TabAdapter adapterOf(VMyCam1214MyFragmentTabLayout layout) {
        return layout.tabAdapter;
    }

    /** 初始化 {@link #tabHost} 和 {@link #dividerDrawable}
     */
    public final void initTabHost() {
        // ViewGroup实例通过 LayoutInflater 加载布局
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.vmycam1214_myfragment_tab_layout, this, true);

        // 获取主选项卡
        tabHost = v.findViewById(android.R.id.tabhost);

        dividerDrawable = null;

    }

    public Drawable dividerDrawable;

    /** 未实现 */
    public final void readAttributes(Context context, AttributeSet attrs) {

    }

    public VMyCam1214MyFragmentTabLayout setTabAdapter(TabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
        return this;
    }

    /** 根据 {@link #tabAdapter} 重新创建全部选项卡；未设置适配器时返回 null
     */
    public VMyCam1214MyFragmentTabLayout setupTabs() {
        TabHost.TabSpec tabSpec;
        TabItem tabItem;

        if (tabAdapter == null) {
            // Without an adapter nothing is cleared and the caller gets null instead of this, so a
            // chained call on the result would fail.
            return null;
        }

        // 清除全部选项卡，加载全部选项卡
        tabHost.clearAllTabs();

        for (int i=0; i < tabAdapter.getCount(); i++) {

            // 获得具有标题、指示器、选项卡内容的标签项
            tabItem = tabAdapter.getItem(i);

            // 创建具有标题、指示器标签的选项卡规格
            tabSpec = tabHost.newTabSpec(tabItem.getTitle()).setIndicator(tabItem.getIndicator());

            // 添加与标签项关联的 Fragment
            tabHost.addTab(tabSpec, tabItem.getFragmentClass(), tabItem.getArgs());

            // The listener is set again on each pass and each call replaces the previous one; when
            // the count is zero this method sets none.
            tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

                @Override
                public void onTabChanged(String tabId) {
                    // The position comes from the inner host's current tab index rather than the
                    // tabId string, so it matches the order in which tabs were added above.
                    int position = tabHostOf(VMyCam1214MyFragmentTabLayout.this).getCurrentTab();
                    adapterOf(VMyCam1214MyFragmentTabLayout.this).onPageSelected(position);
                }

            });
        }

        return this;
    }

    /**
     * FragmentTabHost needs setup before tabs are added, so this should run before setupTabs; the
     * content container is android.R.id.tabcontent inside the inflated layout.
     */
    public VMyCam1214MyFragmentTabLayout attachFragmentManager(FragmentManager fragmentManager) {

        // Complete the initialization of the tab content.
        tabHost.setup(getContext(), fragmentManager, android.R.id.tabcontent);

        return this;
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }

    /**
     * Replaces the host used by setupTabs and attachFragmentManager; the inflated host stays in
     * the view tree.
     */
    public void setFragmentTabHost(FragmentTabHost tabHost) {
        this.tabHost = tabHost;
    }
}
