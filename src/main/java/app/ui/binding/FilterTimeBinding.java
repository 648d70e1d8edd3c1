/*
 * Wraps the filter-time layout, whose root is a NestedScrollView, with typed access to a calendar
 * view and a text view. inflate builds the layout detached, attaches it on request and then calls
 * bind. bind resolves both children and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class FilterTimeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView tvNoFilterTime;

  public FilterTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView tvNoFilterTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvNoFilterTime = tvNoFilterTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment, if requested, is done by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.vmycam1214_layout_filte_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTimeBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.id__calendarView;
      MaterialCalendarView calendarView = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.id__tv_no_filte_time;
      TextView tvNoFilterTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFilterTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView.
      return new FilterTimeBinding((NestedScrollView) rootView, calendarView, tvNoFilterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; if both are missing, the calendar's ID is the one
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
