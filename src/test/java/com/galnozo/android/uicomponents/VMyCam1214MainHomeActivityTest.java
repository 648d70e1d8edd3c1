package com.galnozo.android.uicomponents;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.DeviceListItemFragment;
import com.galnozo.android.uicomponents.main.VMyCam1214NewFgDevListManager;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.core.LocalConfigStore;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home with its tabs, the daily update check and the account's device list. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214MainHomeActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private VMyCam1214MainHomeActivity home() {
        return AddFixture.start(VMyCam1214MainHomeActivity.class, new Intent(f.app, VMyCam1214MainHomeActivity.class));
    }

    private static DialogFragment updateDialog(VMyCam1214MainHomeActivity home) {
        Fragment d = home.getSupportFragmentManager()
                .findFragmentByTag(VMyCam1214MainHomeActivity.class.getSimpleName());
        return d instanceof DialogFragment ? (DialogFragment) d : null;
    }

    private static VMyCam1214NewFgDevListManager devices(VMyCam1214MainHomeActivity home) {
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof VMyCam1214NewFgDevListManager) {
                return (VMyCam1214NewFgDevListManager) fr;
            }
        }
        return null;
    }

    /** The card list of the device tab that shows (NVR or IPC). */
    private static RecyclerView cards(VMyCam1214NewFgDevListManager devices) {
        for (Fragment fr : devices.getChildFragmentManager().getFragments()) {
            if (fr instanceof DeviceListItemFragment && fr.getView() != null) {
                return fr.getView().findViewById(R.id.id__lvLive);
            }
        }
        return null;
    }

    private static void clickTab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        AddFixture.settle(() -> true, 0);
    }

    @Test
    public void homeShowsTabsAndTheMandatoryUpdate() {
        f.cloud.offerAppVersion("99.0", 2, "Version 99", "Better video");
        VMyCam1214MainHomeActivity home = home();
        List<String> shown = AppDriver.texts(home);
        assertTrue(shown.contains(home.getString(R.string.tab_s_dev)));
        assertTrue(shown.contains(home.getString(R.string.tab_s_album)));
        assertTrue(shown.contains(home.getString(R.string.tab_s_mine)));
        assertTrue("the update dialog shows", AddFixture.settle(() -> updateDialog(home) != null
                && updateDialog(home).getDialog() != null && updateDialog(home).getDialog().isShowing(), 15000));
        View dialog = updateDialog(home).getDialog().getWindow().getDecorView();
        assertEquals("Version 99", ((TextView) dialog.findViewById(R.id.tv_confirm_title)).getText().toString());
        assertEquals("Better video", ((TextView) dialog.findViewById(R.id.tv_confirm_message)).getText().toString());
        assertNotNull("the day of the check is stored", LocalConfigStore.getString(home, "checkUpdateTime", null));
    }

    @Test
    public void noNewerVersionShowsNoDialogAndChecksOncePerDay() {
        f.cloud.offerAppVersion("1.0", 2, "Same", "Same");
        VMyCam1214MainHomeActivity home = home();
        // the day is stored when the check is answered; the home's device states come after its list
        assertTrue(AddFixture.settle(() -> LocalConfigStore.getString(home, "checkUpdateTime", null) != null
                && f.cloud.commands.contains(235), 15000));
        assertNull(updateDialog(home));
        assertEquals(1, Collections.frequency(f.cloud.paths, "/ota/app/ver/query"));
        // a newer version later the same day is not asked for again: the next home, which asks the check (if at
        // all) as it starts, has its list answered and its states asked, and the cloud saw no second check
        f.cloud.offerAppVersion("99.0", 2, "Version 99", "Better video");
        int rounds = Collections.frequency(f.cloud.commands, 235);
        VMyCam1214MainHomeActivity again = home();
        assertTrue(AddFixture.settle(() -> Collections.frequency(f.cloud.commands, 235) > rounds, 15000));
        assertEquals(1, Collections.frequency(f.cloud.paths, "/ota/app/ver/query"));
        assertNull(updateDialog(again));
    }

    @Test
    public void deviceListShowsTheAccountsDeviceAndDeleteEmptiesIt() {
        VMyCam1214MainHomeActivity home = home();
        VMyCam1214NewFgDevListManager devices = devices(home);
        assertNotNull(devices);
        View tabs = devices.getView().findViewById(R.id.id_tabLayout);
        assertTrue("the list was asked for", AddFixture.settle(() -> f.cloud.commands.contains(231), 15000));
        AddFixture.settle(() -> AddFixture.rowShows(cards(devices), "Yard"), 5000);
        if (!AddFixture.rowShows(cards(devices), "Yard")) {
            clickTab(tabs, 1);
        }
        assertTrue("the device card shows", AddFixture.settle(() -> AddFixture.rowShows(cards(devices), "Yard"), 10000));
        assertTrue("its state is asked every round", AddFixture.settle(() -> f.cloud.commands.contains(235), 10000));
        TextView count = devices.getView().findViewById(R.id.tv_device_nums);
        assertEquals(home.getString(R.string.current_devices, 1), count.getText().toString());

        // more -> delete -> confirm: the cloud drops the device (cmd 233) and the reloaded list is empty
        assertTrue(AddFixture.clickInRow(cards(devices), "Yard", R.id.iv_more));
        AppDriver.click(AppDriver.latestDialog().getWindow().getDecorView(), R.id.rl_delete);
        DeviceListItemFragment shown = (DeviceListItemFragment) devices.getChildFragmentManager()
                .findFragmentById(R.id.ll_list_parent);
        DialogFragment confirm = (DialogFragment) shown.getChildFragmentManager()
                .findFragmentByTag(VMyCam1214NewFgDevListManager.class.getSimpleName());
        confirm.getDialog().findViewById(R.id.btn_confirm_ok).performClick();
        assertTrue(AddFixture.settle(() -> f.cloud.commands.contains(233), 15000));
        assertTrue(f.cloud.nodesOf(SettingsFixture.USER).isEmpty());
        assertTrue("the list empties", AddFixture.settle(() -> !AddFixture.rowShows(cards(devices), "Yard"), 15000));
        assertEquals(home.getString(R.string.current_devices, 0), count.getText().toString());
    }
}
