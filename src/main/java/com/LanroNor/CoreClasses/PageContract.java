/*
 * Declares a load step and a callback returning data or an error string resource.
 */
package com.LanroNor.CoreClasses;

import androidx.annotation.StringRes;

/**
 * PageContract
 */
public interface PageContract {


    void load();

    public interface PageCallback<T> {
        void onSuccess(T data);

        void onError(@StringRes int errResId);
    }
}
