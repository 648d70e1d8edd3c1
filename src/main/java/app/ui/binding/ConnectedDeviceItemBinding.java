/*
 * Binds one inflated row layout, a ConstraintLayout holding a button and four text views, to an
 * object with a typed field for each. inflate builds the tree and passes it to bind, which looks
 * the children up by resource id in a fixed order and throws naming the first id it cannot find.
 * The root is exposed twice, as rootView and as containerLayout, both pointing at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ConnectedDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToFirewall;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  public ConnectedDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddToFirewall, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView tvIp, @NonNull TextView tvMac, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAddToFirewall = btnAddToFirewall;
    this.containerLayout = containerLayout;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // the parent, so bind always receives the row itself.
    View root = inflater.inflate(R.layout.layout_item_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_to_firewall;
      Button btnAddToFirewall = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFirewall == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only below the root. It therefore can never trigger the
      // missing-view error, and id keeps the previous lookup's value until the next assignment.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ConnectedDeviceItemBinding((ConstraintLayout) rootView, btnAddToFirewall,
          containerLayout, tvIp, tvMac, tvTime, tvType);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_mac view is reported
    // with its package and the id type as well as the name tv_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
