/*
 * Wraps a layout whose LinearLayout root holds an ImageButton, two TextViews, a RelativeLayout and
 * a WebView. inflate builds the tree, and bind finds the five children by ID in the order the
 * constructor takes them, throwing for the first one absent. The WebView is handed over as found;
 * bind sets no settings or content on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PayYunServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idCheckOrder;

  @NonNull
  public final TextView idTxTitle;

  @NonNull
  public final WebView idWebview;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Parameter order differs from the field order. idCheckOrder and idTxTitle are both TextView, so
   * swapping them at a call site compiles silently.
   */
  public PayYunServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull TextView idCheckOrder, @NonNull RelativeLayout idTitleLayout,
      @NonNull TextView idTxTitle, @NonNull WebView idWebview) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idCheckOrder = idCheckOrder;
    this.idTitleLayout = idTitleLayout;
    this.idTxTitle = idTxTitle;
    this.idWebview = idWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent given to the inflater only shapes layout parameters, and the tree is attached
   * afterwards by addView. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_activity_pay_yun_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayYunServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__check_order;
      TextView idCheckOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCheckOrder == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tx_title;
      TextView idTxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTxTitle == null) {
        break missingId;
      }

      id = R.id.id__webview;
      // A view with this ID that is not a WebView throws ClassCastException here instead of the
      // missing-view exception.
      WebView idWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (idWebview == null) {
        break missingId;
      }

      return new PayYunServiceBinding((LinearLayout) rootView, idBackBtn, idCheckOrder,
          idTitleLayout, idTxTitle, idWebview);
    }
    // Example: if id__tx_title is absent, the three earlier lookups succeed, id stays at that ID,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
