/*
 * Gives typed access to a layout of five ImageButtons, named center, down, left, right and up,
 * under a LinearLayout root. inflate creates the view tree and hands its root to bind. bind finds
 * each button in that order and builds the binding only if all five exist; the constructor merely
 * stores them.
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

public final class PtzControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idPtzCenter;

  @NonNull
  public final ImageButton idPtzDown;

  @NonNull
  public final ImageButton idPtzLeft;

  @NonNull
  public final ImageButton idPtzRight;

  @NonNull
  public final ImageButton idPtzUp;

  /**
   * All five button parameters share the ImageButton type, so a swapped pair would compile; bind
   * passes them in declaration order.
   */
  public PtzControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idPtzCenter,
      @NonNull ImageButton idPtzDown, @NonNull ImageButton idPtzLeft,
      @NonNull ImageButton idPtzRight, @NonNull ImageButton idPtzUp) {
    this.rootView = rootView;
    this.idPtzCenter = idPtzCenter;
    this.idPtzDown = idPtzDown;
    this.idPtzLeft = idPtzLeft;
    this.idPtzRight = idPtzRight;
    this.idPtzUp = idPtzUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only lends layout params and the addView below
    // performs the attach. Calling with attachToParent true but a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.vmycam1214_ptz_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzControlBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; stop at the first one that is missing.
    int id;
    // Example: if id_ptz_center and id_ptz_down exist but id_ptz_left does not, id is left holding
    // id_ptz_left, and right and up are never searched.
    missingId: {
      id = R.id.id_ptz_center;
      ImageButton idPtzCenter = ViewBindings.findChildViewById(rootView, id);
      if (idPtzCenter == null) {
        break missingId;
      }

      id = R.id.id_ptz_down;
      ImageButton idPtzDown = ViewBindings.findChildViewById(rootView, id);
      if (idPtzDown == null) {
        break missingId;
      }

      id = R.id.id_ptz_left;
      ImageButton idPtzLeft = ViewBindings.findChildViewById(rootView, id);
      if (idPtzLeft == null) {
        break missingId;
      }

      id = R.id.id_ptz_right;
      ImageButton idPtzRight = ViewBindings.findChildViewById(rootView, id);
      if (idPtzRight == null) {
        break missingId;
      }

      id = R.id.id_ptz_up;
      ImageButton idPtzUp = ViewBindings.findChildViewById(rootView, id);
      if (idPtzUp == null) {
        break missingId;
      }

      return new PtzControlBinding((LinearLayout) rootView, idPtzCenter, idPtzDown, idPtzLeft,
          idPtzRight, idPtzUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName, so it
    // pinpoints the one entry that stopped the bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
