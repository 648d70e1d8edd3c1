/*
 * Wraps one inflated menu-row layout and holds typed references to its image button, its value
 * text and its root row, so callers reach them without repeated lookups. A caller either uses
 * inflate, which builds the layout and hands it to bind, or calls bind directly on a view that
 * already exists; both paths end in the constructor. If a required child view is absent, bind
 * throws a NullPointerException that names the first missing view.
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

public final class ConfigMenuItem19Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  /**
   * The same object as rootView, because bind casts the root to fill both fields.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvShowValue;

  public ConfigMenuItem19Binding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull LinearLayout layout, @NonNull TextView tvShowValue) {
    this.rootView = rootView;
    this.btn = btn;
    this.layout = layout;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters suited to it, while
    // attaching is done separately below; calling this with attachToParent true and a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_config_menu_item19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem19Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_show_value;
      TextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      return new ConfigMenuItem19Binding((LinearLayout) rootView, btn, layout, tvShowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
