/*
 * Binds a screen layout whose root is a RelativeLayout and exposes its seven required children: a
 * back button, a title and its container, three text views and an image. inflate creates the view
 * tree and delegates to bind. bind resolves the children in a fixed order and builds the object
 * only when all of them are present; otherwise it throws a NullPointerException that names the
 * first missing id. getRoot returns that same RelativeLayout.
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

public final class DevPrepareBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the other fields it is not looked up but cast from the view passed
   * to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton IdBackBtn;

  @NonNull
  public final TextView IdTitle;

  @NonNull
  public final RelativeLayout IdTitleLayout;

  @NonNull
  public final TextView IdTvCurrentWifi;

  @NonNull
  public final TextView IdTvListenFail;

  @NonNull
  public final TextView IdTvNext;

  @NonNull
  public final ImageView imgPrepare;

  public DevPrepareBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton IdBackBtn,
      @NonNull TextView IdTitle, @NonNull RelativeLayout IdTitleLayout,
      @NonNull TextView IdTvCurrentWifi, @NonNull TextView IdTvListenFail,
      @NonNull TextView IdTvNext, @NonNull ImageView imgPrepare) {
    this.rootView = rootView;
    this.IdBackBtn = IdBackBtn;
    this.IdTitle = IdTitle;
    this.IdTitleLayout = IdTitleLayout;
    this.IdTvCurrentWifi = IdTvCurrentWifi;
    this.IdTvListenFail = IdTvListenFail;
    this.IdTvNext = IdTvNext;
    this.imgPrepare = imgPrepare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevPrepareBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; the error path after the block reads it to report
    // which one failed.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton IdBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (IdBackBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView IdTitle = ViewBindings.findChildViewById(rootView, id);
      if (IdTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout IdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdTitleLayout == null) {
        break missingId;
      }

      // Example: with id__tv_current_wifi absent, the back button, title and title layout are
      // found, the break leaves id set to R.id.id__tv_current_wifi, and the message reads Missing
      // required view with ID: followed by that id's name in package:id/entry form.
      id = R.id.id__tv_current_wifi;
      TextView IdTvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (IdTvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.id__tv_listen_fail;
      TextView IdTvListenFail = ViewBindings.findChildViewById(rootView, id);
      if (IdTvListenFail == null) {
        break missingId;
      }

      id = R.id.id__tv_next;
      TextView IdTvNext = ViewBindings.findChildViewById(rootView, id);
      if (IdTvNext == null) {
        break missingId;
      }

      id = R.id.img_prepare;
      ImageView imgPrepare = ViewBindings.findChildViewById(rootView, id);
      if (imgPrepare == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of any other class throws ClassCastException even after all
      // seven children were found.
      return new DevPrepareBinding((RelativeLayout) rootView, IdBackBtn, IdTitle, IdTitleLayout,
          IdTvCurrentWifi, IdTvListenFail, IdTvNext, imgPrepare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_activity_dev_prepare, parent, false);
    // A null parent with attachToParent true throws NullPointerException here; the one-argument
    // inflate always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
