/*
 * Wires the Next button of SoundWaveAddDeviceActivity to its btnOnClick method, and unbind undoes
 * that wiring. The binding keeps the activity and the button in fields between the two calls, and
 * unbind may run only once.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class SoundWaveAddDeviceActivity_ViewBinding implements Unbinder {
  public SoundWaveAddDeviceActivity target;

  public View nextButton;

  @UiThread
  public SoundWaveAddDeviceActivity_ViewBinding(SoundWaveAddDeviceActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundWaveAddDeviceActivity_ViewBinding(final SoundWaveAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the text names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.id__next, "method 'btnOnClick'");
    nextButton = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls btnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundWaveAddDeviceActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touch the button again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
