package com.galnozo.android.uicomponents.realview.video;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VideoCanvas;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.json.VMyCam1214AlarmBean;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;

import org.robolectric.shadows.ShadowEnvironment;

import app.core2.LoginManager;
import app.media.Mp4Muxer;
import app.util.AlarmEventType;

import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live view: the device card's play intent opens VideoActivity on the channel of the cloud stand-in's device. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private SettingsFixture fx;
    private VideoActivity live;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(1);
        // a phone with its storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** As DeviceListItemFragment starts it: VideoActivity.launch(context, channel nodes). */
    private VideoActivity open() {
        // the home screen's list of the devices, which the card is tapped in
        fx.app.buildNodeTree(fx.app);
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
        holdZoom();
    }

    /** Holds the menu's zoom button: the camera zooms, and stops on release. */
    private void holdZoom() {
        int before = fx.camera().ptzPosition()[2];
        View zoom = live.previewMenuFragment.getView().findViewById(R.id.id__ptz_add_zoom);
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("the zoom moves", AppDriver.runUntil(() -> fx.camera().ptzPosition()[2] != before, 10000));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue("released, the camera stops", AppDriver.runUntil(() -> !fx.camera().moving(), 5000));
    }

    /** The PTZ popup: a preset added in the preset grid joins the cruise grid as its own point. */
    @Test
    public void ptzPresets_anAddedPresetJoinsTheCruiseOnItsOwn() {
        fx.camera().ptz(SimCamera.PTZ_PRESET_SET, 1);
        fx.camera().ptz(SimCamera.PTZ_PRESET_SET, 2);
        openPlaying();
        AppDriver.click(live.previewMenuFragment.getView(), R.id.btn_menu_close);
        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        assertTrue("the PTZ item is offered", AppDriver.runUntil(() -> clickMenu(R.string.ptz), 10000));
        View ptz = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.click(ptz, R.id.rb_menu_preset);
        RecyclerView presets = ptz.findViewById(R.id.recycler_prepoint);
        // two presets and the add tile
        assertTrue("the camera's presets are listed", AppDriver.runUntil(() -> presets.getAdapter() != null
                && shown(presets).getChildCount() == 3, 15000));
        shown(presets).getChildAt(2).performClick();
        AppDriver.click(AppDriver.latestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        assertTrue("preset 3 is set", AppDriver.runUntil(() -> shown(presets).getChildCount() == 4, 10000));

        AppDriver.click(ptz, R.id.rb_menu_cruise);
        RecyclerView cruise = ptz.findViewById(R.id.recycler_cruise);
        assertTrue(AppDriver.runUntil(() -> shown(cruise).getChildCount() == 3, 5000));
        shown(cruise).getChildAt(2).findViewById(R.id.ll_parent).performClick();
        com.galnozo.android.json.VMyCam1214PrePoint preset3 = ((BaseQuickAdapter<com.galnozo.android.json.VMyCam1214PrePoint, ?>)
                presets.getAdapter()).getData().get(2);
        assertEquals(3, preset3.getSerNum());
        assertFalse("picked for the cruise, not for deleting in the preset grid", preset3.isSelect());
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
    public void wifiSignal_showsOnThePlayingWindowAndFollowsTheCamera() {
        openPlaying();
        TextView state = canvas().stateText;
        String signal = "WIFI:" + fx.camera().wifiSignal + "%";
        assertTrue("the window shows the camera's Wi-Fi signal", AppDriver.runUntil(
                () -> state.getText().toString().contains(signal), 10000));
        fx.camera().wifiSignal = 35;
        assertTrue("and follows it", AppDriver.runUntil(() -> state.getText().toString().contains("WIFI:35%"), 10000));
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

    private int motionEnabled() {
        return fx.camera().setting("motion_detect", 0).getIntValue("enable");
    }

    private boolean subscribed(String devId) {
        return fx.cloud.alarmSubscriptions.get(devId) != null && !fx.cloud.alarmSubscriptions.get(devId).isEmpty();
    }

    @Test
    public void alarmButton_armsAndDisarmsPushAndMotion() {
        openPlaying();
        String devId = fx.channels.get(0).getDevId();
        assertTrue("the window asks the cloud for the alarm state", AppDriver.runUntil(
                () -> fx.cloud.commands.contains(271), 10000));
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_alarm);
        assertTrue("armed: the cloud pushes to this phone, the camera detects motion", AppDriver.runUntil(
                () -> subscribed(devId) && motionEnabled() == 1, 15000));
        assertEquals(live.getString(R.string.alert_on), live.alertText.getText().toString());
        assertTrue("the picture goes on", AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 5000));

        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_alarm);
        assertTrue("disarmed", AppDriver.runUntil(() -> !subscribed(devId) && motionEnabled() == 0, 15000));
        assertEquals(live.getString(R.string.alert_off), live.alertText.getText().toString());
    }

    @Test
    public void alarmButton_cloudDown_staysDisarmed() {
        openPlaying();
        fx.cloud.stop();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__btn_alarm);
        AppDriver.runUntil(() -> false, 3000);
        assertEquals(0, motionEnabled());
        assertNotEquals(live.getString(R.string.alert_on), live.alertText.getText().toString());
    }

    /** Lays a list out on a phone-sized screen, as it shows. */
    private static RecyclerView shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The item of a list whose texts contain the text (scrolled to as a finger would), or null. */
    private static View item(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < Math.max(1, count); p++) {
            list.scrollToPosition(p);
            shown(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Clicks the menu item with this title, as a finger would; false while the menu does not show it. */
    private boolean clickMenu(int title) {
        View item = item(live.previewMenuFragment.getView().findViewById(R.id.id__layout_menu2), live.getString(title));
        if (item == null) {
            return false;
        }
        item.findViewById(R.id.id__ll_wnd1).performClick();
        AppDriver.runUntil(() -> true, 0);
        return true;
    }

    private JSONObject deviceValue(int op) {
        return JSON.parseObject(fx.camera().handleJson("{\"Operation\":" + op + ",\"Request_Type\":0,\"Value\":{}}"))
                .getJSONObject("Value");
    }

    @Test
    public void menu_privacyTrackAndFrames_changeTheCamera() {
        // a camera that can track people
        fx.camera().handleJson("{\"Operation\":112,\"Request_Type\":1,\"Value\":{\"SmartTrack\":{\"Enable\":0}}}");
        open();
        AppDriver.click(live.previewMenuFragment.getView(), R.id.btn_menu_close);
        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        assertTrue("the camera tells its privacy mode", AppDriver.runUntil(() -> canvas().isPrivacySupported()
                && canvas().isSmartTrackSupported(), 10000));
        // the camera's answers may come before the menu was opened: a change of the window layout shows them again
        AppDriver.click(live.previewMenuFragment.getView(), R.id.btn_4);
        assertTrue("the camera's privacy mode is offered", AppDriver.runUntil(() -> clickMenu(R.string.privacy_mode), 10000));
        assertTrue("privacy mode on", AppDriver.runUntil(() -> deviceValue(117).getIntValue("Enable") == 1, 10000));

        assertTrue(clickMenu(R.string.alarm_smart_track));
        assertTrue("smart track on", AppDriver.runUntil(
                () -> deviceValue(112).getJSONObject("SmartTrack").getIntValue("Enable") == 1, 10000));

        boolean frames = live.playLayout.isDrawCustomFrame();
        assertTrue(clickMenu(R.string.intelligence));
        assertNotEquals("the intelligent frames switch", frames, live.playLayout.isDrawCustomFrame());
        assertEquals(frames ? View.GONE : View.VISIBLE, canvas().customFrameView.getVisibility());
    }

    @Test
    public void menu_lightLamp_showsAndChangesTheCamerasLamp() {
        open();
        AppDriver.click(live.previewMenuFragment.getView(), R.id.btn_menu_close);
        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        assertTrue("the camera has a lamp", AppDriver.runUntil(() -> canvas().isLightSupported(), 10000));
        View menu = live.previewMenuFragment.getView();
        // the camera's answers may come before the menu was opened: a change of the window layout shows them again
        AppDriver.click(menu, R.id.btn_4);
        assertTrue("the lamp is offered", AppDriver.runUntil(() -> clickMenu(R.string.light_lamps_), 10000));
        // the camera's lamp setting: the third lamp, 30 s
        assertTrue("the lamp panel shows the camera's setting", AppDriver.runUntil(() -> menu.findViewById(R.id.id__rg_light) != null
                && ((RadioButton) menu.findViewById(R.id.id__rb_light3)).isChecked(), 10000));
        assertEquals("30s", ((TextView) menu.findViewById(R.id.id__tv_light_time)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.id__layout_menu2).getVisibility());

        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        AppDriver.click(menu, R.id.id__rb_light1);
        assertTrue("the camera stores the first lamp", AppDriver.runUntil(() -> deviceValue(110).getIntValue("LightType") == 0
                && deviceValue(110).getIntValue("OpenTime") == 30, 10000));
        AppDriver.click(menu, R.id.id__iv_close1);
        assertEquals("the grid comes back", View.VISIBLE, menu.findViewById(R.id.id__layout_menu2).getVisibility());
        assertEquals(View.GONE, ((View) menu.findViewById(R.id.id__rg_light).getParent().getParent()).getVisibility());
    }

    /** Drive-away is offered only on a camera of its own (added beside the NVR, as the add-device flow lists one). */
    @Test
    public void menu_repelOnAStandAloneCamera_drivesAway() {
        String umid = "SIMCAM" + System.nanoTime() % 1000000;
        String id = fx.cloud.addCamera(SettingsFixture.USER, "Porch", umid, 1);
        fx.loadList();
        fx.app.buildNodeTree(fx.app);
        VMyCam1214PlayNode camera = PlayNodeUtil.findNodeById(id, fx.app.getAllNodes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("nodes", new ArrayList<>(camera.getChildren()));
        live = AppDriver.start(VideoActivity.class, intent);
        AppDriver.click(live.previewMenuFragment.getView(), R.id.btn_menu_close);
        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        assertTrue("drive-away is offered", clickMenu(R.string.play_drive_away));
        String done = live.getString(R.string.operation_successful);
        assertTrue(AppDriver.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse("the camera drives away (Op 130 ch_repel_svc)",
                SimCamera.find(umid).setting("ch_repel_svc", -1).isEmpty());
    }

    /** Watches a camera from its card until a picture shows, and leaves; returns the card's picture file. */
    private File watch(HomeCards home, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap within a second is dropped
        home.card(name).findViewById(R.id.play_iv).performClick();
        Intent play = AddFixture.nextIntent(5000);
        assertNotNull(name + "'s live view opens", play);
        VideoActivity watching = AddFixture.start(VideoActivity.class, play);
        VideoCanvas window = watching.playLayout.getVideoCanvas();
        assertTrue(name + " shows a picture", AppDriver.runUntil(
                () -> window.frameView.getDrawable() instanceof BitmapDrawable, 20000));
        File thumb = new File(window.playNode.getImgThumbPath());
        assertFalse("no picture is kept while it plays", thumb.exists());
        watching.onBackPressed();
        AddFixture.closeFinished();
        assertTrue("its last picture is kept", AppDriver.runUntil(thumb::isFile, 10000));
        return thumb;
    }

    /** Whether a card shows the picture of the file (the first cell of its picture grid, once loaded). */
    private static boolean showsFile(View card, File file) {
        Drawable shown = ((ImageView) ((ViewGroup) card.findViewById(R.id.grid_layout)).getChildAt(0)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap picture = ((BitmapDrawable) shown).getBitmap();
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        return picture.getPixel(picture.getWidth() / 8, picture.getHeight() / 8)
                == saved.getPixel(saved.getWidth() / 8, saved.getHeight() / 8);
    }

    /** Leaving live view keeps the camera's last picture for its card, and the newest picture sorts first. */
    @Test
    public void leavingLiveView_keepsTheLastPictureForTheCardAndTheSort() {
        LoginManager.listSort = 4; // "Newest picture first", the default (static, outlives a test)
        fx.cloud.addCamera(SettingsFixture.USER, "Gate", "SIMGAT" + System.nanoTime() % 100000, 1);
        fx.cloud.addCamera(SettingsFixture.USER, "Porch", "SIMPOR" + System.nanoTime() % 100000, 1);
        HomeCards home = HomeCards.open(fx.app, "Gate");
        File gate = watch(home, "Gate");
        File porch = watch(home, "Porch");

        HomeCards reloaded = HomeCards.open(fx.app, "Porch");
        View porchCard = reloaded.card("Porch");
        View gateCard = reloaded.card("Gate");
        assertTrue("each card shows its camera's last picture", AddFixture.settle(
                () -> showsFile(gateCard, gate) && showsFile(porchCard, porch), 10000));
        List<?> cards = ((BaseQuickAdapter<?, ?>) ((RecyclerView) porchCard.getParent()).getAdapter()).getData();
        assertEquals("the camera watched last sorts first", "Porch", ((VMyCam1214PlayNode) cards.get(0)).getName());
        assertEquals("Gate", ((VMyCam1214PlayNode) cards.get(1)).getName());
    }

    @Test
    public void recordAndSnapshot_withoutSdCard_saySo() {
        openPlaying();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_record);
        assertEquals(live.getString(R.string.sdcard_s_unavaible), ShadowToast.getTextOfLatestToast());
        assertFalse(canvas().player.isRecording());
        ShadowToast.reset();
        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_snap);
        assertTrue(AppDriver.runUntil(() -> live.getString(R.string.sdcard_s_unavaible)
                .equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** An alarm of the camera as the cloud keeps it, with a picture and, when clip, a clip in the file store. */
    private String addAlarm(String devId, int event, boolean clip) throws Exception {
        String id = fx.cloud.addAlarm(devId, event);
        JSONObject alarm = fx.cloud.alarms.get(fx.cloud.alarms.size() - 1);
        fx.cloud.files.put("pic" + id, new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        alarm.put("file_source_type", 1);
        alarm.put("link_img_id", "pic" + id);
        if (clip) {
            Mp4Muxer muxer = new Mp4Muxer();
            muxer.init(RuntimeEnvironment.getApplication());
            for (int i = 0; i < SimCamera.FRAME_RATE; i++) {
                byte[] frame = fx.camera().videoFrame(0, i);
                muxer.writeFrame(frame, frame.length, SimCamera.FRAME_RATE, 1);
            }
            File file = File.createTempFile("clip", ".mp4");
            assertTrue(muxer.finish(file.getPath()));
            fx.cloud.files.put("clip" + id, Files.readAllBytes(file.toPath()));
            alarm.put("file_id", "clip" + id);
            alarm.put("link_video_id", id);
        }
        return id;
    }

    private List<VMyCam1214AlarmBean> messages() {
        RecyclerView list = live.messageFragment.getView().findViewById(R.id.id__recyclerView);
        return ((com.galnozo.android.listadapters.VMyCam1214AlarmAdapter) list.getAdapter()).getData();
    }

    @Test
    public void messageTab_listsFiltersAndPlaysTheCamerasAlarms() throws Exception {
        String devId = fx.channels.get(0).getDevId();
        addAlarm(devId, 2, true);
        addAlarm(devId, 3, false);
        fx.cloud.addAlarm("OTHERDEVICE", 2);
        openPlaying();
        ((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertTrue("the message tab opens", AppDriver.runUntil(() -> live.messageFragment != null
                && live.messageFragment.getView() != null, 5000));
        assertTrue("the alarms are asked for", AppDriver.runUntil(() -> fx.cloud.commands.contains(261), 10000));
        assertTrue("the camera's alarms are listed", AppDriver.runUntil(() -> messages().size() == 2, 10000));
        assertTrue("with their pictures from the file store", AppDriver.runUntil(
                () -> !TextUtils.isEmpty(messages().get(0).getImgUrl()) && !TextUtils.isEmpty(messages().get(1).getImgUrl()), 10000));

        // filtered by type
        String second = AlarmEventType.getEventName(live, 3);
        AppDriver.click(live.messageFragment.getView(), R.id.id__tv_filte_alarm);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View row = item(popup.findViewById(R.id.id__recycler), second);
        assertNotNull(row);
        row.performClick();
        AppDriver.runUntil(() -> true, 0);
        assertEquals(1, messages().size());
        assertEquals(second, messages().get(0).getAlarmType());

        // an alarm without a clip opens the recordings of its time
        RecyclerView list = shown(live.messageFragment.getView().findViewById(R.id.id__recyclerView));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent playback = AppDriver.nextStarted(5000);
        assertNotNull(playback);
        assertEquals(VMyCam1214PlayBackActivity.class.getName(), playback.getComponent().getClassName());
    }

    @Test
    public void messageClip_playsAndExportsToMp4() throws Exception {
        String id = addAlarm(fx.channels.get(0).getDevId(), 2, true);
        openPlaying();
        ((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(AppDriver.runUntil(() -> live.messageFragment != null && live.messageFragment.getView() != null
                && messages().size() == 1, 15000));
        RecyclerView list = shown(live.messageFragment.getView().findViewById(R.id.id__recyclerView));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("the clip opens in the window", AppDriver.runUntil(
                () -> live.messageLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(live.videoLayout.filePath), 15000));

        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_download);
        String done = live.getString(R.string.download_s_succeed1);
        assertTrue("exported", AppDriver.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 15000));
        File[] out = new File(live.videoLayout.recordPath).listFiles((d, n) -> n.endsWith("_" + id + ".mp4"));
        assertNotNull(out);
        assertEquals(1, out.length);
        assertEquals(fx.cloud.files.get("clip" + id).length, out[0].length());

        AppDriver.click(live.getWindow().getDecorView(), R.id.id__id__btn_download);
        assertEquals("the same clip twice is refused", live.getString(R.string.file_exist), ShadowToast.getTextOfLatestToast());
    }

    /** A change of the phone's theme or language recreates the screen: it comes back playing, with its menu and tabs. */
    @Test
    public void recreatedAfterTheMessageTab_comesBackWorking() {
        fx.app.buildNodeTree(fx.app);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("nodes", new ArrayList<>(fx.channels));
        org.robolectric.android.controller.ActivityController<VideoActivity> screen =
                org.robolectric.Robolectric.buildActivity(VideoActivity.class, intent).setup();
        live = screen.get();
        assertTrue(AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        ((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(AppDriver.runUntil(() -> live.messageFragment != null && live.messageFragment.getView() != null, 5000));

        live = screen.recreate().get();
        assertTrue("the window plays again", AppDriver.runUntil(() -> live.playLayout.isCurrentPlaying(), 20000));
        holdZoom();
        ((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertTrue("the message tab opens", AppDriver.runUntil(() -> live.messageFragment != null
                && live.messageFragment.getView() != null, 5000));
    }

    /** After Live, Messages, Live, Messages the tool row still snaps, records and talks, and Live works. */
    @Test
    public void toolRow_afterASecondVisitToMessages_stillWorks() {
        openPlaying();
        ViewGroup tabs = (ViewGroup) live.tabLayout.getChildAt(0);
        for (int tab : new int[]{1, 0, 1}) {
            tabs.getChildAt(tab).performClick();
            AppDriver.runUntil(() -> true, 0);
            assertTrue("the menu part stays", live.previewMenuFragment.isAdded());
        }
        View root = live.getWindow().getDecorView();
        String saved = live.getString(R.string.image_s_save_in);
        AppDriver.click(root, R.id.id__id__btn_snap);
        assertTrue("the snapshot is saved", AppDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(saved), 15000));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(saved.length())).length() > 0);
        AppDriver.click(root, R.id.id__id__btn_record);
        AppDriver.runUntil(() -> false, 2500);
        AppDriver.click(root, R.id.id__id__btn_record);
        assertTrue("an mp4 is recorded", AppDriver.runUntil(() -> {
            File[] files = new File(canvas().recordPath).listFiles((d, n) -> n.endsWith(".mp4"));
            return files != null && files.length > 0 && files[0].length() > 0;
        }, 10000));
        AppDriver.click(root, R.id.id__btn_talk);
        assertTrue("the camera hears it", AppDriver.runUntil(() -> fx.camera().talkAudio.size() > 0, 10000));
        AppDriver.click(root, R.id.id__btn_talk);

        tabs.getChildAt(0).performClick();
        AppDriver.runUntil(() -> true, 0);
        holdZoom();
    }
}
