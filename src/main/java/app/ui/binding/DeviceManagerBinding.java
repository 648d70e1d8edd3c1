/*
 * Gathers the nine required children of the ac_device_manager layout behind final fields of one
 * object: two buttons, a back button, four text views, a title text and a title container. inflate
 * builds the tree and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind searches for each child by id and builds the object only when every search
 * succeeds, throwing otherwise. A caller that gets an instance from bind can therefore use every
 * field without null checks.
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

public final class DeviceManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSoftVersion;

  public DeviceManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnReboot,
      @NonNull Button btnRestore, @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull TextView tvMac, @NonNull TextView tvModel,
      @NonNull TextView tvSn, @NonNull TextView tvSoftVersion) {
    this.rootView = rootView;
    this.btnReboot = btnReboot;
    this.btnRestore = btnRestore;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.tvMac = tvMac;
    this.tvModel = tvModel;
    this.tvSn = tvSn;
    this.tvSoftVersion = tvSoftVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container to resolve its layout params
    // against, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root rather than parent, and
    // bind must receive that root; attaching happens just below instead.
    View root = inflater.inflate(R.layout.ac_device_manager, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findChildViewById searches the root's descendants and yields null when no view has the id;
    // each null jumps past the constructor with id left set, e.g. a layout lacking tv_sn but
    // holding all views searched before it ends with id set to tv_sn.
    missingId: {
      id = R.id.btn_reboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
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

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_soft_version;
      TextView tvSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when every
      // child was found.
      return new DeviceManagerBinding((LinearLayout) rootView, btnReboot, btnRestore, idBackBtn,
          idTitle, idTitleLayout, tvMac, tvModel, tvSn, tvSoftVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
