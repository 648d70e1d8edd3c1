package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NVR channel configuration: the channel list, its editor, the LAN search and a found camera's editor. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChCfgActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        // the channel list subscribes to the default EventBus: a list page of an earlier test must not hear this one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        fx = SettingsFixture.start(4);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private DeviceChCfgActivity openList() throws Exception {
        DeviceChCfgActivity page = (DeviceChCfgActivity) PageDriver.fromHub(fx, R.string.devcfg_ch_cfg,
                DeviceChCfgActivity.class);
        assertTrue("Op 131 ch_cfg lists one slot per channel",
                AppDriver.runUntil(() -> page.channels.size() == 4, 15000));
        return page;
    }

    private JSONArray storedSlots() {
        return fx.camera().section("ch_cfg", -1, 0).getJSONObject("chs_data").getJSONArray("v");
    }

    private static View row(Activity page, int position) {
        return PageDriver.rowAt((RecyclerView) page.findViewById(R.id.recyclerView), position);
    }

    /** The search page the Add button opens, after its count-down read what the NVR found. */
    private DeviceChCfgSearchActivity search(DeviceChCfgActivity list) throws Exception {
        list.addButton.performClick();
        DeviceChCfgSearchActivity search = (DeviceChCfgSearchActivity) PageDriver.follow(DeviceChCfgSearchActivity.class);
        assertTrue("the search starts (search_type 1)", AppDriver.runUntil(() -> search.countDownTimer != null, 15000));
        PageDriver.passSeconds(11);
        assertTrue("the found cameras show (search_type 3)", AppDriver.runUntil(() -> search.chsList.size() == 4, 15000));
        return search;
    }

    private static int foundAt(DeviceChCfgSearchActivity search, String ip) {
        for (int i = 0; i < search.chsList.size(); i++) {
            if (ip.equals(search.chsList.get(i).ip)) {
                return i;
            }
        }
        return -1;
    }

    /** The view of a found camera's row (what a finger taps to select it). */
    private static View found(DeviceChCfgSearchActivity search, int position) {
        row(search, position);
        return ((com.galnozo.android.uicomponents.newconfig.view.ChCfgListItem1) search.menus.get(position).payload).view;
    }

    private static void add(DeviceChCfgSearchActivity search) {
        search.footContainer.findViewById(R.id.btn).performClick();
        PageDriver.idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void giveBack(Activity from, Activity to) {
        ShadowActivity shadow = shadowOf(from);
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void deletedChannelIsFilledAgainFromTheSearch() throws Exception {
        DeviceChCfgActivity list = openList();
        String address = list.channels.get(2).ip;
        row(list, 2).findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the NVR keeps the slot empty", AppDriver.runUntil(() -> storedSlots().get(2) == null, 15000));

        DeviceChCfgSearchActivity search = search(list);
        int at = foundAt(search, address);
        assertEquals("only the camera of the emptied slot is free", 0, search.chsList.get(at).bind_state);
        assertEquals(1, search.chsList.get((at + 1) % 4).bind_state);
        found(search, at).performClick();
        add(search);
        giveBack(search, list);
        PageDriver.expectToast(list.getString(R.string.s_add_success));
        assertEquals(address, storedSlots().getJSONObject(2).getJSONObject("ip").getString("v"));
        assertTrue("the list reloads", AppDriver.runUntil(() -> address.equals(list.channels.get(2).ip), 15000));
    }

    @Test
    public void editedChannelLoginIsStored() throws Exception {
        DeviceChCfgActivity list = openList();
        row(list, 1).findViewById(R.id.iv_edit).performClick();
        Activity edit = PageDriver.follow(DeviceChCfgEditActivity.class);
        PageDriver.type(edit, R.string.passwords_, "cam-pass-2");
        PageDriver.saveAndExpect(edit, edit.getString(R.string.modify_s_success));
        assertEquals("cam-pass-2", storedSlots().getJSONObject(1).getJSONObject("user_passwd").getString("v"));
        assertTrue("the list reloads (EventBus)",
                AppDriver.runUntil(() -> "cam-pass-2".equals(list.channels.get(1).user_passwd), 15000));
    }

    @Test
    public void foundCameraIsChangedAndThenTooManyToAdd() throws Exception {
        DeviceChCfgActivity list = openList();
        DeviceChCfgSearchActivity search = search(list);
        found(search, 0).findViewById(R.id.iv_edit).performClick();
        Activity modify = PageDriver.follow(DeviceChCfgSearchModifyActivity.class);
        PageDriver.type(modify, R.string.ch_cfg_ip, "127.0.0.99");
        AppDriver.click(modify.getWindow().getDecorView(), R.id.id_title_btn);
        PageDriver.expectToast(modify.getString(R.string.modify_s_success));
        modify.finish();
        android.os.CountDownTimer first = search.countDownTimer;
        giveBack(modify, search);

        // the search runs again and finds the camera at its new address, no longer behind a channel
        assertTrue(AppDriver.runUntil(() -> search.countDownTimer != first, 15000));
        PageDriver.passSeconds(11);
        assertTrue(AppDriver.runUntil(() -> foundAt(search, "127.0.0.99") >= 0, 15000));
        VMyCam1214ReqRespV2.ChsData moved = search.chsList.get(foundAt(search, "127.0.0.99"));
        assertEquals(0, moved.bind_state);
        // every slot is taken: adding it is refused
        found(search, foundAt(search, "127.0.0.99")).performClick();
        add(search);
        PageDriver.expectToast(search.getString(R.string.ch_cfg_exceed_null));
        assertTrue(!search.isFinishing());
        for (int i = 0; i < 4; i++) {
            assertTrue(!"127.0.0.99".equals(storedSlots().getJSONObject(i).getJSONObject("ip").getString("v")));
        }
    }
}
