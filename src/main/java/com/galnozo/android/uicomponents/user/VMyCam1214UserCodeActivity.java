package com.galnozo.android.uicomponents.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.UserCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import app.core.ClientApi;

import top.kdzn.vmycam.android.R;

/**
 * 我的二维码: the account name and its user code as a QR code ({"v":1,"userid_key":...,"exp":...}),
 * which another account scans to share a device to this one.
 */
public class VMyCam1214UserCodeActivity extends VMyCam1214WithBackActivity {
    public TextView userText;
    public ImageView userCodeImage;

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_user_code;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        userText = findViewById(R.id.tvUser);
        userCodeImage = findViewById(R.id.tvUserCode);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        UserInfo userInfo = ClientApi.getInstance().getUserInfo();
        if (userInfo == null || userInfo.isLocalMode()) {
            return;
        }
        String user = userInfo.getUserName();
        userText.setText(user);
        UserCode userCode = new UserCode();
        userCode.userid_key = userCode.toCode(user);
        String content = JSON.toJSONString(userCode);
        // The width is known only after layout.
        userCodeImage.post(() -> renderQrCode(content, userCodeImage, userCodeImage.getWidth()));
    }

    public void renderQrCode(String text, ImageView img, int size) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            img.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
