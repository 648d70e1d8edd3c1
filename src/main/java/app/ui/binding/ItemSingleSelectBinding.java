/*
 * Wraps a single-select item layout whose ConstraintLayout root holds one required TextView.
 * inflate creates the tree from vmycam1214_item_single_select and passes it to bind. bind finds
 * the text view by id and returns the binding, or throws naming the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ItemSingleSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemSingleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached so bind receives the item root. Attaching happens via addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vmycam1214_item_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always leaves id equal to R.id.id__textView.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.id__textView;
      // Returns null if no child of rootView has this id, and a non-TextView child fails the
      // implicit cast.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.id__textView);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSingleSelectBinding((ConstraintLayout) rootView, textView);
    }
    // The exception message is the fixed prefix followed by the resource name of the missing text
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
