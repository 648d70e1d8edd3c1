/*
 * Binds a layout whose LinearLayout root holds a required checkbox and two required text views.
 * inflate creates the tree, and bind resolves the three children. The container field is the root
 * view itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * bind sets this to the same object as rootView, exposing the root under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hyperlink1;

  @NonNull
  public final TextView hyperlink2;

  public PrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox,
      @NonNull LinearLayout container, @NonNull TextView hyperlink1,
      @NonNull TextView hyperlink2) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.container = container;
    this.hyperlink1 = hyperlink1;
    this.hyperlink2 = hyperlink2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching happens next and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ck_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      // No lookup is made for the container: the root is cast and reused, so this is where a
      // non-LinearLayout root throws ClassCastException, after the checkbox check has passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.id__txtHyperlink1;
      TextView hyperlink1 = ViewBindings.findChildViewById(rootView, id);
      if (hyperlink1 == null) {
        break missingId;
      }

      id = R.id.id__txtHyperlink2;
      TextView hyperlink2 = ViewBindings.findChildViewById(rootView, id);
      if (hyperlink2 == null) {
        break missingId;
      }

      return new PrivacyBinding((LinearLayout) rootView, agreeCheckBox, container, hyperlink1,
          hyperlink2);
    }
    // Reached only by a break; id names the first missing view of ck_agree, id__txtHyperlink1 and
    // id__txtHyperlink2, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
