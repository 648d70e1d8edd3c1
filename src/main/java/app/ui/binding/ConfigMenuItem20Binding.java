/*
 * Gives typed access to the six child views of a menu-row layout rooted at a LinearLayout: two
 * images, an inner LinearLayout and three text views. inflate creates the tree and calls bind.
 * bind looks the children up in a fixed order and builds the holder only when every one is
 * present; otherwise it throws an exception naming the first missing id. getRoot returns the outer
 * root, which is a different view from llParentView.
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

public final class ConfigMenuItem20Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView imgShowIcon;

  /**
   * Found by id under the root, unlike the root itself, so it is a separate view that holds part
   * of the row.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowValue;

  @NonNull
  public final TextView tvShowValue1;

  public ConfigMenuItem20Binding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView imgShowIcon, @NonNull LinearLayout llParentView,
      @NonNull TextView tvShowName, @NonNull TextView tvShowValue, @NonNull TextView tvShowValue1) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgShowIcon = imgShowIcon;
    this.llParentView = llParentView;
    this.tvShowName = tvShowName;
    this.tvShowValue = tvShowValue;
    this.tvShowValue1 = tvShowValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the addView below performs the attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_config_menu_item20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem20Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookup order is btn, img_show_icon, ll_parent_view, tv_show_name, tv_show_value,
    // tv_show_value1. For example, a layout missing only tv_show_value1 passes five checks and
    // then breaks with that id.
    missingId: {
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

      id = R.id.tv_show_value1;
      TextView tvShowValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast requires a LinearLayout.
      return new ConfigMenuItem20Binding((LinearLayout) rootView, btn, imgShowIcon, llParentView,
          tvShowName, tvShowValue, tvShowValue1);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
