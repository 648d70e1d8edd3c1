/*
 * Wraps a layout whose LinearLayout root holds a Button, three EditTexts, a title bar made of an
 * ImageButton, a TextView and a RelativeLayout, six LinearLayout sections and three more
 * TextViews. inflate builds the tree, and bind looks up all sixteen children by ID one after
 * another. It stops at the first absent child and names it in a NullPointerException. Once built,
 * the binding only holds the found views; it reads no text and registers no listeners.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class RouterInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The three EditText fields are exposed exactly as found, because bind sets no text, input type
   * or hint on them.
   */
  @NonNull
  public final EditText etFrequency;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  /**
   * llDeviceManager, llDeviceManager1 and llDeviceManager2 are three distinct views, each with its
   * own ID and its own lookup.
   */
  @NonNull
  public final LinearLayout llDeviceManager;

  @NonNull
  public final LinearLayout llDeviceManager1;

  @NonNull
  public final LinearLayout llDeviceManager2;

  @NonNull
  public final LinearLayout llFirewall;

  @NonNull
  public final LinearLayout llNetManager;

  @NonNull
  public final LinearLayout llWifiManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSn;

  /**
   * The title-bar fields are declared last, but they come fifth to seventh among the child
   * parameters, both in the constructor and in bind.
   */
  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Parameter order follows the lookup order in bind, not the field order. With six LinearLayout,
   * four TextView and three EditText parameters, swapping two of the same type would compile and
   * bind the wrong view.
   */
  public RouterInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etFrequency, @NonNull EditText etWifiName,
      @NonNull EditText etWifiPassword, @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout llDeviceManager,
      @NonNull LinearLayout llDeviceManager1, @NonNull LinearLayout llDeviceManager2,
      @NonNull LinearLayout llFirewall, @NonNull LinearLayout llNetManager,
      @NonNull LinearLayout llWifiManager, @NonNull TextView tvName, @NonNull TextView tvSignal,
      @NonNull TextView tvSn) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only provides layout parameters, and attaching is done by
   * addView below. So parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static RouterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_router_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: btn_save, the three et_ fields, the three title-bar IDs, the six
   * ll_ sections, then tv_name, tv_signal and tv_sn. The first one missing decides the exception.
   */
  @NonNull
  public static RouterInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      EditText etFrequency = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_device_manager;
      LinearLayout llDeviceManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManager == null) {
        break missingId;
      }

      // Example: if ll_device_manager1 is absent, the eight lookups before it succeed, the break
      // leaves id at R.id.ll_device_manager1, and the message names that resource.
      id = R.id.ll_device_manager1;
      LinearLayout llDeviceManager1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManager1 == null) {
        break missingId;
      }

      id = R.id.ll_device_manager2;
      LinearLayout llDeviceManager2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManager2 == null) {
        break missingId;
      }

      id = R.id.ll_firewall;
      LinearLayout llFirewall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirewall == null) {
        break missingId;
      }

      id = R.id.ll_net_manager;
      LinearLayout llNetManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNetManager == null) {
        break missingId;
      }

      id = R.id.ll_wifi_manager;
      LinearLayout llWifiManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWifiManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all sixteen lookups pass.
      return new RouterInfoBinding((LinearLayout) rootView, btnSave, etFrequency, etWifiName,
          etWifiPassword, idBackBtn, idTitle, idTitleLayout, llDeviceManager, llDeviceManager1,
          llDeviceManager2, llFirewall, llNetManager, llWifiManager, tvName, tvSignal, tvSn);
    }
    // getResourceName yields the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
