/*
 * Wraps the registration form's inflated tree, rooted at a FrameLayout, and exposes nine required
 * children: two buttons, two checkboxes, four text fields and a PrivacyLayout. Either inflate
 * overload creates the tree and hands it to bind. bind finds each child in a set order and only
 * then calls the constructor, so every field of an instance it returns is non-null. The first
 * child that cannot be found ends binding with a NullPointerException carrying that child's
 * resource name.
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

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public final class RegisterByAccountBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button idBtnGetEmailCode;

  @NonNull
  public final Button idBtnRegister;

  @NonNull
  public final CheckBox idCbEye;

  /**
   * A separate required view from idCbEye; both must be present in the layout, or bind fails.
   */
  @NonNull
  public final CheckBox idCbEye1;

  @NonNull
  public final EditText idEtConpwd;

  @NonNull
  public final EditText idEtEmail;

  @NonNull
  public final EditText idEtPwd;

  @NonNull
  public final EditText idEtRegEmailNumNew;

  @NonNull
  public final PrivacyLayout plPrivacy;

  /**
   * Assigns the views without checking them; only instances built by bind are known to have every
   * field present.
   */
  public RegisterByAccountBinding(@NonNull FrameLayout rootView,
      @NonNull Button idBtnGetEmailCode, @NonNull Button idBtnRegister, @NonNull CheckBox idCbEye,
      @NonNull CheckBox idCbEye1, @NonNull EditText idEtConpwd, @NonNull EditText idEtEmail,
      @NonNull EditText idEtPwd, @NonNull EditText idEtRegEmailNumNew,
      @NonNull PrivacyLayout plPrivacy) {
    this.rootView = rootView;
    this.idBtnGetEmailCode = idBtnGetEmailCode;
    this.idBtnRegister = idBtnRegister;
    this.idCbEye = idCbEye;
    this.idCbEye1 = idCbEye1;
    this.idEtConpwd = idEtConpwd;
    this.idEtEmail = idEtEmail;
    this.idEtPwd = idEtPwd;
    this.idEtRegEmailNumNew = idEtRegEmailNumNew;
    this.plPrivacy = plPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes from the layout file are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through addView below; passing true
    // there with a null parent fails on that call.
    View root = inflater.inflate(top.kdzn.vmycam.android.R.layout.vmycam1214_fragment_register_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterByAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // id is overwritten before each lookup, so it always identifies the lookup that broke out of
    // this block.
    missingId: {
      id = R.id.id__btn_get_email_code;
      Button idBtnGetEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (idBtnGetEmailCode == null) {
        break missingId;
      }

      id = R.id.id__btn_register;
      Button idBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (idBtnRegister == null) {
        break missingId;
      }

      id = R.id.id__cb_eye;
      CheckBox idCbEye = ViewBindings.findChildViewById(rootView, id);
      if (idCbEye == null) {
        break missingId;
      }

      id = R.id.id__cb_eye1;
      CheckBox idCbEye1 = ViewBindings.findChildViewById(rootView, id);
      if (idCbEye1 == null) {
        break missingId;
      }

      id = R.id.id__et_conpwd;
      EditText idEtConpwd = ViewBindings.findChildViewById(rootView, id);
      if (idEtConpwd == null) {
        break missingId;
      }

      id = R.id.id__et_email;
      EditText idEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (idEtEmail == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText idEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (idEtPwd == null) {
        break missingId;
      }

      id = R.id.id__et_reg_email_num_new;
      EditText idEtRegEmailNumNew = ViewBindings.findChildViewById(rootView, id);
      if (idEtRegEmailNumNew == null) {
        break missingId;
      }

      // plPrivacy is looked up last, so it is reported missing only when all eight earlier
      // children were found.
      id = R.id.pl_privacy;
      PrivacyLayout plPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (plPrivacy == null) {
        break missingId;
      }

      // Every child is known non-null here; only the FrameLayout cast can still fail.
      return new RegisterByAccountBinding((FrameLayout) rootView, idBtnGetEmailCode, idBtnRegister,
          idCbEye, idCbEye1, idEtConpwd, idEtEmail, idEtPwd, idEtRegEmailNumNew, plPrivacy);
    }
    // The resource name in package:type/entry form turns the failing integer id into a readable
    // label for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
