package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the settings pages of the new tree as a finger would: hub rows, menu rows, their dialogs, the save button. */
final class PageDriver {

    private PageDriver() {
    }

    /** The intent the settings screens build for a node (launch/start of each page). */
    static Intent nodeIntent(Class<?> screen, VMyCam1214PlayNode node) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        return intent;
    }

    /** The row of a menu list with that text, waiting for the device's answer to build it. */
    static View waitRow(Activity page, int listId, String text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(page.findViewById(listId), text)) != null, 15000);
        assertNotNull("row " + text, row[0]);
        return row[0];
    }

    static View waitRow(Activity page, int textRes) {
        return waitRow(page, R.id.recyclerView, page.getString(textRes));
    }

    /** Opens the settings hub of the device and follows the row of its device menu. */
    static Activity fromHub(SettingsFixture fx, int rowText, Class<?> expected) throws Exception {
        return fromHub(fx.device, rowText, expected);
    }

    /** Opens the settings hub of a device of the list (its card's settings button) and follows a device menu row. */
    static Activity fromHub(VMyCam1214PlayNode device, int rowText, Class<?> expected) throws Exception {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, device));
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView1, hub.getString(rowText)));
        return follow(expected);
    }

    /** Opens the hub on the device, its channel tab (first channel) and follows a row of the channel menu. */
    static Activity fromChannelTab(SettingsFixture fx, int rowText, Class<?> expected) throws Exception {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        waitRow(hub, R.id.recyclerView1, hub.getString(R.string.time_s_set));
        hub.showTab(1); // what the channel tab's select listener runs
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView2, hub.getString(rowText)));
        return follow(expected);
    }

    /** Follows the next screen the app starts, checking which one it is. */
    static Activity follow(Class<?> expected) throws Exception {
        Intent next = AppDriver.nextStarted(5000);
        assertNotNull("a screen starts", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.follow(next);
    }

    /** Clicks an enum row and picks the option at that index in its single-choice list. */
    static void pick(Activity page, int rowText, int option) {
        SettingsFixture.clickRow(waitRow(page, rowText));
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the options open", choices);
        shadowOf(choices).clickOnItem(option);
        idle();
    }

    /** Types a text into the input dialog of a row and confirms it. */
    static void type(Activity page, int rowText, String text) {
        SettingsFixture.clickRow(waitRow(page, rowText));
        MaterialDialog input = (MaterialDialog) AppDriver.latestDialog();
        assertNotNull("the input opens", input);
        input.getInputEditText().setText(text);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Sets the time picker the app opened and confirms it. */
    static void setTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the time picker opens", picker);
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses the page's save button (its title button) and waits for the toast the device's answer shows. */
    static void saveAndExpect(Activity page, String toast) {
        AppDriver.click(page.getWindow().getDecorView(), R.id.id_title_btn);
        expectToast(toast);
    }

    static void expectToast(String toast) {
        assertTrue("toast " + toast + " (latest: " + ShadowToast.getTextOfLatestToast() + ")",
                AppDriver.runUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /** The list row at a position, scrolled to and laid out. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shows", holder);
        return holder.itemView;
    }

    /** Lets the main looper's clock run on (count-down timers of the pages). */
    static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppDriver.runUntil(() -> true, 0);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
