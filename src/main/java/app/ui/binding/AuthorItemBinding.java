/*
 * Inflates R.layout.vmycam1214_listview_item_layout and binds the idAuthor TextView and the
 * idRadio CheckBox to the RelativeLayout root. Both inflate overloads hand the new root to bind,
 * and bind can also be used on its own. bind throws a NullPointerException naming the missing id
 * if either view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class AuthorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView idAuthor;

  @NonNull
  public final CheckBox idRadio;

  public AuthorItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView idAuthor,
      @NonNull CheckBox idRadio) {
    this.rootView = rootView;
    this.idAuthor = idAuthor;
    this.idRadio = idRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root; when attachToParent is set, the
    // root is added to the parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vmycam1214_listview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // idAuthor is checked first, so if both views are missing the message names id__author.
      id = R.id.id__author;
      TextView idAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idAuthor == null) {
        break missingId;
      }

      id = R.id.id__radio;
      CheckBox idRadio = ViewBindings.findChildViewById(rootView, id);
      if (idRadio == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AuthorItemBinding((RelativeLayout) rootView, idAuthor, idRadio);
    }
    // Only the break path reaches here; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
