/*
 * Binds the views of vmycam1214_fragment_register_by_phone to final typed fields. The layout has a
 * FrameLayout root holding text fields, checkboxes, a spinner, buttons and a PrivacyLayout. Both
 * inflate overloads inflate the layout and pass its root to bind, which searches for twelve
 * children by id, casts the root and builds the instance. If any id is missing, bind throws a
 * NullPointerException naming it. The binding keeps no state beyond these references.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public final class RegisterByPhoneBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind stores the same object in frameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final CheckBox cbEye1;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConpwd;

  @NonNull
  public final EditText etPwd;

  /**
   * bind sets this field from the root cast rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llGetVercode;

  @NonNull
  public final Spinner spAreaCode;

  @NonNull
  public final TextView tvCode;

  /**
   * bind casts the view found under id__tv_phone to EditText, so that view must be an EditText or
   * a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final PrivacyLayout plPrivacy;

  /**
   * The constructor assigns the arguments as given; only bind checks that each view exists.
   */
  public RegisterByPhoneBinding(@NonNull FrameLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnRegister, @NonNull CheckBox cbEye, @NonNull CheckBox cbEye1,
      @NonNull EditText etCode, @NonNull EditText etConpwd, @NonNull EditText etPwd,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llGetVercode,
      @NonNull Spinner spAreaCode, @NonNull TextView tvCode, @NonNull EditText tvPhone,
      @NonNull PrivacyLayout plPrivacy) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets its own root; a non-null parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_register_by_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterByPhoneBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block, so after a break it holds the id that
    // failed. Only the first missing id in this order is reported.
    int id;
    missingId: {
      id = R.id.id__btn_get_code;
      Button btnGetCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.id__btn_register;
      Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.id__cb_eye;
      CheckBox cbEye = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.id__cb_eye1;
      CheckBox cbEye1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEye1 == null) {
        break missingId;
      }

      id = R.id.id__et_code;
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.id__et_conpwd;
      EditText etConpwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etConpwd == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The root is cast here, not looked up, after the password fields were found; a root that is
      // not a FrameLayout fails at this point.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.id__ll_get_vercode;
      LinearLayout llGetVercode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGetVercode == null) {
        break missingId;
      }

      id = R.id.id__sp_area_code;
      Spinner spAreaCode = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spAreaCode == null) {
        break missingId;
      }

      id = R.id.id__tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.id__tv_phone;
      EditText tvPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.pl_privacy;
      // This is the last lookup. PrivacyLayout is a custom view type, so the view under this id
      // must be one for the cast to succeed.
      PrivacyLayout plPrivacy = (PrivacyLayout) ViewBindings.findChildViewById(rootView, id);
      if (plPrivacy == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameLayout.
      return new RegisterByPhoneBinding((FrameLayout) rootView, btnGetCode, btnRegister, cbEye,
          cbEye1, etCode, etConpwd, etPwd, frameLayout, llGetVercode, spAreaCode, tvCode, tvPhone,
          plPrivacy);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
