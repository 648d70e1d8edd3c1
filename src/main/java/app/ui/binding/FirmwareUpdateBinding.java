/*
 * Inflates R.layout.vmycam1214_ac_device_fireware and binds eight views beside the LinearLayout
 * root: the update Button, the back ImageButton, the title and its RelativeLayout, a LinearLayout
 * with id recyclerView_head, and three TextViews, tv_current, tv_new and tv_new_log. Both inflate
 * overloads inflate without attaching and then call bind. bind looks up each id in turn and throws
 * a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class FirmwareUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Bound from R.id.recyclerView_head and typed LinearLayout, so the layout's view with that id
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout recyclerviewHead;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewLog;

  public FirmwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout recyclerviewHead,
      @NonNull TextView tvCurrent, @NonNull TextView tvNew, @NonNull TextView tvNewLog) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.recyclerviewHead = recyclerviewHead;
    this.tvCurrent = tvCurrent;
    this.tvNew = tvNew;
    this.tvNewLog = tvNewLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts;
    // a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.vmycam1214_ac_device_fireware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if btn_update is present but id__back_btn is
      // missing, the message names id__back_btn, and the six later ids are not tried.
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.recyclerView_head;
      LinearLayout recyclerviewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHead == null) {
        break missingId;
      }

      // tv_current, tv_new and tv_new_log are all TextViews passed as adjacent constructor
      // arguments, so their order here must match the field order.
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_log;
      TextView tvNewLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FirmwareUpdateBinding((LinearLayout) rootView, btnUpdate, idBackBtn, idTitle,
          idTitleLayout, recyclerviewHead, tvCurrent, tvNew, tvNewLog);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
