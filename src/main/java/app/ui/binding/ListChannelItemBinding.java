/*
 * Wraps a layout whose LinearLayout root holds an ImageView and a TextView, each found by ID in
 * bind after inflate builds the tree. itemLayout is not looked up; it is the root view, so
 * itemLayout and rootView refer to the same object.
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

public final class ListChannelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field named checkbox is typed as an ImageView, not a CheckBox, so it offers only ImageView
   * methods.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvItem;

  public ListChannelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here through addView rather than by the inflater. If it is true,
   * parent must not be null.
   */
  @NonNull
  public static ListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChannelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root throws
      // ClassCastException only after the checkbox lookup has passed.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once as itemLayout.
      return new ListChannelItemBinding((LinearLayout) rootView, checkbox, itemLayout, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
