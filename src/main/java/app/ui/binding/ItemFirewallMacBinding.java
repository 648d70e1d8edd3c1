/*
 * Binds a layout rooted at a ConstraintLayout to its Button and TextView children, exposing the
 * root both as rootView and as layout. The inflate overloads pass the inflated root to bind, which
 * throws a NullPointerException naming the first of the two ids it cannot find.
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

public final class ItemFirewallMacBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToFirewall;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvMac;

  public ItemFirewallMacBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddToFirewall, @NonNull ConstraintLayout layout,
      @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.btnAddToFirewall = btnAddToFirewall;
    this.layout = layout;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirewallMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirewallMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, comes back for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_firewall_mac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirewallMacBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add_to_firewall;
      Button btnAddToFirewall = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFirewall == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing btn_add_to_firewall is reported before a
      // root that is not a ConstraintLayout would throw ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      return new ItemFirewallMacBinding((ConstraintLayout) rootView, btnAddToFirewall, layout,
          tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
