package com.galnozo.android.uicomponents;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.CaptureManager;

import java.io.InputStream;

import app.ui.binding.CustomCaptureBinding;
import top.kdzn.vmycam.android.R;

/**
 * QR scanner that IntentIntegrator starts (setCaptureActivity): the camera scan, the torch, and a
 * QR picture picked from the gallery. The text goes back to the caller as the scan result, the
 * way the library's own capture screen returns it. Extra "hideOtherWay" hides the other-way button.
 */
public class VMyCam1214CustomCaptureActivity extends VMyCam1214WithBackActivity {
    public static final int REQUEST_PICK_IMAGE = 3001;

    public CustomCaptureBinding binding;
    public CaptureManager captureManager;
    public boolean flashOn;

    @Override
    public View createContentView() {
        binding = CustomCaptureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        captureManager = new CaptureManager(this, binding.idDecoratedBarcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        binding.idBtFlash.setOnClickListener(v -> toggleFlash());
        binding.idBtSelect.setOnClickListener(v -> pickImage());
        binding.vmcid1214BtOtherAddWay.setVisibility(
                getIntent().getBooleanExtra("hideOtherWay", false) ? View.GONE : View.VISIBLE);
        // The caller offers the other ways to add a device once the scan is left.
        binding.vmcid1214BtOtherAddWay.setOnClickListener(v -> finish());
    }

    public void toggleFlash() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast.makeText(this, R.string.no_s_flash, Toast.LENGTH_SHORT).show();
            return;
        }
        flashOn = !flashOn;
        if (flashOn) {
            binding.idDecoratedBarcodeView.setTorchOn();
        } else {
            binding.idDecoratedBarcodeView.setTorchOff();
        }
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decodeImage(data.getData());
        if (text == null) {
            Toast.makeText(this, R.string.qr_code_s_parsing_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, text);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Text of the code in the picture, or null when none is found.
     */
    public String decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return binding.idDecoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
