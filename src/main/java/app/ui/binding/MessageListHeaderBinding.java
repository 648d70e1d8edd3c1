/*
 * Binds a list header layout, holding references to its LinearLayout root, two nested LinearLayout
 * areas and three text views. inflate builds the tree and passes it to bind, which checks five
 * children in order and throws on the first one missing. All references are final and fixed once
 * the binding is built.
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

public final class MessageListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterArea;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout deviceArea;

  public MessageListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterArea, @NonNull TextView alarmText, @NonNull TextView deviceText,
      @NonNull TextView timeText, @NonNull LinearLayout deviceArea) {
    this.rootView = rootView;
    this.filterArea = filterArea;
    this.alarmText = alarmText;
    this.deviceText = deviceText;
    this.timeText = timeText;
    this.deviceArea = deviceArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the header is not yet in parent; parent only supplies
    // layout params, and addView then adds it when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_item_message_listview_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The five lookups run in this order, so with both id__tv_filte_time and ll_filte_device
      // absent, the message names id__tv_filte_time.
      id = R.id.id__ll_filte_area;
      LinearLayout filterArea = ViewBindings.findChildViewById(rootView, id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.id__tv_filte_alarm;
      TextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.id__tv_filte_device;
      TextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.id__tv_filte_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.ll_filte_device;
      LinearLayout deviceArea = ViewBindings.findChildViewById(rootView, id);
      if (deviceArea == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new MessageListHeaderBinding((LinearLayout) rootView, filterArea, alarmText, deviceText,
          timeText, deviceArea);
    }
    // id still holds the value set just before the failing lookup, and getResourceName gives its
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
