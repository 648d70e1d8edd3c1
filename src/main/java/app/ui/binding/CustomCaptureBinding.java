/*
 * Gives typed access to the views of a screen built around the barcode scanner library's
 * DecoratedBarcodeView and ViewfinderView, with a ConstraintLayout root. The inflate methods
 * create the layout and pass its root to bind. bind fetches eight required children and passes
 * them, with the cast root, to the constructor. A missing child stops binding with a
 * NullPointerException that names its ID. A view of the wrong type stops it with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import top.kdzn.vmycam.android.R;

public final class CustomCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout idLayoutTitle;

  /**
   * In this layout the back button is typed as ImageView. Any ImageView under id__back_btn is
   * accepted here, unlike the ImageButton bound under that ID in the other screens.
   */
  @NonNull
  public final ImageView idBackBtn;

  @NonNull
  public final DecoratedBarcodeView idDecoratedBarcodeView;

  @NonNull
  public final TextView idBtFlash;

  @NonNull
  public final TextView idBtSelect;

  @NonNull
  public final ViewfinderView idZxingViewfinderView;

  @NonNull
  public final LinearLayout llFuction;

  @NonNull
  public final TextView vmcid1214BtOtherAddWay;

  /**
   * The parameter order differs from the field declaration order, and bind passes arguments in
   * parameter order. idBtFlash, idBtSelect and vmcid1214BtOtherAddWay are all TextView, so
   * swapping two of them would still compile.
   */
  public CustomCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idBackBtn, @NonNull TextView idBtFlash,
      @NonNull TextView idBtSelect, @NonNull DecoratedBarcodeView idDecoratedBarcodeView,
      @NonNull RelativeLayout idLayoutTitle, @NonNull ViewfinderView idZxingViewfinderView,
      @NonNull LinearLayout llFuction, @NonNull TextView vmcid1214BtOtherAddWay) {
    this.rootView = rootView;
    this.idLayoutTitle = idLayoutTitle;
    this.idBackBtn = idBackBtn;
    this.idDecoratedBarcodeView = idDecoratedBarcodeView;
    this.idBtFlash = idBtFlash;
    this.idBtSelect = idBtSelect;
    this.idZxingViewfinderView = idZxingViewfinderView;
    this.llFuction = llFuction;
    this.vmcid1214BtOtherAddWay = vmcid1214BtOtherAddWay;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree holding these eight IDs can be bound. The root itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static CustomCaptureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // A break from this labeled block leaves id set to the ID that failed. The error path below
    // uses it to build the message.
    missingId: {
      id = R.id.id__back_btn;
      ImageView idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__bt_flash;
      TextView idBtFlash = ViewBindings.findChildViewById(rootView, id);
      if (idBtFlash == null) {
        break missingId;
      }

      id = R.id.id__bt_select;
      TextView idBtSelect = ViewBindings.findChildViewById(rootView, id);
      if (idBtSelect == null) {
        break missingId;
      }

      // The library views are looked up in the same way as the platform views. Each one is found
      // by ID under the root and then cast to its declared type.
      id = R.id.id__decoratedBarcodeView;
      DecoratedBarcodeView idDecoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (idDecoratedBarcodeView == null) {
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

      id = R.id.ll_fuction;
      LinearLayout llFuction = ViewBindings.findChildViewById(rootView, id);
      if (llFuction == null) {
        break missingId;
      }

      id = R.id.vmcid1214_bt_other_add_way;
      TextView vmcid1214BtOtherAddWay = ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214BtOtherAddWay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException for
      // any other root type.
      return new CustomCaptureBinding((ConstraintLayout) rootView, idBackBtn, idBtFlash,
          idBtSelect, idDecoratedBarcodeView, idLayoutTitle, idZxingViewfinderView, llFuction,
          vmcid1214BtOtherAddWay);
    }
    // For example, a missing ll_fuction yields a message naming the resource as
    // package:id/ll_fuction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
