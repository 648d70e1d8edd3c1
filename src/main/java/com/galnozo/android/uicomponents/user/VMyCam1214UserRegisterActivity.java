/*
 * Registration screen that hosts two sign-up pages, by phone and by account, in a view pager kept
 * in step with a two-tab layout, plus a button showing the selected country. Tapping the button
 * opens SelectCountryActivity with request code 1; its result is saved through LoginManager and
 * triggers a best-server lookup whose successful reply resets the global host in ServerConfig.
 * When StorageChecker reports that phone registration is not supported, the screen opens on the
 * account page with the tabs hidden.
 */
package com.galnozo.android.uicomponents.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Player.web.response.ResponseServer;
import com.Player.web.websocket.Header;
import com.LanroNor.LiveView.VMyCam1214CustomViewPager;
import com.LanroNor.select.model.SelectModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.main.TabEntity;

import app.util.ServerConfig;

import java.util.ArrayList;

import app.log.Logger;
import app.quarerio.StorageChecker;
import app.quarerio.WindowHelper;

import app.core2.LoginManager;

import top.kdzn.vmycam.android.R;

public class VMyCam1214UserRegisterActivity extends VMyCam1214WithBackActivity {

    /**
     * Set by VMyCam1214UserRegisterActivity_ViewBinding; all three must be set before the body of
     * bindButterKnife below uses them.
     */
    public Button serverButton;
    public VMyCam1214CustomViewPager viewPager;
    public CommonTabLayout tabLayout;

    public static Activity getActivityForSelectCountry(VMyCam1214UserRegisterActivity activity) {
        return activity.getHostActivity();
    }

    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, VMyCam1214UserRegisterActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_register;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();

        // With phone registration supported, the pager keeps its default first page and the tabs
        // stay visible.
        if (StorageChecker.isPhoneRegisterSupported(getHostActivity())) {
            return;
        }

        // Otherwise page 1, the account fragment, is shown and the tabs are hidden so the phone
        // page cannot be selected.
        viewPager.setCurrentItem(1);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void applyStatusBarStyle() {
        WindowHelper.setTranslucentStatus(getHostActivity());
        WindowHelper.setLightStatusBar(getHostActivity(), true);
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);

        // The adapter's page count comes from this titles array, so its two entries must match the
        // two pages getItem can build; the visible tab labels come from string resources set in
        // setupTabs instead.
        RegisterPagerAdapter pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), new CharSequence[]{"Phone", "Account"});
        viewPager.setCanScroll(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight on the page now shown; indexes other than 0 and 1 are
                // ignored.
                if (i == 0) {
                    tabLayout.setCurrentTab(0);
                } else if (i == 1) {
                    tabLayout.setCurrentTab(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The label starts from LoginManager.countryName and is replaced after a country is picked
        // in onActivityResult.
        serverButton.setText(LoginManager.countryName);
        serverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 here is the code onActivityResult checks.
                SelectCountryActivity.launch(
                        VMyCam1214UserRegisterActivity.getActivityForSelectCountry(VMyCam1214UserRegisterActivity.this),
                        1);
            }
        });

        setupTabs();
    }

    public void setupTabs() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(getString(R.string.phones_), 0, 0));
        mTabEntities.add(new TabEntity(getString(R.string.emails_), 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, which then fires onPageSelected and sets the same tab
                // again, so the two stay consistent without looping.
                if (position == 0) {
                    viewPager.setCurrentItem(0, true);
                } else if (position == 1) {
                    viewPager.setCurrentItem(1, true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the country request is handled; the picked SelectModel is
        // read from the "model" extra and its extra value is cast to String when saved.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            SelectModel selectModel = (SelectModel) data.getSerializableExtra("model");
            if (selectModel != null) {
                LoginManager.saveCountry(this, selectModel.getName(), (String) selectModel.getExtra());
                serverButton.setText(selectModel.getName());

                // After the country changes the best server is looked up again; the reply is
                // delivered to this handler on the thread that created it.
                VMyCam1214UserLoginActivity.restartBestServer(this, new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        ResponseServer rs = (ResponseServer) msg.obj;
                        if (rs != null) {
                            Header mHeader = rs.h;
                            if (mHeader != null) {
                                if (mHeader.e == 200) {
                                    // For example pay_ip "srv" and pay_port 9000 give customHost
                                    // "srv:9000".
                                    ServerConfig.customHost = rs.b.pay_ip + ":" + rs.b.pay_port;//重置全局服务器地址。
                                } else {
                                    // A header code other than 200 is logged and shown in a toast
                                    // with that code, and ServerConfig.customHost keeps its
                                    // previous value.
                                    Logger.error("获取服务器失败! code=" + rs.h.e);
                                    showToastText(getString(R.string.s_con_server_fail) + " code:" + rs.h.e);
                                }
                            } else {
                                // Without a header, or without a response at all, msg.what is
                                // reported in place of a server code.
                                Logger.error("获取服务器失败! error=" + msg.what);
                                showToastText(getString(R.string.s_con_server_fail) + " e:" + msg.what);
                            }
                        } else {
                            Logger.error("获取服务器失败! error=" + msg.what);
                            showToastText(getString(R.string.s_con_server_fail) + " e:" + msg.what);
                        }
                    }
                });
            }
        }
    }

    public static class RegisterPagerAdapter extends FragmentPagerAdapter {
        public CharSequence[] titles;

        public RegisterPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The count is the number of titles, two here, which matches the cases getItem
            // handles; a longer array would reach the null default.
            return this.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new VMyCam1214RegisterByPhoneFragment();
                case 1:
                    return new VMyCam1214RegisterByAccountFragment();
                default:
                    return null;
            }
        }
    }

}
