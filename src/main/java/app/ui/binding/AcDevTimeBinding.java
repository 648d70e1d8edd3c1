/*
 * Wraps one inflated layout in an object holding typed references to its root RelativeLayout and
 * eight child views, so callers read fields instead of searching the tree. inflate builds the view
 * tree and hands it to bind, which looks up each child by resource id in a fixed order. bind
 * either builds the binding or throws naming the first id it could not find. Each instance only
 * points at views from one tree and shares no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AcDevTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvDevText;

  @NonNull
  public final TextView tvEtYear;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final TextView tvMobileYear;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  public AcDevTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView tvDevText, @NonNull TextView tvEtYear, @NonNull Button btnMenu,
      @NonNull TextView tvMobileYear, @NonNull TextView tvPhoneText, @NonNull TextView tvTitle,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvDevText = tvDevText;
    this.tvEtYear = tvEtYear;
    this.btnMenu = btnMenu;
    this.tvMobileYear = tvMobileYear;
    this.tvPhoneText = tvPhoneText;
    this.tvTitle = tvTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, which the ViewBinding interface allows
   * in place of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDevTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent; a non-null parent still supplies the root's layout params. attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static AcDevTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_ac_dev_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDevTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.id__devText;
      TextView tvDevText = ViewBindings.findChildViewById(rootView, id);
      if (tvDevText == null) {
        break missingId;
      }

      id = R.id.id__etYear;
      TextView tvEtYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEtYear == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.id__mobile_Year;
      TextView tvMobileYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileYear == null) {
        break missingId;
      }

      id = R.id.id__phoneText;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as inflate produces; any other root
      // fails here with a ClassCastException.
      return new AcDevTimeBinding((RelativeLayout) rootView, btnBack, tvDevText, tvEtYear, btnMenu,
          tvMobileYear, tvPhoneText, tvTitle, titleLayout);
    }
    // Only the first missing id in lookup order is reported: with both the id__etYear and
    // id__menu_btn1 views absent, the message names id__etYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
