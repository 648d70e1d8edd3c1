/*
 * Wraps an item layout with a ConstraintLayout root, two image views and two text views as typed
 * final fields, plus llParentView, which is the root itself. inflate builds the tree and calls
 * bind. bind searches for the four children by id in order. It throws a NullPointerException
 * naming the first missing one, or else returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ItemMyShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditShare;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Refers to the same view as rootView when built by bind, which sets it from the root without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llParentView;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvToUser;

  public ItemMyShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEditShare,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout llParentView,
      @NonNull TextView tvDevName, @NonNull TextView tvToUser) {
    this.rootView = rootView;
    this.ivEditShare = ivEditShare;
    this.ivSelect = ivSelect;
    this.llParentView = llParentView;
    this.tvDevName = tvDevName;
    this.tvToUser = tvToUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.iv_edit_share;
      ImageView ivEditShare = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShare == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // This step leaves id untouched and cannot fail by absence. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout llParentView = (ConstraintLayout) rootView;

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_to_user;
      TextView tvToUser = ViewBindings.findChildViewById(rootView, id);
      if (tvToUser == null) {
        break missingId;
      }

      // All four lookups passed; the root is passed twice, as rootView and as llParentView.
      return new ItemMyShareBinding((ConstraintLayout) rootView, ivEditShare, ivSelect,
          llParentView, tvDevName, tvToUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
