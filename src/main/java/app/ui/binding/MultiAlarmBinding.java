/*
 * Gives the multi-alarm settings screen typed, final references to its switches, level rows,
 * labels, divider views and title bar. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind, and both paths end in bind. It looks up each
 * child by id in a fixed order and stops at the first one that is absent. The constructor only
 * stores what bind found, so a binding that exists has every reference set, and the class keeps no
 * other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Any change to the layout's ids or view types must be mirrored here. A removed id makes bind
 * throw, and a view class that no longer fits the declared field type throws ClassCastException
 * during the lookup.
 */
public final class MultiAlarmBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout. It is what getRoot returns
   * and what the caller places in the view hierarchy.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is looked up first in bind, so when it is absent its id is the one reported even if
   * later views are missing too.
   */
  @NonNull
  public final ConstraintLayout humanMotionLayout;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ConstraintLayout vehicleMotionLayout;

  @NonNull
  public final ConstraintLayout videoHideLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * The field is typed as TextView, so the layout may hold an EditText or a plain TextView under
   * this id. Code that needs EditText methods must cast.
   */
  @NonNull
  public final TextView editText1;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SwitchCompat actionSwitch;

  @NonNull
  public final SwitchCompat humanMotionSwitch;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat smartTrackSwitch;

  @NonNull
  public final SwitchCompat vehicleMotionSwitch;

  @NonNull
  public final SwitchCompat videoHideSwitch;

  @NonNull
  public final SwitchCompat videoLoseSwitch;

  @NonNull
  public final TextView nameText;

  /**
   * The field is declared as plain View, so any view class under this id binds. Only generic View
   * operations such as visibility are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView01;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView6;

  @NonNull
  public final LinearLayout humanMotionLevelLayout;

  @NonNull
  public final LinearLayout motionLevelLayout;

  @NonNull
  public final LinearLayout motionTimerLayout;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final LinearLayout showLayout1;

  @NonNull
  public final LinearLayout showLayout2;

  @NonNull
  public final LinearLayout vehicleMotionLevelLayout;

  @NonNull
  public final LinearLayout vehicleShowLayout;

  @NonNull
  public final LinearLayout videoHideLevelLayout;

  @NonNull
  public final LinearLayout smartTrackLayout;

  @NonNull
  public final LinearLayout videoLossLayout;

  @NonNull
  public final TextView humanMotionLevelText;

  @NonNull
  public final TextView motionLevelText;

  @NonNull
  public final TextView vehicleMotionLevelText;

  @NonNull
  public final TextView videoHideLevelText;

  /**
   * Takes the root followed by every child in the same order bind looks them up. Many parameters
   * share a type, so swapping two arguments of the same type compiles but wires the wrong view to
   * a field.
   */
  public MultiAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout humanMotionLayout, @NonNull ConstraintLayout motionLayout,
      @NonNull ConstraintLayout vehicleMotionLayout, @NonNull ConstraintLayout videoHideLayout,
      @NonNull ImageButton backButton, @NonNull TextView editText1, @NonNull TextView editText2,
      @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
      @NonNull SwitchCompat actionSwitch, @NonNull SwitchCompat humanMotionSwitch,
      @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat smartTrackSwitch,
      @NonNull SwitchCompat vehicleMotionSwitch, @NonNull SwitchCompat videoHideSwitch,
      @NonNull SwitchCompat videoLoseSwitch, @NonNull TextView nameText, @NonNull View lineView,
      @NonNull View lineView01, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull View lineView6, @NonNull LinearLayout humanMotionLevelLayout,
      @NonNull LinearLayout motionLevelLayout, @NonNull LinearLayout motionTimerLayout,
      @NonNull LinearLayout showLayout, @NonNull LinearLayout showLayout1,
      @NonNull LinearLayout showLayout2, @NonNull LinearLayout vehicleMotionLevelLayout,
      @NonNull LinearLayout vehicleShowLayout, @NonNull LinearLayout videoHideLevelLayout,
      @NonNull LinearLayout smartTrackLayout, @NonNull LinearLayout videoLossLayout,
      @NonNull TextView humanMotionLevelText, @NonNull TextView motionLevelText,
      @NonNull TextView vehicleMotionLevelText, @NonNull TextView videoHideLevelText) {
    this.rootView = rootView;
    this.humanMotionLayout = humanMotionLayout;
    this.motionLayout = motionLayout;
    this.vehicleMotionLayout = vehicleMotionLayout;
    this.videoHideLayout = videoHideLayout;
    this.backButton = backButton;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.actionSwitch = actionSwitch;
    this.humanMotionSwitch = humanMotionSwitch;
    this.notifySwitch = notifySwitch;
    this.smartTrackSwitch = smartTrackSwitch;
    this.vehicleMotionSwitch = vehicleMotionSwitch;
    this.videoHideSwitch = videoHideSwitch;
    this.videoLoseSwitch = videoLoseSwitch;
    this.nameText = nameText;
    this.lineView = lineView;
    this.lineView01 = lineView01;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView6 = lineView6;
    this.humanMotionLevelLayout = humanMotionLevelLayout;
    this.motionLevelLayout = motionLevelLayout;
    this.motionTimerLayout = motionTimerLayout;
    this.showLayout = showLayout;
    this.showLayout1 = showLayout1;
    this.showLayout2 = showLayout2;
    this.vehicleMotionLevelLayout = vehicleMotionLevelLayout;
    this.vehicleShowLayout = vehicleShowLayout;
    this.videoHideLevelLayout = videoHideLevelLayout;
    this.smartTrackLayout = smartTrackLayout;
    this.videoLossLayout = videoLossLayout;
    this.humanMotionLevelText = humanMotionLevelText;
    this.motionLevelText = motionLevelText;
    this.vehicleMotionLevelText = vehicleMotionLevelText;
    this.videoHideLevelText = videoHideLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from. The root's
    // layout_* attributes are dropped until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root, not the parent,
    // because bind needs the layout's own root to find the children and to cast. With a non-null
    // parent, layout params are still built from it.
    View root = inflater.inflate(R.layout.ac_multi_alarm, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation. A null parent with attachToParent true throws
      // NullPointerException on this call before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id with ViewBindings.findChildViewById, which searches below rootView and
   * returns null when nothing matches. The first null sends control to the throw after the block.
   * For example, if the four constraint layouts and the back button are found but id__et1 is not,
   * id still holds R.id.id__et1 when the block is left, and the message names that id.
   */
  @NonNull
  public static MultiAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and that order decides which id is reported when several
      // are missing, because only the first absent one is named.
      id = R.id.cl_human_motion;
      // The generic result is cast to the declared variable type on assignment. A view of an
      // unrelated class under this id therefore throws ClassCastException rather than returning
      // null.
      ConstraintLayout humanMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanMotionLayout == null) {
        break missingId;
      }

      id = R.id.cl_motion;
      ConstraintLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.cl_vehicle_motion;
      ConstraintLayout vehicleMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotionLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_hide;
      ConstraintLayout videoHideLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHideLayout == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__et1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Each switch is required like every other view, so a layout variant without one of these
      // toggles cannot use this binding.
      id = R.id.id__toggle_action_switch;
      SwitchCompat actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_human_motion_switch;
      SwitchCompat humanMotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (humanMotionSwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_notify;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_smart_track_switch;
      SwitchCompat smartTrackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartTrackSwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_vehicle_motion_switch;
      SwitchCompat vehicleMotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotionSwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_video_hide_switch;
      SwitchCompat videoHideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoHideSwitch == null) {
        break missingId;
      }

      id = R.id.id__toggle_video_lose_switch;
      SwitchCompat videoLoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoLoseSwitch == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The divider views are required too, even though this class only stores them.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view01;
      View lineView01 = ViewBindings.findChildViewById(rootView, id);
      if (lineView01 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view6;
      View lineView6 = ViewBindings.findChildViewById(rootView, id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_level;
      LinearLayout humanMotionLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanMotionLevelLayout == null) {
        break missingId;
      }

      id = R.id.ll_motion_level;
      LinearLayout motionLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLevelLayout == null) {
        break missingId;
      }

      id = R.id.ll_motion_timer;
      LinearLayout motionTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionTimerLayout == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.ll_show1;
      LinearLayout showLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (showLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_show2;
      LinearLayout showLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (showLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_motion_level;
      LinearLayout vehicleMotionLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotionLevelLayout == null) {
        break missingId;
      }

      id = R.id.ll_vehicleshow1;
      LinearLayout vehicleShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleShowLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_hide_level;
      LinearLayout videoHideLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHideLevelLayout == null) {
        break missingId;
      }

      // The view under R.id.rl_smart_track must be a LinearLayout or a subclass of one. The type
      // comes from the declaration here, not from the id.
      id = R.id.rl_smart_track;
      LinearLayout smartTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTrackLayout == null) {
        break missingId;
      }

      id = R.id.rl_video_loss;
      LinearLayout videoLossLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLossLayout == null) {
        break missingId;
      }

      id = R.id.tv_human_motion_level;
      TextView humanMotionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (humanMotionLevelText == null) {
        break missingId;
      }

      id = R.id.tv_motion_level;
      TextView motionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (motionLevelText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_motion_level;
      TextView vehicleMotionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotionLevelText == null) {
        break missingId;
      }

      id = R.id.tv_video_hide_level;
      TextView videoHideLevelText = ViewBindings.findChildViewById(rootView, id);
      if (videoHideLevelText == null) {
        break missingId;
      }

      // This is reached only when all lookups succeed. The cast requires the inflated root to be a
      // LinearLayout; a different root type throws ClassCastException here instead of the
      // NullPointerException used for missing views.
      return new MultiAlarmBinding((LinearLayout) rootView, humanMotionLayout, motionLayout,
          vehicleMotionLayout, videoHideLayout, backButton, editText1, editText2, titleText,
          titleLayout, actionSwitch, humanMotionSwitch, notifySwitch, smartTrackSwitch,
          vehicleMotionSwitch, videoHideSwitch, videoLoseSwitch, nameText, lineView, lineView01,
          lineView1, lineView2, lineView6, humanMotionLevelLayout, motionLevelLayout,
          motionTimerLayout, showLayout, showLayout1, showLayout2, vehicleMotionLevelLayout,
          vehicleShowLayout, videoHideLevelLayout, smartTrackLayout, videoLossLayout,
          humanMotionLevelText, motionLevelText, vehicleMotionLevelText, videoHideLevelText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. The message
    // therefore shows the readable id, such as one ending in id/id__et1, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown for every missing required view, and the message carries the resolved id
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
