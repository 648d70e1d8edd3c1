package com.galnozo.android.uicomponents.main;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.VMyCam1214AboutVersionActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214NativeSettingActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.LoginManager;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mine tab's entries, the app settings saved and read back, and "close all push". */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214MineFragmentTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    @Test
    public void mineOpensSettingsWhichSaveAndCloseAllPush() throws Exception {
        VMyCam1214MainHomeActivity home = AddFixture.start(VMyCam1214MainHomeActivity.class,
                new Intent(f.app, VMyCam1214MainHomeActivity.class));
        // the mine tab (the third); Robolectric's TabHost shadow keeps the indicators off the TabWidget, so the tap
        // is the tab change it makes
        home.tabLayout.tabHost.setCurrentTab(2);
        AddFixture.settle(() -> true, 0);
        assertTrue("mine shows",
                AddFixture.settle(() -> home.findViewById(R.id.id__ll_about) != null, 5000));
        assertTrue("the account name shows", AppDriver.texts(home).contains(SettingsFixture.USER));

        AddFixture.click(home, R.id.id__ll_about);
        AddFixture.next(VMyCam1214AboutVersionActivity.class, 5000);

        AddFixture.click(home, R.id.id__ll_settings);
        VMyCam1214NativeSettingActivity settings = AddFixture.next(VMyCam1214NativeSettingActivity.class, 5000);
        SwitchCompat fluent = settings.findViewById(R.id.id__switch_play_fluent);
        boolean was = fluent.isChecked();
        fluent.performClick();
        assertEquals(!was, LoginManager.playFluent);
        LoginManager.playFluent = was;
        LoginManager.loadSettings(f.app);
        assertEquals("the choice was saved", !was, LoginManager.playFluent);
        VMyCam1214NativeSettingActivity reopened = AddFixture.start(VMyCam1214NativeSettingActivity.class,
                new Intent(f.app, VMyCam1214NativeSettingActivity.class));
        assertEquals(!was, ((SwitchCompat) reopened.findViewById(R.id.id__switch_play_fluent)).isChecked());

        AddFixture.click(reopened, R.id.ll_close_all_alarm);
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AddFixture.settle(() -> f.cloud.commands.contains(272), 15000));
        assertTrue(AddFixture.settle(() -> reopened.getString(R.string.setting_close_all_push2)
                .equals(AddFixture.toast()), 15000));
    }

    private static void touch(View view, int action, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, 10, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void mine_aPullAfterADragInTheMiddleStartsAtTheFinger() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("+land"); // a screen the list scrolls on
        VMyCam1214MainHomeActivity home = AddFixture.start(VMyCam1214MainHomeActivity.class,
                new Intent(f.app, VMyCam1214MainHomeActivity.class));
        home.tabLayout.tabHost.setCurrentTab(2);
        assertTrue(AddFixture.settle(() -> home.findViewById(R.id.id__ll_about) != null, 5000));
        com.galnozo.android.Customize.BounceScrollView mine =
                (com.galnozo.android.Customize.BounceScrollView) home.findViewById(R.id.id__layoutRoot).getParent();
        // a drag in the middle of the list, then one at its top
        mine.scrollTo(0, 1);
        touch(mine, android.view.MotionEvent.ACTION_DOWN, 200);
        touch(mine, android.view.MotionEvent.ACTION_MOVE, 200);
        touch(mine, android.view.MotionEvent.ACTION_UP, 200);
        mine.scrollTo(0, 0);
        int top = mine.contentView.getTop();
        touch(mine, android.view.MotionEvent.ACTION_DOWN, 50);
        touch(mine, android.view.MotionEvent.ACTION_MOVE, 50);
        assertEquals("the content has not moved", top, mine.contentView.getTop());
    }
}
