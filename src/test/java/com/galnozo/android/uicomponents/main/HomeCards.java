package com.galnozo.android.uicomponents.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import app.core2.LoginManager;
import app.util.ClickThrottle;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home screen's device cards as the logged-in user sees them (the list of VMyCam1214NewFgDevListManager). */
public final class HomeCards {
    public final VMyCam1214MainHomeActivity home;
    private VMyCam1214NewFgDevListManager devices;

    private HomeCards(Context app) {
        LoginManager.listMode = true; // the cards with their entries (static, outlives a test)
        // the clock starts anew with each test, so an earlier test's tap on an entry must not count as a repeat
        ClickThrottle.checkRepeatTap(View.NO_ID, 0);
        home = AddFixture.start(VMyCam1214MainHomeActivity.class, new Intent(app, VMyCam1214MainHomeActivity.class));
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof VMyCam1214NewFgDevListManager) {
                devices = (VMyCam1214NewFgDevListManager) fr;
            }
        }
    }

    /** Opens the home screen and waits for the card of the named device. */
    public static HomeCards open(Context app, String name) {
        HomeCards cards = new HomeCards(app);
        assertTrue(name + " is listed", AddFixture.settle(() -> cards.card(name) != null, 15000));
        return cards;
    }

    private RecyclerView list() {
        DeviceListItemFragment shown = (DeviceListItemFragment) devices.getChildFragmentManager()
                .findFragmentById(R.id.ll_list_parent);
        return shown.getView().findViewById(R.id.id__lvLive);
    }

    /** The card showing the name on either tab (NVR, IPC), scrolled to as a finger would; null if none. */
    public View card(String name) {
        View card = SettingsFixture.row(list(), name);
        if (card == null) {
            devices.tabLayout.setCurrentTab(1 - devices.tabLayout.getCurrentTab());
            devices.switchItem(devices.tabLayout.getCurrentTab());
            AddFixture.settle(() -> true, 0);
            card = SettingsFixture.row(list(), name);
        }
        return card;
    }

    /** Whether the card's share entry shows. */
    public static boolean shareShown(View card) {
        return card.findViewById(R.id.ll_shared_parent).getVisibility() == View.VISIBLE;
    }

    /** Taps the share entry of the device's card, which must show. */
    public void share(String name) {
        View card = card(name);
        assertNotNull(name + " is listed", card);
        assertTrue("the card of " + name + " has a share entry", shareShown(card));
        card.findViewById(R.id.ll_shared).performClick();
    }

    /** Taps the settings entry of the device's card, which must show. */
    public void settings(String name) {
        View card = card(name);
        assertNotNull(name + " is listed", card);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_settings).getVisibility());
        card.findViewById(R.id.ll_settings).performClick();
    }
}
