/*
 * Binds a layout with a title bar, a next button and three text views. inflate creates the layout
 * and passes its root to bind. bind finds each required child by id in order and hands them to the
 * constructor, or throws, naming the first id absent. Fields are final and set once, so the
 * binding keeps the views found at bind time.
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

public final class TransferPrepareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView transferText1;

  @NonNull
  public final TextView transferText2;

  /**
   * Arguments are kept without checks; bind passes only views it actually found.
   */
  public TransferPrepareBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull ImageButton backButton, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView transferText,
      @NonNull TextView transferText1, @NonNull TextView transferText2) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.transferText = transferText;
    this.transferText1 = transferText1;
    this.transferText2 = transferText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout parameters and no attachment; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.vmycam1214_activity_device_transer_prepare, parent, false);
    // Attaching needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPrepareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // btn_next is looked up first, so a layout missing several of these ids reports btn_next
      // before any title bar id.
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // These three title bar ids are shared with NewDeviceInfoBinding and SelectWeekBinding;
      // renaming one in a shared title bar breaks all three binds.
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

      // tv_transfer, tv_transfer1 and tv_transfer2 are three separate ids, and each must be
      // present.
      id = R.id.tv_transfer;
      TextView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.tv_transfer1;
      TextView transferText1 = ViewBindings.findChildViewById(rootView, id);
      if (transferText1 == null) {
        break missingId;
      }

      id = R.id.tv_transfer2;
      TextView transferText2 = ViewBindings.findChildViewById(rootView, id);
      if (transferText2 == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast here, so a root that is not a LinearLayout
      // throws ClassCastException and not the missing-view exception.
      return new TransferPrepareBinding((LinearLayout) rootView, nextButton, backButton, titleText,
          titleLayout, transferText, transferText1, transferText2);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
