package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.settings.DebugFlags;

import top.kdzn.vmycam.android.R;

/**
 * Packs every .log file under the app's log root into logs.zip in the app's files folder and
 * offers it to other apps (mail, chat) through the app's FileProvider.
 */
public class LogShareHelper {

    public void zipAndShareLogs(Activity activity) {
        File root = new File(DebugFlags.getLogRoot(activity));
        File zip = new File(DebugFlags.getRootDir(activity), "logs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addLogs(out, root, root, zip);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.log_share_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", zip);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.log_share_title)));
    }

    private void addLogs(ZipOutputStream out, File root, File dir, File zip) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                addLogs(out, root, file, zip);
            } else if (file.getName().endsWith(".log") && !file.equals(zip)) {
                out.putNextEntry(new ZipEntry(root.toURI().relativize(file.toURI()).getPath()));
                try (FileInputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
