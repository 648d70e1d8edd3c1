/*
 * Connects the title button in a ChannelLightActivity layout to its onViewClicked2 handler through
 * a debouncing click listener. unbind clears that listener and the references before the base
 * bindings; a second unbind throws.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelLightActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {

    public ChannelLightActivity target;

    public View viewSource;

    @UiThread
    public ChannelLightActivity_ViewBinding(ChannelLightActivity target) {
        // Uses the window's decor view as the root searched for the button.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelLightActivity_ViewBinding(final ChannelLightActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        viewSource = view;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A cleared target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSource.setOnClickListener(null);
        viewSource = null;

        super.unbind();
    }
}
