package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.AppDriver;
import com.stream.SimCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core2.LoginManager;
import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The channel's advanced settings and the channel pages of the hub against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdvanceActivityTest {

    private SettingsFixture fx;
    private int channel;

    @Before
    public void setUp() throws Exception {
        LoginManager.authResponse = null;
        RepelConfigActivity.repelConfig = null;
        WifiConfigActivity.wifiConfig = null;
        fx = SettingsFixture.start(4);
        fx.app.buildNodeTree(fx.app); // as the device list does with the nodes: the NVR's channels know their parent
        channel = fx.channels.stream().mapToInt(VMyCam1214PlayNode::getDev_ch_no).min().getAsInt();
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private JSONObject stored(String key) {
        return fx.camera().section(key, channel, 0);
    }

    private Activity fromAdvance(int rowText, Class<?> page) throws Exception {
        Activity advance = PageDriver.fromChannelTab(fx, R.string.advance_setting, ChannelAdvanceActivity.class);
        SettingsFixture.clickRow(PageDriver.waitRow(advance, rowText));
        return PageDriver.follow(page);
    }

    /** Pages that show one choice of the device's range and set it back by key differ only by key and field. */
    @Test
    public void choicesOfLensSceneStrategyAndFlipAreStored() throws Exception {
        Activity lens = fromAdvance(R.string.advance_camera, ChannelCameraSettingActivity.class);
        PageDriver.pick(lens, R.string.wd_mode, 2);
        PageDriver.saveAndExpect(lens, lens.getString(R.string.modify_s_success));
        assertEquals(4, stored("ch_lens").getJSONObject("wd_mode").getIntValue("v"));

        Activity scene = fromAdvance(R.string.advance_use_scene, ChannelUseSceneActivity.class);
        PageDriver.pick(scene, R.string.advance_use_scene, 2);
        ShadowToast.reset();
        PageDriver.saveAndExpect(scene, scene.getString(R.string.modify_s_success));
        assertEquals(3, stored("ch_use_scene").getJSONObject("us_mode").getIntValue("v"));

        Activity strategy = PageDriver.fromChannelTab(fx, R.string.light_strategy, ChannelLightStrategyActivity.class);
        PageDriver.pick(strategy, R.string.light_strategy, 1);
        ShadowToast.reset();
        PageDriver.saveAndExpect(strategy, strategy.getString(R.string.modify_s_success));
        assertEquals(2, stored("ch_lens").getJSONObject("light_strategy").getIntValue("v"));

        Activity flip = PageDriver.fromChannelTab(fx, R.string.image_s_flip, ChannelVideoFlipActivity.class);
        PageDriver.pick(flip, R.string.mirror_s_flip, 3);
        ShadowToast.reset();
        PageDriver.saveAndExpect(flip, flip.getString(R.string.modify_s_success));
        JSONObject lensNow = stored("ch_lens");
        assertEquals(4, lensNow.getJSONObject("flip_mode").getIntValue("v"));
        assertEquals("the other lens values stay", 4, lensNow.getJSONObject("wd_mode").getIntValue("v"));
    }

    @Test
    public void subStreamEncodingIsStoredApartFromTheMainStream() throws Exception {
        ChannelEncodeActivity encode = (ChannelEncodeActivity) fromAdvance(R.string.encode_stream, ChannelEncodeActivity.class);
        assertTrue(AppDriver.runUntil(() -> encode.encodeConfig != null, 15000));
        assertEquals("the main stream shows first", "1920x1080", encode.encodeConfig.resolution.v);
        PageDriver.pick(encode, R.string.encode_stream, 1);
        assertTrue("stream 2 is read", AppDriver.runUntil(() -> "640x360".equals(encode.encodeConfig.resolution.v), 15000));
        PageDriver.pick(encode, R.string.resolution, 1);
        PageDriver.saveAndExpect(encode, encode.getString(R.string.modify_s_success));
        assertEquals("1280x720", fx.camera().section("ch_video_encode", channel, 2).getJSONObject("resolution").getString("v"));
        assertEquals("1920x1080", fx.camera().section("ch_video_encode", channel, 1).getJSONObject("resolution").getString("v"));
    }

    @Test
    public void osdTitleIsUploadedAsBitmapsAndStored() throws Exception {
        ChannelOSDActivity osd = (ChannelOSDActivity) PageDriver.fromChannelTab(fx, R.string.ch_osd, ChannelOSDActivity.class);
        assertTrue("the cloud's file store is named (/auth/app)",
                AppDriver.runUntil(() -> LoginManager.authResponse != null && osd.osdResp != null, 15000));
        // a title longer than the device takes is refused
        String tooLong = "0123456789012345678901234567890123";
        PageDriver.type(osd, R.string.ch_title, tooLong);
        assertEquals(String.format(osd.getString(R.string.exceed_length), 32), ShadowToast.getTextOfLatestToast());
        assertEquals("CH" + (channel + 1), osd.titleContentMenu.key);

        PageDriver.type(osd, R.string.ch_title, "Gate");
        PageDriver.saveAndExpect(osd, osd.getString(R.string.modify_s_success));
        assertEquals("Gate", stored("ch_osd").getJSONObject("title_content").getString("v"));
        String node = fx.channels.stream().filter(c -> c.getDev_ch_no() == channel).findFirst().get().getNodeId();
        byte[] main = fx.cloud.files.get("tmp/audio/" + node + "_title_main.bmp");
        assertNotNull("the title's bitmap is in the file store", main);
        assertEquals('B', main[0]);
        assertNotNull(fx.cloud.files.get("tmp/audio/" + node + "_title_sub.bmp"));
        JSONObject logo = stored("ch_osd").getJSONObject("title_dotmatrix").getJSONObject("v");
        assertEquals("the device is told where to fetch it", "http://" + fx.cloud.address() + "/oss/tmp/audio/" + node
                + "_title_main.bmp", logo.getJSONObject("main_file_url").getString("v"));
        assertTrue(logo.getJSONObject("main_width").getIntValue("v") > 0);
    }

    @Test
    public void ptzAlignmentCentresOneAxis() throws Exception {
        SimCamera camera = fx.camera();
        camera.ptz(SimCamera.PTZ_RIGHT, 20);
        camera.ptz(SimCamera.PTZ_UP, 10);
        camera.ptz(SimCamera.PTZ_STOP, 0);
        int[] before = camera.ptzPosition();
        assertTrue(before[0] > 0 && before[1] > 0);
        Activity ptz = fromAdvance(R.string.advance_ch_ptz_align, ChannelPTZActivity.class);
        SettingsFixture.clickRow(PageDriver.waitRow(ptz, R.string.ch_ptz_horizontal));
        PageDriver.expectToast(ptz.getString(R.string.operation_successful));
        int[] after = camera.ptzPosition();
        assertEquals("the pan is centred", 0, after[0]);
        assertEquals("the tilt stays", before[1], after[1]);
    }

    @Test
    public void channelResetFromAdvanceRestoresItsSettings() throws Exception {
        fx.camera().section("ch_sound", channel, 0).getJSONObject("mic_volume").put("v", 7);
        Activity advance = PageDriver.fromChannelTab(fx, R.string.advance_setting, ChannelAdvanceActivity.class);
        SettingsFixture.clickRow(PageDriver.waitRow(advance, R.string.reset_device0));
        android.app.Dialog confirm = AppDriver.latestDialog();
        assertNotNull("resetting asks first", confirm);
        AppDriver.click(confirm.getWindow().getDecorView(), R.id.btn_confirm_ok);
        PageDriver.expectToast(advance.getString(R.string.reset_device_tips));
        assertEquals("Op 130 ch_reset", 50, stored("ch_sound").getJSONObject("mic_volume").getIntValue("v"));
    }

    private SimCamera camera;

    /**
     * Wi-Fi and repel are pages of a stand-alone camera's advanced menu: a camera added beside the NVR, as the
     * add-device flow lists one (node_type 2 at the root), opened from the list's card through the settings hub.
     */
    private Activity fromCameraAdvance(int rowText, Class<?> page) throws Exception {
        String umid = "SIMCAM" + System.nanoTime() % 1000000;
        String id = fx.cloud.addCamera(SettingsFixture.USER, "Porch", umid, 1);
        fx.loadList();
        fx.app.buildNodeTree(fx.app);
        camera = SimCamera.find(umid);
        VMyCam1214PlayNode node = PlayNodeUtil.findNodeById(id, fx.app.getAllNodes());
        assertTrue("a camera of its own in the list", node.isTopCamera());
        Activity advance = PageDriver.fromHub(node, R.string.advance_setting, ChannelAdvanceActivity.class);
        SettingsFixture.clickRow(PageDriver.waitRow(advance, rowText));
        return PageDriver.follow(page);
    }

    @Test
    public void wifiJoinsTheChosenNetwork() throws Exception {
        WifiConfigActivity wifi = (WifiConfigActivity) fromCameraAdvance(R.string.advance_wifi_cfg, WifiConfigActivity.class);
        assertTrue("the device's networks show (Op 131 wifi_cfg)",
                AppDriver.runUntil(() -> wifi.wifiListMenu.payload != null && wifi.wifiListMenu.payload.view != null, 15000));
        RecyclerView networks = wifi.wifiListMenu.payload.view.findViewById(R.id.rvCustom);
        assertTrue(AppDriver.runUntil(() -> networks.getChildCount() == 1, 5000));
        assertTrue("the current network is not offered again", AppDriver.texts(networks).contains("sim-wifi-2"));
        networks.getChildAt(0).performClick();
        MaterialDialog password = (MaterialDialog) AppDriver.latestDialog();
        password.getInputEditText().setText("secret-2");
        password.getActionButton(DialogAction.POSITIVE).performClick();
        PageDriver.expectToast(wifi.getString(R.string.operation_successful));
        JSONObject cfg = camera.section("wifi_cfg", -1, 0);
        assertEquals("sim-wifi-2", cfg.getJSONObject("cur_wifi_ssid").getString("v"));
        assertEquals("secret-2", cfg.getJSONObject("cur_wifi_pwd").getString("v"));
        assertTrue(wifi.isFinishing());
    }

    @Test
    public void repelSwitchesAndDurationAreStoredAndDriveAwayRuns() throws Exception {
        Activity repel = fromCameraAdvance(R.string.advance_repel_cfg, RepelConfigActivity.class);
        View light = PageDriver.waitRow(repel, R.string.alarm_light);
        light.findViewById(R.id.tv_show_switch).performClick();
        PageDriver.pick(repel, R.string.alarm_duration1, 3);
        PageDriver.saveAndExpect(repel, repel.getString(R.string.modify_s_success));
        JSONObject cfg = camera.section("ch_repel_cfg", -1, 0);
        assertEquals("off is 2", 2, cfg.getJSONObject("alarm_light").getIntValue("v"));
        assertEquals(1, cfg.getJSONObject("alarm_sound").getIntValue("v"));
        assertEquals(30, cfg.getJSONObject("alarm_duration").getIntValue("v"));

        ShadowToast.reset();
        PageDriver.waitRow(repel, R.string.drive_away).findViewById(R.id.btn).performClick();
        PageDriver.expectToast(repel.getString(R.string.operation_successful));
        assertFalse("the camera drives away (Op 130 ch_repel_svc)", camera.setting("ch_repel_svc", -1).isEmpty());
    }
}
