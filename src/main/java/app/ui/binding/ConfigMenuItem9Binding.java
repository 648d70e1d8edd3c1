/*
 * Wraps a layout whose root is itself a TimeSectionView in a ViewBinding. Both inflate overloads
 * end in bind, which checks the view for null and casts it, so root and sectionView always hold
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnozo.android.uicomponents.newconfig.view.TimeSectionView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem9Binding implements ViewBinding {
  @NonNull public final TimeSectionView root;

  @NonNull public final TimeSectionView sectionView;

  public ConfigMenuItem9Binding(@NonNull TimeSectionView root, @NonNull TimeSectionView sectionView) {
    this.root = root;
    this.sectionView = sectionView;
  }

  @Override
  @NonNull
  public TimeSectionView getRoot() {
    return root;
  }

  @NonNull
  public static ConfigMenuItem9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_config_menu_item9, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here
    // and not by the inflater. Passing parent to the inflater only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem9Binding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail with the message "rootView" rather than on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the section view is the root itself. A root of any other
    // class throws ClassCastException here.
    TimeSectionView sectionView = (TimeSectionView) rootView;

    return new ConfigMenuItem9Binding((TimeSectionView) rootView, sectionView);
  }
}
