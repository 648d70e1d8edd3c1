/*
 * Gives typed, direct access to the views of one inflated screen layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, or a
 * caller passes an existing root to bind directly. bind resolves five required children and only
 * then calls the constructor, which just stores them. Every field is final and set once, so the
 * object holds a fixed set of references into that tree.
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

public final class ActivityBleSetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnResearch;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView idTvListenFail;

  /**
   * Stores its arguments without checking them; going through bind is what guarantees that each
   * view was found in rootView's tree.
   */
  public ActivityBleSetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResearch,
      @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull TextView idTvListenFail) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.idTvListenFail = idTvListenFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // left to the explicit addView. Passing attachToParent true with a null parent makes that
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vmycam1214_activity_ble_set2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleSetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; stop at the first one that is missing.
    int id;
    // id always holds the last ID tried, so after a break it names the child that was not found,
    // and the lookups after it never run.
    missingId: {
      id = R.id.btn_research;
      Button btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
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

      id = R.id.id__tv_listen_fail;
      TextView idTvListenFail = ViewBindings.findChildViewById(rootView, id);
      if (idTvListenFail == null) {
        break missingId;
      }

      return new ActivityBleSetBinding((RelativeLayout) rootView, btnResearch, idBackBtn, idTitle,
          idTitleLayout, idTvListenFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
