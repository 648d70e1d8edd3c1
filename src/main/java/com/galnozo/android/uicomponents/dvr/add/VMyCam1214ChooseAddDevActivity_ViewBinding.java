/*
 * Binds VMyCam1214ChooseAddDevActivity to its layout. The constructor looks up required views in
 * source and fills the activity's four view fields. It wires eight clickable views through
 * DebouncingOnClickListener to btn_research, onViewClicked or tv_search_help. It keeps each
 * clickable view so unbind can remove its listener and clear the reference. unbind can run once
 * per binding; a second call throws.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VMyCam1214ChooseAddDevActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a repeated call.
   */
  public VMyCam1214ChooseAddDevActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  public View btnResearchView;

  public View addLineDevView;

  public View addUnlineDevView;

  public View add4GDevView;

  public View add4GWifiRouterView;

  public View addLowPowerDevView;

  public View addScanView;

  public View tvSearchHelpView;

  /**
   * Uses the window's decor view as the root for the lookups, so every id must exist somewhere in
   * the activity's view tree.
   */
  @UiThread
  public VMyCam1214ChooseAddDevActivity_ViewBinding(VMyCam1214ChooseAddDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214ChooseAddDevActivity_ViewBinding(final VMyCam1214ChooseAddDevActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, top.kdzn.vmycam.android.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_research is bound as a field and as a click target. The view is looked up once and then
    // cast to Button.
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.btn_research, "field 'btn_research' and method 'btn_research'");
    target.btnResearch = Utils.castView(view, top.kdzn.vmycam.android.R.id.btn_research, "field 'btn_research'", Button.class);
    btnResearchView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls btn_research once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_research(p0);
      }
    });
    target.pbSearch = Utils.findRequiredViewAsType(source, top.kdzn.vmycam.android.R.id.pb_search, "field 'pb_search'", ProgressBar.class);
    target.tvSearchState = Utils.findRequiredViewAsType(source, top.kdzn.vmycam.android.R.id.tv_search_state, "field 'tv_search_state'", TextView.class);
    // The six add entries share onViewClicked, which tells them apart by view id. id__add_scan is
    // required here even though bindButterKnife can hide it later.
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_line_dev, "method 'onViewClicked'");
    addLineDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_unline_dev, "method 'onViewClicked'");
    addUnlineDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_4G_dev, "method 'onViewClicked'");
    add4GDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_4G_wifi_router, "method 'onViewClicked'");
    add4GWifiRouterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_low_power_dev, "method 'onViewClicked'");
    addLowPowerDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__add_scan, "method 'onViewClicked'");
    addScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the help dialog through tv_search_help.
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.tv_search_help, "method 'tv_search_help'");
    tvSearchHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_search_help(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws. It then nulls the activity's view fields and
   * detaches and drops all eight listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214ChooseAddDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnResearch = null;
    target.pbSearch = null;
    target.tvSearchState = null;

    btnResearchView.setOnClickListener(null);
    btnResearchView = null;
    addLineDevView.setOnClickListener(null);
    addLineDevView = null;
    addUnlineDevView.setOnClickListener(null);
    addUnlineDevView = null;
    add4GDevView.setOnClickListener(null);
    add4GDevView = null;
    add4GWifiRouterView.setOnClickListener(null);
    add4GWifiRouterView = null;
    addLowPowerDevView.setOnClickListener(null);
    addLowPowerDevView = null;
    addScanView.setOnClickListener(null);
    addScanView = null;
    tvSearchHelpView.setOnClickListener(null);
    tvSearchHelpView = null;
  }
}
