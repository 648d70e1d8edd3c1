/*
 * Binds the vmycam1214_tab_item layout: a LinearLayout root holding an ImageView with id id__img
 * and a TextView with id id__tab_text. inflate builds the tree, and bind finds both views,
 * throwing with the missing view's resource name if either is absent, before the constructor
 * stores them.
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

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tabText;

  public TabItemBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView tabText) {
    this.root = root;
    this.image = image;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The image is checked before the text, so if both are missing the error names id__img.
    missingId: {
      id = R.id.id__img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id__tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabItemBinding((LinearLayout) rootView, image, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call creates a new view tree and binding. Nothing is cached, so repeated calls give
   * independent tab views.
   */
  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_tab_item, parent, false);
    // attachToParent true requires a non-null parent. The binding that is returned still points at
    // the new root, not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
