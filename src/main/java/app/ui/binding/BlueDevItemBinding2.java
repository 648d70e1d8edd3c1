package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the device item layout, whose root doubles as linearLayout.
 */
public final class BlueDevItemBinding2 implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final LinearLayout linearLayout;

  @l0_2
  public final TextView tvDevName;

  public BlueDevItemBinding2(@l0_2 LinearLayout rootView, @l0_2 LinearLayout linearLayout,
      @l0_2 TextView tvDevName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvDevName = tvDevName;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static BlueDevItemBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static BlueDevItemBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_blue_dev_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static BlueDevItemBinding2 bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself is used as linearLayout, so no lookup is needed and it cannot be missing;
      // both fields refer to the same view.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_dev_name;
      TextView tvDevName = (TextView) c_2.a(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      return new BlueDevItemBinding2((LinearLayout) rootView, linearLayout, tvDevName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
