/*
 * Binds a layout whose LinearLayout root contains two buttons, two checkboxes, four text fields, a
 * spinner, a text view and a PrivacyLayout, and exposes each as a final field. inflate creates the
 * tree and passes it to bind. bind looks up eleven children by id and reuses the root for the
 * twelfth field, regReg. Any missing child stops the lookup and becomes a NullPointerException
 * naming its resource; otherwise every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public final class GetVerCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button register;

  @NonNull
  public final CheckBox registerEyePwd;

  @NonNull
  public final CheckBox registerEyePwd1;

  @NonNull
  public final EditText regCode;

  @NonNull
  public final EditText regConpwd;

  @NonNull
  public final EditText regPwd;

  @NonNull
  public final EditText regPhoneNum;

  /**
   * Always the same object as rootView when built by bind, since bind assigns the root here rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout regReg;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final PrivacyLayout privacyLayout;

  /**
   * Unlike bind, the constructor does not require regReg to be the root, so a hand-built instance
   * can give them different views.
   */
  public GetVerCodeBinding(@NonNull LinearLayout rootView, @NonNull Button getCode,
      @NonNull Button register, @NonNull CheckBox registerEyePwd,
      @NonNull CheckBox registerEyePwd1, @NonNull EditText regCode, @NonNull EditText regConpwd,
      @NonNull EditText regPwd, @NonNull EditText regPhoneNum, @NonNull LinearLayout regReg,
      @NonNull Spinner spCountry, @NonNull TextView tvCode, @NonNull PrivacyLayout privacyLayout) {
    this.rootView = rootView;
    this.getCode = getCode;
    this.register = register;
    this.registerEyePwd = registerEyePwd;
    this.registerEyePwd1 = registerEyePwd1;
    this.regCode = regCode;
    this.regConpwd = regConpwd;
    this.regPwd = regPwd;
    this.regPhoneNum = regPhoneNum;
    this.regReg = regReg;
    this.spCountry = spCountry;
    this.tvCode = tvCode;
    this.privacyLayout = privacyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.vmycam1214_layout_get_vercode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetVerCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.id__btn_get_code;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.id__btn_register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.id__cb_eye;
      CheckBox registerEyePwd = ViewBindings.findChildViewById(rootView, id);
      if (registerEyePwd == null) {
        break missingId;
      }

      id = R.id.id__cb_eye1;
      CheckBox registerEyePwd1 = ViewBindings.findChildViewById(rootView, id);
      if (registerEyePwd1 == null) {
        break missingId;
      }

      id = R.id.id__et_code;
      EditText regCode = ViewBindings.findChildViewById(rootView, id);
      if (regCode == null) {
        break missingId;
      }

      id = R.id.id__et_conpwd;
      EditText regConpwd = ViewBindings.findChildViewById(rootView, id);
      if (regConpwd == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText regPwd = ViewBindings.findChildViewById(rootView, id);
      if (regPwd == null) {
        break missingId;
      }

      id = R.id.id__et_reg_phone_num_new;
      EditText regPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneNum == null) {
        break missingId;
      }

      // No lookup is made for this field and id is left unchanged, so it cannot trigger the
      // missing-view error. The cast requires a LinearLayout root, and the constructor call below
      // casts it again.
      LinearLayout regReg = (LinearLayout) rootView;

      id = R.id.id__sp_area_code;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.id__tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.pl_privacy;
      // PrivacyLayout is not an Android widget, so the view with this id must be of that class, or
      // the assignment throws ClassCastException.
      PrivacyLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and regReg are passed as the same
      // view.
      return new GetVerCodeBinding((LinearLayout) rootView, getCode, register, registerEyePwd,
          registerEyePwd1, regCode, regConpwd, regPwd, regPhoneNum, regReg, spCountry, tvCode,
          privacyLayout);
    }
    // For example, if id__et_pwd is absent, the six lookups before it pass, id still holds its
    // value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
