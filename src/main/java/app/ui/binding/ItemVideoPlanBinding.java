/*
 * Gives typed access to a layout holding four check boxes, a time container and two text views,
 * rooted in an androidx ConstraintLayout. Either inflate overload builds the view tree and
 * forwards its root to bind. bind resolves seven required children in a fixed order and only then
 * calls the constructor, which stores them in final fields. The first child that cannot be found
 * aborts the bind with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class ItemVideoPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox idCbAlarm;

  @NonNull
  public final CheckBox idCbAnaly;

  @NonNull
  public final CheckBox idCbGeneral;

  @NonNull
  public final CheckBox idCbMotion;

  @NonNull
  public final LinearLayout idLlTime;

  @NonNull
  public final TextView idTvPlan;

  @NonNull
  public final TextView idTvTime;

  /**
   * Assigns the root and its seven views without checks. Four arguments share the CheckBox type,
   * so their order must match the field order exactly, as bind supplies it.
   */
  public ItemVideoPlanBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox idCbAlarm,
      @NonNull CheckBox idCbAnaly, @NonNull CheckBox idCbGeneral, @NonNull CheckBox idCbMotion,
      @NonNull LinearLayout idLlTime, @NonNull TextView idTvPlan, @NonNull TextView idTvTime) {
    this.rootView = rootView;
    this.idCbAlarm = idCbAlarm;
    this.idCbAnaly = idCbAnaly;
    this.idCbGeneral = idCbGeneral;
    this.idCbMotion = idCbMotion;
    this.idLlTime = idLlTime;
    this.idTvPlan = idTvPlan;
    this.idTvTime = idTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it to the parent. attachToParent then decides whether addView runs, and addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_item_video_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlanBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; stop at the first one that is missing.
    int id;
    // Example: with the alarm and analy check boxes present but id__cb_general absent, the third
    // break leaves id at id__cb_general. The message names it, and the motion, time and text
    // lookups are skipped.
    missingId: {
      id = R.id.id__cb_alarm;
      CheckBox idCbAlarm = ViewBindings.findChildViewById(rootView, id);
      if (idCbAlarm == null) {
        break missingId;
      }

      id = R.id.id__cb_analy;
      CheckBox idCbAnaly = ViewBindings.findChildViewById(rootView, id);
      if (idCbAnaly == null) {
        break missingId;
      }

      id = R.id.id__cb_general;
      CheckBox idCbGeneral = ViewBindings.findChildViewById(rootView, id);
      if (idCbGeneral == null) {
        break missingId;
      }

      id = R.id.id__cb_motion;
      CheckBox idCbMotion = ViewBindings.findChildViewById(rootView, id);
      if (idCbMotion == null) {
        break missingId;
      }

      id = R.id.id__ll_time;
      LinearLayout idLlTime = ViewBindings.findChildViewById(rootView, id);
      if (idLlTime == null) {
        break missingId;
      }

      id = R.id.id__tv_plan;
      TextView idTvPlan = ViewBindings.findChildViewById(rootView, id);
      if (idTvPlan == null) {
        break missingId;
      }

      id = R.id.id__tv_time;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with
      // ClassCastException after every child has already been found.
      return new ItemVideoPlanBinding((ConstraintLayout) rootView, idCbAlarm, idCbAnaly,
          idCbGeneral, idCbMotion, idLlTime, idTvPlan, idTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
