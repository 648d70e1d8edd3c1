/*
 * Binds a form layout with a LinearLayout root and exposes ten child views: a back button, a
 * submit button, three check boxes, three text fields and a title with its container. inflate
 * creates the tree and passes it to bind. bind finds each child by id in declaration order and
 * builds the holder, or throws an exception that names the first id it could not find. The binding
 * only holds references and attaches no listeners, so any behaviour of these views is set up by
 * whoever uses it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ModifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final Button idBtnSubmit;

  /**
   * The three check boxes are separate views found under distinct ids. Nothing in this class links
   * any of them to an EditText.
   */
  @NonNull
  public final CheckBox idCbEye;

  @NonNull
  public final CheckBox idCbEye1;

  @NonNull
  public final CheckBox idCbEye2;

  /**
   * Typed as EditText, so callers can read the entered text directly without casting.
   */
  @NonNull
  public final EditText idEtNewConpwd;

  @NonNull
  public final EditText idEtNewPwd;

  @NonNull
  public final EditText idEtOldPwd;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  public ModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull Button idBtnSubmit, @NonNull CheckBox idCbEye, @NonNull CheckBox idCbEye1,
      @NonNull CheckBox idCbEye2, @NonNull EditText idEtNewConpwd, @NonNull EditText idEtNewPwd,
      @NonNull EditText idEtOldPwd, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idBtnSubmit = idBtnSubmit;
    this.idCbEye = idCbEye;
    this.idCbEye1 = idCbEye1;
    this.idCbEye2 = idCbEye2;
    this.idEtNewConpwd = idEtNewConpwd;
    this.idEtNewPwd = idEtNewPwd;
    this.idEtOldPwd = idEtOldPwd;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent only affects the layout parameters, and
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Ten lookups run in sequence, and id is reassigned before each one. If id__cb_eye1 is
    // missing, for example, the two lookups before it succeed and the break reports id__cb_eye1,
    // even when later views are also absent.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_submit;
      Button idBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idBtnSubmit == null) {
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

      id = R.id.id__cb_eye2;
      CheckBox idCbEye2 = ViewBindings.findChildViewById(rootView, id);
      if (idCbEye2 == null) {
        break missingId;
      }

      id = R.id.id__et_new_conpwd;
      EditText idEtNewConpwd = ViewBindings.findChildViewById(rootView, id);
      if (idEtNewConpwd == null) {
        break missingId;
      }

      id = R.id.id__et_new_pwd;
      EditText idEtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (idEtNewPwd == null) {
        break missingId;
      }

      id = R.id.id__et_old_pwd;
      EditText idEtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (idEtOldPwd == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      // Every field passed here has been checked for null above. Only the root cast can still
      // fail, with ClassCastException, when the root is not a LinearLayout.
      return new ModifyPwdBinding((LinearLayout) rootView, idBackBtn, idBtnSubmit, idCbEye,
          idCbEye1, idCbEye2, idEtNewConpwd, idEtNewPwd, idEtOldPwd, idTitle, idTitleLayout);
    }
    // The resource name lookup makes the message name the missing view instead of printing its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
