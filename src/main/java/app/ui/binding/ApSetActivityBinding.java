/*
 * Gives typed, final references to the root and six child views of one inflated layout, so callers
 * need no findViewById calls of their own. Both inflate overloads create the hierarchy and pass it
 * to bind. If every child is found by id, bind passes them with the root to the constructor;
 * otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class ApSetActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btSetWifi;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCurrentWifi;

  @NonNull
  public final TextView tvListenFail;

  public ApSetActivityBinding(@NonNull RelativeLayout root, @NonNull ImageButton backBtn,
      @NonNull Button btSetWifi, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvCurrentWifi, @NonNull TextView tvListenFail) {
    this.root = root;
    this.backBtn = backBtn;
    this.btSetWifi = btSetWifi;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvCurrentWifi = tvCurrentWifi;
    this.tvListenFail = tvListenFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // width and height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_activity_apset2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSetActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still set, so the checks run strictly in
    // order and only the first absent view is reported: if both the back button and the title are
    // missing, the message names the back button id.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__bt_set_wifi;
      Button btSetWifi = ViewBindings.findChildViewById(rootView, id);
      if (btSetWifi == null) {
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

      id = R.id.id__tv_current_wifi;
      TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.id__tv_listen_fail;
      TextView tvListenFail = ViewBindings.findChildViewById(rootView, id);
      if (tvListenFail == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ApSetActivityBinding((RelativeLayout) rootView, backBtn, btSetWifi, title,
          titleLayout, tvCurrentWifi, tvListenFail);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
