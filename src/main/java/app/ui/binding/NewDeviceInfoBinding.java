/*
 * Binds the views of one screen layout: a title bar with a back button and title text, two
 * buttons, a LinearLayout, and nine text views tvCh1 to tvCh9. inflate creates the layout and
 * forwards its root to bind. bind resolves fifteen children in a fixed order and either builds the
 * binding or throws, naming the first child that is absent. Fields are final and set once by the
 * constructor, so later changes to the view tree aren't reflected.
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
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button checkVersionButton;

  @NonNull
  public final Button rebootButton;

  @NonNull
  public final LinearLayout layoutMCode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCh1;

  @NonNull
  public final TextView tvCh2;

  @NonNull
  public final TextView tvCh3;

  @NonNull
  public final TextView tvCh4;

  @NonNull
  public final TextView tvCh5;

  @NonNull
  public final TextView tvCh6;

  @NonNull
  public final TextView tvCh7;

  @NonNull
  public final TextView tvCh8;

  @NonNull
  public final TextView tvCh9;

  /**
   * Arguments are kept as passed, with no null checks; bind supplies only views it actually found.
   */
  public NewDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button checkVersionButton, @NonNull Button rebootButton,
      @NonNull LinearLayout layoutMCode, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvCh1, @NonNull TextView tvCh2,
      @NonNull TextView tvCh3, @NonNull TextView tvCh4, @NonNull TextView tvCh5,
      @NonNull TextView tvCh6, @NonNull TextView tvCh7, @NonNull TextView tvCh8,
      @NonNull TextView tvCh9) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkVersionButton = checkVersionButton;
    this.rebootButton = rebootButton;
    this.layoutMCode = layoutMCode;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.tvCh1 = tvCh1;
    this.tvCh2 = tvCh2;
    this.tvCh3 = tvCh3;
    this.tvCh4 = tvCh4;
    this.tvCh5 = tvCh5;
    this.tvCh6 = tvCh6;
    this.tvCh7 = tvCh7;
    this.tvCh8 = tvCh8;
    this.tvCh9 = tvCh9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters and stays detached; adding
    // it to a tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, which bind needs; with true the inflater
    // would hand back the parent instead. The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.vmycam1214_ac_dev_info_new_device, parent, false);
    // A true flag with a null parent fails at this call, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDeviceInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly that view. If
    // the first three tv_ch views exist but id__tv_ch4 does not, id stays at R.id.id__tv_ch4, and
    // tv_ch5 to tv_ch9 are never searched.
    missingId: {
      // id__back_btn, id__title and id__title_layout are also required by SelectWeekBinding and
      // TransferPrepareBinding, so a title bar shared by these layouts must keep all three ids for
      // each bind to succeed.
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__btn_check_version;
      Button checkVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionButton == null) {
        break missingId;
      }

      id = R.id.id__btn_reboot;
      Button rebootButton = ViewBindings.findChildViewById(rootView, id);
      if (rebootButton == null) {
        break missingId;
      }

      id = R.id.id__layout_m_code_8;
      LinearLayout layoutMCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMCode == null) {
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

      id = R.id.id__tv_ch1;
      TextView tvCh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch2;
      TextView tvCh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch3;
      TextView tvCh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch4;
      TextView tvCh4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch5;
      TextView tvCh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch6;
      TextView tvCh6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch7;
      TextView tvCh7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh7 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch8;
      TextView tvCh8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh8 == null) {
        break missingId;
      }

      id = R.id.id__tv_ch9;
      TextView tvCh9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh9 == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this point instead of the missing-view
      // exception.
      return new NewDeviceInfoBinding((LinearLayout) rootView, backButton, checkVersionButton,
          rebootButton, layoutMCode, titleText, titleLayout, tvCh1, tvCh2, tvCh3, tvCh4, tvCh5,
          tvCh6, tvCh7, tvCh8, tvCh9);
    }
    // Turns the numeric id back into its package:type/name form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
