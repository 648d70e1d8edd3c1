/*
 * Wraps one firewall IP list row: an add button, five text views, and the ConstraintLayout root,
 * which is also exposed a second time as the item layout. The inflate overloads build the row and
 * pass it to bind, which looks up the button and text views in turn and throws naming the first
 * absent id. On success the root and children are stored in final fields for direct use.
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

public final class ItemFirewallIpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToFirewall;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvIpDest;

  @NonNull
  public final TextView tvIpDestPort;

  @NonNull
  public final TextView tvIpSource;

  @NonNull
  public final TextView tvIpSourcePort;

  @NonNull
  public final TextView tvProtocol;

  public ItemFirewallIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddToFirewall, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvIpDest, @NonNull TextView tvIpDestPort, @NonNull TextView tvIpSource,
      @NonNull TextView tvIpSourcePort, @NonNull TextView tvProtocol) {
    // Stores references only; bind has already verified each one.
    this.rootView = rootView;
    this.btnAddToFirewall = btnAddToFirewall;
    this.itemLayout = itemLayout;
    this.tvIpDest = tvIpDest;
    this.tvIpDestPort = tvIpDestPort;
    this.tvIpSource = tvIpSource;
    this.tvIpSourcePort = tvIpSourcePort;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirewallIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirewallIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_firewall_ip, parent, false);
    // Attaching is manual and needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirewallIpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_to_firewall;
      Button btnAddToFirewall = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFirewall == null) {
        break missingId;
      }

      // Not looked up: the root stands in as the item layout, so this entry can never be the
      // missing one.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_ip_dest;
      TextView tvIpDest = ViewBindings.findChildViewById(rootView, id);
      if (tvIpDest == null) {
        break missingId;
      }

      id = R.id.tv_ip_dest_port;
      TextView tvIpDestPort = ViewBindings.findChildViewById(rootView, id);
      if (tvIpDestPort == null) {
        break missingId;
      }

      id = R.id.tv_ip_source;
      TextView tvIpSource = ViewBindings.findChildViewById(rootView, id);
      if (tvIpSource == null) {
        break missingId;
      }

      id = R.id.tv_ip_source_port;
      TextView tvIpSourcePort = ViewBindings.findChildViewById(rootView, id);
      if (tvIpSourcePort == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemLayout, after being cast to
      // ConstraintLayout.
      return new ItemFirewallIpBinding((ConstraintLayout) rootView, btnAddToFirewall, itemLayout,
          tvIpDest, tvIpDestPort, tvIpSource, tvIpSourcePort, tvProtocol);
    }
    // Reached only via a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
