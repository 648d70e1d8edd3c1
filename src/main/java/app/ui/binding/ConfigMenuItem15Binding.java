/*
 * Wraps the views of the layout_config_menu_item15 layout in one object, with a final field for
 * each required child, so callers reach them without repeated id lookups. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id and calls the
 * constructor only once all five are found. Otherwise it throws, so no half-filled binding is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem15Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox ckWeek1;

  @NonNull
  public final ImageView imgShowIcon;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout rgContent;

  @NonNull
  public final TextView tvShowName;

  public ConfigMenuItem15Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ckWeek1,
      @NonNull ImageView imgShowIcon, @NonNull LinearLayout llParentView,
      @NonNull LinearLayout rgContent, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.ckWeek1 = ckWeek1;
    this.imgShowIcon = imgShowIcon;
    this.llParentView = llParentView;
    this.rgContent = rgContent;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout's own root instead of parent, which
    // is what bind needs; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_config_menu_item15, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem15Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first;
    // e.g. if ck_week1 is found but img_show_icon is not, the message carries img_show_icon.
    missingId: {
      id = R.id.ck_week1;
      CheckBox ckWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (ckWeek1 == null) {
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

      id = R.id.rg_content;
      LinearLayout rgContent = ViewBindings.findChildViewById(rootView, id);
      if (rgContent == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new ConfigMenuItem15Binding((LinearLayout) rootView, ckWeek1, imgShowIcon,
          llParentView, rgContent, tvShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
