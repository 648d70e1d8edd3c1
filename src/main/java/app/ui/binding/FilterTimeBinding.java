package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the calendar and the no-filter-time label of the filter-time layout; both are required.
 */
public final class FilterTimeBinding implements b_2 {
  @l0_2
  public final NestedScrollView rootView;

  @l0_2
  public final MaterialCalendarView calendarView;

  @l0_2
  public final TextView tvNoFilterTime;

  public FilterTimeBinding(@l0_2 NestedScrollView rootView,
      @l0_2 MaterialCalendarView calendarView, @l0_2 TextView tvNoFilterTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvNoFilterTime = tvNoFilterTime;
  }

  @Override
  @l0_2
  public NestedScrollView d() {
    return rootView;
  }

  @l0_2
  public static FilterTimeBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FilterTimeBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only provides layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.vmycam1214_layout_filte_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FilterTimeBinding bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Exits at the first missing view, leaving its id for the error message below.
    missingId: {
      id = R.Id.id__calendarView;
      MaterialCalendarView calendarView = (MaterialCalendarView) c_2.a(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.Id.id__tv_no_filte_time;
      TextView tvNoFilterTime = (TextView) c_2.a(rootView, id);
      if (tvNoFilterTime == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so the layout must have that as its top element.
      return new FilterTimeBinding((NestedScrollView) rootView, calendarView, tvNoFilterTime);
    }
    // Only reached after a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
