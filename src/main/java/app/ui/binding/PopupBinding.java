/*
 * Wraps a small layout whose LinearLayout root holds two Buttons and an EditText. inflate builds
 * the tree and passes it to bind, which finds the three children by ID and builds the binding only
 * if all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button id_button1_sure;

  @NonNull
  public final Button id_button2_cancel;

  /**
   * bind only locates this EditText and sets no text, hint or input type on it.
   */
  @NonNull
  public final EditText id_server_id;

  /**
   * Arguments follow the same order as the field declarations and the lookups in bind. The two
   * Button parameters share a type, so swapping them would still compile.
   */
  public PopupBinding(@NonNull LinearLayout rootView, @NonNull Button id_button1_sure,
      @NonNull Button id_button2_cancel, @NonNull EditText id_server_id) {
    this.rootView = rootView;
    this.id_button1_sure = id_button1_sure;
    this.id_button2_cancel = id_button2_cancel;
    this.id_server_id = id_server_id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout parameters, and the view is attached
   * afterwards by addView. With attachToParent true, a null parent fails there.
   */
  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if id__button2_cancel is absent, the first button is found, id stays at the second
    // ID, and the lookup for id__server_id never runs.
    missingId: {
      id = R.id.id__button1_sure;
      Button id_button1_sure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (id_button1_sure == null) {
        break missingId;
      }

      id = R.id.id__button2_cancel;
      Button id_button2_cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (id_button2_cancel == null) {
        break missingId;
      }

      id = R.id.id__server_id;
      EditText id_server_id = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (id_server_id == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new PopupBinding((LinearLayout) rootView, id_button1_sure, id_button2_cancel,
          id_server_id);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
