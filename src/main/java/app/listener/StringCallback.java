/*
 * Single-method callback that delivers a result string declared non-null.
 */
package app.listener;

import androidx.annotation.NonNull;

/**String字符串结果回调*/
public interface StringCallback
{
    void onResult(@NonNull String string);
}
