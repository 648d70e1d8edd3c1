/*
 * Binds a layout with a ConstraintLayout root to fields for a title bar, back and add buttons, a
 * flash button, a DecoratedBarcodeView, a ViewfinderView and a VMyCam1214SquareFrameLayout. bind
 * finds seven children by id in a fixed order and throws a NullPointerException naming the first
 * one missing. Both inflate overloads end in bind. The two scanner view types come from the
 * barcodescanner library, so their behaviour is defined there, not here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.LiveView.VMyCam1214SquareFrameLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import top.kdzn.vmycam.android.R;

public final class ScanQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageView while the add-device page binds id__back_btn as an ImageButton; since
   * ImageButton extends ImageView, either view class satisfies this lookup.
   */
  @NonNull
  public final ImageView idBackBtn;

  @NonNull
  public final Button idBtFlash;

  @NonNull
  public final DecoratedBarcodeView idDecoratedBarcodeView;

  /**
   * Looked up under id__fl_zxing_viewfinder_view; the lookup's inferred type means a view of
   * another class under that id raises a ClassCastException.
   */
  @NonNull
  public final VMyCam1214SquareFrameLayout idFlZxingViewfinderView;

  @NonNull
  public final ImageButton idIbAddDev;

  @NonNull
  public final RelativeLayout idLayoutTitle;

  @NonNull
  public final ViewfinderView idZxingViewfinderView;

  public ScanQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idBackBtn,
      @NonNull Button idBtFlash, @NonNull DecoratedBarcodeView idDecoratedBarcodeView,
      @NonNull VMyCam1214SquareFrameLayout idFlZxingViewfinderView,
      @NonNull ImageButton idIbAddDev, @NonNull RelativeLayout idLayoutTitle,
      @NonNull ViewfinderView idZxingViewfinderView) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idBtFlash = idBtFlash;
    this.idDecoratedBarcodeView = idDecoratedBarcodeView;
    this.idFlZxingViewfinderView = idFlZxingViewfinderView;
    this.idIbAddDev = idIbAddDev;
    this.idLayoutTitle = idLayoutTitle;
    this.idZxingViewfinderView = idZxingViewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent and
    // leaves attachment to the check below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_scan_qrcode, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the order below; the root must be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static ScanQrcodeBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the missing child view.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageView idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__bt_flash;
      Button idBtFlash = ViewBindings.findChildViewById(rootView, id);
      if (idBtFlash == null) {
        break missingId;
      }

      id = R.id.id__decoratedBarcodeView;
      DecoratedBarcodeView idDecoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (idDecoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.id__fl_zxing_viewfinder_view;
      VMyCam1214SquareFrameLayout idFlZxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (idFlZxingViewfinderView == null) {
        break missingId;
      }

      id = R.id.id__ib_add_dev;
      ImageButton idIbAddDev = ViewBindings.findChildViewById(rootView, id);
      if (idIbAddDev == null) {
        break missingId;
      }

      id = R.id.id__layout_title;
      RelativeLayout idLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutTitle == null) {
        break missingId;
      }

      id = R.id.id__zxing_viewfinder_view;
      ViewfinderView idZxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (idZxingViewfinderView == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a wrong root type surfaces here
      // as a ClassCastException.
      return new ScanQrcodeBinding((ConstraintLayout) rootView, idBackBtn, idBtFlash,
          idDecoratedBarcodeView, idFlZxingViewfinderView, idIbAddDev, idLayoutTitle,
          idZxingViewfinderView);
    }
    // Example: if the six views before it are found but id__zxing_viewfinder_view is absent, id
    // still holds that id and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
