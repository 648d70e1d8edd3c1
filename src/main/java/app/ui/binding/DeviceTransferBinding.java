/*
 * Wraps one inflated layout tree and exposes its root LinearLayout plus eleven required child
 * views as final fields, so callers reach each widget without their own lookups. Either inflate
 * overload builds the view tree and hands it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind resolves every child before calling the constructor, so an
 * instance it returns never holds a null field. A missing child aborts binding with an exception
 * naming its resource id, and nothing is cached or shared between instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete widgets.
 */
public final class DeviceTransferBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts it to LinearLayout, so the layout must start with that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etInputUser;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idBtnGetCode;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout llTransferInput;

  @NonNull
  public final LinearLayout llTransferLoading;

  @NonNull
  public final TextView tvTransferTitle;

  @NonNull
  public final TextView tvTransferTitle1;

  /**
   * Stores the given views as they are, with no lookup or null check; only bind guarantees they
   * come from one tree and are non-null.
   */
  public DeviceTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etInputUser, @NonNull ImageButton idBackBtn,
      @NonNull TextView idBtnGetCode, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull ImageView ivFrame,
      @NonNull LinearLayout llTransferInput, @NonNull LinearLayout llTransferLoading,
      @NonNull TextView tvTransferTitle, @NonNull TextView tvTransferTitle1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputUser = etInputUser;
    this.idBackBtn = idBackBtn;
    this.idBtnGetCode = idBtnGetCode;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.ivFrame = ivFrame;
    this.llTransferInput = llTransferInput;
    this.llTransferLoading = llTransferLoading;
    this.tvTransferTitle = tvTransferTitle;
    this.tvTransferTitle1 = tvTransferTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same rootView on every call, narrowed to LinearLayout, which the ViewBinding
    // contract allows since it is still a View.
    return rootView;
  }

  @NonNull
  public static DeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching,
    // when asked for, happens in the next step through addView.
    View root = inflater.inflate(top.kdzn.vmycam.android.R.layout.vmycam1214_activity_device_transer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, but the children are looked up under root the same way in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DeviceTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    // After a break, id still holds the last resource id tried, so it names exactly the child that
    // failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if btn_next is found
      // but et_input_user is not, id is left at et_input_user's id and no later child is checked.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_user;
      EditText etInputUser = ViewBindings.findChildViewById(rootView, id);
      if (etInputUser == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_get_code;
      TextView idBtnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (idBtnGetCode == null) {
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

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ll_transfer_input;
      LinearLayout llTransferInput = ViewBindings.findChildViewById(rootView, id);
      if (llTransferInput == null) {
        break missingId;
      }

      id = R.id.ll_transfer_loading;
      LinearLayout llTransferLoading = ViewBindings.findChildViewById(rootView, id);
      if (llTransferLoading == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title;
      TextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title1;
      TextView tvTransferTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DeviceTransferBinding((LinearLayout) rootView, btnNext, etInputUser, idBackBtn,
          idBtnGetCode, idTitle, idTitleLayout, ivFrame, llTransferInput, llTransferLoading,
          tvTransferTitle, tvTransferTitle1);
    }
    // getResourceName gives a name of the form package:type/entry, so the message shows the absent
    // view's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning null, so a layout mismatch fails at
    // bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
