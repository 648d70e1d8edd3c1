/*
 * Holds a LinearLayout root and two image buttons from one inflated layout as final fields.
 * inflate builds the tree and calls bind. bind finds both buttons by id and returns the binding,
 * or throws a NullPointerException naming the first absent id.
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

public final class PtzFocusFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFocusAdd;

  @NonNull
  public final ImageButton btnFocusSubtract;

  public PtzFocusFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFocusAdd,
      @NonNull ImageButton btnFocusSubtract) {
    this.rootView = rootView;
    this.btnFocusAdd = btnFocusAdd;
    this.btnFocusSubtract = btnFocusSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzFocusFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzFocusFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind needs. It is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_ptz_pop_focus_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzFocusFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.id_ptz_pop_focus_add;
      ImageButton btnFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusAdd == null) {
        break missingId;
      }

      // Reached only after the add button was found, so a layout missing both buttons reports
      // id_ptz_pop_focus_add.
      id = R.id.id_ptz_pop_focus_subtract;
      ImageButton btnFocusSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusSubtract == null) {
        break missingId;
      }

      // Both buttons exist; the root must be a LinearLayout for this cast to succeed.
      return new PtzFocusFrameBinding((LinearLayout) rootView, btnFocusAdd, btnFocusSubtract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
