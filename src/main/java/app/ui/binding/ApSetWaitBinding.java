package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the AP setup wait screen, whose root is a RelativeLayout rather than a LinearLayout like
 * the other bindings.
 */
public final class ApSetWaitBinding implements b_2 {
  @l0_2
  public final RelativeLayout rootView;

  @l0_2
  public final ImageButton idBackBtn;

  @l0_2
  public final Button idBtAPSetSucceed;

  @l0_2
  public final TextView idTvListenFail;

  @l0_2
  public final TextView idTitle;

  @l0_2
  public final RelativeLayout idTitleLayout;

  public ApSetWaitBinding(@l0_2 RelativeLayout rootView, @l0_2 ImageButton idBackBtn,
      @l0_2 Button idBtAPSetSucceed, @l0_2 TextView idTitle,
      @l0_2 RelativeLayout idTitleLayout, @l0_2 TextView idTvListenFail) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idBtAPSetSucceed = idBtAPSetSucceed;
    this.idTvListenFail = idTvListenFail;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @l0_2
  public RelativeLayout d() {
    // Returns the RelativeLayout root, matching the cast done in bind.
    return rootView;
  }

  @l0_2
  public static ApSetWaitBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ApSetWaitBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.vmycam1214_activity_apset_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ApSetWaitBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) c_2.a(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      // Ids are checked in this order, so when several are absent the exception names the first
      // one missing.
      id = R.id.id__bt_AP_set_succeed;
      Button idBtAPSetSucceed = (Button) c_2.a(rootView, id);
      if (idBtAPSetSucceed == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = (TextView) c_2.a(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_listen_fail;
      TextView idTvListenFail = (TextView) c_2.a(rootView, id);
      if (idTvListenFail == null) {
        break missingId;
      }

      // The last argument is idTvListenFail, after the title views, in line with the constructor
      // rather than the field order.
      return new ApSetWaitBinding((RelativeLayout) rootView, idBackBtn, idBtAPSetSucceed,
          idTitle, idTitleLayout, idTvListenFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
