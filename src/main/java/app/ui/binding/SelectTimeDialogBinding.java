/*
 * Binds a time-selection dialog layout: a LinearLayout root holding seven checkboxes numbered 0 to
 * 6, the LinearLayout that groups them, and a start and an end time picker. inflate builds the
 * tree and passes it to bind, which checks ten children in a fixed order and fails on the first
 * one missing. The constructor stores the given views as they are, with no checks, so callers
 * building it directly must pass non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class SelectTimeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * week0Box to week6Box map one to one to the ids ck_week0 to ck_week6 used in bind.
   */
  @NonNull
  public final CheckBox week0Box;

  @NonNull
  public final CheckBox week1Box;

  @NonNull
  public final CheckBox week2Box;

  @NonNull
  public final CheckBox week3Box;

  @NonNull
  public final CheckBox week4Box;

  @NonNull
  public final CheckBox week5Box;

  @NonNull
  public final CheckBox week6Box;

  /**
   * Typed as LinearLayout, so any subclass placed under this id in the layout, RadioGroup
   * included, passes the cast.
   */
  @NonNull
  public final LinearLayout weekGroup;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TimePicker startTimePicker;

  public SelectTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox week0Box,
      @NonNull CheckBox week1Box, @NonNull CheckBox week2Box, @NonNull CheckBox week3Box,
      @NonNull CheckBox week4Box, @NonNull CheckBox week5Box, @NonNull CheckBox week6Box,
      @NonNull LinearLayout weekGroup, @NonNull TimePicker endTimePicker,
      @NonNull TimePicker startTimePicker) {
    this.rootView = rootView;
    this.week0Box = week0Box;
    this.week1Box = week1Box;
    this.week2Box = week2Box;
    this.week3Box = week3Box;
    this.week4Box = week4Box;
    this.week5Box = week5Box;
    this.week6Box = week6Box;
    this.weekGroup = weekGroup;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; attaching follows and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ten lookups run in this order: checkboxes 0 to 6, the group, then the end picker
      // before the start picker. For example, with ck_week3 and the start picker both absent,
      // ck_week3 is reported.
      id = R.id.ck_week0;
      CheckBox week0Box = ViewBindings.findChildViewById(rootView, id);
      if (week0Box == null) {
        break missingId;
      }

      id = R.id.ck_week1;
      CheckBox week1Box = ViewBindings.findChildViewById(rootView, id);
      if (week1Box == null) {
        break missingId;
      }

      id = R.id.ck_week2;
      CheckBox week2Box = ViewBindings.findChildViewById(rootView, id);
      if (week2Box == null) {
        break missingId;
      }

      id = R.id.ck_week3;
      CheckBox week3Box = ViewBindings.findChildViewById(rootView, id);
      if (week3Box == null) {
        break missingId;
      }

      id = R.id.ck_week4;
      CheckBox week4Box = ViewBindings.findChildViewById(rootView, id);
      if (week4Box == null) {
        break missingId;
      }

      id = R.id.ck_week5;
      CheckBox week5Box = ViewBindings.findChildViewById(rootView, id);
      if (week5Box == null) {
        break missingId;
      }

      id = R.id.ck_week6;
      CheckBox week6Box = ViewBindings.findChildViewById(rootView, id);
      if (week6Box == null) {
        break missingId;
      }

      id = R.id.rg_week;
      LinearLayout weekGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekGroup == null) {
        break missingId;
      }

      // The end picker is resolved before the start picker, so a layout missing both reports the
      // end picker's id.
      id = R.id.vmcid1214_tp_end;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.vmcid1214_tp_start;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      // All ten children exist here; the root cast to LinearLayout throws ClassCastException if
      // the layout root has another type.
      return new SelectTimeDialogBinding((LinearLayout) rootView, week0Box, week1Box, week2Box,
          week3Box, week4Box, week5Box, week6Box, weekGroup, endTimePicker, startTimePicker);
    }
    // getResourceName converts the int id left by the failed step into its package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
