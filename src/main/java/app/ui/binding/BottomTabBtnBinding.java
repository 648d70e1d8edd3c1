/*
 * Binds a tab-button layout whose root LinearLayout is also the tab container, and exposes it
 * alongside an image and three text views. inflate builds the hierarchy and delegates to bind.
 * bind checks the children in a fixed order and either returns the binding or throws, naming the
 * first missing id.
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

public final class BottomTabBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public BottomTabBtnBinding(@NonNull LinearLayout root, @NonNull LinearLayout tabRoot,
      @NonNull ImageView tabImage, @NonNull TextView tvBottom, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.root = root;
    this.tabRoot = tabRoot;
    this.tabImage = tabImage;
    this.tvBottom = tvBottom;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomTabBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_bottom_tab_btn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is inflated
      // unattached and added here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabBtnBinding bind(@NonNull View rootView) {
    // The root view is also the tab container.
    LinearLayout tabRoot = (LinearLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tabRoot needs no lookup because ViewBindings.findChildViewById searches only the views below
    // rootView, never rootView itself, so the root has to be taken directly as above.
    missingId: {
      id = R.id.id__tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.id__tab_tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.id__tab_tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.id__tab_tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is passed twice, so root and tabRoot always refer to the same LinearLayout. A
      // root of another class has already failed at the tabRoot cast before this line.
      return new BottomTabBtnBinding((LinearLayout) rootView, tabRoot, tabImage, tvBottom, tvLeft,
          tvRight);
    }
    // Turns the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
