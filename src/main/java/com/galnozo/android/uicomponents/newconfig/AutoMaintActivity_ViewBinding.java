/*
 * Adds to the base bindings a debounced click handler on the title button that calls
 * onViewClicked2; unbind removes this binding and then the base ones.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class AutoMaintActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public AutoMaintActivity target2;
    public View titleButton;


    @UiThread
    public AutoMaintActivity_ViewBinding(AutoMaintActivity target) {
        // Looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoMaintActivity_ViewBinding(final AutoMaintActivity target, View source) {
        super(target, source);
        this.target2 = target;
        // Throws when the id is absent; the description string is used in that error.
        View view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        this.titleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
    }

    // 重写父类方法
    @Override
    public void unbind() {
        AutoMaintActivity target2 = this.target2;
        // Unbinding a second time throws because target2 has already been cleared.
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;
        this.titleButton.setOnClickListener(null);
        this.titleButton = null;
        super.unbind();
    }
}
