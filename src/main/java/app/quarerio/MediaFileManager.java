package app.quarerio;

import android.content.Context;

import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core2.ApiCallbacks;
import top.kdzn.vmycam.android.R;

/**
 * The album's file operations: listing the snapshots or recordings under a folder, and deleting
 * the files a user picked.
 */
public class MediaFileManager {

    /**
     * Adds every file under dir (sub-folders included) to list as a media bean and returns list.
     * A missing folder adds nothing.
     */
    public static ArrayList<VMyCam1214MultiMediaBean> scanFiles(ArrayList<VMyCam1214MultiMediaBean> list, String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanFiles(list, file.getAbsolutePath());
            } else if (file.isFile()) {
                VMyCam1214MultiMediaBean bean = new VMyCam1214MultiMediaBean(file.getAbsolutePath());
                bean.setFileName(file.getName());
                bean.setFileSize(file.length());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Deletes the given files. onSuccess gets the "deleted" message id; onError gets a message
     * naming the first file that could not be deleted, after the others were tried.
     */
    public static void deleteFiles(Context context, List<String> paths,
                                   ApiCallbacks.ResultCallback<Integer, String> callback) {
        String failed = null;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists() && !file.delete() && failed == null) {
                failed = path;
            }
        }
        if (failed == null) {
            callback.onSuccess(R.string.delete_s_success);
        } else {
            callback.onError(context.getString(R.string.delete_s_failed) + ": " + failed);
        }
    }
}
