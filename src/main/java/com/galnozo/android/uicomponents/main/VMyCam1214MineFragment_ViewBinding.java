/*
 * Connects the fragment to its inflated layout. The constructor looks up one label and six
 * clickable rows, stores the label and the share row into the fragment's fields, and gives every
 * row a debouncing listener that forwards to onViewClicked. Each row view is also kept here so
 * unbind can detach its listener. unbind works once; a second call throws, because target is
 * cleared first.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to tell a second call apart.
   */
  public VMyCam1214MineFragment target;

  /**
   * These row fields exist so unbind can reach the listeners. The fragment itself keeps only the
   * share row.
   */
  public View shareView;
  public View personalCenterView;
  public View settingsView;
  public View feedbackView;
  public View aboutView;
  public View contactView;

  @UiThread
  public VMyCam1214MineFragment_ViewBinding(VMyCam1214MineFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is absent from source. The quoted string names
    // the field or method in that error message.
    target.vmycam1214tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.id__tv_personal_center, "field 'vmycam1214tvPersonalCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rl_my_share' and method 'onViewClicked'");
    target.rl_my_share = view;
    shareView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap launches one activity, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Rows bound only for the click method are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.id__rl_personal_center, "method 'onViewClicked'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after the shared field is already null.
    VMyCam1214MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214tvPersonalCenter = null;
    target.rl_my_share = null;
    // Each anonymous listener captures the fragment, so clearing the listener removes the view's
    // path back to it.
    shareView.setOnClickListener(null);
    shareView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
