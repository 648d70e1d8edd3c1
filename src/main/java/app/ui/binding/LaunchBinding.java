/*
 * Holds the two image views of the vmycam1214_activity_launch layout under a ConstraintLayout
 * root. bind finds both by id, and both inflate overloads end in it. An instance is built only
 * when both views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import top.kdzn.vmycam.android.R;

public final class LaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView imgLogo;

  public LaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RoundedImageView imgLogo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here lets the inflater return the inflated root for bind; parent, if any, only
    // resolves its layout params.
    View root = inflater.inflate(R.layout.vmycam1214_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // A view with this id that is not a RoundedImageView throws ClassCastException on this
      // assignment, since the lookup's result is cast to the variable's type.
      RoundedImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LaunchBinding((ConstraintLayout) rootView, imageView, imgLogo);
    }
    // Reached only through a break; id then holds either the imageView id or the img_logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
