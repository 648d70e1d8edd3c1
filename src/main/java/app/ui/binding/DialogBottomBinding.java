/*
 * Binds the views of a dialog layout whose root is a LinearLayout, keeping typed references to
 * seven children and to the root. Both inflate overloads create the tree from
 * vmycam1214_dialog_generic and hand it to bind. bind finds each child by id in a fixed order,
 * including a custom PrivacyLayout, and returns the filled binding. When a child is missing, it
 * throws a NullPointerException naming that child's id. All fields are final and assigned once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child found by id_dialog_bottom_root inside the layout, distinct from rootView.
   */
  @NonNull
  public final LinearLayout bottomRoot;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView okButton;

  /**
   * bind sets this to the root view itself, so it always equals rootView for bindings built by
   * bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PrivacyLayout privacyLayout;

  public DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomRoot,
      @NonNull TextView cancelButton, @NonNull TextView contentText, @NonNull ImageView divider,
      @NonNull TextView okButton, @NonNull LinearLayout rootContainer,
      @NonNull TextView titleText, @NonNull PrivacyLayout privacyLayout) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.divider = divider;
    this.okButton = okButton;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
    this.privacyLayout = privacyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the new view detached so bind gets
    // the layout root. If attachToParent is true, the following addView needs a non-null parent or
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.vmycam1214_dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because checks stop at the first null, only the
    // first missing view is named.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.id__dialog_bottom_root;
      // Each lookup searches the children of rootView and returns null when the id is absent. The
      // assignment casts the result to the declared type, so a wrong type throws
      // ClassCastException.
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, R.id.id__dialog_bottom_root);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.id__dialog_cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.id__dialog_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.id__dialog_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.id__dialog_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.id__dialog_iv_div_line;
      ImageView divider = ViewBindings.findChildViewById(rootView, R.id.id__dialog_iv_div_line);
      if (divider == null) {
        break missingId;
      }

      id = R.id.id__dialog_ok_btn;
      TextView okButton = ViewBindings.findChildViewById(rootView, R.id.id__dialog_ok_btn);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so id keeps its previous value. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.id__dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.id__dialog_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pl_privacy;
      // The custom view type must match the view inflated for pl_privacy, or the cast in this
      // assignment fails.
      PrivacyLayout privacyLayout = ViewBindings.findChildViewById(rootView, R.id.pl_privacy);
      if (privacyLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The root is passed twice, as rootView
      // and as rootContainer.
      return new DialogBottomBinding((LinearLayout) rootView, bottomRoot, cancelButton, contentText,
          divider, okButton, rootContainer, titleText, privacyLayout);
    }
    // If only id_dialog_title is missing, the earlier five lookups succeed, the title lookup
    // breaks with id set to it, and pl_privacy is never checked. The message then carries the
    // title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
