package com.galnozo.android.uicomponents.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214ScanQRCodeActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core2.LoginManager;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List or grid mode of the device cards, a shared device accepted by its QR code, a device's
 * super password recovered by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214NewFgDevListManagerTest {
    private SettingsFixture f;
    private VMyCam1214MainHomeActivity home;
    private VMyCam1214NewFgDevListManager devices;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        shadowOf(f.app).grantPermissions(Manifest.permission.CAMERA);
        LoginManager.listSort = 4; // the default sort (static, outlives a test)
        home = AddFixture.start(VMyCam1214MainHomeActivity.class, new Intent(f.app, VMyCam1214MainHomeActivity.class));
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof VMyCam1214NewFgDevListManager) {
                devices = (VMyCam1214NewFgDevListManager) fr;
            }
        }
        assertTrue(AddFixture.settle(() -> f.cloud.commands.contains(231), 15000));
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private RecyclerView cards() {
        DeviceListItemFragment shown = (DeviceListItemFragment) devices.getChildFragmentManager()
                .findFragmentById(R.id.ll_list_parent);
        return shown.getView().findViewById(R.id.id__lvLive);
    }

    /** The card rows of both tabs (NVR, then IPC) that show the text, scrolled to as a finger would. */
    private boolean listed(String name) {
        if (SettingsFixture.row(cards(), name) != null) {
            return true;
        }
        devices.tabLayout.setCurrentTab(1 - devices.tabLayout.getCurrentTab());
        devices.switchItem(devices.tabLayout.getCurrentTab());
        return AddFixture.settle(() -> SettingsFixture.row(cards(), name) != null, 3000);
    }

    @Test
    public void gridModeIsSavedAndRedrawsTheCards() {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        boolean big = LoginManager.listMode;
        AddFixture.click(home, R.id.tv_device_list);
        RadioButton other = devices.getView().findViewById(big ? R.id.rb_small_img_mode : R.id.rb_big_img_mode);
        other.performClick();
        AddFixture.settle(() -> true, 0);
        assertEquals(!big, LoginManager.listMode);
        LoginManager.listMode = big;
        LoginManager.loadSettings(f.app);
        assertEquals("the mode was saved", !big, LoginManager.listMode);
        assertTrue("the card shows again in the other mode", AddFixture.settle(() -> listed("Yard"), 5000));
        int type = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards().getAdapter()).getItemViewType(0);
        assertEquals("the cards take the mode's layout", !big,
                type == com.galnozo.android.listadapters.DeviceListAdapter.ITEM_TYPE_DEVICE_BIG_IMG
                        || type == com.galnozo.android.listadapters.DeviceListAdapter.ITEM_TYPE_ROUTER_BIG_IMG);
    }

    private com.LanroNor.LiveView.VMyCam1214PlayNode card() {
        return (com.LanroNor.LiveView.VMyCam1214PlayNode)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards().getAdapter()).getData().get(0);
    }

    /** The camera is armed: its alarm_cfg enable is 1 (2 disarmed). */
    private boolean cameraArmed() {
        return f.camera().section("alarm_cfg", -1, 0).getJSONObject("enable").getIntValue("v") == 1;
    }

    @Test
    public void cardArmsTheCameraAndOpensLiveAndEvents() throws Exception {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        com.LanroNor.LiveView.VMyCam1214PlayNode node = card();
        assertTrue("the card shows the camera's own arming (cmd 235)",
                AddFixture.settle(() -> node.arm_state == cameraArmed(), 15000));
        boolean armed = node.arm_state;
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.btn_alarm));
        assertTrue("the camera took the arm command (Op 131 alarm_cfg)",
                AddFixture.settle(() -> node.arm_state != armed, 15000));
        String before = String.valueOf(f.camera().section("alarm_cfg", -1, 0));
        Thread.sleep(1100); // taps on one view within a second are dropped
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.btn_alarm));
        assertTrue("the camera's alarm_cfg follows", AddFixture.settle(() -> node.arm_state == armed
                && !before.equals(String.valueOf(f.camera().section("alarm_cfg", -1, 0))), 15000));
        // a refreshed list keeps the card as the camera is, armed
        assertTrue(armed && cameraArmed());
        devices.onRefresh();
        String alarm = f.app.getString(R.string.tab_alarm);
        assertTrue("the armed card stays armed", AddFixture.settle(() -> card() != node && card().arm_state
                && AddFixture.rowShows(cards(), alarm), 15000));
        Thread.sleep(1100); // taps on one view within a second are dropped
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.play_iv));
        Intent live = AddFixture.nextIntent(5000);
        assertNotNull("live view opens", live);
        assertEquals(com.galnozo.android.uicomponents.realview.video.VideoActivity.class.getName(),
                live.getComponent().getClassName());
        assertTrue(AddFixture.clickInRow(cards(), "Yard", R.id.ll_cloud_event));
        Intent events = AddFixture.nextIntent(5000);
        assertNotNull("cloud events open", events);
        assertEquals(VMyCam1214AcAlarmEvent.class.getName(), events.getComponent().getClassName());
    }

    @Test
    public void scannedShareCodeAddsTheSharedDevice() {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        // another account shares its camera by a QR code (cmd 2302 type 2 made the key)
        f.cloud.addUser("friend", "pass1234");
        String porch = f.cloud.addDevice("friend", "Porch", "SIMPOR" + System.nanoTime() % 100000, 1);
        CloudStandIn.Share share = new CloudStandIn.Share();
        share.id = "1";
        share.owner = "friend";
        share.nodeId = porch;
        share.rights = "[]";
        share.time = "2026-01-01 00:00:00";
        List<CloudStandIn.Share> pending = new ArrayList<>();
        pending.add(share);
        f.cloud.shareKeys.put("k42", pending);

        AddFixture.click(home, R.id.id__btn_add);
        shadowOf(f.app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rb_add_scan_code).performClick();
        Intent scan = AddFixture.nextIntent(5000);
        assertNotNull("the scanner opens", scan);
        assertEquals(VMyCam1214CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, " {\"key\":\"k42\",\"timestamp\":1}");
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, result);
        assertTrue("the key is claimed", AddFixture.settle(() -> f.cloud.shares.contains(share), 15000));
        assertEquals(SettingsFixture.USER, share.toUser);
        assertTrue("the shared device shows in the list", AddFixture.settle(() -> listed("Porch"), 15000));
        // with its channel: its card plays
        assertTrue(AddFixture.clickInRow(cards(), "Porch", R.id.play_iv));
        Intent live = AddFixture.nextIntent(5000);
        assertNotNull("live view of the shared device opens", live);
        assertEquals(com.galnozo.android.uicomponents.realview.video.VideoActivity.class.getName(),
                live.getComponent().getClassName());
        assertTrue("the own device stays", listed("Yard"));
    }

    /** The text of a device's super-password QR code: its details, encrypted as the device does it. */
    private static String deviceCode(String mac) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                core.QrCodeCipher.KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
        String json = "{\"mac\":\"" + mac + "\",\"type\":\"1\",\"time\":\"1700000000\","
                + "\"email\":\"a@b.example\",\"area\":\"86\",\"phone\":\"13800000000\"}";
        return java.util.Base64.getEncoder().encodeToString(
                cipher.doFinal(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Hands the scanner a code as its decoder would, and returns the message of the dialog that answers. */
    private static String scanAnswer(VMyCam1214ScanQRCodeActivity scanner, String text) {
        scanner.captureManager.returnResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
        assertTrue("an answer shows", AddFixture.settle(() -> (shown[0] = (androidx.fragment.app.DialogFragment)
                scanner.getSupportFragmentManager().findFragmentByTag(VMyCam1214ScanQRCodeActivity.CONFIRM_TAG)) != null
                && shown[0].getDialog() != null && shown[0].getDialog().isShowing(), 15000));
        String message = ((android.widget.TextView) shown[0].getDialog().findViewById(R.id.tv_confirm_message))
                .getText().toString();
        shown[0].getDialog().findViewById(R.id.btn_confirm_ok).performClick();
        AddFixture.settle(() -> scanner.getSupportFragmentManager()
                .findFragmentByTag(VMyCam1214ScanQRCodeActivity.CONFIRM_TAG) == null, 3000);
        return message;
    }

    @Test
    public void deviceCodeScanShowsTheSuperPasswordAndRefusalsShowTheParseError() throws Exception {
        f.cloud.superPasswords.put("A1B2C3D4E5F6", "S9-2741");
        // the phone plays the scanner's beep sound
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        devices.getView().findViewById(R.id.id__ib_scan_pwd).performClick();
        VMyCam1214ScanQRCodeActivity scanner = AddFixture.next(VMyCam1214ScanQRCodeActivity.class, 5000);
        assertEquals("the cloud answers the device's super password (cmd 230)", "S9-2741",
                scanAnswer(scanner, deviceCode("A1B2C3D4E5F6")));
        String parseError = scanner.getString(R.string.qr_code_s_parsing_error);
        assertEquals("a device the cloud does not know", parseError, scanAnswer(scanner, deviceCode("FFFFFFFFFFFF")));
        assertEquals("a code that is no device's", parseError, scanAnswer(scanner, "{\"key\":\"k1\"}"));
    }

    /** The name on the first card of the tab that shows. */
    private String firstCard() {
        AddFixture.settle(() -> cards().getChildCount() > 0, 3000);
        cards().scrollToPosition(0);
        AddFixture.settle(() -> true, 0);
        return ((com.LanroNor.LiveView.VMyCam1214PlayNode) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                cards().getAdapter()).getData().get(0)).getName();
    }

    @Test
    public void pullToRefreshShowsNewDevicesTheirStateAndTheSortFollows() {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        // meanwhile another phone added a camera, and Yard went offline
        f.cloud.addDevice(SettingsFixture.USER, "Gate", "SIMGAT" + System.nanoTime() % 100000, 1);
        f.cloud.deviceStates.put(f.umid, 0);
        int states = java.util.Collections.frequency(f.cloud.commands, 235);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = devices.getView()
                .findViewById(R.id.id__swipe_container);
        swipe.setRefreshing(true);
        devices.onRefresh(); // what the layout calls on a pull
        assertTrue("the new device shows", AddFixture.settle(() -> listed("Gate"), 15000));
        assertFalse("the spinner stops", swipe.isRefreshing());
        assertEquals(home.getString(R.string.current_devices, 2),
                ((android.widget.TextView) devices.getView().findViewById(R.id.tv_device_nums)).getText().toString());
        assertTrue("the state is asked again (cmd 235)", AddFixture.settle(
                () -> java.util.Collections.frequency(f.cloud.commands, 235) > states, 10000));
        assertTrue("Yard's card shows it offline", AddFixture.settle(() -> listed("Yard")
                && com.galnozo.android.AppDriver.texts(SettingsFixture.row(cards(), "Yard"))
                .contains(home.getString(R.string.offline)), 10000));

        // sort: online first puts Gate first; by id puts Yard (the older node) first; the choice is kept
        AddFixture.click(home, R.id.tv_device_list);
        ((RadioButton) devices.getView().findViewById(R.id.rb_sort_online)).performClick();
        assertEquals("Gate", firstCard());
        AddFixture.click(home, R.id.tv_device_list);
        ((RadioButton) devices.getView().findViewById(R.id.rb_sort_id)).performClick();
        assertEquals("Yard", firstCard());
        assertEquals(1, app.quarerio.SharedPrefs.getInt(f.app, LoginManager.listSortKey, 4));
    }

    /** The names of a tab's cards, in the order they show. */
    private static List<String> names(DeviceListItemFragment tab) {
        List<String> names = new ArrayList<>();
        for (com.LanroNor.LiveView.VMyCam1214PlayNode node : tab.vmycam1214nodeList) {
            names.add(node.getName());
        }
        return names;
    }

    /** "Newest picture first" puts the NVR whose channel was watched last first; the camera tab keeps its order. */
    @Test
    public void newestPictureFirstCountsTheNvrChannelsPictures() {
        f.cloud.addDevice(SettingsFixture.USER, "Gate", "SIMGAT" + System.nanoTime() % 100000, 1);
        f.cloud.addCamera(SettingsFixture.USER, "Porch", "SIMPOR" + System.nanoTime() % 100000, 1);
        f.cloud.addCamera(SettingsFixture.USER, "Shed", "SIMSHE" + System.nanoTime() % 100000, 1);
        devices.onRefresh();
        assertTrue(AddFixture.settle(() -> devices.nvrItem.vmycam1214nodeList.size() == 2
                && devices.ipcItem.vmycam1214nodeList.size() == 2, 15000));
        String second = devices.nvrItem.vmycam1214nodeList.get(1).getName();
        List<String> cameras = names(devices.ipcItem);

        // live view of the second NVR's channel, then back: the channel's last picture is kept
        assertTrue(listed(second));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // taps within a second are dropped
        assertTrue(AddFixture.clickInRow(cards(), second, R.id.play_iv));
        Intent play = AddFixture.nextIntent(5000);
        assertNotNull("live view opens", play);
        com.galnozo.android.uicomponents.realview.video.VideoActivity watching = AddFixture.start(
                com.galnozo.android.uicomponents.realview.video.VideoActivity.class, play);
        com.LanroNor.LiveView.VideoCanvas window = watching.playLayout.getVideoCanvas();
        assertTrue("the channel shows a picture", com.galnozo.android.AppDriver.runUntil(
                () -> window.frameView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 20000));
        watching.onBackPressed();
        AddFixture.closeFinished();
        java.io.File thumb = new java.io.File(window.playNode.getImgThumbPath());
        assertTrue("its last picture is kept", com.galnozo.android.AppDriver.runUntil(thumb::isFile, 10000));

        List<?> before = devices.nvrItem.vmycam1214nodeList;
        devices.onRefresh();
        assertTrue("the list reloads", AddFixture.settle(() -> devices.nvrItem.vmycam1214nodeList != before, 15000));
        assertEquals("the NVR whose channel was watched sorts first", second,
                devices.nvrItem.vmycam1214nodeList.get(0).getName());
        assertEquals("the camera tab keeps its order", cameras, names(devices.ipcItem));
    }

    @Test
    public void stateIsAskedAgainEveryThirtySecondsWhileTheListShows() {
        assertTrue(AddFixture.settle(() -> listed("Yard")
                && java.util.Collections.frequency(f.cloud.commands, 235) > 0, 10000));
        AddFixture.settle(() -> true, 0);
        f.cloud.deviceStates.put(f.umid, 0); // Yard goes offline; nobody pulls or leaves the screen
        int states = java.util.Collections.frequency(f.cloud.commands, 235);
        assertTrue("the state is asked again (cmd 235) and Yard's card shows it offline", AddFixture.settle(
                () -> java.util.Collections.frequency(f.cloud.commands, 235) > states && listed("Yard")
                        && com.galnozo.android.AppDriver.texts(SettingsFixture.row(cards(), "Yard"))
                        .contains(home.getString(R.string.offline)), 20000));
    }

    @Test
    public void refusedRefreshKeepsTheListAndStopsTheSpinner() {
        assertTrue(AddFixture.settle(() -> listed("Yard"), 10000));
        f.cloud.sessions.clear(); // the cloud answers 405 (session invalid)
        int lists = java.util.Collections.frequency(f.cloud.commands, 231);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = devices.getView()
                .findViewById(R.id.id__swipe_container);
        swipe.setRefreshing(true);
        devices.onRefresh();
        assertTrue(AddFixture.settle(() -> java.util.Collections.frequency(f.cloud.commands, 231) > lists
                && !swipe.isRefreshing(), 15000));
        assertTrue("the card stays", listed("Yard"));
        assertEquals(home.getString(R.string.current_devices, 1),
                ((android.widget.TextView) devices.getView().findViewById(R.id.tv_device_nums)).getText().toString());
    }
}
