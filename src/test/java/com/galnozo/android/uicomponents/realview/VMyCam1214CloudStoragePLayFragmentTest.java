package com.galnozo.android.uicomponents.realview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.stream.SimCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.media.Mp4Muxer;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cloud-storage playback: the cloud tab lists the device's events of the day and plays a clip from the file store. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214CloudStoragePLayFragmentTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(1);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private static TDateTime today(int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        TDateTime t = new TDateTime();
        t.iYear = c.get(Calendar.YEAR);
        t.iMonth = c.get(Calendar.MONTH) + 1;
        t.iDay = c.get(Calendar.DAY_OF_MONTH);
        t.iHour = hour;
        t.iMinute = minute;
        t.iSecond = second;
        return t;
    }

    /** What the camera uploads for an alarm: a clip of its frames in the file store, named by the event. */
    private void uploadAlarmClip() throws Exception {
        Mp4Muxer muxer = new Mp4Muxer();
        muxer.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2 * SimCamera.FRAME_RATE; i++) {
            byte[] frame = fx.camera().videoFrame(0, i);
            muxer.writeFrame(frame, frame.length, SimCamera.FRAME_RATE, 1);
        }
        File clip = File.createTempFile("clip", ".mp4");
        assertTrue(muxer.finish(clip.getPath()));
        fx.cloud.files.put("clip1", Files.readAllBytes(clip.toPath()));
        String id = fx.cloud.addAlarm(fx.umid, 1);
        // and one of yesterday, which the day's list leaves out
        String old = fx.cloud.addAlarm(fx.umid, 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        for (JSONObject alarm : fx.cloud.alarms) {
            if (id.equals(alarm.getString("id")) || old.equals(alarm.getString("id"))) {
                alarm.put("file_id", "clip1");
            }
            if (old.equals(alarm.getString("id"))) {
                alarm.put("alarm_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(yesterday.getTime()));
            }
        }
    }

    @Test
    public void cloudTab_listsTheDaysEventsAndPlaysOne() throws Exception {
        playOne();
    }

    /** Opens the cloud tab and plays the day's event. */
    private VMyCam1214PlayBackActivity playOne() throws Exception {
        uploadAlarmClip();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214PlayBackActivity.class);
        intent.putExtra("playNode", fx.channels.get(0));
        intent.putExtra("startTime", today(0, 0, 0));
        intent.putExtra("endTime", today(23, 59, 59));
        VMyCam1214PlayBackActivity hub = AppDriver.start(VMyCam1214PlayBackActivity.class, intent);
        hub.showFragment(1); // the cloud tab
        AppDriver.runUntil(() -> hub.cloudStorageFragment.getView() != null, 5000);
        RecyclerView list = hub.cloudStorageFragment.getView().findViewById(R.id.rpid98rv);
        assertTrue("the day's event is listed, not yesterday's", AppDriver.runUntil(() -> list.getAdapter().getItemCount() == 1, 15000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ImageView picture = hub.cloudStorageFragment.player.showImage;
        assertTrue("the clip plays", AppDriver.runUntil(() -> picture.getDrawable() instanceof BitmapDrawable, 20000));
        return hub;
    }

    @Test
    public void soundButton_mutesTheClip() throws Exception {
        VMyCam1214CloudStoragePLayFragment cloud = playOne().cloudStorageFragment;
        cloud.btnAudio.performClick();
        assertFalse("the clip's sound is off", cloud.player.player.isSoundOn());
    }

    @Test
    public void playingClip_showsItsPlayTime() throws Exception {
        android.widget.TextView time = playOne().cloudStorageFragment.player.timeText;
        assertTrue("a second in", AppDriver.runUntil(() -> time.getText().toString().startsWith("00:01"), 5000));
    }
}
