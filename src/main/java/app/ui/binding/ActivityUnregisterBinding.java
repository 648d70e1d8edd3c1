/*
 * Binds a layout rooted at a RelativeLayout to typed references for a back button, title text and
 * title bar, an EditText, a CheckBox and a next Button. Either inflate overload inflates the
 * layout and passes its root to bind, which finds the six children by id and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ActivityUnregisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView titleText;

  /**
   * A child RelativeLayout found by id, a different object from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  public ActivityUnregisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CheckBox cbEye, @NonNull EditText etPwd,
      @NonNull Button nextBtn, @NonNull TextView titleText, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbEye = cbEye;
    this.etPwd = etPwd;
    this.nextBtn = nextBtn;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root instead of parent; the
    // flag is applied by hand below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.vmycam1214_activity_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // On a break id keeps the id of the lookup that failed: if only R.id.id__et_pwd is absent, the
    // back button and checkbox lookups pass, the third lookup breaks, and the exception names that
    // id.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.id__next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // after all lookups have succeeded.
      return new ActivityUnregisterBinding((RelativeLayout) rootView, backBtn, cbEye, etPwd,
          nextBtn, titleText, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
