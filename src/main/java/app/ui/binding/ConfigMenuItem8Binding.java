/*
 * Gives typed access to the views of a config menu row that holds an icon, a seek bar and two text
 * views. inflate builds the row from its layout without attaching it, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves five required descendants by id in
 * order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding never has an empty field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem8Binding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it so it can be
   * added to a container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgShowIcon;

  /**
   * This is a descendant found by id and is never the root itself, because the lookup searches
   * only below rootView.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowValue;

  public ConfigMenuItem8Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgShowIcon,
      @NonNull LinearLayout llParentView, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView tvShowName, @NonNull TextView tvShowValue) {
    this.rootView = rootView;
    this.imgShowIcon = imgShowIcon;
    this.llParentView = llParentView;
    this.seekbar = seekbar;
    this.tvShowName = tvShowName;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is left detached, and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_config_menu_item8, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the row itself. A null parent combined
      // with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem8Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      return new ConfigMenuItem8Binding((LinearLayout) rootView, imgShowIcon, llParentView,
          seekbar, tvShowName, tvShowValue);
    }
    // Example: a layout that has img_show_icon and ll_parent_view but lacks seekbar leaves the
    // block with id set to R.id.seekbar, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
