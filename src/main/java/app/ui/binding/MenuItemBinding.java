/*
 * Binds a single row whose LinearLayout root holds an icon and a name label. bind finds the two
 * children by id and reuses the root as the content field. It fails with the name of the first
 * child it cannot find.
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

public final class MenuItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView icon;

  /**
   * Same object as root, not a separate child.
   */
  @NonNull public final LinearLayout content;

  @NonNull public final TextView name;

  public MenuItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout content, @NonNull TextView name) {
    this.root = root;
    this.icon = icon;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is looked up under R.id.btn and typed as ImageView, so a view of another class
      // there throws ClassCastException.
      id = R.id.btn;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so content, which is
      // the root, is taken by casting rootView instead. A root that is not a LinearLayout fails
      // here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.id__tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, icon, content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
