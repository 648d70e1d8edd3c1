/*
 * Wraps a layout whose root is a single view with no bound children, so bind needs no ID lookups
 * and only rejects a null root. Both fields end up referring to the same view object, the inflated
 * or supplied root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.kdzn.vmycam.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LineLongBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View rootCopy;

  public LineLongBinding(@NonNull View root, @NonNull View rootCopy) {
    this.root = root;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LineLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent contributes only layout params; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.vmycam1214_line_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLongBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = rootView;
    return new LineLongBinding(view, view);
  }
}
