/*
 * Binds the vmycam1214_layout_local_no_device layout, whose only bound view is its LinearLayout
 * root. bind does no child lookups: it checks rootView for null and uses the root for both the
 * root field and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.kdzn.vmycam.android.R;

public final class LocalNoDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  public LocalNoDeviceBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalNoDeviceBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so this check is the only error path. A null argument throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and root refer to the same view object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LocalNoDeviceBinding((LinearLayout) rootView, contentLayout);
  }

  @NonNull
  public static LocalNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_layout_local_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
