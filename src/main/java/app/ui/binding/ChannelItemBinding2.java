package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds a channel list row, where itemLayout is the root view itself.
 */
public final class ChannelItemBinding2 implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageView checkbox;

  @l0_2
  public final LinearLayout itemLayout;

  @l0_2
  public final TextView tvItem;

  public ChannelItemBinding2(@l0_2 LinearLayout rootView, @l0_2 ImageView checkbox,
      @l0_2 LinearLayout itemLayout, @l0_2 TextView tvItem) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.tvItem = tvItem;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static ChannelItemBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ChannelItemBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.list_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ChannelItemBinding2 bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      // checkbox is an ImageView, not a CheckBox; the layout's view must be an ImageView or the
      // cast fails.
      ImageView checkbox = (ImageView) c_2.a(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // itemLayout comes from the root cast, so it is never missing and is the same object as
      // rootView.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = (TextView) c_2.a(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ChannelItemBinding2((LinearLayout) rootView, checkbox, itemLayout, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
