/*
 * Gives typed access to the views of the activity_advance_setting layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds the five required child views and
 * hands them, with the root, to the constructor. A binding is only returned when every view was
 * found, so callers can use all fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AdvanceSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lightSettingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  public AdvanceSettingBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull ImageView icon, @NonNull LinearLayout lightSettingLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.backButton = backButton;
    this.icon = icon;
    this.lightSettingLayout = lightSettingLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Searches for the views in a fixed order and stops at the first absent one. Casting rootView
   * fails with ClassCastException if the layout's top view is not a LinearLayout.
   */
  @NonNull
  public static AdvanceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block before the return, so control reaches the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id__ll_video_light_setting;
      LinearLayout lightSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLayout == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new AdvanceSettingBinding((LinearLayout) rootView, backButton, icon,
          lightSettingLayout, title, titleLayout);
    }
    // Example: if only the icon is absent, id still holds R.id.id__icon and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, because with true the
    // inflater would return parent instead. The parent is still passed so that its layout
    // parameters apply.
    View root = inflater.inflate(R.layout.activity_advance_setting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
