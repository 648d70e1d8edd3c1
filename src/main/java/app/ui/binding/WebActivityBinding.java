/*
 * Wraps the back button, progress bar, title container, title text and WebView of the
 * vmycam1214_activity_web layout in one object rooted at a LinearLayout. Both inflate overloads
 * end in bind. bind finds each child by id and returns an instance only when all five exist;
 * otherwise it throws with the missing resource's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final ProgressBar idProPb;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView idTxTitle;

  @NonNull
  public final WebView idWebProtocol;

  public WebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull ProgressBar idProPb, @NonNull RelativeLayout idTitleLayout,
      @NonNull TextView idTxTitle, @NonNull WebView idWebProtocol) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idProPb = idProPb;
    this.idTitleLayout = idTitleLayout;
    this.idTxTitle = idTxTitle;
    this.idWebProtocol = idWebProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root, which bind expects; a given
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.vmycam1214_activity_web, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks run in this order and stop at the first failure, so when both id__pro_pb and
    // id__web_protocol are missing, only id__pro_pb appears in the message.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__pro_pb;
      ProgressBar idProPb = ViewBindings.findChildViewById(rootView, id);
      if (idProPb == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tx_title;
      TextView idTxTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTxTitle == null) {
        break missingId;
      }

      id = R.id.id__web_protocol;
      WebView idWebProtocol = ViewBindings.findChildViewById(rootView, id);
      if (idWebProtocol == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WebActivityBinding((LinearLayout) rootView, idBackBtn, idProPb, idTitleLayout,
          idTxTitle, idWebProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
