/*
 * Hosts device playback with two tabs, storage playback and cloud playback, each shown by its own
 * fragment in the ll_content container. Callers launch it through start or startWithSeek, which
 * pack the play node and time range, and optionally a seek time, into intent extras. initData
 * reads these back into fields and shows the first tab, and the tab listener set in initView
 * switches fragments through showFragment. Both fragments are built from the same node and range,
 * and the screen orientation decides whether the activity goes full screen with its title bar
 * hidden.
 */
package com.galnozo.android.uicomponents.realview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.Player.Source.TDateTime;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.Locale;

import top.kdzn.vmycam.android.R;

/**
 * 视频回放
 */

public class VMyCam1214PlayBackActivity extends VMyCam1214WithBackActivity {

    /**
     * tabLayout and titleLayout are filled by VMyCam1214PlayBackActivity_ViewBinding; initData
     * dereferences both, so they must be bound before it runs.
     */
    public CommonTabLayout tabLayout;
    public View titleLayout;
    /**
     * Each is created the first time its tab is shown and then reused, so switching back returns
     * the same instance with its state.
     */
    public VMyCam1214RemotePlayFragment remotePlayFragment;
    public VMyCam1214CloudStoragePLayFragment cloudStorageFragment;

    /**
     * Copied from the intent extras in initData and passed to a fragment only when it is first
     * built; later changes to these fields don't reach an existing fragment.
     */
    public VMyCam1214PlayNode playNode;
    public TDateTime startTime;
    public TDateTime endTime;
    public TDateTime seekTime;

    /**
     * The extra keys must match those read in initData; seekTime is not put here, so it comes back
     * null there.
     */
    public static void start(Context context, VMyCam1214PlayNode node, TDateTime tdtStart, TDateTime tdtEnd) {
        Intent intent = new Intent(context, VMyCam1214PlayBackActivity.class);
        intent.putExtra("playNode", node);
        intent.putExtra("startTime", tdtStart);
        intent.putExtra("endTime", tdtEnd);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a seek time that only the storage playback fragment receives.
     */
    public static void startWithSeek(Context context, VMyCam1214PlayNode node, TDateTime tdtStart, TDateTime tdtEnd, TDateTime tdtSeek) {
        Intent intent = new Intent(context, VMyCam1214PlayBackActivity.class);
        intent.putExtra("playNode", node);
        intent.putExtra("startTime", tdtStart);
        intent.putExtra("endTime", tdtEnd);
        intent.putExtra("seekTime", tdtSeek);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() { return R.layout.vmycam1214_ac_video_playback; }

    @Override
    public void initData() {
        super.initData();

        // Extras are read before showFragment(0) because the fragment constructors take playNode,
        // startTime and endTime; each cast throws ClassCastException if a caller put another type
        // under that key.
        Intent intent = getIntent();
        playNode = (VMyCam1214PlayNode) intent.getSerializableExtra("playNode");
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        seekTime = (TDateTime) intent.getSerializableExtra("seekTime");

        // The first tab is shown directly rather than through the listener, and orientation is
        // applied once for the starting configuration, since onConfigurationChanged only covers
        // later changes.
        tabLayout.setVisibility(View.VISIBLE);
        showFragment(0);
        applyOrientation(getResources().getConfiguration());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Tab order fixes the position passed to showFragment: index 0 is storage playback, index
        // 1 cloud playback.
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new PlayBackTabEntity(getString(R.string.s_storage_playback), 0, 0));
        tabList.add(new PlayBackTabEntity(getString(R.string.s_Cloud_playback), 0, 0));
        tabLayout.setTabData(tabList);

        // Reselecting the current tab does nothing, so its fragment is not replaced again.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) { }

            @Override
            public void onTabSelect(int position) { showFragment(position); }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isLandscape belongs to the base class and is kept in step with the full-screen state here.
     */
    public void applyOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            enterFullScreen();
            titleLayout.setVisibility(View.GONE);
        } else {
            isLandscape = false;
            exitFullScreen();
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any position other than 0 selects the cloud fragment; each call replaces whatever is in
     * ll_content and tags it with the fragment's class name. setSeekTime is called only when the
     * storage fragment is first created.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            if (remotePlayFragment == null) {
                remotePlayFragment = new VMyCam1214RemotePlayFragment(playNode, startTime, endTime);
                remotePlayFragment.setSeekTime(seekTime);
            }
            transaction.replace(R.id.ll_content, remotePlayFragment, VMyCam1214RemotePlayFragment.class.getName());
        } else {
            if (cloudStorageFragment == null) {
                cloudStorageFragment = new VMyCam1214CloudStoragePLayFragment(playNode, startTime, endTime);
            }
            transaction.replace(R.id.ll_content, cloudStorageFragment, VMyCam1214CloudStoragePLayFragment.class.getName());
        }
        // commit schedules the transaction rather than running it at once, and throws if called
        // after the activity's state has been saved.
        transaction.commit();

    }

    /**
     * Tab data for CommonTabLayout; the tabs built in initView pass icon ids of 0 and leave date
     * unset.
     */
    public static class PlayBackTabEntity implements CustomTabEntity {
        public TDateTime date;
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public PlayBackTabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() { return selectedIcon; }

        @Override
        public String getTabTitle() { return title; }

        @Override
        public int getTabUnselectedIcon() { return unselectedIcon; }

        public TDateTime getDate() {
            return date;
        }

        /**
         * Replaces the title with the date as two-digit month and day in the default locale, so
         * month 3, day 7 gives 03/07; date must not be null.
         */
        public void setDate(TDateTime date) {
            this.date = date;
            title = String.format(Locale.getDefault(),"%02d/%02d", date.iMonth, date.iDay);
        }
    }
}
