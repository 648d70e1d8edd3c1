/*
 * A single callback that delivers a snapshot's flag together with its path and bitmap.
 */
package app.log;

import android.graphics.Bitmap;

/**
 * 定义一个 AlarmListener 接口用于回调
 */
public interface AlarmListener {
    void onSnapshot(boolean b, String path, Bitmap bitmap);
}
