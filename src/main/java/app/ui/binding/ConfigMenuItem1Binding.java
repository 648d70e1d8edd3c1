/*
 * Holds typed references to the views of the config menu item layout, so callers can reach the
 * icon, name and value views without their own lookups. Either inflate overload creates the layout
 * and hands its root to bind, which finds each required child by id and builds the binding. Code
 * that already has an inflated root can call bind directly. Every reference is final and set once
 * in the constructor, and bind either returns a complete binding or throws.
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
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfigMenuItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showIcon;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView showNameText;

  @NonNull
  public final TextView showValueText;

  public ConfigMenuItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView showIcon,
      @NonNull LinearLayout parentLayout, @NonNull TextView showNameText,
      @NonNull TextView showValueText) {
    this.rootView = rootView;
    this.showIcon = showIcon;
    this.parentLayout = parentLayout;
    this.showNameText = showNameText;
    this.showValueText = showValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when a parent is given, so the returned view is
    // the item's own root rather than the parent. The parent still supplies layout params, and the
    // view is added by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_config_menu_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_show_icon;
      ImageView showIcon = ViewBindings.findChildViewById(rootView, id);
      if (showIcon == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView showNameText = ViewBindings.findChildViewById(rootView, id);
      if (showNameText == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      TextView showValueText = ViewBindings.findChildViewById(rootView, id);
      if (showValueText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ConfigMenuItem1Binding((LinearLayout) rootView, showIcon, parentLayout,
          showNameText, showValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
