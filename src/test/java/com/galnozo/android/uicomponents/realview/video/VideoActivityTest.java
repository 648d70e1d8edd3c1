package com.galnozo.android.uicomponents.realview.video;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.LanroNor.LiveView.VideoCanvas;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.stream.SimCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live view (issue 9): the device card's play intent opens VideoActivity on the channel of the cloud stand-in's device. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private SettingsFixture fx;
    private VideoActivity live;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** As DeviceListItemFragment starts it: VideoActivity.launch(context, channel nodes). */
    private VideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("nodes", new ArrayList<>(fx.channels));
        live = AppDriver.start(VideoActivity.class, intent);
        return live;
    }

    private void openPlaying() {
        open();
        assertTrue("the window connects to the camera", AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(),
                20000));
    }

    @After
    public void tearDown() {
        if (live != null) {
            live.playLayout.getVideoCanvas().close();
        }
        SettingsFixture.stopAll();
    }

    private VideoCanvas canvas() {
        return live.playLayout.getVideoCanvas();
    }

    @Test
    public void preview_drawsTheCamerasFrames() {
        openPlaying();
        ImageView frame = canvas().frameView;
        assertTrue("a picture is drawn", AppDriver.runUntil(() -> frame.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) frame.getDrawable()).getBitmap() != null, 15000));
        assertEquals(SimCamera.FRAME_WIDTH, ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());
        assertTrue(AppDriver.texts(live).contains(fx.channels.get(0).getName()));
    }

    @Test
    public void ptzZoom_movesTheCamera() {
        openPlaying();
        int before = fx.camera().ptzPosition()[2];
        View zoom = live.previewMenuFragment.getView().findViewById(R.id.id__ptz_add_zoom);
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("the zoom moves", AppDriver.runUntil(() -> fx.camera().ptzPosition()[2] != before, 10000));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.runUntil(() -> false, 500);
        int stopped = fx.camera().ptzPosition()[2];
        AppDriver.runUntil(() -> false, 800);
        assertEquals("released, the camera stops", stopped, fx.camera().ptzPosition()[2]);
    }

    @Test
    public void talk_sendsAudioToTheCamera() {
        openPlaying();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_talk);
        assertTrue("the window talks", AppDriver.runUntil(() -> canvas().isStreaming(), 10000));
        assertTrue("the camera hears it", AppDriver.runUntil(() -> fx.camera().talkAudio.size() > 0, 10000));
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_talk);
        assertTrue("a second press ends the talk", AppDriver.runUntil(() -> !canvas().isStreaming(), 10000));
    }

    @Test
    public void snapshotAndRecord_landWhereTheAlbumReads() {
        openPlaying();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_record);
        assertTrue(canvas().recLabel.getVisibility() == View.VISIBLE);
        AppDriver.runUntil(() -> false, 2500);
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_record);
        assertFalse(canvas().player.isRecording());
        File dir = new File(canvas().recordPath);
        assertTrue(dir.getPath().startsWith(PlayNodeUtil.getVideoDir()));
        assertTrue("an mp4 lands in the video folder", AppDriver.runUntil(() -> {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".mp4"));
            return files != null && files.length > 0 && files[0].length() > 0;
        }, 10000));

        String saved = live.getString(R.string.image_s_save_in);
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_snap);
        assertTrue("the snapshot is saved", AppDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(saved), 15000));
        File snap = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
        assertTrue(snap.getPath(), snap.isFile() && snap.length() > 0);
        assertTrue(snap.getPath().startsWith(PlayNodeUtil.getSnapDir()));
    }

    @Test
    public void streamAndSoundButtons_switchTheWindow() {
        openPlaying();
        int before = canvas().player.getStreamType();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_stream);
        assertTrue("the stream switches", AppDriver.runUntil(() -> canvas().player.getStreamType() != before
                && live.playLayout.isCurrentPlaying(), 15000));
        boolean sound = canvas().isPaused();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_audio);
        assertNotEquals("the sound button turns the sound", sound, canvas().isPaused());
    }

    @Test
    public void wrongDevicePassword_showsOnTheWindow() {
        fx.camera().password = "changed-on-the-device";
        open();
        String wrong = live.getString(R.string.s_passworderro);
        assertTrue(AppDriver.runUntil(() -> live.playLayout.getVideoCanvas().stateText.getText().toString().startsWith(wrong),
                20000));
        assertFalse(live.playLayout.isCurrentPlaying());
    }
}
