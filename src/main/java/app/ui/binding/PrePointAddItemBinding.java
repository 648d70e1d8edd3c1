/*
 * Binds the item_pre_point_add layout: a ConstraintLayout root and one required ImageView with id
 * iv_snap. inflate builds the tree, bind finds the image and throws if it is absent, and the
 * constructor stores both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PrePointAddItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView snapImage;

  public PrePointAddItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView snapImage) {
    this.root = root;
    this.snapImage = snapImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrePointAddItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_snap;
      ImageView snapImage = ViewBindings.findChildViewById(rootView, id);
      if (snapImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here even though the image was found.
      return new PrePointAddItemBinding((ConstraintLayout) rootView, snapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrePointAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root use layout parameters from that
   * parent while leaving it unattached, so the caller decides when to add it.
   */
  @NonNull
  public static PrePointAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pre_point_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
