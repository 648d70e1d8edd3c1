/*
 * Gives typed access to a dialog layout with a title, an item container and a cancel control.
 * inflate builds the tree and passes its root to bind. bind resolves three required children in a
 * fixed order and calls the constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Only this container is bound; any views it holds have no fields here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Field names do not follow the ID names: titleView is filled from id__tv_title and itemLayout
   * from id__ll_item_view. That mapping exists only in bind.
   */
  public DialogSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout itemLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemLayout = itemLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; stop at the first one that is missing.
    int id;
    // Example: if id__btn_cancel is found but id__ll_item_view is not, id holds the latter when
    // the block exits, and id__tv_title is never looked up.
    missingId: {
      id = R.id.id__btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.id__ll_item_view;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogSelectorBinding((LinearLayout) rootView, btnCancel, itemLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
