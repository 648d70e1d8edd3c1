/*
 * Binds the dialog_device_setting layout, where five buttons and one text view are found by id
 * under the root, and the root is stored twice, as rootView and as rootLayout. The inflate
 * overloads create the tree and delegate to bind. bind returns an instance only if every id lookup
 * succeeds and throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DeviceSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button idBtnCancel;

  @NonNull
  public final Button rlAlarm;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button rlDelete;

  @NonNull
  public final Button rlSet;

  @NonNull
  public final Button rlShare;

  @NonNull
  public final TextView tvDeviceSn;

  public DeviceSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button idBtnCancel,
      @NonNull Button rlAlarm, @NonNull LinearLayout rootLayout, @NonNull Button rlDelete,
      @NonNull Button rlSet, @NonNull Button rlShare, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.idBtnCancel = idBtnCancel;
    this.rlAlarm = rlAlarm;
    this.rootLayout = rootLayout;
    this.rlDelete = rlDelete;
    this.rlSet = rlSet;
    this.rlShare = rlShare;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root, which is the view bind
    // has to receive; parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_device_setting, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups are checked in order, so only the first missing id is reported; if rl_alarm is
    // absent, rl_delete and the rest are not searched.
    missingId: {
      id = R.id.id__btn_cancel;
      Button idBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (idBtnCancel == null) {
        break missingId;
      }

      id = R.id.rl_alarm;
      Button rlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarm == null) {
        break missingId;
      }

      // rootLayout has no lookup of its own: it is the root cast to LinearLayout, so it and
      // rootView refer to the same object, and a root of another type throws ClassCastException
      // here before rl_delete is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_delete;
      Button rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_set;
      Button rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.rl_share;
      Button rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      return new DeviceSettingDialogBinding((LinearLayout) rootView, idBtnCancel, rlAlarm,
          rootLayout, rlDelete, rlSet, rlShare, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
