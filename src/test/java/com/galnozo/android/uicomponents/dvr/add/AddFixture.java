package com.galnozo.android.uicomponents.dvr.add;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.stream.SimCamera;
import com.vise.baseble.SimBleRadio;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.WifiHelper;
import cloud.standin.CloudStandIn;
import cloud.standin.PairingCameras;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in app for the add-device jobs: the cloud stand-in with one account, the phone's location and Bluetooth on
 * and its permissions granted, the BLE radio and the camera stand-ins back to their start. The screens of these jobs
 * wait with postDelayed and worker threads, so settle() moves the main looper's clock on while it waits.
 */
public final class AddFixture {
    public static final String USER = "adduser";
    public static final String PASSWORD = "pass1234";
    /** The app key the cameras are made for (ServerConfig.appSecret of this build is not needed by the binds). */
    public static final String DK = "dk-test";

    public final CloudStandIn cloud;
    public final VMyCam1214Application app;

    private AddFixture() throws Exception {
        app = (VMyCam1214Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true)
                .commit();
        SimCamera.reset(null);
        SimCamera.wifiListener = null;
        SimBleRadio.reset();
        SimBleRadio.setConfigListener(null);
        WifiHelper.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        cloud = CloudStandIn.startAndPointApp();
        VMyCam1214Application.initSdk(app);
        cloud.addUser(USER, PASSWORD);
        // the program's start: the launcher looks up the servers and opens the login screen
        start(VMyCam1214LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNotNull("the login screen opens", AppDriver.nextStarted(15000));
        final Boolean[] ok = new Boolean[1];
        LoginManager.login(app, LoginManager.loginTypePassword, USER, PASSWORD, "", false, "",
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        ok[0] = true;
                    }

                    @Override
                    public void onError(Integer t) {
                        ok[0] = false;
                    }
                });
        assertTrue("login answered", AppDriver.runUntil(() -> ok[0] != null, 15000));
        assertTrue("logged in", ok[0]);
    }

    public static AddFixture start() throws Exception {
        return new AddFixture();
    }

    public void stop() {
        // the screens started here are closed, so none stays subscribed to the app's EventBus or keeps polling
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself may refuse a second stop
            }
        }
        STARTED.clear();
        cloud.stop();
        SimCamera.wifiListener = null;
        SimBleRadio.setConfigListener(null);
    }

    /** Puts a camera with this uid in pairing mode (BLE, sound wave, AP at PairingCameras.AP_ADDRESS). */
    public PairingCameras.Camera pairingCamera(String uid, int channels) {
        return cloud.pairing.add(uid, channels, DK);
    }

    /** Runs the main looper, moving its clock on by steps, until the condition holds or the time (real) is up. */
    public static boolean settle(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Starts a screen with the intent its caller builds, as Android would; stop() closes it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Destroys the screens that finished themselves, as Android does once they are gone. */
    public static void closeFinished() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (STARTED.get(i).get().isFinishing()) {
                STARTED.remove(i).pause().stop().destroy();
            }
        }
    }

    /** The next screen the app started, which must be this one; started as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> screen, long millis) throws Exception {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                millis);
        assertNotNull(screen.getSimpleName() + " opens", next[0]);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return start(screen, next[0]);
    }

    public static Intent nextIntent(long millis) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                millis);
        return next[0];
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle(() -> true, 0);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view with this id in the list row that shows the text; false when no row shows it. */
    public static boolean clickInRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.texts(row).contains(text)) {
                View target = id == 0 ? row : row.findViewById(id);
                target.performClick();
                settle(() -> true, 0);
                return true;
            }
        }
        return false;
    }

    public static boolean rowShows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the account's list in the cloud holds a device with this umid and name. */
    public boolean listed(String umid, String name) {
        for (CloudStandIn.Node node : cloud.nodesOf(USER)) {
            if (umid.equalsIgnoreCase(node.fields.getString("umid")) && name.equals(node.fields.getString("node_name"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The steps every provisioning ends with: APSet3 (started by the screen before) binds the token that the camera
     * reported, clears other users (cmd 164) and opens AddAPDev; a room name is picked there and the device added.
     * Returns the add screen after the add, which opened the home screen.
     */
    public VMyCam1214AddAPDevActivity bindAndAdd(String uid, int roomIndex) throws Exception {
        VMyCam1214APSet3Activity set3 = next(VMyCam1214APSet3Activity.class, 15000);
        VMyCam1214AddAPDevActivity add = next(VMyCam1214AddAPDevActivity.class, 30000);
        assertTrue("the cloud cleared other users of the bound device", cloud.commands.contains(164));
        assertTrue(set3.isFinishing());
        assertEquals(uid, add.uid);
        RecyclerView rooms = add.findViewById(R.id.recyclerView);
        String room = app.getResources().getStringArray(R.array.room)[roomIndex];
        settle(() -> rowShows(rooms, room), 5000);
        assertTrue(clickInRow(rooms, room, 0));
        assertEquals(room, ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        click(add, R.id.btn_add);
        Intent home = nextIntent(15000);
        assertNotNull("home opens after the add", home);
        assertEquals(VMyCam1214MainHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(app.getString(R.string.s_add_success), toast());
        assertTrue("the device is in the account's list with the room name", listed(uid, room));
        return add;
    }
}
