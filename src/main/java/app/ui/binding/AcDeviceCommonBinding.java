/*
 * Turns one layout, rooted at a LinearLayout, into a holder of typed references to its back
 * button, title texts, title bar, MenuListView and head and foot containers. Both inflate
 * overloads inflate that layout and pass its root to bind, which can also take a root inflated
 * elsewhere. bind looks up each required child by id and throws a NullPointerException naming the
 * first absent one, so a holder is only built when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public final class AcDeviceCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleBtnText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Same object as rootView: bind fills this slot by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MenuListView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewFoot;

  @NonNull
  public final LinearLayout recyclerViewHead;

  public AcDeviceCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull TextView titleText, @NonNull TextView titleBtnText,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout layout,
      @NonNull MenuListView recyclerView, @NonNull LinearLayout recyclerViewFoot,
      @NonNull LinearLayout recyclerViewHead) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleText = titleText;
    this.titleBtnText = titleBtnText;
    this.titleLayout = titleLayout;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.recyclerViewFoot = recyclerViewFoot;
    this.recyclerViewHead = recyclerViewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDeviceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDeviceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's own root rather than parent,
    // which is what bind needs; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.vmycam1214_ac_device_common, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDeviceCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id set to the lookup that failed; for example, if the back button is found
    // but R.id.id__title is not, id still holds that title id and the exception names it. Checks
    // run top to bottom, so only the first absent view is reported.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_title_btn;
      TextView titleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException on a root that is not a LinearLayout, but only once
      // the four lookups above have passed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      MenuListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_foot;
      LinearLayout recyclerViewFoot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFoot == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      LinearLayout recyclerViewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      return new AcDeviceCommonBinding((LinearLayout) rootView, backBtn, titleText, titleBtnText,
          titleLayout, layout, recyclerView, recyclerViewFoot, recyclerViewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
