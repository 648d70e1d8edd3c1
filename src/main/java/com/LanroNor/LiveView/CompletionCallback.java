package com.LanroNor.LiveView;

/**
 * Told once an asynchronous job on a value has finished.
 */
public interface CompletionCallback<T> {
    void onComplete(T value);
}
