/*
 * Binds a chooser layout whose LinearLayout root holds cancel and confirm buttons, a custom wheel
 * view and a title text. The inflate overloads create it from vmycam1214_ptz_choose_layout and
 * delegate to bind. bind looks up the four children in order, returns a binding holding them, or
 * throws naming the first missing id. Fields are final and set only in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final VMyCam1214WheelView ptzWheel;

  @NonNull
  public final TextView titleText;

  public PtzChooseBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button sureButton, @NonNull VMyCam1214WheelView ptzWheel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.ptzWheel = ptzWheel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false returns this layout's root rather than the
    // parent. When attachToParent is true, the following addView requires a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_ptz_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzChooseBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the missing child.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.id__btn_cancel;
      // Returns null when the id is absent under rootView. A view of the wrong class throws
      // ClassCastException at this assignment.
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.id__btn_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.id__btn_sure;
      Button sureButton = ViewBindings.findChildViewById(rootView, R.id.id__btn_sure);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.id__ptz;
      // The custom wheel type must match the view inflated for id__ptz, or the implicit cast
      // fails.
      VMyCam1214WheelView ptzWheel = ViewBindings.findChildViewById(rootView, R.id.id__ptz);
      if (ptzWheel == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.id__title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires a LinearLayout root.
      return new PtzChooseBinding((LinearLayout) rootView, cancelButton, sureButton, ptzWheel,
          titleText);
    }
    // For example, if id__ptz is missing, both buttons are found, the wheel lookup breaks, and
    // id__title is never checked. The message names id__ptz's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
