/*
 * Pairs a view that receives its presenter and shows toasts or loading with a presenter that has
 * start and destroy steps.
 */
package com.LanroNor.CoreClasses;

import androidx.annotation.StringRes;

/**
 * BaseContract
 */
public interface BaseContract {
    /**
     * BaseView
     */
    public interface View2<T extends Presenter> {
        void setPresenter(T presenter);
        void showToast(@StringRes int strRes);
        void showLoading();
    }

    /**
     * BasePresenter
     */
    public interface Presenter {
        void start();
        void destroy();
    }
}
