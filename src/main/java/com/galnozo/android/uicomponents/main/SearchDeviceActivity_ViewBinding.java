/*
 * Connects SearchDeviceActivity's views and click handlers to a root view and releases them again.
 * The constructor looks up the result list, search input and delete icon by id, throwing when a
 * required view is missing, and routes clicks on the delete icon and the clear-history button to
 * onViewClicked through debouncing listeners. unbind works once: it nulls the target's view fields
 * and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
    public SearchDeviceActivity target;

    public View viewSearchDelete;

    public View viewClearHistory;

    @UiThread
    public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mRecyclerView'", RecyclerView.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_search_delete, "field 'img_search_delete' and method 'onViewClicked'");
        target.deleteImage = Utils.castView(view, R.id.img_search_delete, "field 'img_search_delete'", ImageView.class);
        // Kept here so unbind can detach the listener later.
        viewSearchDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The clear-history button has no field in the activity; only its click listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'onViewClicked'");
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchInput = null;
        target.deleteImage = null;

        viewSearchDelete.setOnClickListener(null);
        viewSearchDelete = null;
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
    }
}
