package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.user.AccountFixture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.quarerio.PlayNodeUtil;
import app.util.QrScanHandler;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A share key shown as a QR code, saved as an image, and claimed by the recipient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store reads the saved image back with ImageDecoder
public class QrCodeShareDeviceActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        f.cloud.addUser("erin", "pass1234");
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static void clickRowOf(Activity screen, int text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(screen, R.id.recyclerView, text)) != null, 15000);
        assertNotNull(screen.getString(text) + " is listed", row[0]);
        View button = row[0].findViewById(R.id.btn);
        View parent = row[0].findViewById(R.id.ll_parent_view);
        AccountFixture.tap(parent != null && parent.hasOnClickListeners() || button == null
                ? parent != null ? parent : row[0] : button);
    }

    /** What a phone's camera reads from the code on the screen. */
    private static String scan(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    private void loginAs(String user) {
        Boolean[] ok = new Boolean[1];
        LoginManager.login(f.app, LoginManager.loginTypePassword, user, "pass1234", "", false, "",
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
        assertTrue(AppDriver.runUntil(() -> ok[0] != null, 15000) && ok[0]);
    }

    @Test
    public void shareKeyShownAsQrIsSavedAndClaimedByTheRecipient() throws Exception {
        HomeCards.open(f.app, "Yard").share("Yard");
        ShareDeviceActivity list = AddFixture.next(ShareDeviceActivity.class, 5000);
        AccountFixture.tap(list, R.id.btn_add);
        ShareDeviceAddActivity add = AddFixture.next(ShareDeviceAddActivity.class, 5000);
        clickRowOf(add, R.string.nexts_);
        ShareDeviceAddUserActivity how = AddFixture.next(ShareDeviceAddUserActivity.class, 5000);
        clickRowOf(how, R.string.share_add_qrcode);
        QrCodeShareDeviceActivity qr = AddFixture.next(QrCodeShareDeviceActivity.class, 5000);

        ImageView code = qr.imgQrCode;
        assertTrue("the code is drawn", AddFixture.settle(() -> code.getDrawable() instanceof BitmapDrawable, 15000));
        assertEquals("the cloud holds one key", 1, f.cloud.shareKeys.size());
        String text = scan(code);
        assertTrue(text, text.contains("\"key\":\"" + f.cloud.shareKeys.keySet().iterator().next() + "\""));

        AccountFixture.tap(qr, R.id.btn_save);
        String dir = PlayNodeUtil.getDownloadDir();
        assertTrue("the save is reported with its folder", AddFixture.settle(() -> AppDriver.latestDialog() != null
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView()).toString().contains(dir), 15000));
        File[] images = new File(dir).listFiles((d, name) -> name.startsWith("Yard_") && name.endsWith(".png"));
        assertTrue("the image is in the download folder", images != null && images.length == 1
                && images[0].length() > 0);

        // the recipient scans the code on their phone
        loginAs("erin");
        new QrScanHandler().handleScanResult(qr, text);
        assertTrue(AddFixture.settle(() -> f.app.getString(R.string.s_add_success).equals(AddFixture.toast()), 15000));
        assertEquals("erin", f.cloud.shares.get(0).toUser);
        f.loadList(); // the recipient's device list (cmd 231) now holds the device
        assertEquals("Yard", f.device.getName());

        // a key is claimed once
        ShadowToast.reset();
        new QrScanHandler().handleScanResult(qr, text);
        assertTrue(AddFixture.settle(() -> f.app.getString(R.string.s_add_failed).equals(AddFixture.toast()), 15000));
        assertEquals(1, f.cloud.shares.size());
    }
}
