/*
 * Exposes a layout whose root is a single Button. bind casts the root and stores it twice, as
 * rootView and as firstButton, so both fields refer to the same view. No child lookup happens, so
 * the only failures are a null root and a root that is not a Button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem28Binding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button firstButton;

  public ConfigMenuItem28Binding(@NonNull Button rootView, @NonNull Button firstButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem28Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuItem28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_config_menu_item28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem28Binding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, because casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException.
    Button rootView_ = (Button) rootView;
    Button firstButton = rootView_;

    return new ConfigMenuItem28Binding((Button) rootView, firstButton);
  }
}
