/*
 * Holds direct references to the views of one menu-item layout whose root is a LinearLayout, so
 * callers avoid repeated lookups. The inflate overloads create the tree from
 * layout_config_menu_item22 and pass the root to bind. bind finds six required children by id in a
 * fixed order and builds the binding from them. If any is absent, it throws an exception naming
 * the first missing id. Fields are final and set only by the constructor.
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

public final class ConfigMenuItem22Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showIcon;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  public ConfigMenuItem22Binding(@NonNull LinearLayout rootView, @NonNull ImageView showIcon,
      @NonNull LinearLayout valueLayout, @NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull TextView valueText1, @NonNull TextView valueText2) {
    this.rootView = rootView;
    this.showIcon = showIcon;
    this.valueLayout = valueLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem22Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root; the parent only
    // supplies layout params here. Attachment, if requested, happens on the next line. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_config_menu_item22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem22Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.img_show_icon;
      // Returns null when no child of rootView has this id. A child of a different type fails the
      // implicit cast with ClassCastException.
      ImageView showIcon = ViewBindings.findChildViewById(rootView, R.id.img_show_icon);
      if (showIcon == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, R.id.ll_parent_view);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_show_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.tv_show_value);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_show_value1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, R.id.tv_show_value1);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.tv_show_value2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, R.id.tv_show_value2);
      if (valueText2 == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ConfigMenuItem22Binding((LinearLayout) rootView, showIcon, valueLayout, nameText,
          valueText, valueText1, valueText2);
    }
    // For example, if tv_show_value1 is absent, the loop stops there with id equal to
    // R.id.tv_show_value1. The message then ends with that id's resource name, and tv_show_value2
    // is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
