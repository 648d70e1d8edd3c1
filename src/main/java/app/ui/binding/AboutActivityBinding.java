/*
 * Wraps the inflated about-screen layout and holds direct references to its root and seven
 * required child views, so callers skip repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves every child by id and then builds the instance.
 * bind can also be used alone on a tree inflated elsewhere. All fields are final and set once in
 * the constructor, so the references never change after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns this same object, so it is what callers set as
   * content or add to a container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView showProText;

  @NonNull
  public final TextView versionText;

  /**
   * Of the custom privacy layout type imported above; bind throws ClassCastException if the view
   * found under this id has another type.
   */
  @NonNull
  public final PrivacyLayout privacyLayout;

  public AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView serverText, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull TextView showProText, @NonNull TextView versionText,
      @NonNull PrivacyLayout privacyLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.serverText = serverText;
    this.title = title;
    this.titleLayout = titleLayout;
    this.showProText = showProText;
    this.versionText = versionText;
    this.privacyLayout = privacyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vmycam1214_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__server;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_showpro;
      TextView showProText = ViewBindings.findChildViewById(rootView, id);
      if (showProText == null) {
        break missingId;
      }

      id = R.id.id__version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.pl_privacy;
      PrivacyLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new AboutActivityBinding((LinearLayout) rootView, backButton, serverText, title,
          titleLayout, showProText, versionText, privacyLayout);
    }
    // Reached only by a break, so id holds the id of the first lookup that failed; for example,
    // with the title view absent, the message ends with the full resource name of id__title in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
