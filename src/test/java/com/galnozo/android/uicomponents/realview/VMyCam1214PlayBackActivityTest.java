package com.galnozo.android.uicomponents.realview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.quarerio.MediaFileManager;
import app.quarerio.PlayNodeUtil;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SD-card playback: the hub opened for a channel and a day, as the device card's playback button opens it. */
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

    /** Runs the app with its clock going on, so the time bar's once-a-second progress runs. */
    private static boolean playUntil(BooleanSupplier condition, long millis) {
        return AppDriver.runUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        }, millis);
    }

    /** A finger drags the time line by the given seconds (to the left: later) and lets go. */
    private static void drag(VMyCam1214SeekTimeBar bar, int seconds) {
        float from = bar.getWidth() / 2f;
        float to = from - seconds * bar.getWidth() / (float) bar.visibleSeconds;
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(t, t, e[0], e[1] == 0 ? from : to, 10, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void seekSpeedAndSnapshotWhilePlaying() {
        VMyCam1214PlayBackActivity hub = open(1);
        View root = hub.remotePlayFragment.getView();
        VMyCam1214SeekTimeBar bar = root.findViewById(R.id.id__seekbar);
        LiveVideoView window = ((VMyCam1214PlayBackLayout) root.findViewById(R.id.id__play_layout)).getCurrent();
        assertTrue("the first recording plays", playUntil(() -> window.videoView.getDrawable()
                instanceof BitmapDrawable && window.isRecordMode() && bar.getCurrentSecond() > 0, 20000));
        assertTrue(bar.getWidth() > 0);

        // seek: the third recording of the day (04:00 - 04:10)
        drag(bar, 4 * 3600 + 5 * 60 - bar.getCurrentSecond());
        int picked = bar.getCurrentSecond();
        assertTrue(picked + "", picked > 4 * 3600 && picked < 4 * 3600 + 600);
        assertTrue("the playback goes on from the picked time", playUntil(() -> bar.getCurrentSecond() > picked
                && bar.getCurrentSecond() < picked + 30, 10000));
        // a time between two recordings plays the next one from its start (06:00)
        drag(bar, 5 * 3600 - bar.getCurrentSecond());
        assertTrue("the next recording", playUntil(() -> bar.getCurrentSecond() > 6 * 3600 + 1
                && bar.getCurrentSecond() < 6 * 3600 + 30, 10000));

        // speed: three steps up are 8X; the picture's time then runs eight times as fast
        for (String speed : new String[]{"2X", "4X", "8X"}) {
            AppDriver.click(root, R.id.btn_fast);
            assertTrue(speed, playUntil(() -> speed.equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        int before = bar.getCurrentSecond();
        assertTrue("40 s of recording in less than 15 s", playUntil(() -> bar.getCurrentSecond() >= before + 40, 15000));

        // snapshot: the picture goes to the album's photo folder on the phone's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.click(root, R.id.id__id__btn_snap);
        assertTrue(playUntil(() -> !MediaFileManager.scanFiles(new ArrayList<>(), PlayNodeUtil.getSnapDir()).isEmpty(),
                10000));
        String name = MediaFileManager.scanFiles(new ArrayList<>(), PlayNodeUtil.getSnapDir()).get(0).getFileName();
        assertTrue(name, name.endsWith(".jpeg"));
    }

    @Test
    public void openedWithASeekTime_playsFromThatTime() {
        // as startWithSeek builds it for an alarm message or a scanner read: the day, and five seconds before the event
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214PlayBackActivity.class);
        intent.putExtra("playNode", fx.channels.get(0));
        intent.putExtra("startTime", at(1, 0, 0, 0));
        intent.putExtra("endTime", at(1, 23, 59, 59));
        intent.putExtra("seekTime", at(1, 6, 2, 55));
        VMyCam1214PlayBackActivity hub = AppDriver.start(VMyCam1214PlayBackActivity.class, intent);
        VMyCam1214SeekTimeBar bar = hub.remotePlayFragment.getView().findViewById(R.id.id__seekbar);
        int seek = 6 * 3600 + 2 * 60 + 55;
        assertTrue("the time bar shows the playback from the seek time", playUntil(() -> bar.getCurrentSecond() >= seek
                && bar.getCurrentSecond() < seek + 30, 20000));
    }

    @Test
    public void dayWithoutRecordings_saysSo() {
        VMyCam1214PlayBackActivity hub = open(10);
        String none = hub.getString(R.string.no_video_s_file);
        assertTrue(AppDriver.runUntil(() -> none.equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Taps the day tab at the given place of the strip (0 is today). */
    private static void tapDay(View root, int index) {
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) root.findViewById(R.id.tab_date))
                .getChildAt(0);
        tabs.getChildAt(index).performClick();
    }

    @Test
    public void switchingDays_playsEachDayAndSaysSoForADayWithout() {
        VMyCam1214PlayBackActivity hub = open(0);
        View root = hub.remotePlayFragment.getView();
        VMyCam1214SeekTimeBar bar = root.findViewById(R.id.id__seekbar);
        LiveVideoView window = ((VMyCam1214PlayBackLayout) root.findViewById(R.id.id__play_layout)).getCurrent();
        assertTrue("today plays", playUntil(() -> window.isRecordMode() && bar.getCurrentSecond() > 0, 20000));
        // speed and a recording while the day plays
        AppDriver.click(root, R.id.btn_fast);
        assertTrue(playUntil(() -> "2X".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.click(root, R.id.id__id__btn_record);
        assertTrue(playUntil(window::refreshRecordState, 5000));

        tapDay(root, 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue("yesterday's recordings show", playUntil(() -> !bar.getTimeArea().isEmpty()
                && bar.getTimeArea().get(0).sday == yesterday.get(Calendar.DAY_OF_MONTH), 20000));
        assertTrue("and play", playUntil(() -> window.isRecordMode() && window.getPlaybackTime() * 1000
                >= bar.dayStartMillis && window.getPlaybackTime() * 1000 < bar.dayStartMillis + 86400000L, 20000));

        ShadowToast.reset();
        tapDay(root, 10);
        String none = hub.getString(R.string.no_video_s_file);
        assertTrue("a day without recordings says so", playUntil(() -> none.equals(ShadowToast.getTextOfLatestToast()),
                20000));
    }
}
