/*
 * Wraps an inflated item layout whose LinearLayout root holds two image views, an inner
 * LinearLayout and two text views, and gives each as a typed final field. inflate creates the tree
 * and calls bind. bind checks the five children by id in order and throws a NullPointerException
 * with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView imgShowIcon;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowValue;

  public ConfigMenuItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView imgShowIcon, @NonNull LinearLayout llParentView,
      @NonNull TextView tvShowName, @NonNull TextView tvShowValue) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgShowIcon = imgShowIcon;
    this.llParentView = llParentView;
    this.tvShowName = tvShowName;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding with addView keeps the returned view the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_config_menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      // The id assigned before each lookup is what the break carries out, so on failure id always
      // holds the view that was being searched for.
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img_show_icon;
      ImageView imgShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShowIcon == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      TextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // llParentView is found among the root's children, so it is a separate view from rootView
      // even though both are LinearLayouts.
      return new ConfigMenuItem2Binding((LinearLayout) rootView, btn, imgShowIcon, llParentView,
          tvShowName, tvShowValue);
    }
    // For example, with tv_show_value absent, the first four lookups pass and the message names
    // tv_show_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
