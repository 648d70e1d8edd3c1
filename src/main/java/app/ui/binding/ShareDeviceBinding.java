/*
 * Gives typed access to the views of an inflated layout rooted in a LinearLayout: two buttons, an
 * image button, a title container, two text views and a RecyclerView. inflate builds the tree and
 * calls bind, which finds each child by resource id in a fixed order. bind keeps a reference to
 * each child in a final field and throws naming the first id it cannot resolve. All seven ids must
 * resolve below the root for the bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ShareDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFriendNum;

  /**
   * Stores the references with no checks; bind passes only views that its lookups have confirmed
   * non-null.
   */
  public ShareDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnDeleteAll, @NonNull ImageButton btnBack, @NonNull TextView tvTitle,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFriendNum) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDeleteAll = btnDeleteAll;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.tvFriendNum = tvFriendNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root; with true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete_all;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFriendNum;
      TextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root fails with a
      // ClassCastException, but only after all seven lookups succeed.
      return new ShareDeviceBinding((LinearLayout) rootView, btnAdd, btnDeleteAll, btnBack, tvTitle,
          titleLayout, recyclerView, tvFriendNum);
    }
    // Reached only through a break, so id holds the failed lookup. If both btn_add and tvFriendNum
    // are missing, the message names btn_add, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
