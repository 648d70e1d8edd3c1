package app.quarerio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;

import app.log.TypeNames;

/**
 * SD-card helpers: whether the external storage is mounted, and the thumbnails of the device list
 * (one snapshot file, or a grid of a DVR's channel snapshots saved as one picture).
 */
public class SdCardUtil {

    public static boolean isMounted() {
        return TypeNames.isSdCardMounted();
    }

    public static boolean isSdCardAvailable() {
        return isMounted();
    }

    /** The picture of a snapshot file, or null when it cannot be read. */
    public static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Draws the first snapshots (as many as the DVR has channels, at most a 3 x 3 grid) side by
     * side into one picture, saves it as JPEG to output and returns it; null when none is readable.
     */
    public static Bitmap buildThumbnail(File[] files, String output, int count) {
        int cells = Math.max(1, Math.min(Math.min(count, files.length), 9));
        int columns = cells == 1 ? 1 : (cells <= 4 ? 2 : 3);
        int rows = (cells + columns - 1) / columns;
        int cellWidth = 160;
        int cellHeight = 90;
        Bitmap result = null;
        Canvas canvas = null;
        int drawn = 0;
        for (int i = 0; i < files.length && drawn < cells; i++) {
            if (files[i].getPath().equals(output)) {
                continue;
            }
            Bitmap picture = loadBitmap(files[i].getPath());
            if (picture == null) {
                continue;
            }
            if (result == null) {
                result = Bitmap.createBitmap(cellWidth * columns, cellHeight * rows, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(result);
            }
            int left = (drawn % columns) * cellWidth;
            int top = (drawn / columns) * cellHeight;
            canvas.drawBitmap(picture, null, new Rect(left, top, left + cellWidth, top + cellHeight), null);
            picture.recycle();
            drawn++;
        }
        if (result != null) {
            try (FileOutputStream out = new FileOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
