package app.quarerio;

import java.io.File;
import java.util.Arrays;

/**
 * Folder helpers for the snapshot, recording and thumbnail folders.
 */
public class DirUtils {

    /**
     * Makes the folder (and its parents) when missing; true when it exists afterwards.
     */
    public static boolean ensureDir(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The files newest first (by last change), sorted in place and returned.
     */
    public static File[] sortFiles(File[] files) {
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
