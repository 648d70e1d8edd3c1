/*
 * Gives typed access to a time picker panel with a title, start and end wheels, and cancel and
 * confirm labels. inflate builds the panel from its layout without attaching it and optionally
 * adds it to a parent. bind then looks up five required descendants by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class TimeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * These fields are typed TextView but bound to id__btn_cancel and id__btn_sure. The layout may
   * declare a Button under those ids, since Button extends TextView, but not an unrelated view
   * class.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  /**
   * endWheel comes from id__end and startWheel from id__start. Both share a type, so swapping them
   * in the constructor call would compile and exchange the wheels.
   */
  @NonNull
  public final VMyCam1214WheelView endWheel;

  @NonNull
  public final VMyCam1214WheelView startWheel;

  @NonNull
  public final TextView titleText;

  public TimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView sureText, @NonNull VMyCam1214WheelView endWheel,
      @NonNull VMyCam1214WheelView startWheel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.endWheel = endWheel;
    this.startWheel = startWheel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_time_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.id__btn_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id__btn_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.id__end;
      VMyCam1214WheelView endWheel = ViewBindings.findChildViewById(rootView, id);
      if (endWheel == null) {
        break missingId;
      }

      id = R.id.id__start;
      VMyCam1214WheelView startWheel = ViewBindings.findChildViewById(rootView, id);
      if (startWheel == null) {
        break missingId;
      }

      // Other bindings also look up id__title, but each lookup searches only below its own root,
      // so the shared id does not clash.
      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TimeLayoutBinding((LinearLayout) rootView, cancelText, sureText, endWheel,
          startWheel, titleText);
    }
    // Example: if id__btn_cancel and id__btn_sure are found but id__end is not, id holds
    // R.id.id__end and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
