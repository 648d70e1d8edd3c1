/*
 * Binds one inflated row layout, a ConstraintLayout with two image views and a text view, to an
 * object with a typed field for each. inflate builds the tree and calls bind, which looks the
 * children up by resource id and throws naming the first one it cannot find. The root itself is
 * exposed as both rootView and containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class WifiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvWifiSsid;

  public WifiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRssi,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView tvWifiSsid) {
    this.rootView = rootView;
    this.ivRssi = ivRssi;
    this.ivSelect = ivSelect;
    this.containerLayout = containerLayout;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this row's own layout; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Taken straight from the root by cast, because findChildViewById searches only its
      // descendants. No id is checked for it, so it cannot cause the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // Both this ConstraintLayout cast and the one for containerLayout require the root produced
      // by inflate; another root type fails with a ClassCastException at the earlier cast.
      return new WifiItemBinding((ConstraintLayout) rootView, ivRssi, ivSelect, containerLayout,
          tvWifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
