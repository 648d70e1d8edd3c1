/*
 * Binds a QR-code sharing screen under a root LinearLayout: a title bar with back button and title
 * text, an image and its containing layout, and save and share buttons. inflate builds the tree
 * from the layout resource, attaches it only on request, and delegates to bind. bind finds seven
 * required children by ID and throws, naming the first absent one, if any lookup fails. The
 * resulting holder exposes every child as a final, non-null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout qrCodeLayout;

  public ShareQrcodeBinding(@NonNull LinearLayout root, @NonNull Button saveButton,
      @NonNull Button shareButton, @NonNull ImageButton backButton,
      @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout qrCodeLayout) {
    this.root = root;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the root is left to the next step, so
    // attachToParent false returns a detached view. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_share_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order of the fields; any null result breaks here with id set to
    // that lookup's ID.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.imgQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ShareQrcodeBinding((LinearLayout) rootView, saveButton, shareButton, backButton,
          titleText, titleLayout, qrCodeImage, qrCodeLayout);
    }
    // getResourceName turns the numeric ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
