package app.callback2;

import d.l0_2;

/**
 * Loaders hand results back through a Callback instead of a return value, so fetch can finish
 * asynchronously.
 */
public interface Loader<T> {

    // 加载结果回调
    public interface Callback<T> {
        @m9.a_2
        void onResult(Result<T> result);

    }

    // 核心加载方法，结果经回调返回
    void fetch(@l0_2 Callback<T> callback);

}
