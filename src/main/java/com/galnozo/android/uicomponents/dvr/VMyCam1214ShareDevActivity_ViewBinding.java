/*
 * Connects the share screen's views for ButterKnife: it sets the activity's recyclerView field and
 * routes taps on the account share view to openAccountShare through a debouncing listener. unbind
 * clears those references and may run only once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ShareDevActivity_ViewBinding implements Unbinder {
    private VMyCam1214ShareDevActivity activity;
    private View accountShareView;

    @UiThread
    public VMyCam1214ShareDevActivity_ViewBinding(VMyCam1214ShareDevActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view has to be set
        // before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214ShareDevActivity_ViewBinding(final VMyCam1214ShareDevActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
        activity.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.account_share_tv, "method 'onViewClicked'");
        accountShareView = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.openAccountShare();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VMyCam1214ShareDevActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.recyclerView = null;

            // Removing the listener drops the anonymous listener's hold on the activity.
            accountShareView.setOnClickListener(null);
            accountShareView = null;
        }
    }
}
