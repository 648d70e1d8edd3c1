package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Holds every view of the router info screen; bind fails if any of the sixteen ids is absent, so
 * none of these fields is ever null.
 */
public final class RouterInfoBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final Button btnSave;

  @l0_2
  public final EditText etFrequency;

  @l0_2
  public final EditText etWifiName;

  @l0_2
  public final EditText etWifiPassword;

  @l0_2
  public final LinearLayout llDeviceManager;

  @l0_2
  public final LinearLayout llDeviceManager1;

  @l0_2
  public final LinearLayout llDeviceManager2;

  @l0_2
  public final LinearLayout llFirewall;

  @l0_2
  public final LinearLayout llNetManager;

  @l0_2
  public final LinearLayout llWifiManager;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvSignal;

  @l0_2
  public final TextView tvSn;

  @l0_2
  public final ImageButton idBackBtn;

  @l0_2
  public final TextView idTitle;

  @l0_2
  public final RelativeLayout idTitleLayout;

  /**
   * The constructor's parameter order differs from the field order, with the id-prefixed views in
   * the middle; callers must follow this list rather than the declarations.
   */
  public RouterInfoBinding(@l0_2 LinearLayout rootView, @l0_2 Button btnSave,
      @l0_2 EditText etFrequency, @l0_2 EditText etWifiName,
      @l0_2 EditText etWifiPassword, @l0_2 ImageButton idBackBtn, @l0_2 TextView idTitle,
      @l0_2 RelativeLayout idTitleLayout, @l0_2 LinearLayout llDeviceManager,
      @l0_2 LinearLayout llDeviceManager1, @l0_2 LinearLayout llDeviceManager2,
      @l0_2 LinearLayout llFirewall, @l0_2 LinearLayout llNetManager,
      @l0_2 LinearLayout llWifiManager, @l0_2 TextView tvName, @l0_2 TextView tvSignal,
      @l0_2 TextView tvSn) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFrequency = etFrequency;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.llDeviceManager = llDeviceManager;
    this.llDeviceManager1 = llDeviceManager1;
    this.llDeviceManager2 = llDeviceManager2;
    this.llFirewall = llFirewall;
    this.llNetManager = llNetManager;
    this.llWifiManager = llWifiManager;
    this.tvName = tvName;
    this.tvSignal = tvSignal;
    this.tvSn = tvSn;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static RouterInfoBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static RouterInfoBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout params come from
    // parent but the view is added by hand below; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.ac_router_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static RouterInfoBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are looked up one at a time and id is updated before each, so the exception reports
      // exactly the first missing view.
      id = R.id.btn_save;
      Button btnSave = (Button) c_2.a(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      EditText etFrequency = (EditText) c_2.a(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = (EditText) c_2.a(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = (EditText) c_2.a(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) c_2.a(rootView, id);
      if (idBackBtn == null) {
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

      id = R.id.ll_device_manager;
      LinearLayout llDeviceManager = (LinearLayout) c_2.a(rootView, id);
      if (llDeviceManager == null) {
        break missingId;
      }

      id = R.id.ll_device_manager1;
      LinearLayout llDeviceManager1 = (LinearLayout) c_2.a(rootView, id);
      if (llDeviceManager1 == null) {
        break missingId;
      }

      id = R.id.ll_device_manager2;
      LinearLayout llDeviceManager2 = (LinearLayout) c_2.a(rootView, id);
      if (llDeviceManager2 == null) {
        break missingId;
      }

      id = R.id.ll_firewall;
      LinearLayout llFirewall = (LinearLayout) c_2.a(rootView, id);
      if (llFirewall == null) {
        break missingId;
      }

      id = R.id.ll_net_manager;
      LinearLayout llNetManager = (LinearLayout) c_2.a(rootView, id);
      if (llNetManager == null) {
        break missingId;
      }

      id = R.id.ll_wifi_manager;
      LinearLayout llWifiManager = (LinearLayout) c_2.a(rootView, id);
      if (llWifiManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = (TextView) c_2.a(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) c_2.a(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Argument order here must match the constructor, not the fields; swapping two views of the
      // same type would compile and bind the wrong ones.
      return new RouterInfoBinding((LinearLayout) rootView, btnSave, etFrequency, etWifiName,
          etWifiPassword, idBackBtn, idTitle, idTitleLayout, llDeviceManager, llDeviceManager1,
          llDeviceManager2, llFirewall, llNetManager, llWifiManager, tvName, tvSignal, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
