/*
 * Binds the vmycam1214_fragment_forget_pwd_by_account layout, whose root is a FrameLayout, to
 * eight typed fields: two buttons, two check boxes and four text fields. inflate creates the tree,
 * bind resolves each field by id below the root, and the constructor stores them. Code that
 * handles this screen reads and writes the views through one binding object; the binding itself
 * adds no listeners and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ForgetPwdByAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button findPwdButton;

  @NonNull
  public final Button getEmailCodeButton;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final CheckBox eyeCheckBox1;

  @NonNull
  public final EditText confirmPwdEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText regEmailCodeEdit;

  /**
   * The fields keep the exact instances passed in; nothing is checked.
   */
  public ForgetPwdByAccountBinding(@NonNull FrameLayout root, @NonNull Button findPwdButton,
      @NonNull Button getEmailCodeButton, @NonNull CheckBox eyeCheckBox,
      @NonNull CheckBox eyeCheckBox1, @NonNull EditText confirmPwdEdit,
      @NonNull EditText emailEdit, @NonNull EditText pwdEdit, @NonNull EditText regEmailCodeEdit) {
    this.root = root;
    this.findPwdButton = findPwdButton;
    this.getEmailCodeButton = getEmailCodeButton;
    this.eyeCheckBox = eyeCheckBox;
    this.eyeCheckBox1 = eyeCheckBox1;
    this.confirmPwdEdit = confirmPwdEdit;
    this.emailEdit = emailEdit;
    this.pwdEdit = pwdEdit;
    this.regEmailCodeEdit = regEmailCodeEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Here the root must be a FrameLayout. The cast at the end throws ClassCastException otherwise,
   * and only after all eight lookups have passed.
   */
  @NonNull
  public static ForgetPwdByAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id__btn_find_pwd;
      Button findPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (findPwdButton == null) {
        break missingId;
      }

      id = R.id.id__btn_get_email_code;
      Button getEmailCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getEmailCodeButton == null) {
        break missingId;
      }

      // The two check boxes are separate views with distinct ids, id__cb_eye and id__cb_eye1, and
      // each one is required on its own.
      id = R.id.id__cb_eye;
      CheckBox eyeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.id__cb_eye1;
      CheckBox eyeCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox1 == null) {
        break missingId;
      }

      id = R.id.id__et_conpwd;
      EditText confirmPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEdit == null) {
        break missingId;
      }

      id = R.id.id__et_email;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.id__et_reg_email_num_new;
      EditText regEmailCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (regEmailCodeEdit == null) {
        break missingId;
      }

      return new ForgetPwdByAccountBinding((FrameLayout) rootView, findPwdButton,
          getEmailCodeButton, eyeCheckBox, eyeCheckBox1, confirmPwdEdit, emailEdit, pwdEdit,
          regEmailCodeEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ForgetPwdByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout itself, which bind then casts; attaching
    // through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_forget_pwd_by_account, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
