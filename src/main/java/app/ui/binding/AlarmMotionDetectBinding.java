/*
 * Exposes the views of a layout with a list under a title bar as typed fields. inflate creates the
 * view tree and passes its root to bind. bind resolves four required children (back button, list,
 * title text and title layout) in a fixed order and returns them in one holder. If a child is
 * missing, binding stops with a NullPointerException naming the first absent id. A layout change
 * that drops or renames one of these ids therefore fails at bind time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AlarmMotionDetectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Only the reference is held. The binding sets no adapter, so filling the list is up to the
   * caller.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  public AlarmMotionDetectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListView listView, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.listView = listView;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmMotionDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmMotionDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and attaching happens below. That way the returned
    // root is the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.vmycam1214_ac_alarm_motiondetect, parent, false);
    // Passing attachToParent as true with a null parent throws, because addView is called on
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmMotionDetectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups run back button, list, title, title layout. The first null breaks here with id
    // naming it. For example, a missing list leaves id at R.id.id__list.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.id__back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__list;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.id__list);
      if (listView == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.id__title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.id__title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      return new AlarmMotionDetectBinding((LinearLayout) rootView, backButton, listView, titleText,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
