package com.galnozo.android.uicomponents.dvr.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** QR provisioning. The phone shows the Wi-Fi as a QR code, the camera reads it and joins. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214QRSet2ActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** What the camera's lens reads from the screen. */
    private static String readQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE))
                .getText();
    }

    @Test
    public void qrProvisioningAddsTheCamera() throws Exception {
        fx.pairingCamera("QRCAM00001", 1);
        VMyCam1214QRSet1Activity set1 = AddFixture.start(VMyCam1214QRSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214QRSet1Activity.class));
        AddFixture.type(set1, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(set1, R.id.id__et_pwd, "secret99");
        AddFixture.click(set1, R.id.id__next);
        VMyCam1214DevPrepareActivity prepare = AddFixture.next(VMyCam1214DevPrepareActivity.class, 5000);
        AddFixture.click(prepare, R.id.id__tv_next);
        VMyCam1214QRSet2Activity set2 = AddFixture.next(VMyCam1214QRSet2Activity.class, 5000);
        ImageView qr = set2.findViewById(R.id.id__iv_qrcode);
        assertTrue("the QR code shows", AddFixture.settle(() -> qr.getDrawable() instanceof BitmapDrawable, 5000));
        JSONObject seen = JSON.parseObject(readQr(qr));
        assertEquals(1, seen.getIntValue("v"));
        assertEquals("HomeNet", seen.getString("s"));
        fx.cloud.pairing.joined("QRCAM00001", seen.getString("s"), seen.getString("p"), seen.getString("r"));
        AddFixture.click(set2, R.id.id__heard_bi_btn);
        fx.bindAndAdd("QRCAM00001", 3);
    }

    @Test
    public void passwordWithAQuoteReachesTheCameraAsTyped() throws Exception {
        VMyCam1214QRSet1Activity set1 = AddFixture.start(VMyCam1214QRSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214QRSet1Activity.class));
        AddFixture.type(set1, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(set1, R.id.id__et_pwd, "my\"pass\\99");
        AddFixture.click(set1, R.id.id__next);
        AddFixture.click(AddFixture.next(VMyCam1214DevPrepareActivity.class, 5000), R.id.id__tv_next);
        ImageView qr = AddFixture.next(VMyCam1214QRSet2Activity.class, 5000).findViewById(R.id.id__iv_qrcode);
        assertTrue("the QR code shows", AddFixture.settle(() -> qr.getDrawable() instanceof BitmapDrawable, 5000));
        assertEquals("my\"pass\\99", JSON.parseObject(readQr(qr)).getString("p"));
    }
}
