/*
 * Binds the device-version screen layout: a LinearLayout root with six required children, among
 * them a title bar, an update button and two version text views. inflate creates the tree and
 * hands it to bind, which looks the children up in a fixed order and stops at the first absent
 * one. The constructor only stores the given views, so it performs no checks of its own when
 * called directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DeviceVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Button updateVersion;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView newVersion;

  public DeviceVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull Button updateVersion,
      @NonNull TextView currentVersion, @NonNull TextView newVersion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.updateVersion = updateVersion;
    this.currentVersion = currentVersion;
    this.newVersion = newVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params; addView below
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_device_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for the error: with both id__back_btn and tv_new absent, id__back_btn
      // is reported because its check runs first.
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.id__update_version;
      Button updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root cast to LinearLayout throws ClassCastException if
      // the layout's root has another type.
      return new DeviceVersionBinding((LinearLayout) rootView, backButton, title, titleLayout,
          updateVersion, currentVersion, newVersion);
    }
    // getResourceName turns the integer id kept in id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
