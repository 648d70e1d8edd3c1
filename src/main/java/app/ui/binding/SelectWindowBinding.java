/*
 * Collects the two buttons, the close button and the list view of the layout_pop_select_window
 * layout, held under a LinearLayout root. inflate builds the tree and hands its root to bind, and
 * bind also works on a root inflated elsewhere. bind searches each child by id and builds the
 * object only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class SelectWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton idIvClose2;

  @NonNull
  public final ListView listView;

  public SelectWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectAll,
      @NonNull Button btnSubmit, @NonNull ImageButton idIvClose2, @NonNull ListView listView) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.btnSubmit = btnSubmit;
    this.idIvClose2 = idIvClose2;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root rather than parent; attaching, if
    // asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_select_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order of the searches fixes which id is reported: if both btn_submit and list_view are
    // missing, only btn_submit is named.
    missingId: {
      id = R.id.btn_select_all;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.id__iv_close2;
      ImageButton idIvClose2 = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose2 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new SelectWindowBinding((LinearLayout) rootView, btnSelectAll, btnSubmit, idIvClose2,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
