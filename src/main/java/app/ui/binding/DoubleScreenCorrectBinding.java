/*
 * Binds the views of layout_double_screen_correct to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind, which finds each required child by id and hands them all to the constructor. bind can also
 * be called on a view that was inflated elsewhere. The root must be a ConstraintLayout and all
 * thirteen looked-up ids must be present; otherwise bind throws and no binding is created. An
 * instance holds only these references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DoubleScreenCorrectBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; when built by bind, constraintLayout holds the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCorrect;

  @NonNull
  public final Button btnCorrectCancel;

  /**
   * This field has no id lookup: bind fills it by casting the root, so it is the very same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout vmcid1214LlMenu;

  @NonNull
  public final VMyCam1214PlayLayout vmcid1214PlayLayout;

  @NonNull
  public final ImageButton vmcid1214PtzCenter;

  @NonNull
  public final ImageButton vmcid1214PtzDown;

  @NonNull
  public final ImageButton vmcid1214PtzLeft;

  @NonNull
  public final ImageButton vmcid1214PtzRight;

  @NonNull
  public final ImageButton vmcid1214PtzUp;

  /**
   * The constructor only stores the given views and checks nothing, so a caller that skips bind
   * must supply the matching views itself.
   */
  public DoubleScreenCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCorrect, @NonNull Button btnCorrectCancel,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flPlayView,
      @NonNull ImageButton backBtn, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout vmcid1214LlMenu,
      @NonNull VMyCam1214PlayLayout vmcid1214PlayLayout, @NonNull ImageButton vmcid1214PtzCenter,
      @NonNull ImageButton vmcid1214PtzDown, @NonNull ImageButton vmcid1214PtzLeft,
      @NonNull ImageButton vmcid1214PtzRight, @NonNull ImageButton vmcid1214PtzUp) {
    this.rootView = rootView;
    this.btnCorrect = btnCorrect;
    this.btnCorrectCancel = btnCorrectCancel;
    this.constraintLayout = constraintLayout;
    this.flPlayView = flPlayView;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.vmcid1214LlMenu = vmcid1214LlMenu;
    this.vmcid1214PlayLayout = vmcid1214PlayLayout;
    this.vmcid1214PtzCenter = vmcid1214PtzCenter;
    this.vmcid1214PtzDown = vmcid1214PtzDown;
    this.vmcid1214PtzLeft = vmcid1214PtzLeft;
    this.vmcid1214PtzRight = vmcid1214PtzRight;
    this.vmcid1214PtzUp = vmcid1214PtzUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. A non-null parent is only used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_double_screen_correct, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleScreenCorrectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup failed, and the error message reports that id.
    int id;
    // Each lookup sets id, searches the root's children and leaves the block on null. The checks
    // run in a fixed order, so when several ids are absent only the first one is reported.
    missingId: {
      id = R.id.btn_correct;
      Button btnCorrect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.id.btn_correct_cancel;
      Button btnCorrectCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCorrectCancel == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root that is not a ConstraintLayout
      // fails with ClassCastException, but only after both button lookups have passed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fl_play_view;
      FrameLayout flPlayView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ll_menu;
      LinearLayout vmcid1214LlMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214LlMenu == null) {
        break missingId;
      }

      id = R.id.vmcid1214_playLayout;
      VMyCam1214PlayLayout vmcid1214PlayLayout = (VMyCam1214PlayLayout) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PlayLayout == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ptz_center;
      ImageButton vmcid1214PtzCenter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PtzCenter == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ptz_down;
      ImageButton vmcid1214PtzDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PtzDown == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ptz_left;
      ImageButton vmcid1214PtzLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PtzLeft == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ptz_right;
      ImageButton vmcid1214PtzRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PtzRight == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ptz_up;
      ImageButton vmcid1214PtzUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214PtzUp == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the root is passed twice, once as
      // rootView and once as constraintLayout.
      return new DoubleScreenCorrectBinding((ConstraintLayout) rootView, btnCorrect,
          btnCorrectCancel, constraintLayout, flPlayView, backBtn, title, titleLayout,
          vmcid1214LlMenu, vmcid1214PlayLayout, vmcid1214PtzCenter, vmcid1214PtzDown,
          vmcid1214PtzLeft, vmcid1214PtzRight, vmcid1214PtzUp);
    }
    // Turns the numeric id back into its resource name, in the package:id/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, but a mismatched layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
