/*
 * Wraps a web page screen: a root LinearLayout with a refresh button, two back buttons, a
 * ProgressBar, a title text, the title RelativeLayout and a WebView, all held as final fields.
 * Either inflate overload creates the tree and hands it to bind. bind looks up the seven children
 * in order and constructs only once all are found, so no field of an instance it returns is null.
 * The first missing child raises an exception naming its resource id.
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

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton idBackBtn;

  /**
   * A separate required view from idBackBtn; both must be present, or bind fails.
   */
  @NonNull
  public final ImageButton idBackBtn1;

  @NonNull
  public final ProgressBar idProPb;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Only the WebView reference is held; no settings or client are applied to it here.
   */
  @NonNull
  public final WebView idWebProtocol;

  /**
   * Assigns the views without checks; instances from bind are the ones known to be complete.
   */
  public WebFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton idBackBtn, @NonNull ImageButton idBackBtn1,
      @NonNull ProgressBar idProPb, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull WebView idWebProtocol) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.idBackBtn = idBackBtn;
    this.idBackBtn1 = idBackBtn1;
    this.idProPb = idProPb;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.idWebProtocol = idWebProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, if requested, is done by addView
    // below, and a null parent fails there.
    View root = inflater.inflate(top.kdzn.vmycam.android.R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    missingId: {
      // When several children are missing, only the earliest in this order is reported; for
      // example, if btnRefresh is found but neither back button is, the error names id__back_btn.
      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__back_btn1;
      ImageButton idBackBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn1 == null) {
        break missingId;
      }

      id = R.id.id__pro_pb;
      ProgressBar idProPb = ViewBindings.findChildViewById(rootView, id);
      if (idProPb == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      // Reaching this lookup means the six earlier children exist; a miss here leaves id at
      // id__web_protocol.
      id = R.id.id__web_protocol;
      WebView idWebProtocol = ViewBindings.findChildViewById(rootView, id);
      if (idWebProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WebFragmentBinding((LinearLayout) rootView, btnRefresh, idBackBtn, idBackBtn1,
          idProPb, idTitle, idTitleLayout, idWebProtocol);
    }
    // getResourceName turns the failing id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
