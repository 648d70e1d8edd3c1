/*
 * Wraps one inflated time-settings screen and holds typed references to its back and menu buttons,
 * title bar, time picker, and four row layouts that each pair with a text view. Both inflate
 * overloads create the view tree and pass it to bind, and a caller with an existing view can call
 * bind directly. bind resolves every child once and throws on the first absent one, so after
 * construction the fields give direct access with no further lookups. A binding shares no state
 * beyond the view tree it was built from.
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

import com.galnozo.android.Customize.VMyCam1214TimePickerView;

import top.kdzn.vmycam.android.R;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from, and inflating again yields a new binding.
 */
public final class AcDevTimeNewDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout checkTimeTypeLayout;

  @NonNull
  public final LinearLayout deviceTimeLayout;

  @NonNull
  public final LinearLayout ntpServerLayout;

  @NonNull
  public final LinearLayout timeZoneLayout;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final VMyCam1214TimePickerView timePicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView checkTimeTypeText;

  @NonNull
  public final TextView deviceTimeText;

  @NonNull
  public final TextView ntpServerText;

  @NonNull
  public final TextView timeZoneText;

  public AcDevTimeNewDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout checkTimeTypeLayout,
      @NonNull LinearLayout deviceTimeLayout, @NonNull LinearLayout ntpServerLayout,
      @NonNull LinearLayout timeZoneLayout, @NonNull Button menuButton,
      @NonNull VMyCam1214TimePickerView timePicker, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView checkTimeTypeText,
      @NonNull TextView deviceTimeText, @NonNull TextView ntpServerText,
      @NonNull TextView timeZoneText) {
    // The constructor stores references and checks nothing; bind is where each view's presence is
    // verified before this runs.
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkTimeTypeLayout = checkTimeTypeLayout;
    this.deviceTimeLayout = deviceTimeLayout;
    this.ntpServerLayout = ntpServerLayout;
    this.timeZoneLayout = timeZoneLayout;
    this.menuButton = menuButton;
    this.timePicker = timePicker;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.checkTimeTypeText = checkTimeTypeText;
    this.deviceTimeText = deviceTimeText;
    this.ntpServerText = ntpServerText;
    this.timeZoneText = timeZoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDevTimeNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDevTimeNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout's own
    // root; a non-null parent only supplies its layout parameters.
    View root = inflater.inflate(R.layout.vmycam1214_ac_dev_time_new_device, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDevTimeNewDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which the
    // code after the block reports; if the back button and the time picker were both absent, the
    // back button's id is named because it is tried first.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__ll_check_time_type;
      LinearLayout checkTimeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeTypeLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_device_time;
      LinearLayout deviceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_NTP_server;
      LinearLayout ntpServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntpServerLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_time_zone;
      LinearLayout timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.id__time_picker;
      VMyCam1214TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_check_time_type;
      TextView checkTimeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeTypeText == null) {
        break missingId;
      }

      id = R.id.id__tv_device_time;
      TextView deviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeText == null) {
        break missingId;
      }

      id = R.id.id__tv_NTP_server;
      TextView ntpServerText = ViewBindings.findChildViewById(rootView, id);
      if (ntpServerText == null) {
        break missingId;
      }

      id = R.id.id__tv_time_zone;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      // Reaching here means all thirteen children were found.
      return new AcDevTimeNewDeviceBinding((RelativeLayout) rootView, backButton,
          checkTimeTypeLayout, deviceTimeLayout, ntpServerLayout, timeZoneLayout, menuButton,
          timePicker, titleText, titleLayout, checkTimeTypeText, deviceTimeText, ntpServerText,
          timeZoneText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
