package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Typed view holder for the PTZ direction layout. bind either resolves all fifteen child views or
 * throws, so no field is left null.
 */
public final class PtzDirectBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final TextView addFocus;

  @l0_2
  public final Button ptzAddFocus;

  @l0_2
  public final Button ptzAddZoom;

  @l0_2
  public final Button ptzAddnFocus;

  @l0_2
  public final Button ptzAddnZoom;

  @l0_2
  public final ImageButton ptzCenter;

  @l0_2
  public final ImageButton ptzDown;

  @l0_2
  public final ImageButton ptzLeft;

  @l0_2
  public final RelativeLayout ptzMain;

  @l0_2
  public final ImageButton ptzRight;

  @l0_2
  public final ImageButton ptzUp;

  @l0_2
  public final LinearLayout rlFoucs;

  @l0_2
  public final LinearLayout rlZoom;

  @l0_2
  public final TextView zoom;

  @l0_2
  public final LinearLayout zoomPages;

  public PtzDirectBinding(@l0_2 LinearLayout rootView, @l0_2 TextView addFocus,
      @l0_2 Button ptzAddFocus, @l0_2 Button ptzAddZoom, @l0_2 Button ptzAddnFocus,
      @l0_2 Button ptzAddnZoom, @l0_2 ImageButton ptzCenter, @l0_2 ImageButton ptzDown,
      @l0_2 ImageButton ptzLeft, @l0_2 RelativeLayout ptzMain, @l0_2 ImageButton ptzRight,
      @l0_2 ImageButton ptzUp, @l0_2 LinearLayout rlFoucs, @l0_2 LinearLayout rlZoom,
      @l0_2 TextView zoom, @l0_2 LinearLayout zoomPages) {
    this.rootView = rootView;
    this.addFocus = addFocus;
    this.ptzAddFocus = ptzAddFocus;
    this.ptzAddZoom = ptzAddZoom;
    this.ptzAddnFocus = ptzAddnFocus;
    this.ptzAddnZoom = ptzAddnZoom;
    this.ptzCenter = ptzCenter;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzMain = ptzMain;
    this.ptzRight = ptzRight;
    this.ptzUp = ptzUp;
    this.rlFoucs = rlFoucs;
    this.rlZoom = rlZoom;
    this.zoom = zoom;
    this.zoomPages = zoomPages;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    // Returns the LinearLayout root, which is the same object stored in zoomPages.
    return rootView;
  }

  @l0_2
  public static PtzDirectBinding inflate(@l0_2 LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PtzDirectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so layout params come from parent without adding the view twice.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vmycam1214_layout_ptz_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PtzDirectBinding bind(@l0_2 View rootView) {
    // Tracks the id currently being looked up, which is the one named in the exception if the
    // block is left early.
    int id;
    missingId: {
      id = R.Id.id__add_focus;
      TextView addFocus = (TextView) c_2.a(rootView, id);
      if (addFocus == null) {
        break missingId;
      }

      id = R.Id.id__ptz_add_focus;
      Button ptzAddFocus = (Button) c_2.a(rootView, id);
      if (ptzAddFocus == null) {
        break missingId;
      }

      id = R.Id.id__ptz_add_zoom;
      Button ptzAddZoom = (Button) c_2.a(rootView, id);
      if (ptzAddZoom == null) {
        break missingId;
      }

      id = R.Id.id__ptz_addn_focus;
      Button ptzAddnFocus = (Button) c_2.a(rootView, id);
      if (ptzAddnFocus == null) {
        break missingId;
      }

      id = R.Id.id__ptz_addn_zoom;
      Button ptzAddnZoom = (Button) c_2.a(rootView, id);
      if (ptzAddnZoom == null) {
        break missingId;
      }

      id = R.Id.id__ptz_center;
      ImageButton ptzCenter = (ImageButton) c_2.a(rootView, id);
      if (ptzCenter == null) {
        break missingId;
      }

      id = R.Id.id__ptz_down;
      ImageButton ptzDown = (ImageButton) c_2.a(rootView, id);
      if (ptzDown == null) {
        break missingId;
      }

      id = R.Id.id__ptz_left;
      ImageButton ptzLeft = (ImageButton) c_2.a(rootView, id);
      if (ptzLeft == null) {
        break missingId;
      }

      id = R.Id.id__ptz_main;
      RelativeLayout ptzMain = (RelativeLayout) c_2.a(rootView, id);
      if (ptzMain == null) {
        break missingId;
      }

      id = R.Id.id__ptz_right;
      ImageButton ptzRight = (ImageButton) c_2.a(rootView, id);
      if (ptzRight == null) {
        break missingId;
      }

      id = R.Id.id__ptz_up;
      ImageButton ptzUp = (ImageButton) c_2.a(rootView, id);
      if (ptzUp == null) {
        break missingId;
      }

      // The id is spelled rl_foucs in the resources, so the lookup must keep that spelling.
      id = R.Id.id__rl_foucs;
      LinearLayout rlFoucs = (LinearLayout) c_2.a(rootView, id);
      if (rlFoucs == null) {
        break missingId;
      }

      id = R.Id.id__rl_zoom;
      LinearLayout rlZoom = (LinearLayout) c_2.a(rootView, id);
      if (rlZoom == null) {
        break missingId;
      }

      id = R.Id.id__zoom;
      TextView zoom = (TextView) c_2.a(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // zoomPages is the root view, not a looked-up child, so renaming or changing the root
      // element of this layout affects this field and the root cast together.
      LinearLayout zoomPages = (LinearLayout) rootView;

      return new PtzDirectBinding((LinearLayout) rootView, addFocus, ptzAddFocus, ptzAddZoom,
          ptzAddnFocus, ptzAddnZoom, ptzCenter, ptzDown, ptzLeft, ptzMain, ptzRight, ptzUp,
          rlFoucs, rlZoom, zoom, zoomPages);
    }
    // Only reachable through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
