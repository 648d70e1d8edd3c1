package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

/**
 * Typed view holder for the phone-registration layout. Every field is filled by bind, which either
 * finds every listed view or throws, so no field is ever null.
 */
public final class RegisterByPhoneBinding implements b_2 {
  @l0_2
  public final FrameLayout rootView;

  @l0_2
  public final Button btnGetCode;

  @l0_2
  public final Button btnRegister;

  @l0_2
  public final CheckBox cbEye;

  @l0_2
  public final CheckBox cbEye1;

  @l0_2
  public final EditText etCode;

  @l0_2
  public final EditText etConpwd;

  @l0_2
  public final EditText etPwd;

  @l0_2
  public final FrameLayout frameLayout;

  @l0_2
  public final LinearLayout llGetVercode;

  @l0_2
  public final Spinner spAreaCode;

  @l0_2
  public final TextView tvCode;

  @l0_2
  public final EditText tvPhone;

  @l0_2
  public final PrivacyLayout plPrivacy;

  public RegisterByPhoneBinding(@l0_2 FrameLayout rootView, @l0_2 Button btnGetCode,
      @l0_2 Button btnRegister, @l0_2 CheckBox cbEye, @l0_2 CheckBox cbEye1,
      @l0_2 EditText etCode, @l0_2 EditText etConpwd, @l0_2 EditText etPwd,
      @l0_2 FrameLayout frameLayout, @l0_2 LinearLayout llGetVercode,
      @l0_2 Spinner spAreaCode, @l0_2 TextView tvCode, @l0_2 EditText tvPhone,
      @l0_2 PrivacyLayout plPrivacy) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.cbEye = cbEye;
    this.cbEye1 = cbEye1;
    this.etCode = etCode;
    this.etConpwd = etConpwd;
    this.etPwd = etPwd;
    this.frameLayout = frameLayout;
    this.llGetVercode = llGetVercode;
    this.spAreaCode = spAreaCode;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
    this.plPrivacy = plPrivacy;
  }

  @Override
  @l0_2
  public FrameLayout d() {
    // The root is the FrameLayout that bind cast rootView to, and the same object as frameLayout.
    return rootView;
  }

  @l0_2
  public static RegisterByPhoneBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static RegisterByPhoneBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_register_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static RegisterByPhoneBinding bind(@l0_2 View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.Id.id__btn_get_code;
      Button btnGetCode = (Button) c_2.a(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.Id.id__btn_register;
      Button btnRegister = (Button) c_2.a(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.Id.id__cb_eye;
      CheckBox cbEye = (CheckBox) c_2.a(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.Id.id__cb_eye1;
      CheckBox cbEye1 = (CheckBox) c_2.a(rootView, id);
      if (cbEye1 == null) {
        break missingId;
      }

      id = R.Id.id__et_code;
      EditText etCode = (EditText) c_2.a(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.Id.id__et_conpwd;
      EditText etConpwd = (EditText) c_2.a(rootView, id);
      if (etConpwd == null) {
        break missingId;
      }

      id = R.Id.id__et_pwd;
      EditText etPwd = (EditText) c_2.a(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The root itself serves as frameLayout, so rootView must be a FrameLayout or this cast
      // throws ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.Id.id__ll_get_vercode;
      LinearLayout llGetVercode = (LinearLayout) c_2.a(rootView, id);
      if (llGetVercode == null) {
        break missingId;
      }

      id = R.Id.id__sp_area_code;
      Spinner spAreaCode = (Spinner) c_2.a(rootView, id);
      if (spAreaCode == null) {
        break missingId;
      }

      id = R.Id.id__tv_code;
      TextView tvCode = (TextView) c_2.a(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.Id.id__tv_phone;
      EditText tvPhone = (EditText) c_2.a(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.Id.pl_privacy;
      PrivacyLayout plPrivacy = (PrivacyLayout) c_2.a(rootView, id);
      if (plPrivacy == null) {
        break missingId;
      }

      return new RegisterByPhoneBinding((FrameLayout) rootView, btnGetCode, btnRegister, cbEye,
          cbEye1, etCode, etConpwd, etPwd, frameLayout, llGetVercode, spAreaCode, tvCode, tvPhone,
          plPrivacy);
    }
    // Reached only by a break. Only the first missing id is reported, in lookup order, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
