/*
 * Holds the three child views of a list-row layout with a LinearLayout root: a pair button, a
 * selection image and a name label. Rows are made through inflate, which hands the new tree to
 * bind. bind could also be called directly on a recycled row view, since it only looks up ids and
 * does not inflate anything.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class BlueDevItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPair;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDevName;

  public BlueDevItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnPair,
      @NonNull ImageView ivSelect, @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.ivSelect = ivSelect;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing attachToParent as true makes this method call addView
    // itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blue_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueDevItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in the order btn_pair, iv_select, tv_dev_name. Whichever one fails first leaves
    // its id in id for the exception message.
    missingId: {
      id = R.id.btn_pair;
      Button btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      // All three children were found. The root cast fails with ClassCastException if the view
      // passed in is not a LinearLayout.
      return new BlueDevItemBinding((LinearLayout) rootView, btnPair, ivSelect, tvDevName);
    }
    // The numeric id is mapped to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
