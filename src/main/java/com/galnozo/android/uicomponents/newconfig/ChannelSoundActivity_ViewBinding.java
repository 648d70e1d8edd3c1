/*
 * Connects the title button of ChannelSoundActivity to its onViewClicked2 handler, on top of the
 * bindings the shared base binding sets up. The one-argument constructor binds against the
 * window's decor view. unbind clears the listener and the target, then the base bindings; a second
 * unbind throws.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelSoundActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelSoundActivity target9;

    public View titleButton;

    @UiThread
    public ChannelSoundActivity_ViewBinding(ChannelSoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelSoundActivity_ViewBinding(final ChannelSoundActivity target, View source) {
        super(target, source);

        this.target9 = target;

        titleButton = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        // Drops clicks that arrive before the previous click's reset is posted back, so a fast
        // double tap does not submit twice.
        titleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target9 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target9 = null;

        titleButton.setOnClickListener(null);
        titleButton = null;

        super.unbind();
    }
}
