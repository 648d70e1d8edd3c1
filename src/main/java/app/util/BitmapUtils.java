package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.Logger;

/**
 * Draws a text in white on black at a given pixel size and keeps it as a 24-bit BMP file in the
 * cache folder (the OSD title bitmaps a device shows).
 */
public class BitmapUtils {

    public static class ThumbnailResult {
        public String path;
        public int width;
        public int height;
    }

    public static ThumbnailResult createThumbnail(Context context, String text, int size) {
        ThumbnailResult result = new ThumbnailResult();
        if (text == null) text = "";
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(1, size));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, fm.descent - fm.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        canvas.drawText(text, 0, -fm.ascent, paint);
        File file = new File(context.getCacheDir(), "osd_" + System.nanoTime() + ".bmp");
        result.path = file.getAbsolutePath();
        try {
            writeBmp(bitmap, file);
        } catch (IOException e) {
            // the caller finds no file at path and sends the settings without the bitmap
            file.delete();
            Logger.error("BitmapUtils", "createThumbnail " + e.getMessage());
        }
        result.width = width;
        result.height = height;
        bitmap.recycle();
        return result;
    }

    private static void writeBmp(Bitmap bitmap, File file) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowSize = (w * 3 + 3) & ~3;
        int imageSize = rowSize * h;
        byte[] out = new byte[54 + imageSize];
        out[0] = 'B';
        out[1] = 'M';
        putInt(out, 2, out.length);
        putInt(out, 10, 54);
        putInt(out, 14, 40);
        putInt(out, 18, w);
        putInt(out, 22, h);
        out[26] = 1;
        out[28] = 24;
        putInt(out, 34, imageSize);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, h - 1 - y, w, 1);
            int at = 54 + y * rowSize;
            for (int x = 0; x < w; x++) {
                out[at++] = (byte) row[x];
                out[at++] = (byte) (row[x] >> 8);
                out[at++] = (byte) (row[x] >> 16);
            }
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
