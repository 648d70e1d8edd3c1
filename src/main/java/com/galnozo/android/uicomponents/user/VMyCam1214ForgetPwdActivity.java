/*
 * Hosts password recovery as a two-page pager: page 0 holds VMyCam1214ForgetPwdByPhoneFragment and
 * page 1 holds VMyCam1214ForgetPwdByAccountFragment, with swiping turned off so pages change only
 * through the tab labels. Only one label is visible at a time, and it is the one leading to the
 * other page; onViewClicked and the page-change listener both keep this in step. When storage is
 * not ready the screen is locked to page 1 with both labels hidden.
 */
package com.galnozo.android.uicomponents.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quarerio.StorageChecker;
import app.quarerio.WindowHelper;

import com.LanroNor.LiveView.VMyCam1214CustomViewPager;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ForgetPwdActivity extends VMyCam1214WithBackActivity {

	public static void start(Context context) {
		Intent intent = new Intent(context, VMyCam1214ForgetPwdActivity.class);
		context.startActivity(intent);
	}

	public VMyCam1214CustomViewPager viewPager;
	public TextView phoneTab;
	public TextView emailTab;

	public TabPagerAdapter tabAdapter;

	@Override
	public int getLayoutResId() {
		return R.layout.vmycam1214_activity_forget_pwd;
	}

	@Override
	public void onContentReady() {
		super.onContentReady();
		// The labels are hidden after the page switch so that whatever the page-change listener
		// shows for page 1 is overridden, leaving no way back to page 0.
		if(!StorageChecker.isStorageReady(getHostActivity())){
			viewPager.setCurrentItem(1);
			emailTab.setVisibility(View.GONE);
			phoneTab.setVisibility(View.GONE);
		}
	}

	@Override
	public void applyStatusBarStyle() {
		WindowHelper.setTransparentStatusBar(getHostActivity());
		WindowHelper.setLightStatusBar(getHostActivity(), true);
	}

	@Override
	public void bindButterKnife(Bundle savedInstanceState) {
		super.bindButterKnife(savedInstanceState);

		// The title array's length sets the page count, so it must stay aligned with the cases in
		// getItem; a third title would make getItem return null.
		tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), new CharSequence[]{"Phone", "Account"});
		//禁止viewpager滑动事件
		viewPager.setCanScroll(false);
		viewPager.setAdapter(tabAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}

			@Override
			public void onPageSelected(int i) {
				// On page 0 the email label shows, offering the jump to page 1, and on page 1 the
				// phone label shows, offering the jump back.
				if(i==0){
					emailTab.setVisibility(View.VISIBLE);
					phoneTab.setVisibility(View.GONE);
				}else if(i==1){
					emailTab.setVisibility(View.GONE);
					phoneTab.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 多状态页面,tab页切换
	 */
	public void onViewClicked(View view){
		// Both labels route here from the view binding; the branch is picked by the clicked view's
		// id, and the label leading to the target page is hidden.
		switch (view.getId()){
			case R.id.id__tv_phone:
				emailTab.setVisibility(View.VISIBLE);
				phoneTab.setVisibility(View.GONE);
				viewPager.setCurrentItem(0, true);
				break;
			case R.id.id__tv_email:
				emailTab.setVisibility(View.GONE);
				phoneTab.setVisibility(View.VISIBLE);
				viewPager.setCurrentItem(1, true);
				break;
		}
	}

	public class TabPagerAdapter extends FragmentPagerAdapter{
		public CharSequence[] titles;

		public TabPagerAdapter(FragmentManager fm, CharSequence[] titles){
			super(fm);
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment result = null;
			switch(position){
				case 0:
					result = new VMyCam1214ForgetPwdByPhoneFragment();
					break;
				case 1:
					result = new VMyCam1214ForgetPwdByAccountFragment();
					break;
			}
			return result;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
