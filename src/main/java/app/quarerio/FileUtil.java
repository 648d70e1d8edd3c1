package app.quarerio;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the media code: folders made on demand, a file copied into a folder, a bitmap
 * saved as PNG.
 */
public class FileUtil {

    /**
     * True when the folder exists or could be made.
     */
    public static boolean createDirs(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * True when files can be written to the folder path: it exists or could be made.
     */
    public static boolean isAvailable(String path) {
        return path != null && createDirs(path);
    }

    /**
     * Copies the file at srcPath to dir/fileName; false when the source is missing or the copy
     * fails.
     */
    public static boolean saveFile(String srcPath, String fileName, String dir) {
        File src = new File(srcPath);
        if (!src.isFile() || !createDirs(dir)) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the bitmap as PNG to path/fileName.
     */
    public static boolean saveBitmap(Bitmap bmp, String fileName, String path) {
        if (!createDirs(path)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(path, fileName))) {
            return bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
