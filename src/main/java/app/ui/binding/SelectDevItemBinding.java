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
 * Holds the views of the select-device item layout, each looked up once by bind so callers reach
 * them through fields instead of repeated searches.
 */
public final class SelectDevItemBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageView idIvMessageType;

  @l0_2
  public final TextView idTvName;

  public SelectDevItemBinding(@l0_2 LinearLayout rootView,
      @l0_2 ImageView idIvMessageType, @l0_2 TextView idTvName) {
    this.rootView = rootView;
    this.idIvMessageType = idIvMessageType;
    this.idTvName = idTvName;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static SelectDevItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static SelectDevItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.vmycam1214_item_select_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static SelectDevItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.id__iv_message_type;
      // A null result means the layout lacks this id; the labelled block is left and the exception
      // names the id.
      ImageView idIvMessageType = (ImageView) c_2.a(rootView, id);
      if (idIvMessageType == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView idTvName = (TextView) c_2.a(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise this throws
      // ClassCastException.
      return new SelectDevItemBinding((LinearLayout) rootView, idIvMessageType, idTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
