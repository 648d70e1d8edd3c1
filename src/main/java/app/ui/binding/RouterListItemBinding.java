/*
 * Binds one row with a LinearLayout root holding delete and reboot labels, an icon, a content
 * container, and name, sn and state text. bind looks up seven children by id in order and reuses
 * the root itself as itemLayout. It stops at the first missing child with a NullPointerException
 * naming that child's id.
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

public final class RouterListItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView deleteButton;

  @NonNull public final TextView rebootButton;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout contentLayout;

  /**
   * Points at the same LinearLayout as root; it is not found by id.
   */
  @NonNull public final LinearLayout itemLayout;

  @NonNull public final TextView nameText;

  @NonNull public final TextView snText;

  @NonNull public final TextView stateText;

  public RouterListItemBinding(@NonNull LinearLayout root, @NonNull TextView deleteButton,
      @NonNull TextView rebootButton, @NonNull ImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout itemLayout,
      @NonNull TextView nameText, @NonNull TextView snText, @NonNull TextView stateText) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.rebootButton = rebootButton;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.snText = snText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_router_list_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouterListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven id lookups run in this order, and a null result breaks out with id set to that step's
    // id. For example, for a row missing only tv_sn, the message names R.id.tv_sn and tv_state is
    // never checked.
    missingId: {
      id = R.id.btn_delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      TextView rebootButton = ViewBindings.findChildViewById(rootView, id);
      if (rebootButton == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root cannot be found by id
      // and is cast directly. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Every lookup before this point succeeded, so all eight view arguments are non-null.
      return new RouterListItemBinding((LinearLayout) rootView, deleteButton, rebootButton, icon,
          contentLayout, itemLayout, nameText, snText, stateText);
    }
    // Reached only through a break; the resource name makes the exception text show the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
