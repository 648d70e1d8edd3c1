/*
 * Holds its view weakly and links both sides at construction: attachView stores the reference and
 * hands this presenter to the view, while destroy, if the view is still alive, clears the view's
 * presenter and drops the reference.
 */
package com.LanroNor.CoreClasses;

import java.lang.ref.WeakReference;

/**
 * BasePresenter
 */
public class BasePresenter<T extends BaseContract.View2> implements BaseContract.Presenter {

    public WeakReference<T> view;

    public BasePresenter(T view) {
        this.attachView(view);
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {

        if (view == null || view.get() == null) {
            return;
        }

        T view = getView();
        if (view != null) {
            view.setPresenter(null);
        }

        this.view.clear();
        this.view = null;
    }

    public final T getView() {
        if (view != null) {
            return view.get();
        }

        return null;
    }

    public final void attachView(T view) {

        this.view = new WeakReference<>(view);
        view.setPresenter(this);
    }

}
