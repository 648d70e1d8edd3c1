/*
 * Gives typed, final references to the views of one inflated layout: a LinearLayout root and seven
 * children, among them a button, a text field and a RecyclerView. Both inflate overloads build the
 * view tree and pass it to bind. bind finds every child by id and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find. getRoot hands
 * back the root so it can be attached or used as screen content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AddDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the views as given, with no checks; only bind guarantees that all of them are present
   * and belong to the same tree.
   */
  public AddDevBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etName, @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout llMaster,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.llMaster = llMaster;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout attributes be applied, while attachment stays false
    // here so that addView does it only on request. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_add_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDevBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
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

      id = R.id.ll_master;
      LinearLayout llMaster = ViewBindings.findChildViewById(rootView, id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The layout's root must be a LinearLayout, or
      // this cast throws ClassCastException instead of the missing-view error.
      return new AddDevBinding((LinearLayout) rootView, btnAdd, etName, idBackBtn, idTitle,
          idTitleLayout, llMaster, recyclerView);
    }
    // Lookups run in field order, so if et_name and ll_master were both absent, only et_name would
    // be reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
