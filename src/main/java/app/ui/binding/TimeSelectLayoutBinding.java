/*
 * Binds a picker layout holding five VMyCam1214WheelView views, named for year, month, day, hour
 * and minutes, under a LinearLayout root. inflate inflates the layout and passes its root to bind,
 * which finds each wheel by id and throws a NullPointerException naming the first one that is
 * absent. The wheels are held as separate fields, and nothing here ties their values to each
 * other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import top.kdzn.vmycam.android.R;

public final class TimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field order is day, hour, mins, month, year, which is also the lookup order in bind and the
   * constructor's parameter order.
   */
  @NonNull
  public final VMyCam1214WheelView dayWheel;

  @NonNull
  public final VMyCam1214WheelView hourWheel;

  @NonNull
  public final VMyCam1214WheelView minsWheel;

  @NonNull
  public final VMyCam1214WheelView monthWheel;

  @NonNull
  public final VMyCam1214WheelView yearWheel;

  public TimeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VMyCam1214WheelView dayWheel, @NonNull VMyCam1214WheelView hourWheel,
      @NonNull VMyCam1214WheelView minsWheel, @NonNull VMyCam1214WheelView monthWheel,
      @NonNull VMyCam1214WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minsWheel = minsWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout lacks id__month, the day, hour and mins wheels are found, the break
      // leaves id as R.id.id__month, and the message names that id.
      id = R.id.id__day;
      // Each match is cast to VMyCam1214WheelView on assignment, so a view with this id but of
      // another class throws ClassCastException.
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

      id = R.id.id__year;
      VMyCam1214WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      return new TimeSelectLayoutBinding((LinearLayout) rootView, dayWheel, hourWheel, minsWheel,
          monthWheel, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives the layout's own root; parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.vmycam1214_time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
