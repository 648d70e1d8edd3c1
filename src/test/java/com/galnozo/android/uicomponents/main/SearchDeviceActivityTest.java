package com.galnozo.android.uicomponents.main;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search a device by name, act on its card (cloud service), and the saved search label. */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private SearchDeviceActivity search() {
        return AddFixture.start(SearchDeviceActivity.class, new Intent(f.app, SearchDeviceActivity.class));
    }

    @Test
    public void searchOpensCloudServiceAndKeepsTheLabel() {
        SearchDeviceActivity search = search();
        RecyclerView results = search.findViewById(R.id.lv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("Zzz");
        AddFixture.settle(() -> true, 0);
        assertFalse("no device matches", AddFixture.rowShows(results, "Yard"));
        ((EditText) search.findViewById(R.id.et_search)).setText("Yar");
        assertTrue(AddFixture.settle(() -> AddFixture.rowShows(results, "Yard"), 5000));

        // the card's cloud service opens the purchase screen; "check order" asks cmd 3014: unpaid
        assertTrue(AddFixture.clickInRow(results, "Yard", R.id.ll_cloud_service));
        assertTrue("a search closes once acted on", search.isFinishing());
        VMyCam1214PayYunServiceActivity pay;
        try {
            pay = AddFixture.next(VMyCam1214PayYunServiceActivity.class, 5000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals(f.umid, pay.umid);
        AddFixture.click(pay, R.id.id__check_order);
        // a "please wait" dialog shows first: the wait is for the answer's
        String unpaid = pay.getString(R.string.cloud_s_unpaid);
        assertTrue(AddFixture.settle(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains(unpaid), 15000));
        assertTrue(f.cloud.commands.contains(3014));
        AppDriver.latestDialog().dismiss();
        f.cloud.pay(f.umid, "2030-01-01 00:00:00");
        AddFixture.click(pay, R.id.id__check_order);
        String paid = pay.getString(R.string.cloud_s_paid_until, "2030-01-01 00:00:00");
        assertTrue(AddFixture.settle(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).contains(paid), 15000));

        // the keyword was kept: the next search shows it as a label that searches again
        SearchDeviceActivity again = search();
        LabelsView labels = again.findViewById(R.id.labels);
        assertEquals(1, labels.getChildCount());
        labels.getChildAt(0).performClick();
        AddFixture.settle(() -> true, 0);
        assertTrue(AddFixture.rowShows(again.findViewById(R.id.lv_search), "Yard"));
    }
}
