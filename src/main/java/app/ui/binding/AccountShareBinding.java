/*
 * Exposes the views of an inflated layout as typed, final fields. The inflate overloads build the
 * view tree from the layout resource, attach it to a parent only when asked, and always pass the
 * root to bind. bind finds the seven required children in a fixed order and wraps them, with the
 * root, in one holder. Callers use getRoot as the content view and the fields to reach the scan
 * and clear images, the confirm and back buttons, the title views and the share user text field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AccountShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ImageView clearUserImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Looked up last in bind, so it is reported missing only when all six earlier views were found.
   */
  @NonNull
  public final EditText shareUserInput;

  /**
   * Stores the views as given without checking them. Use bind when each field must be known to be
   * non-null.
   */
  public AccountShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView scanImage,
      @NonNull ImageView clearUserImage, @NonNull Button confirmButton,
      @NonNull ImageButton backButton, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull EditText shareUserInput) {
    this.rootView = rootView;
    this.scanImage = scanImage;
    this.clearUserImage = clearUserImage;
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.shareUserInput = shareUserInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is never attached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and bind receives that root. The parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_account_share, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Each failed lookup breaks out of this labeled block with id set, skipping the constructor
    // and reaching the exception below. A full pass returns from inside the block.
    missingId: {
      id = R.id.btnScan;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, R.id.btnScan);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.clear_user_iv;
      ImageView clearUserImage = ViewBindings.findChildViewById(rootView, R.id.clear_user_iv);
      if (clearUserImage == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_btn);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.id__back_btn);
      if (backButton == null) {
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

      id = R.id.shar_user_et;
      EditText shareUserInput = ViewBindings.findChildViewById(rootView, R.id.shar_user_et);
      if (shareUserInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new AccountShareBinding((LinearLayout) rootView, scanImage, clearUserImage,
          confirmButton, backButton, titleText, titleLayout, shareUserInput);
    }
    // getResourceName gives the full name, in the form package:id/entry. For example, if btnScan
    // is found but clear_user_iv is not, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
