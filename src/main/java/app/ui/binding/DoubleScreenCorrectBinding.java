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

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Typed view holder for the double-screen correction layout with a play view and PTZ buttons. bind
 * resolves all fourteen views or throws, so no field is null.
 */
public final class DoubleScreenCorrectBinding implements b_2 {
  @l0_2
  public final ConstraintLayout rootView;

  @l0_2
  public final Button btnCorrect;

  @l0_2
  public final Button btnCorrectCancel;

  @l0_2
  public final ConstraintLayout constraintLayout;

  @l0_2
  public final FrameLayout flPlayView;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final TextView title;

  @l0_2
  public final RelativeLayout titleLayout;

  @l0_2
  public final LinearLayout vmcid1214LlMenu;

  @l0_2
  public final VMyCam1214PlayLayout vmcid1214PlayLayout;

  @l0_2
  public final ImageButton vmcid1214PtzCenter;

  @l0_2
  public final ImageButton vmcid1214PtzDown;

  @l0_2
  public final ImageButton vmcid1214PtzLeft;

  @l0_2
  public final ImageButton vmcid1214PtzRight;

  @l0_2
  public final ImageButton vmcid1214PtzUp;

  public DoubleScreenCorrectBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 Button btnCorrect, @l0_2 Button btnCorrectCancel,
      @l0_2 ConstraintLayout constraintLayout, @l0_2 FrameLayout flPlayView,
      @l0_2 ImageButton backBtn, @l0_2 TextView title, @l0_2 RelativeLayout titleLayout,
      @l0_2 LinearLayout vmcid1214LlMenu,
      @l0_2 VMyCam1214PlayLayout vmcid1214PlayLayout, @l0_2 ImageButton vmcid1214PtzCenter,
      @l0_2 ImageButton vmcid1214PtzDown, @l0_2 ImageButton vmcid1214PtzLeft,
      @l0_2 ImageButton vmcid1214PtzRight, @l0_2 ImageButton vmcid1214PtzUp) {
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
  @l0_2
  public ConstraintLayout d() {
    // Returns the ConstraintLayout root, which is also stored as constraintLayout.
    return rootView;
  }

  @l0_2
  public static DoubleScreenCorrectBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DoubleScreenCorrectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view cannot end up added twice. The explicit addView runs
    // only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_double_screen_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DoubleScreenCorrectBinding bind(@l0_2 View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that returned null.
    missingId: {
      id = R.Id.btn_correct;
      Button btnCorrect = (Button) c_2.a(rootView, id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.Id.btn_correct_cancel;
      Button btnCorrectCancel = (Button) c_2.a(rootView, id);
      if (btnCorrectCancel == null) {
        break missingId;
      }

      // The root serves as constraintLayout. This cast runs before the remaining lookups and
      // throws ClassCastException if the root is of another type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.Id.fl_play_view;
      FrameLayout flPlayView = (FrameLayout) c_2.a(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ll_menu;
      LinearLayout vmcid1214LlMenu = (LinearLayout) c_2.a(rootView, id);
      if (vmcid1214LlMenu == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_playLayout;
      // The found view must be a VMyCam1214PlayLayout; a view of another type under this id fails
      // the cast instead of returning null.
      VMyCam1214PlayLayout vmcid1214PlayLayout = (VMyCam1214PlayLayout) c_2.a(rootView, id);
      if (vmcid1214PlayLayout == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ptz_center;
      ImageButton vmcid1214PtzCenter = (ImageButton) c_2.a(rootView, id);
      if (vmcid1214PtzCenter == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ptz_down;
      ImageButton vmcid1214PtzDown = (ImageButton) c_2.a(rootView, id);
      if (vmcid1214PtzDown == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ptz_left;
      ImageButton vmcid1214PtzLeft = (ImageButton) c_2.a(rootView, id);
      if (vmcid1214PtzLeft == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ptz_right;
      ImageButton vmcid1214PtzRight = (ImageButton) c_2.a(rootView, id);
      if (vmcid1214PtzRight == null) {
        break missingId;
      }

      id = R.Id.vmcid1214_ptz_up;
      ImageButton vmcid1214PtzUp = (ImageButton) c_2.a(rootView, id);
      if (vmcid1214PtzUp == null) {
        break missingId;
      }

      return new DoubleScreenCorrectBinding((ConstraintLayout) rootView, btnCorrect,
          btnCorrectCancel, constraintLayout, flPlayView, backBtn, title, titleLayout,
          vmcid1214LlMenu, vmcid1214PlayLayout, vmcid1214PtzCenter, vmcid1214PtzDown,
          vmcid1214PtzLeft, vmcid1214PtzRight, vmcid1214PtzUp);
    }
    // Reached only through a break. The message carries the resource name of the first absent view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
