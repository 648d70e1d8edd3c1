/*
 * Wraps a layout whose LinearLayout root holds an ImageView and a TextView. inflate builds the
 * tree, and bind finds both views by ID, creating the binding only when both are present.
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

public final class SelectDevItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView idIvMessageType;

  @NonNull
  public final TextView idTvName;

  /**
   * The ImageView comes before the TextView in both the constructor and the lookups. Because the
   * two types differ, a swapped call will not compile.
   */
  public SelectDevItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIvMessageType, @NonNull TextView idTvName) {
    this.rootView = rootView;
    this.idIvMessageType = idIvMessageType;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout parameters, and attaching is done separately with
   * addView. That step needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SelectDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_item_select_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDevItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if id__iv_message_type is absent, the second lookup never runs and the exception
    // names the first ID.
    missingId: {
      id = R.id.id__iv_message_type;
      ImageView idIvMessageType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvMessageType == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView idTvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new SelectDevItemBinding((LinearLayout) rootView, idIvMessageType, idTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
