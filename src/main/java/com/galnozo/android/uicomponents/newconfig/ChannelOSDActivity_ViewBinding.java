/*
 * Binds the title button of ChannelOSDActivity to that activity's onViewClicked2 method using a
 * debouncing listener, and detaches the button again in unbind.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelOSDActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelOSDActivity target;

  public View titleBtn;

  @UiThread
  public ChannelOSDActivity_ViewBinding(ChannelOSDActivity target) {
    // The decor view of the target's window serves as the root for finding the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelOSDActivity_ViewBinding(final ChannelOSDActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception if the layout lacks id_title_btn.
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once, since target is nulled here. The click listener is cleared before
    // the superclass unbinds.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleBtn.setOnClickListener(null);
    titleBtn = null;

    super.unbind();
  }
}
