/*
 * Binds a LinearLayout root holding cancel and confirm labels, a title and five wheel views for
 * year, month, day, hour and minutes. inflate builds the layout and hands its root to bind. bind
 * checks eight child ids in a fixed order and fails on the first absent one, reporting its id
 * name. Each wheel is a separate final field, and this binding sets no values or ranges on any of
 * them.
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

public final class TimeLayoutBinding2 implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView cancelButton;

  @NonNull public final TextView sureButton;

  /**
   * All five wheels share the VMyCam1214WheelView type, so a wheel placed under the wrong id would
   * still bind without a ClassCastException; only the id tells them apart.
   */
  @NonNull public final VMyCam1214WheelView dayWheel;

  @NonNull public final VMyCam1214WheelView hourWheel;

  @NonNull public final VMyCam1214WheelView minsWheel;

  @NonNull public final VMyCam1214WheelView monthWheel;

  @NonNull public final TextView title;

  @NonNull public final VMyCam1214WheelView yearWheel;

  public TimeLayoutBinding2(@NonNull LinearLayout root, @NonNull TextView cancelButton,
      @NonNull TextView sureButton, @NonNull VMyCam1214WheelView dayWheel,
      @NonNull VMyCam1214WheelView hourWheel, @NonNull VMyCam1214WheelView minsWheel,
      @NonNull VMyCam1214WheelView monthWheel, @NonNull TextView title,
      @NonNull VMyCam1214WheelView yearWheel) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minsWheel = minsWheel;
    this.monthWheel = monthWheel;
    this.title = title;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the add below requires a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order by name, not year-to-minute order. For example, if
    // both the month and year wheels are missing, the error names R.id.id__month because it comes
    // first.
    missingId: {
      id = R.id.id__btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.id__btn_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.id__day;
      VMyCam1214WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.id__hour;
      VMyCam1214WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.id__mins;
      VMyCam1214WheelView minsWheel = ViewBindings.findChildViewById(rootView, id);
      if (minsWheel == null) {
        break missingId;
      }

      id = R.id.id__month;
      VMyCam1214WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__year;
      VMyCam1214WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TimeLayoutBinding2((LinearLayout) rootView, cancelButton, sureButton, dayWheel,
          hourWheel, minsWheel, monthWheel, title, yearWheel);
    }
    // id still holds the value set by the failing step, so the message names the first missing
    // view in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
