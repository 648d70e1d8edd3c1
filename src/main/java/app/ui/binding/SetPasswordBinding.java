/*
 * Binds a layout with a LinearLayout root that carries three EditText password fields, three
 * TextViews, a save button, a back button and a title area. Both inflate overloads lead to bind,
 * which looks up the ten children in order and builds the holder only when all exist. The first
 * absent id is resolved to its resource name and thrown as a NullPointerException. The holder only
 * keeps references and reads no text.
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

public final class SetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText id_again_password;

  @NonNull
  public final ImageButton id_back_btn;

  @NonNull
  public final Button id_btnSave;

  @NonNull
  public final TextView id_et1;

  @NonNull
  public final TextView id_et2;

  @NonNull
  public final TextView id_et3;

  @NonNull
  public final EditText id_new_password;

  @NonNull
  public final EditText id_old_password;

  @NonNull
  public final TextView id_title;

  @NonNull
  public final RelativeLayout id_title_layout;

  /**
   * Stores the root and the ten child references as given; nothing here validates or reads the
   * fields' contents.
   */
  public SetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText id_again_password,
      @NonNull ImageButton id_back_btn, @NonNull Button id_btnSave, @NonNull TextView id_et1,
      @NonNull TextView id_et2, @NonNull TextView id_et3, @NonNull EditText id_new_password,
      @NonNull EditText id_old_password, @NonNull TextView id_title,
      @NonNull RelativeLayout id_title_layout) {
    this.rootView = rootView;
    this.id_again_password = id_again_password;
    this.id_back_btn = id_back_btn;
    this.id_btnSave = id_btnSave;
    this.id_et1 = id_et1;
    this.id_et2 = id_et2;
    this.id_et3 = id_et3;
    this.id_new_password = id_new_password;
    this.id_old_password = id_old_password;
    this.id_title = id_title;
    this.id_title_layout = id_title_layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which the LinearLayout cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.vmycam1214_ac_dev_set_password, parent, false);
    // With attachToParent true the parent is dereferenced, so a non-null parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups follow alphabetical order of the ids; with id__again_password present and
      // id__back_btn missing, the break after the second lookup reports id__back_btn.
      id = R.id.id__again_password;
      EditText id_again_password = ViewBindings.findChildViewById(rootView, id);
      if (id_again_password == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton id_back_btn = ViewBindings.findChildViewById(rootView, id);
      if (id_back_btn == null) {
        break missingId;
      }

      id = R.id.id__btnSave;
      Button id_btnSave = ViewBindings.findChildViewById(rootView, id);
      if (id_btnSave == null) {
        break missingId;
      }

      // id__et1 to id__et3 are looked up as TextView; a view of an unrelated class under these ids
      // would fail at the assignment through the generic cast.
      id = R.id.id__et1;
      TextView id_et1 = ViewBindings.findChildViewById(rootView, id);
      if (id_et1 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView id_et2 = ViewBindings.findChildViewById(rootView, id);
      if (id_et2 == null) {
        break missingId;
      }

      id = R.id.id__et3;
      TextView id_et3 = ViewBindings.findChildViewById(rootView, id);
      if (id_et3 == null) {
        break missingId;
      }

      id = R.id.id__new_password;
      EditText id_new_password = ViewBindings.findChildViewById(rootView, id);
      if (id_new_password == null) {
        break missingId;
      }

      id = R.id.id__old_password;
      EditText id_old_password = ViewBindings.findChildViewById(rootView, id);
      if (id_old_password == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView id_title = ViewBindings.findChildViewById(rootView, id);
      if (id_title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout id_title_layout = ViewBindings.findChildViewById(rootView, id);
      if (id_title_layout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires a LinearLayout.
      return new SetPasswordBinding((LinearLayout) rootView, id_again_password, id_back_btn,
          id_btnSave, id_et1, id_et2, id_et3, id_new_password, id_old_password, id_title,
          id_title_layout);
    }
    // id still holds the failed id; the resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
