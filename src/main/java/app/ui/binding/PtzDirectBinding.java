/*
 * Holds typed references to the views of the vmycam1214_layout_ptz_direct layout, whose root is a
 * LinearLayout. Inflating goes through bind, which finds fourteen children by id in a fixed order
 * and then casts the root, so every field is non-null once bind returns. A missing id stops
 * binding with a NullPointerException that names it, and a root of another type fails at the cast
 * instead. Instances hold only these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzDirectBinding implements ViewBinding {
  /**
   * getRoot returns this view; when built by bind it is the same object as zoomPages.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addFocus;

  @NonNull
  public final Button ptzAddFocus;

  @NonNull
  public final Button ptzAddZoom;

  @NonNull
  public final Button ptzAddnFocus;

  @NonNull
  public final Button ptzAddnZoom;

  @NonNull
  public final ImageButton ptzCenter;

  @NonNull
  public final ImageButton ptzDown;

  @NonNull
  public final ImageButton ptzLeft;

  @NonNull
  public final RelativeLayout ptzMain;

  @NonNull
  public final ImageButton ptzRight;

  @NonNull
  public final ImageButton ptzUp;

  @NonNull
  public final LinearLayout rlFoucs;

  @NonNull
  public final LinearLayout rlZoom;

  @NonNull
  public final TextView zoom;

  /**
   * This field has no id lookup: bind fills it by casting the root, so when built that way it is
   * the same view as rootView.
   */
  @NonNull
  public final LinearLayout zoomPages;

  /**
   * The constructor stores the arguments as given with no checks; bind is the path that ensures
   * each view is present.
   */
  public PtzDirectBinding(@NonNull LinearLayout rootView, @NonNull TextView addFocus,
      @NonNull Button ptzAddFocus, @NonNull Button ptzAddZoom, @NonNull Button ptzAddnFocus,
      @NonNull Button ptzAddnZoom, @NonNull ImageButton ptzCenter, @NonNull ImageButton ptzDown,
      @NonNull ImageButton ptzLeft, @NonNull RelativeLayout ptzMain, @NonNull ImageButton ptzRight,
      @NonNull ImageButton ptzUp, @NonNull LinearLayout rlFoucs, @NonNull LinearLayout rlZoom,
      @NonNull TextView zoom, @NonNull LinearLayout zoomPages) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind requires; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.vmycam1214_layout_ptz_direct, parent, false);
    // Attaching is done by hand and assumes parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzDirectBinding bind(@NonNull View rootView) {
    // id is set before each lookup and stays in scope past the block, so a break leaves it holding
    // the id that failed.
    int id;
    // Lookups run top to bottom, and each null exits the block at once. When several ids are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.id__add_focus;
      TextView addFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addFocus == null) {
        break missingId;
      }

      id = R.id.id__ptz_add_focus;
      Button ptzAddFocus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ptzAddFocus == null) {
        break missingId;
      }

      id = R.id.id__ptz_add_zoom;
      Button ptzAddZoom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ptzAddZoom == null) {
        break missingId;
      }

      id = R.id.id__ptz_addn_focus;
      Button ptzAddnFocus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ptzAddnFocus == null) {
        break missingId;
      }

      id = R.id.id__ptz_addn_zoom;
      Button ptzAddnZoom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ptzAddnZoom == null) {
        break missingId;
      }

      id = R.id.id__ptz_center;
      ImageButton ptzCenter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzCenter == null) {
        break missingId;
      }

      id = R.id.id__ptz_down;
      ImageButton ptzDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzDown == null) {
        break missingId;
      }

      id = R.id.id__ptz_left;
      ImageButton ptzLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzLeft == null) {
        break missingId;
      }

      id = R.id.id__ptz_main;
      RelativeLayout ptzMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptzMain == null) {
        break missingId;
      }

      id = R.id.id__ptz_right;
      ImageButton ptzRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzRight == null) {
        break missingId;
      }

      id = R.id.id__ptz_up;
      ImageButton ptzUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzUp == null) {
        break missingId;
      }

      id = R.id.id__rl_foucs;
      LinearLayout rlFoucs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFoucs == null) {
        break missingId;
      }

      id = R.id.id__rl_zoom;
      LinearLayout rlZoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlZoom == null) {
        break missingId;
      }

      id = R.id.id__zoom;
      TextView zoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all fourteen children were found.
      LinearLayout zoomPages = (LinearLayout) rootView;

      // The root is passed both as rootView and as zoomPages.
      return new PtzDirectBinding((LinearLayout) rootView, addFocus, ptzAddFocus, ptzAddZoom,
          ptzAddnFocus, ptzAddnZoom, ptzCenter, ptzDown, ptzLeft, ptzMain, ptzRight, ptzUp,
          rlFoucs, rlZoom, zoom, zoomPages);
    }
    // Maps the numeric id back to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
