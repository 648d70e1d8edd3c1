package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the pay service screen, including a WebView that must exist in the layout for bind to
 * succeed.
 */
public final class PayYunServiceBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageButton idBackBtn;

  @l0_2
  public final TextView idCheckOrder;

  @l0_2
  public final TextView idTxTitle;

  @l0_2
  public final WebView idWebview;

  @l0_2
  public final RelativeLayout idTitleLayout;

  public PayYunServiceBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton idBackBtn,
      @l0_2 TextView idCheckOrder, @l0_2 RelativeLayout idTitleLayout,
      @l0_2 TextView idTxTitle, @l0_2 WebView idWebview) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idCheckOrder = idCheckOrder;
    this.idTitleLayout = idTitleLayout;
    this.idTxTitle = idTxTitle;
    this.idWebview = idWebview;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static PayYunServiceBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PayYunServiceBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.vmycam1214_activity_pay_yun_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PayYunServiceBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) c_2.a(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__check_order;
      TextView idCheckOrder = (TextView) c_2.a(rootView, id);
      if (idCheckOrder == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tx_title;
      TextView idTxTitle = (TextView) c_2.a(rootView, id);
      if (idTxTitle == null) {
        break missingId;
      }

      id = R.id.id__webview;
      // Ids are checked in this order; a missing WebView is only reported once all views before it
      // are found.
      WebView idWebview = (WebView) c_2.a(rootView, id);
      if (idWebview == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with idTitleLayout before idTxTitle, unlike the
      // field order.
      return new PayYunServiceBinding((LinearLayout) rootView, idBackBtn, idCheckOrder,
          idTitleLayout, idTxTitle, idWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
