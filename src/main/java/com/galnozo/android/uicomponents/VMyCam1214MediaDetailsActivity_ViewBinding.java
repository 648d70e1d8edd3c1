/*
 * Connects VMyCam1214MediaDetailsActivity to its layout. The constructor looks up the pager and
 * the two labels by id, stores them in the activity's public fields, and routes clicks on the
 * share and delete views to onViewClicked. unbind undoes this by clearing those fields and
 * listeners, and it can run only once.
 */
package com.galnozo.android.uicomponents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.CustomModules.VMyCam1214MediaViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MediaDetailsActivity_ViewBinding implements Unbinder {
    public VMyCam1214MediaDetailsActivity target;

    public View shareButtonView;
    public View deleteButtonView;

    @UiThread
    public VMyCam1214MediaDetailsActivity_ViewBinding(VMyCam1214MediaDetailsActivity target) {
        // When no root view is given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214MediaDetailsActivity_ViewBinding(final VMyCam1214MediaDetailsActivity bindTarget, View source) {
        target = bindTarget;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        bindTarget.mediaViewPager = Utils.findRequiredViewAsType(source, R.id.id__viewPager, "field 'vmycam1214viewPager'", VMyCam1214MediaViewPager.class);
        bindTarget.indexTextView = Utils.findRequiredViewAsType(source, R.id.id__tv_index, "field 'vmycam1214index'", TextView.class);
        bindTarget.nameTextView = Utils.findRequiredViewAsType(source, R.id.id__tv_name, "field 'vmycam1214tv_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.id__iv_share, "method 'onViewClicked'");
        shareButtonView = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread has
        // handled the first one, so a double tap does not open two choosers or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bindTarget.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__iv_delete, "method 'onViewClicked'");
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bindTarget.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214MediaDetailsActivity targetRef = target;
        // target is set to null on the first call, so a second unbind throws.
        if(targetRef == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        targetRef.mediaViewPager = null;
        targetRef.indexTextView = null;
        targetRef.nameTextView = null;
        // The listeners are detached before the references are dropped, so the views no longer
        // hold a path back to the activity.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
