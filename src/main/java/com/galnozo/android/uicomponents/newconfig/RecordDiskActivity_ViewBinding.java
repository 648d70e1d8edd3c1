/*
 * Binds the title button of RecordDiskActivity in the given view and forwards its clicks, through
 * a debouncing listener, to onViewClicked2. unbind removes that listener and clears both
 * references, then lets the parent class release its own bindings.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class RecordDiskActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public RecordDiskActivity activityTarget;

    public View titleButtonView;

    @UiThread
    public RecordDiskActivity_ViewBinding(RecordDiskActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RecordDiskActivity_ViewBinding(final RecordDiskActivity target, View source) {
        super(target, source);
        activityTarget = target;
        View view;
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the target reference is cleared on the first call.
        if (activityTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activityTarget = null;

        titleButtonView.setOnClickListener(null);
        titleButtonView = null;

        super.unbind();
    }
}
