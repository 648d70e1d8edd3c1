/*
 * Wraps a country-selection screen's tree: a root LinearLayout, a SelectView, and a title bar made
 * of a back button, a title text and their RelativeLayout. Either inflate overload builds the tree
 * and hands it to bind, which resolves all four children before constructing. So every field of an
 * instance it returns is non-null, and a missing child ends binding with an exception naming its
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.select.view.SelectView;

import top.kdzn.vmycam.android.R;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held under its concrete SelectView type, so callers can use its own methods without a cast.
   */
  @NonNull
  public final SelectView cityView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Stores the views as given; bind is what guarantees they are non-null and from one tree.
   */
  public SelectCountryBinding(@NonNull LinearLayout rootView, @NonNull SelectView cityView,
      @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout parameters; attaching, when requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    missingId: {
      // city_view is tried first; if it is missing, id stays at its value and the title-bar
      // lookups never run.
      id = R.id.city_view;
      SelectView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SelectCountryBinding((LinearLayout) rootView, cityView, idBackBtn, idTitle,
          idTitleLayout);
    }
    // The missing child's id is reported by resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
