package com.galnozo.android.uicomponents.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.json.VMyCam1214AlarmBean;
import com.galnozo.android.uicomponents.VMyCam1214MediaDetailsActivity;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;
import com.stream.SimCamera;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.user.AccountFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.media.Mp4Muxer;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** A camera's cloud events listed, some deleted, then all deleted. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214AcAlarmEventTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static void confirm() {
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsListedThenOneDeletedThenAll() throws Exception {
        VMyCam1214PlayNode camera = f.app.getCameraNodes().get(0);
        String first = f.cloud.addAlarm(camera.getDevId(), 1);
        f.cloud.addAlarm(camera.getDevId(), 2);
        VMyCam1214AcAlarmEvent screen = AppDriver.start(VMyCam1214AcAlarmEvent.class,
                new Intent(f.app, VMyCam1214AcAlarmEvent.class).putExtra("node", camera));
        RecyclerView list = screen.findViewById(R.id.id__recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue("the events are listed", AddFixture.settle(() -> adapter.getData().size() == 2, 15000));
        assertTrue(f.cloud.commands.contains(261));

        AccountFixture.tap(screen, R.id.btnEdit);
        list.getChildAt(0).performClick();
        AccountFixture.tap(screen, R.id.btnDelete);
        confirm();
        assertTrue(AddFixture.settle(() -> adapter.getData().size() == 1, 15000));
        assertEquals(1, f.cloud.alarms.size());
        assertTrue("the checked event is gone", !first.equals(f.cloud.alarms.get(0).getString("alarm_id")));

        AccountFixture.tap(screen, R.id.btnFinish);
        AccountFixture.tap(screen, R.id.btnCleanAll);
        confirm();
        assertTrue(AddFixture.settle(() -> adapter.getData().isEmpty(), 15000));
        assertTrue(f.cloud.alarms.isEmpty());
    }

    /** Lays the list out on a tall screen, so that every row of the page is there to tap. */
    private static void showAllRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** What the camera uploads for an alarm: a clip of its frames in the cloud's file store. */
    private byte[] clip() throws Exception {
        Mp4Muxer muxer = new Mp4Muxer();
        muxer.init(f.app);
        for (int i = 0; i < 2 * SimCamera.FRAME_RATE; i++) {
            byte[] frame = f.camera().videoFrame(0, i);
            muxer.writeFrame(frame, frame.length, SimCamera.FRAME_RATE, 1);
        }
        File file = File.createTempFile("clip", ".mp4");
        assertTrue(muxer.finish(file.getPath()));
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void eventPictureOpensInTheViewerAndItsClipPlays() throws Exception {
        VMyCam1214PlayNode camera = f.app.getCameraNodes().get(0);
        f.cloud.putFile("pic1", new byte[]{1, 2, 3});
        f.cloud.putFile("clip1", clip());
        String id = f.cloud.addAlarm(camera.getDevId(), 1);
        JSONObject alarm = f.cloud.alarms.get(0);
        alarm.put("file_id", "clip1");
        alarm.put("link_video_id", id);
        alarm.put("file_source_type", 1);
        alarm.put("link_img_id", "pic1");
        f.cloud.addAlarm(camera.getDevId(), 2); // an event with no cloud clip
        VMyCam1214AcAlarmEvent screen = AppDriver.start(VMyCam1214AcAlarmEvent.class,
                new Intent(f.app, VMyCam1214AcAlarmEvent.class).putExtra("node", camera));
        RecyclerView list = screen.findViewById(R.id.id__recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        String picture = "http://" + f.cloud.address() + "/oss/pic1";
        assertTrue("the event gets its picture", AddFixture.settle(() -> adapter.getData().size() == 2
                && picture.equals(((VMyCam1214AlarmBean) adapter.getData().get(0)).getImgUrl()), 15000));
        showAllRows(list);
        list.getChildAt(0).findViewById(R.id.id__iv_video).performClick();
        Intent viewer = AddFixture.nextIntent(5000);
        assertNotNull(viewer);
        assertEquals(VMyCam1214MediaDetailsActivity.class.getName(), viewer.getComponent().getClassName());
        List<VMyCam1214MultiMediaBean> beans = viewer.getParcelableArrayListExtra("multiMediaBeans");
        assertEquals(picture, beans.get(0).getPath());

        list.getChildAt(0).performClick();
        VMyCam1214CloudEventFragment events = (VMyCam1214CloudEventFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(VMyCam1214CloudEventFragment.class.getName());
        ImageView player = events.videoLayout.showImage;
        assertTrue("the clip plays", AddFixture.settle(() -> player.getDrawable() instanceof BitmapDrawable, 20000));
        assertEquals("http://" + f.cloud.address() + "/oss/clip1", events.videoLayout.filePath);

        showAllRows(list);
        list.getChildAt(1).performClick();
        Intent playback = AddFixture.nextIntent(5000);
        assertEquals("no clip: the camera's recording at the alarm", VMyCam1214PlayBackActivity.class.getName(),
                playback.getComponent().getClassName());
        TDateTime seek = (TDateTime) playback.getSerializableExtra("seekTime");
        assertNotNull(seek);
    }
}
