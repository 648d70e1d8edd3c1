/*
 * Wraps the cruise panel's inflated tree, exposing the root LinearLayout twice, as rootView and
 * llPtzCruise, plus four required children, among them a RecyclerView and a SwitchCompat. Either
 * inflate overload builds the tree and passes it to bind. bind checks each child in order before
 * constructing, so no field of an instance it returns is null. The first missing child raises an
 * exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzCruiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built through bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llPtzCruise;

  @NonNull
  public final RecyclerView recyclerCruise;

  @NonNull
  public final SwitchCompat swPtzCruiseEnable;

  @NonNull
  public final TextView tvPtzCreateCruise;

  @NonNull
  public final TextView tvPtzCreateCruiseSelect;

  /**
   * Takes the views as given; bind passes the root for both rootView and llPtzCruise.
   */
  public PtzCruiseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPtzCruise,
      @NonNull RecyclerView recyclerCruise, @NonNull SwitchCompat swPtzCruiseEnable,
      @NonNull TextView tvPtzCreateCruise, @NonNull TextView tvPtzCreateCruiseSelect) {
    this.rootView = rootView;
    this.llPtzCruise = llPtzCruise;
    this.recyclerCruise = recyclerCruise;
    this.swPtzCruiseEnable = swPtzCruiseEnable;
    this.tvPtzCreateCruise = tvPtzCreateCruise;
    this.tvPtzCreateCruiseSelect = tvPtzCreateCruiseSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so placing the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, if requested, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(top.kdzn.vmycam.android.R.layout.vmycam1214_layout_ptz_cruise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzCruiseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    missingId: {
      // The root itself doubles as the cruise layout.
      LinearLayout llPtzCruise = (LinearLayout) rootView;

      // If recycler_cruise is absent, id keeps its value and none of the three later lookups run.
      id = R.id.recycler_cruise;
      RecyclerView recyclerCruise = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCruise == null) {
        break missingId;
      }

      id = R.id.sw_ptz_cruise_enable;
      SwitchCompat swPtzCruiseEnable = ViewBindings.findChildViewById(rootView, id);
      if (swPtzCruiseEnable == null) {
        break missingId;
      }

      id = R.id.tv_ptz_create_cruise;
      TextView tvPtzCreateCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzCreateCruise == null) {
        break missingId;
      }

      id = R.id.tv_ptz_create_cruise_select;
      TextView tvPtzCreateCruiseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzCreateCruiseSelect == null) {
        break missingId;
      }

      return new PtzCruiseBinding((LinearLayout) rootView, llPtzCruise, recyclerCruise,
          swPtzCruiseEnable, tvPtzCreateCruise, tvPtzCreateCruiseSelect);
    }
    // The message carries the resource name of the first child not found, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
