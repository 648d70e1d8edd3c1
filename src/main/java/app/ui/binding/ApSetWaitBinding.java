/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout.
 * inflate builds the view tree and hands it to bind, which looks up five child views by ID in a
 * fixed order and builds the instance only when every lookup succeeds. bind can also be called
 * directly on a tree inflated elsewhere, and the final fields are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ApSetWaitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final Button idBtAPSetSucceed;

  @NonNull
  public final TextView idTvListenFail;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Parameters come in a different order from the fields. idTitle and idTvListenFail are both
   * TextView, so swapping them at a call site would still compile and bind the wrong views.
   */
  public ApSetWaitBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull Button idBtAPSetSucceed, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull TextView idTvListenFail) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idBtAPSetSucceed = idBtAPSetSucceed;
    this.idTvListenFail = idTvListenFail;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent only supplies layout
   * parameters, and it is then added with addView when requested. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_activity_apset_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSetWaitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the return and jumps to the exception below with id still holding the
    // failed lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__bt_AP_set_succeed;
      Button idBtAPSetSucceed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (idBtAPSetSucceed == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_listen_fail;
      TextView idTvListenFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvListenFail == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all five lookups succeed.
      return new ApSetWaitBinding((RelativeLayout) rootView, idBackBtn, idBtAPSetSucceed,
          idTitle, idTitleLayout, idTvListenFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
