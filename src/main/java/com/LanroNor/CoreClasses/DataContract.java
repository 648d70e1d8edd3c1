package com.LanroNor.CoreClasses;

/**
 * DataContract
 */
public interface DataContract {

    /**
     * Load data
     */
    public void load();

    /**
     * Data callback
     */
    public interface DataCallback<T, K> {

        /**
         * On success
         */
        void onSuccess(T data);

        /**
         * On failure
         */
        void onFailure(K result);
    }

}
