/*
 * Connects the title button of ChannelCameraSettingActivity to its onViewClicked2 handler, on top
 * of the base class's bindings, and removes that link on unbind. Clicks pass through ButterKnife's
 * debouncing listener, which drops a click arriving right after another.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelCameraSettingActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelCameraSettingActivity target3;
    public View titleButton;

    @UiThread
    public ChannelCameraSettingActivity_ViewBinding(ChannelCameraSettingActivity target3) {
        // Without an explicit root, the bound views are looked up in the window's decor view.
        this(target3, target3.getWindow().getDecorView());
    }

    @UiThread
    public ChannelCameraSettingActivity_ViewBinding(
            final ChannelCameraSettingActivity target3, View source) {
        super(target3, source);
        this.target3 = target3;
        View view;
        // findRequiredView fails when the title button is absent, and the text names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButton= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target3.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first one clears target3.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target3 = null;
        // Detaching the listener keeps later clicks from reaching the cleared target.
        titleButton.setOnClickListener(null);
        titleButton = null;
        super.unbind();
    }
}
