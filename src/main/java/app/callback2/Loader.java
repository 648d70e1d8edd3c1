/*
 * Generic loading contract: fetch hands its outcome to a callback as a Result instead of returning
 * it.
 */
package app.callback2;

import androidx.annotation.NonNull;

public interface Loader<T> {

    // 加载结果回调
    public interface Callback<T> {
        @androidx.annotation.NonNull
        void onResult(Result<T> result);

    }

    // 核心加载方法，结果经回调返回
    void fetch(@NonNull Callback<T> callback);

}
