/*
 * Binds a layout whose root is a RelativeLayout and which must contain seven children with known
 * ids: an ImageButton, a Button, three TextViews, a nested RelativeLayout and a LinearLayout. A
 * binding is obtained through inflate or bind, and bind checks every child before building it, so
 * a returned binding never holds a null field. Field names differ from the resource ids they come
 * from, and bind is where one maps to the other; for example, nextText comes from id__next1 and
 * topLayout from top_ll.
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

import top.kdzn.vmycam.android.R;

public final class InitDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView wifiRequireText;

  @NonNull
  public final LinearLayout topLayout;

  public InitDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button nextBtn, @NonNull TextView nextText, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView wifiRequireText,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.nextBtn = nextBtn;
    this.nextText = nextText;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.wifiRequireText = wifiRequireText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching; passing parent still lets the inflater
    // build the root's layout params against it.
    View root = inflater.inflate(R.layout.vmycam1214_activity_init_device, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run from id__back_btn to top_ll in field order, so the exception reports only the
    // earliest absent id even when several are missing.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__next;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.id__next1;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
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

      id = R.id.id__tx_wifi_require;
      TextView wifiRequireText = ViewBindings.findChildViewById(rootView, id);
      if (wifiRequireText == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the found children go in the
      // constructor's parameter order.
      return new InitDeviceBinding((RelativeLayout) rootView, backBtn, nextBtn, nextText, titleText,
          titleLayout, wifiRequireText, topLayout);
    }
    // getResourceName gives the full package:type/entry name of the absent id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
