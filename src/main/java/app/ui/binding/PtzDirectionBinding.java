/*
 * Binds a direction pad of five image buttons (up, down, left, right and center) plus an inner
 * RelativeLayout, all under a RelativeLayout root. inflate builds layout_ptz_direction and passes
 * it to bind, which finds each child by id and passes them all to the constructor. Callers then
 * reach the buttons through the public fields and the root through getRoot.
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

public final class PtzDirectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCenter;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnLeft;

  /**
   * Looked up by the id id__ptz_main, not taken from the root cast as the root-typed fields in
   * some other bindings are.
   */
  @NonNull
  public final RelativeLayout ptzRelativeLayout;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnUp;

  public PtzDirectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCenter,
      @NonNull ImageButton btnDown, @NonNull ImageButton btnLeft,
      @NonNull RelativeLayout ptzRelativeLayout, @NonNull ImageButton btnRight,
      @NonNull ImageButton btnUp) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnDown = btnDown;
    this.btnLeft = btnLeft;
    this.ptzRelativeLayout = ptzRelativeLayout;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ptz_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzDirectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups follow the order center, down, left, main, right, up, and this order decides which
    // id is reported. For example, if both down and up are missing, the exception names
    // id__ptz_down, because the block is left before up is tried.
    missingId: {
      id = R.id.id__ptz_center;
      ImageButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.id__ptz_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.id__ptz_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.id__ptz_main;
      RelativeLayout ptzRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptzRelativeLayout == null) {
        break missingId;
      }

      id = R.id.id__ptz_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.id__ptz_up;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      // The arguments follow the lookup order above, with ptzRelativeLayout between left and
      // right; the root cast throws a ClassCastException if the inflated root is not a
      // RelativeLayout.
      return new PtzDirectionBinding((RelativeLayout) rootView, btnCenter, btnDown, btnLeft,
          ptzRelativeLayout, btnRight, btnUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
