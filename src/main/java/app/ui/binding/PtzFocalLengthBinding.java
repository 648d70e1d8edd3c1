package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the two focal length buttons of the PTZ pop-up frame; both are required.
 */
public final class PtzFocalLengthBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageButton focalLengthAdd;

  @l0_2
  public final ImageButton focalLengthSubtract;

  public PtzFocalLengthBinding(@l0_2 LinearLayout rootView,
      @l0_2 ImageButton focalLengthAdd, @l0_2 ImageButton focalLengthSubtract) {
    this.rootView = rootView;
    this.focalLengthAdd = focalLengthAdd;
    this.focalLengthSubtract = focalLengthSubtract;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static PtzFocalLengthBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PtzFocalLengthBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done below only when asked, and a null parent is then not
    // allowed.
    View root = inflater.inflate(R.layout.vmycam1214_ptz_pop_focal_length_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PtzFocalLengthBinding bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // The add button is checked before the subtract button, so if both are missing only the add id
    // is reported.
    missingId: {
      id = R.Id.id_ptz_pop_focal_length_add;
      ImageButton focalLengthAdd = (ImageButton) c_2.a(rootView, id);
      if (focalLengthAdd == null) {
        break missingId;
      }

      id = R.Id.id_ptz_pop_focal_length_subtract;
      ImageButton focalLengthSubtract = (ImageButton) c_2.a(rootView, id);
      if (focalLengthSubtract == null) {
        break missingId;
      }

      // Assumes the root of the pop-up frame is a LinearLayout, as d returns.
      return new PtzFocalLengthBinding((LinearLayout) rootView, focalLengthAdd, focalLengthSubtract
      );
    }
    // id holds the view whose lookup returned null, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
