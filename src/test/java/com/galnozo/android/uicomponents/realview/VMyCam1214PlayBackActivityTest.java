package com.galnozo.android.uicomponents.realview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.LanroNor.LiveView.LiveVideoView;
import com.LanroNor.LiveView.VMyCam1214PlayBackLayout;
import com.LanroNor.LiveView.VMyCam1214SeekTimeBar;
import com.Player.Source.TDateTime;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SD-card playback (issue 10): the hub opened for a channel and a day, as the device card's playback button opens it. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214PlayBackActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(1);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private static TDateTime at(int daysBack, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        TDateTime t = new TDateTime();
        t.iYear = c.get(Calendar.YEAR);
        t.iMonth = c.get(Calendar.MONTH) + 1;
        t.iDay = c.get(Calendar.DAY_OF_MONTH);
        t.iHour = hour;
        t.iMinute = minute;
        t.iSecond = second;
        return t;
    }

    /** As VMyCam1214PlayBackActivity.start builds it. */
    private VMyCam1214PlayBackActivity open(int daysBack) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, VMyCam1214PlayBackActivity.class);
        intent.putExtra("playNode", fx.channels.get(0));
        intent.putExtra("startTime", at(daysBack, 0, 0, 0));
        intent.putExtra("endTime", at(daysBack, 23, 59, 59));
        return AppDriver.start(VMyCam1214PlayBackActivity.class, intent);
    }

    @Test
    public void dayWithRecordings_showsThemOnTheTimeBarAndPlays() {
        VMyCam1214PlayBackActivity hub = open(1);
        View root = hub.remotePlayFragment.getView();
        VMyCam1214SeekTimeBar bar = root.findViewById(R.id.id__seekbar);
        assertTrue("the day's recordings show on the time bar",
                AppDriver.runUntil(() -> bar.getTimeArea() != null && !bar.getTimeArea().isEmpty(), 20000));
        assertEquals("one recording every two hours", 12, bar.getTimeArea().size());
        LiveVideoView window = ((VMyCam1214PlayBackLayout) root.findViewById(R.id.id__play_layout)).getCurrent();
        assertTrue("the recording plays", AppDriver.runUntil(() -> window.videoView.getDrawable()
                instanceof BitmapDrawable && window.isRecordMode(), 20000));

        AppDriver.click(root, R.id.id__btn_play);
        assertTrue("pause", AppDriver.runUntil(() -> window.getRecordType() == 6, 5000));
        AppDriver.click(root, R.id.id__btn_play);
        assertTrue("play on", AppDriver.runUntil(window::isRecordMode, 5000));
    }

    @Test
    public void dayWithoutRecordings_saysSo() {
        VMyCam1214PlayBackActivity hub = open(10);
        String none = hub.getString(R.string.no_video_s_file);
        assertTrue(AppDriver.runUntil(() -> none.equals(ShadowToast.getTextOfLatestToast()), 20000));
    }
}
