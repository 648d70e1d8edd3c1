/*
 * Binds one inflated layout with a LinearLayout root to eight required child views, including a
 * SwitchCompat and several text views, and exposes them as public final fields. inflate builds the
 * tree and defers to bind. bind resolves each id in a fixed order and produces the binding only
 * when every view exists. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AlertSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idEt1;

  @NonNull
  public final TextView idEt2;

  @NonNull
  public final RelativeLayout idLayoutChanel;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final SwitchCompat idToggleNotify;

  @NonNull
  public final TextView idTvName;

  /**
   * Assigns the fields directly; callers that construct it by hand bypass the presence checks that
   * bind performs.
   */
  public AlertSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull TextView idEt1, @NonNull TextView idEt2, @NonNull RelativeLayout idLayoutChanel,
      @NonNull TextView idTitle, @NonNull RelativeLayout idTitleLayout,
      @NonNull SwitchCompat idToggleNotify, @NonNull TextView idTvName) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idEt1 = idEt1;
    this.idEt2 = idEt2;
    this.idLayoutChanel = idLayoutChanel;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.idToggleNotify = idToggleNotify;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent for layout attributes and nothing added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view returned here is the layout's own root and
    // can be passed to bind. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.vmycam1214_ac_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__et1;
      TextView idEt1 = ViewBindings.findChildViewById(rootView, id);
      if (idEt1 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView idEt2 = ViewBindings.findChildViewById(rootView, id);
      if (idEt2 == null) {
        break missingId;
      }

      id = R.id.id__layout_chanel;
      RelativeLayout idLayoutChanel = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutChanel == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__toggle_notify;
      // findChildViewById is generic, so the view's type comes from this assignment. A view with
      // this id but of another type throws ClassCastException here instead of breaking out, and
      // the same holds for every lookup in bind.
      SwitchCompat idToggleNotify = ViewBindings.findChildViewById(rootView, id);
      if (idToggleNotify == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // All eight views were found; the cast requires a LinearLayout at the top of the layout.
      return new AlertSettingsBinding((LinearLayout) rootView, idBackBtn, idEt1, idEt2,
          idLayoutChanel, idTitle, idTitleLayout, idToggleNotify, idTvName);
    }
    // getResourceName turns the numeric id left by the break into its package-qualified name, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
