package app.handler;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.settings.DebugFlags;

/**
 * Writes events to a daily file in the folder named by dirName under the app's log root.
 */
public class EventHandler {

    private final File dir;

    public EventHandler(Context context, String dirName) {
        dir = new File(DebugFlags.getLogRoot(context), dirName);
    }

    public synchronized void handle(String tag, String message) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
