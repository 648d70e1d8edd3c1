/*
 * Receives a record result as a flag with a path, and a snap result as a flag with a bitmap.
 */
package app.log;

import android.graphics.Bitmap;

/**
 * 定义一个 AlarmCallback 接口用于回调
 */
public interface AlarmCallback {
    void onRecordResult(boolean b, String path);
    void onSnapResult(boolean b, Bitmap bitmap);
}
