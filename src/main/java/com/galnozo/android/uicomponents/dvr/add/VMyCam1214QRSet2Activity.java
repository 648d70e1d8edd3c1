/*
 * Shows a QR code carrying the Wi-Fi SSID and password from the launch intent plus a random
 * four-digit code. When content is ready, it builds a small JSON string and waits for the image
 * view to be laid out. It then encodes the string with ZXing at the view's width, trims the border
 * and paints the result into a bitmap. Tapping the heard button turns the same SSID, password and
 * code into a token for VMyCam1214APSet3Activity and finishes this screen.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.Hashtable;
import java.util.Random;

import top.kdzn.vmycam.android.R;

import app.util.TokenUtils;

public class VMyCam1214QRSet2Activity extends VMyCam1214WithBackActivity {
    public ImageView qrCodeImage;

    /**
     * Read in checkIntent from the "wifiSSid", "wifiPwd" and "umid" extras that launch puts in.
     */
    public String wifiSsid, wifiPwd, deviceUmid;
    /**
     * Set once in onContentReady and used in both the QR content and the token, so the two always
     * carry the same value.
     */
    public int randomCode;

    public static void launch(Context context, String umid, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(context, VMyCam1214QRSet2Activity.class);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_qrset2;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        deviceUmid = getIntent().getStringExtra("umid");
        return super.checkIntent(intent);
    }


    /**
     * Copies only the enclosing rectangle of set bits, given as left, top, width, height. For
     * example, dark modules spanning x and y 10 to 189 give {10,10,180,180} and a 180x180 output.
     */
    public static BitMatrix cropMatrix(BitMatrix original) {
        int[] rect = original.getEnclosingRectangle();
        int width = rect[2];
        int height = rect[3];
        BitMatrix output = new BitMatrix(width, height);
        output.clear();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (original.get(rect[0] + x, rect[1] + y)) {
                    output.set(x, y);
                }
            }
        }
        return output;
    }

    /**
     * create QrICode
     */
    public void generateQrCode(final String url, ImageView qrcode_iv, int QR_WIDTH, int QR_HEIGHT) {
        // Any encoding failure is caught and printed, leaving the image view unchanged.
        try {
            final Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 asks for no quiet zone; cropMatrix then removes any padding still left
            // from scaling the code to the requested size.
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            //we Delete the unnecessary blank space
            matrix = cropMatrix(matrix);

            final int WIDTH = matrix.getWidth();
            final int HEIGHT = matrix.getHeight();
            // step 2.set the color for the QR code
            int[] pixels = new int[WIDTH * HEIGHT];
            // Pixels are stored row by row at index j * WIDTH + i, opaque black for set modules
            // and opaque white otherwise.
            for (int j = 0; j < HEIGHT; j++) {
                for (int i = 0; i < WIDTH; i++) {
                    if (matrix.get(i, j)) {
                        pixels[j * WIDTH + i] = 0xff000000;
                    } else {
                        pixels[j * WIDTH + i] = 0xffffffff;
                    }
                }
            }
            // step 3:create the bitmap,save the array to the bitmap
            Bitmap qrbmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals WIDTH because the array has no gap between rows.
            qrbmp.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
            qrcode_iv.setImageBitmap(qrbmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        Random r = new Random();
        randomCode = 1000 + r.nextInt(8999); // 1000-9998

        // Field s holds the SSID, p the password and r the random code. The SSID and password are
        // escaped so a quote or backslash in either stays inside its JSON string.
        String qrContent = "{\"v\": 1,\"s\": \"" + escapeJson(wifiSsid) + "\",\"p\": \"" + escapeJson(wifiPwd) + "\",\"r\": " + randomCode + "}";
        // Posted so that the width is read after layout, when it is no longer 0; using it for both
        // sides gives a square code.
        qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                int ww = qrCodeImage.getWidth();
                generateQrCode(qrContent, qrCodeImage, ww, ww);
            }
        });
    }


    /**
     * The token is built from the same SSID, password and randomCode shown in the QR, then finish
     * keeps back navigation from returning to this code.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.id__heard_bi_btn) {
            String token = TokenUtils.buildToken(wifiSsid, wifiPwd, String.valueOf(randomCode));
            VMyCam1214APSet3Activity.start(getHostActivity(), token);
            finish();
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so a"b becomes a\"b; in the reverse
     * order, the backslash added before the quote would be doubled too.
     */
    private static String escapeJson(String value) {
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
