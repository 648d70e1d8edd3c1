package com.galnozo.android.uicomponents.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core2.LoginManager;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, jobs 2 and 5: list or grid mode of the device cards, and a shared device accepted by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214NewFgDevListManagerTest {
    private SettingsFixture f;
    private VMyCam1214MainHomeActivity home;
    private VMyCam1214NewFgDevListManager devices;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        shadowOf(f.app).grantPermissions(Manifest.permission.CAMERA);
        home = AddFixture.start(VMyCam1214MainHomeActivity.class, new Intent(f.app, VMyCam1214MainHomeActivity.class));
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof VMyCam1214NewFgDevListManager) {
                devices = (VMyCam1214NewFgDevListManager) fr;
            }
        }
        assertTrue(AddFixture.settle(() -> f.cloud.commands.contains(231), 15000));
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private RecyclerView cards() {
        DeviceListItemFragment shown = (DeviceListItemFragment) devices.getChildFragmentManager()
                .findFragmentById(R.id.ll_list_parent);
        return shown.getView().findViewById(R.id.id__lvLive);
    }

    /** The card rows of both tabs (NVR, then IPC) that show the text. */
    private boolean listed(String name) {
        if (AddFixture.rowShows(cards(), name)) {
            return true;
        }
        devices.tabLayout.setCurrentTab(1 - devices.tabLayout.getCurrentTab());
        devices.switchItem(devices.tabLayout.getCurrentTab());
        return AddFixture.settle(() -> AddFixture.rowShows(cards(), name), 3000);
    }

    @Test
    public void gridModeIsSavedAndRedrawsTheCards() {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        boolean big = LoginManager.listMode;
        AddFixture.click(home, R.id.tv_device_list);
        RadioButton other = devices.getView().findViewById(big ? R.id.rb_small_img_mode : R.id.rb_big_img_mode);
        other.performClick();
        AddFixture.settle(() -> true, 0);
        assertEquals(!big, LoginManager.listMode);
        LoginManager.listMode = big;
        LoginManager.loadSettings(f.app);
        assertEquals("the mode was saved", !big, LoginManager.listMode);
        assertTrue("the card shows again in the other mode", AddFixture.settle(() -> listed("Yard"), 5000));
        int type = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards().getAdapter()).getItemViewType(0);
        assertEquals("the cards take the mode's layout", !big,
                type == com.galnozo.android.listadapters.DeviceListAdapter.ITEM_TYPE_DEVICE_BIG_IMG
                        || type == com.galnozo.android.listadapters.DeviceListAdapter.ITEM_TYPE_ROUTER_BIG_IMG);
    }

    @Test
    public void cardArmsTheCameraAndOpensLiveAndEvents() throws Exception {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        com.LanroNor.LiveView.VMyCam1214PlayNode node = (com.LanroNor.LiveView.VMyCam1214PlayNode)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards().getAdapter()).getData().get(0);
        boolean armed = node.arm_state;
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.btn_alarm));
        assertTrue("the camera took the arm command (Op 131 alarm_cfg)",
                AddFixture.settle(() -> node.arm_state != armed, 15000));
        String before = String.valueOf(f.camera().section("alarm_cfg", -1, 0));
        Thread.sleep(1100); // taps on one view within a second are dropped
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.btn_alarm));
        assertTrue("the camera's alarm_cfg follows", AddFixture.settle(() -> node.arm_state == armed
                && !before.equals(String.valueOf(f.camera().section("alarm_cfg", -1, 0))), 15000));
        Thread.sleep(1100); // taps on one view within a second are dropped
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.play_iv));
        Intent live = AddFixture.nextIntent(5000);
        assertNotNull("live view opens", live);
        assertEquals(com.galnozo.android.uicomponents.realview.video.VideoActivity.class.getName(),
                live.getComponent().getClassName());
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.ll_cloud_event));
        Intent events = AddFixture.nextIntent(5000);
        assertNotNull("cloud events open", events);
        assertEquals(VMyCam1214AcAlarmEvent.class.getName(), events.getComponent().getClassName());
    }
}
