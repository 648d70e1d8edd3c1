/*
 * Binds a time-range layout whose LinearLayout root holds a start group and an end group, each
 * with a value text. Both inflate overloads create it from time_section and hand it to bind. bind
 * finds the four children by id, checking end before start. It returns the binding, or throws
 * naming the first missing id. All fields are final and assigned once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class TimeSectionBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView endValueText;

  @NonNull
  public final TextView startValueText;

  public TimeSectionBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout endLayout,
      @NonNull LinearLayout startLayout, @NonNull TextView endValueText,
      @NonNull TextView startValueText) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.endValueText = endValueText;
    this.startValueText = startValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSectionBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the returned view as this layout's root.
    // A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.time_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSectionBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so that a break reports the missing child. The end views are checked
    // before the start views.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.ll_end;
      // Returns null when rootView has no child with this id. A child that is not a LinearLayout
      // throws ClassCastException at the assignment.
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, R.id.ll_end);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, R.id.ll_start);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_end_value;
      TextView endValueText = ViewBindings.findChildViewById(rootView, R.id.tv_show_end_value);
      if (endValueText == null) {
        break missingId;
      }

      id = R.id.tv_show_start_value;
      TextView startValueText = ViewBindings.findChildViewById(rootView, R.id.tv_show_start_value);
      if (startValueText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new TimeSectionBinding2((LinearLayout) rootView, endLayout, startLayout, endValueText,
          startValueText);
    }
    // For example, if both ll_start and tv_show_start_value are absent, the lookups stop at
    // ll_start. Only R.id.ll_start's resource name appears in the message, and the last lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
