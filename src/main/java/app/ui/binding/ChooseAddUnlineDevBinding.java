/*
 * Binds the eleven required child views of the vmycam1214_activity_choose_add_unline_dev layout to
 * final fields: four ConstraintLayout containers, four image views, the back button, and the title
 * text with its layout. Control runs from an inflate overload through bind into the constructor;
 * bind is also the entry point for a view tree inflated elsewhere. Any view missing from the tree
 * aborts the whole binding with an exception naming that view, so a returned instance is always
 * complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ChooseAddUnlineDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout apConnect;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bleSetNet;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout manualConnect;

  @NonNull
  public final ConstraintLayout qrSetNet;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The parameter order matches the order bind uses when calling it. The root comes first and is
   * not looked up by id.
   */
  public ChooseAddUnlineDevBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout apConnect, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout bleSetNet, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout manualConnect, @NonNull ConstraintLayout qrSetNet,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.apConnect = apConnect;
    this.backButton = backButton;
    this.bleSetNet = bleSetNet;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.manualConnect = manualConnect;
    this.qrSetNet = qrSetNet;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Eleven lookups run in field order. Each one searches below rootView, so a view carrying one of
   * these ids at the root itself would not be found.
   */
  @NonNull
  public static ChooseAddUnlineDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break out of this block comes from a failed lookup; the only normal exit is the return
    // at its end.
    missingId: {
      id = R.id.id__AP_connect;
      ConstraintLayout apConnect = ViewBindings.findChildViewById(rootView, id);
      if (apConnect == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__ble_set_net;
      ConstraintLayout bleSetNet = ViewBindings.findChildViewById(rootView, id);
      if (bleSetNet == null) {
        break missingId;
      }

      // The four image views are checked in numeric order, so when several are absent the
      // lowest-numbered missing one is reported.
      id = R.id.id__imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.id__imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.id__imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.id__imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.id__manual_connect;
      ConstraintLayout manualConnect = ViewBindings.findChildViewById(rootView, id);
      if (manualConnect == null) {
        break missingId;
      }

      id = R.id.id__qr_set_net;
      ConstraintLayout qrSetNet = ViewBindings.findChildViewById(rootView, id);
      if (qrSetNet == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ChooseAddUnlineDevBinding((LinearLayout) rootView, apConnect, backButton,
          bleSetNet, imageView3, imageView4, imageView5, imageView6, manualConnect, qrSetNet, title,
          titleLayout);
    }
    // The exception carries the full resource name rather than the integer id, so the missing
    // layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given. Attaching is done by hand below
    // so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.vmycam1214_activity_choose_add_unline_dev, parent, false);
    // Attaching after inflation gives the same view tree as letting the inflater attach, but keeps
    // the root reference. parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
