/*
 * Binds VMyCam1214DevPrepareActivity to its layout. It assigns imgPrepare and routes the Next and
 * listen-fail views to onViewClicked through debounced listeners. unbind clears the field and
 * listeners and rejects a second call.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214DevPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  public VMyCam1214DevPrepareActivity target;

  /**
   * Kept only so unbind can remove the Next listener.
   */
  public View tvNextView;

  public View tvListenFailView;

  @UiThread
  public VMyCam1214DevPrepareActivity_ViewBinding(VMyCam1214DevPrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214DevPrepareActivity_ViewBinding(final VMyCam1214DevPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if img_prepare is absent or is not an ImageView, so the Glide load in bindButterKnife
    // always has a target.
    target.imgPrepare = Utils.findRequiredViewAsType(source, R.id.img_prepare, "field 'img_prepare'", ImageView.class);
    // Both click targets go to onViewClicked, which checks the view id.
    view = Utils.findRequiredView(source, R.id.id__tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__tv_listen_fail, "method 'onViewClicked'");
    tvListenFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before the other fields, so any later call throws. It then nulls imgPrepare and
   * detaches both listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214DevPrepareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPrepare = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvListenFailView.setOnClickListener(null);
    tvListenFailView = null;
  }
}
