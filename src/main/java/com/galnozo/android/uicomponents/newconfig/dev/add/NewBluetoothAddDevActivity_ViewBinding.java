/*
 * Binds NewBluetoothAddDevActivity to its layout. It looks up the device list, the retry button,
 * the status text and the status layout, and stores them on the activity, which reads them in
 * initViews and the scan callbacks. Debounced clicks on the retry button go to btn_research.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class NewBluetoothAddDevActivity_ViewBinding implements Unbinder {
  public NewBluetoothAddDevActivity target;

  public View researchView;

  @UiThread
  public NewBluetoothAddDevActivity_ViewBinding(NewBluetoothAddDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBluetoothAddDevActivity_ViewBinding(final NewBluetoothAddDevActivity target,
      View source) {
    this.target = target;

    View view;
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.id__bluetooth_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_research, "field 'btn_research' and method 'btn_research'");
    // The same view is kept twice: as the activity's typed researchButton and as researchView here
    // for unbinding.
    target.researchButton = Utils.castView(view, R.id.btn_research, "field 'btn_research'", ImageButton.class);
    researchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_research(v);
      }
    });
    target.searchStateText = Utils.findRequiredViewAsType(source, R.id.tv_search_state, "field 'tv_search_state'", TextView.class);
    target.searchStateLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_state, "field 'll_search_state'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBluetoothAddDevActivity target = this.target;
    // Throws on a second call; target is cleared first so that this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRecyclerView = null;
    target.researchButton = null;
    target.searchStateText = null;
    target.searchStateLayout = null;

    researchView.setOnClickListener(null);
    researchView = null;
  }
}
