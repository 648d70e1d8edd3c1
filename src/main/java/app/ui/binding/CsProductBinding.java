/*
 * Binds a layout with a LinearLayout root that holds a back button, a title bar with its text, and
 * a WebView. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one it cannot find. The four children are
 * found once, at bind time, and kept in final fields; nothing is looked up again later.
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

public final class CsProductBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageButton backButton;

  @NonNull public final RelativeLayout titleLayout;

  @NonNull public final TextView title;

  @NonNull public final WebView webView;

  public CsProductBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull RelativeLayout titleLayout, @NonNull TextView title, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while the add below stays conditional. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.vmycam1214_activity_cs_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if the title text is absent, id ends as R.id.id__tx_title and the WebView
    // lookup never runs.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tx_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CsProductBinding((LinearLayout) rootView, backButton, titleLayout, title, webView
      );
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
