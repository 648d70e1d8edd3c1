/*
 * Wraps a control layout of five image buttons, for center, down, left, right and up, on a
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind, which looks
 * each button up in order, throws naming the first absent id, and otherwise stores the buttons in
 * final fields. Callers then use those fields without searching again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzControlLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton ptzCenter;

  @NonNull
  public final ImageButton ptzDown;

  @NonNull
  public final ImageButton ptzLeft;

  @NonNull
  public final ImageButton ptzRight;

  @NonNull
  public final ImageButton ptzUp;

  public PtzControlLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ptzCenter,
      @NonNull ImageButton ptzDown, @NonNull ImageButton ptzLeft, @NonNull ImageButton ptzRight,
      @NonNull ImageButton ptzUp) {
    // Stores references only; presence is checked in bind.
    this.rootView = rootView;
    this.ptzCenter = ptzCenter;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzRight = ptzRight;
    this.ptzUp = ptzUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root; a parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.lay_ts1214ptz_control_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzControlLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run center, down, left, right, up, so with both down and up missing, the down
    // button's id is named.
    missingId: {
      id = R.id.vmcid1214ptz_center;
      // Assigning the generic result to ImageButton checks the class, so a view of another class
      // under this id throws ClassCastException.
      ImageButton ptzCenter = ViewBindings.findChildViewById(rootView, id);
      if (ptzCenter == null) {
        break missingId;
      }

      id = R.id.vmcid1214ptz_down_land;
      ImageButton ptzDown = ViewBindings.findChildViewById(rootView, id);
      if (ptzDown == null) {
        break missingId;
      }

      id = R.id.vmcid1214ptz_left_land;
      ImageButton ptzLeft = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeft == null) {
        break missingId;
      }

      id = R.id.vmcid1214ptz_right_land;
      ImageButton ptzRight = ViewBindings.findChildViewById(rootView, id);
      if (ptzRight == null) {
        break missingId;
      }

      id = R.id.vmcid1214ptz_up_land;
      ImageButton ptzUp = ViewBindings.findChildViewById(rootView, id);
      if (ptzUp == null) {
        break missingId;
      }

      // Reached only when all five buttons were found; the root is cast to RelativeLayout.
      return new PtzControlLayoutBinding((RelativeLayout) rootView, ptzCenter, ptzDown, ptzLeft,
          ptzRight, ptzUp);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
