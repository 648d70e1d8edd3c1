/*
 * Binds one item layout rooted in a ConstraintLayout, with three image views, a name LinearLayout
 * and two text views. inflate creates the item and hands its root to bind. bind resolves each
 * child by id in order, then builds the binding, or throws naming the first id missing. The root
 * is also exposed as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteShareButton;

  @NonNull
  public final ImageView editShareButton;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView shareTimeText;

  @NonNull
  public final TextView toUserText;

  /**
   * Stores each view unchecked; the annotations state the non-null requirement, which bind meets
   * by constructing only after every lookup succeeds.
   */
  public ShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteShareButton, @NonNull ImageView editShareButton,
      @NonNull ImageView selectButton, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout container, @NonNull TextView shareTimeText,
      @NonNull TextView toUserText) {
    this.rootView = rootView;
    this.deleteShareButton = deleteShareButton;
    this.editShareButton = editShareButton;
    this.selectButton = selectButton;
    this.nameLayout = nameLayout;
    this.container = container;
    this.shareTimeText = shareTimeText;
    this.toUserText = toUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the root layout parameters suited to that parent while
    // leaving it unattached, for callers that add the view themselves.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup in progress: if iv_delete_share and iv_edit_share are found but
    // iv_select is not, the break leaves id at R.id.iv_select, and ll_name onward are never
    // searched.
    missingId: {
      id = R.id.iv_delete_share;
      ImageView deleteShareButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteShareButton == null) {
        break missingId;
      }

      id = R.id.iv_edit_share;
      ImageView editShareButton = ViewBindings.findChildViewById(rootView, id);
      if (editShareButton == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs after the four lookups above succeed
      // and throws ClassCastException on any other root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_share_time;
      TextView shareTimeText = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeText == null) {
        break missingId;
      }

      id = R.id.tv_to_user;
      TextView toUserText = ViewBindings.findChildViewById(rootView, id);
      if (toUserText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; rootView is cast again here to the same
      // type used for container.
      return new ShareItemBinding((ConstraintLayout) rootView, deleteShareButton, editShareButton,
          selectButton, nameLayout, container, shareTimeText, toUserText);
    }
    // The numeric id is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
