/*
 * Wraps one inflated screen layout and holds direct references to its eight required child views,
 * among them two buttons, a back button, a title, and the AlarmMotionAreaView and
 * VMyCam1214PlayLayout views. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called alone on a root inflated elsewhere. bind looks up each child
 * by id in a fixed order and fails on the first one that is missing. Any object it returns
 * therefore has every field set, and getRoot hands back the LinearLayout it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmMotionAreaView;

import top.kdzn.vmycam.android.R;

public final class AcChannelAlarmMotionAreaBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view passed to it into this type, so a root of any other
   * class makes bind throw ClassCastException before the object is built.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AlarmMotionAreaView IdArea;

  @NonNull
  public final ImageButton IdBackBtn;

  @NonNull
  public final VMyCam1214PlayLayout IdPlayLayout;

  @NonNull
  public final TextView IdTitle;

  @NonNull
  public final RelativeLayout IdTitleLayout;

  @NonNull
  public final LinearLayout recyclerViewHead;

  public AcChannelAlarmMotionAreaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear, @NonNull Button btnSave, @NonNull AlarmMotionAreaView IdArea,
      @NonNull ImageButton IdBackBtn, @NonNull VMyCam1214PlayLayout IdPlayLayout,
      @NonNull TextView IdTitle, @NonNull RelativeLayout IdTitleLayout,
      @NonNull LinearLayout recyclerViewHead) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.IdArea = IdArea;
    this.IdBackBtn = IdBackBtn;
    this.IdPlayLayout = IdPlayLayout;
    this.IdTitle = IdTitle;
    this.IdTitleLayout = IdTitleLayout;
    this.recyclerViewHead = recyclerViewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChannelAlarmMotionAreaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below. id is set
    // before each lookup so that, after a break, it holds the id that was not found.
    missingId: {
      id = R.id.btn_clear;
      // The found view is cast to the variable's type on assignment, so a view with this id but a
      // different class throws ClassCastException here rather than counting as missing.
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.id__area;
      AlarmMotionAreaView IdArea = ViewBindings.findChildViewById(rootView, id);
      if (IdArea == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton IdBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (IdBackBtn == null) {
        break missingId;
      }

      id = R.id.id__playLayout;
      VMyCam1214PlayLayout IdPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdPlayLayout == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView IdTitle = ViewBindings.findChildViewById(rootView, id);
      if (IdTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout IdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdTitleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      LinearLayout recyclerViewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new AcChannelAlarmMotionAreaBinding((LinearLayout) rootView, btnClear, btnSave, IdArea,
          IdBackBtn, IdPlayLayout, IdTitle, IdTitleLayout, recyclerViewHead);
    }
    // Example: if id__area is absent, btn_clear and btn_save are found first, the break leaves id
    // as R.id.id__area, and the message ends with that id's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcChannelAlarmMotionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChannelAlarmMotionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.vmycam1214_ac_channel_alarm_motion_area, parent, false);
    // When true, parent must be non-null. The one-argument inflate passes null with false, so it
    // returns a detached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
