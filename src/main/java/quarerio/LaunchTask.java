package quarerio;

import java.io.File;

import app.log.Logger;

/**
 * Start-up housekeeping of the log folder, run once on a background thread from the launch
 * screen right after Logger.init: when enabled, log files older than KEEP_DAYS days are deleted
 * from the folder of the current log file. The launch screen turns it off.
 */
public class LaunchTask extends Thread {

    public static boolean enabled = true;

    public static final int KEEP_DAYS = 7;

    @Override
    public void run() {
        if (!enabled) {
            return;
        }
        File logFile = Logger.getFile();
        if (logFile == null || logFile.getParentFile() == null) {
            return;
        }
        File[] files = logFile.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - KEEP_DAYS * 24L * 3600 * 1000;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest && !file.equals(logFile)) {
                file.delete();
            }
        }
    }
}
