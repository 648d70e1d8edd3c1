package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the four views of the screen inflated from the qrset3 layout; all four are required.
 */
public final class QrSetBinding2 implements b_2 {
  @l0_2
  public final RelativeLayout rootView;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final ImageView gifConfigDevice;

  @l0_2
  public final TextView title;

  @l0_2
  public final RelativeLayout titleLayout;

  public QrSetBinding2(@l0_2 RelativeLayout rootView, @l0_2 ImageButton backBtn,
      @l0_2 ImageView gifConfigDevice, @l0_2 TextView title,
      @l0_2 RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.gifConfigDevice = gifConfigDevice;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @l0_2
  public RelativeLayout d() {
    return rootView;
  }

  @l0_2
  public static QrSetBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static QrSetBinding2 inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_qrset3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static QrSetBinding2 bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Stops at the first null lookup, so the error names only the earliest missing id in this
    // order.
    missingId: {
      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__gif_config_device;
      ImageView gifConfigDevice = (ImageView) c_2.a(rootView, id);
      if (gifConfigDevice == null) {
        break missingId;
      }

      id = R.Id.id__title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Assumes the root of the layout is a RelativeLayout, as d returns.
      return new QrSetBinding2((RelativeLayout) rootView, backBtn, gifConfigDevice, title,
          titleLayout);
    }
    // Only reached via break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
