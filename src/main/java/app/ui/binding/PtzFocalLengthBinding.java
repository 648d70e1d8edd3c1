/*
 * Gives typed access to a small LinearLayout holding two image buttons, one under the add ID and
 * one under the subtract ID. inflate creates the layout without attaching it through the inflater,
 * optionally adds it to the given parent, and passes the root to bind. bind resolves the add
 * button before the subtract button and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzFocalLengthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from id_ptz_pop_focal_length_add, whose single-underscore prefix differs from the
   * id__ form used by most IDs in this package.
   */
  @NonNull
  public final ImageButton focalLengthAdd;

  @NonNull
  public final ImageButton focalLengthSubtract;

  public PtzFocalLengthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton focalLengthAdd, @NonNull ImageButton focalLengthSubtract) {
    this.rootView = rootView;
    this.focalLengthAdd = focalLengthAdd;
    this.focalLengthSubtract = focalLengthSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzFocalLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzFocalLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_ptz_pop_focal_length_frame, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzFocalLengthBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.id_ptz_pop_focal_length_add;
      ImageButton focalLengthAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (focalLengthAdd == null) {
        break missingId;
      }

      id = R.id.id_ptz_pop_focal_length_subtract;
      ImageButton focalLengthSubtract = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (focalLengthSubtract == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PtzFocalLengthBinding((LinearLayout) rootView, focalLengthAdd, focalLengthSubtract
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
