/*
 * Binds the vmycam1214_activity_user_code layout: a RelativeLayout root with a back button, a
 * title text and its layout, a TextView userLabel and an ImageView userCodeImage. inflate creates
 * the layout and hands the root to bind. bind finds the five children by id in order and builds
 * the binding, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class UserCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final ImageView userCodeImage;

  /**
   * Stores the views unchecked; bind is the caller that guarantees each is present.
   */
  public UserCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull TextView userLabel,
      @NonNull ImageView userCodeImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.userLabel = userLabel;
    this.userCodeImage = userCodeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate returns the layout root that bind searches; addView
    // attaches it by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_user_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks below a root that must be a RelativeLayout; userCodeImage is found under tvUserCode and
   * cast to ImageView, so the view with that id must be an ImageView or a subclass of it.
   */
  @NonNull
  public static UserCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break skips the return with id still set; if tvUser is missing, the three earlier lookups
    // succeed, id holds R.id.tvUser and the throw names that resource.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView userLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      ImageView userCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userCodeImage == null) {
        break missingId;
      }

      // The root cast happens only after all five children were found, so a wrong root class shows
      // up as ClassCastException, not as a missing id.
      return new UserCodeBinding((RelativeLayout) rootView, backButton, title, titleLayout,
          userLabel, userCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
