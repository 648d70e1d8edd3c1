/*
 * Exposes the play button and the PhotoView of the vmycam1214_item_media_details layout as final
 * fields of one object. Either inflate overload creates the tree and calls bind, which fills both
 * fields by id or throws when one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import top.kdzn.vmycam.android.R;

public final class MediaDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton idIbPlay;

  @NonNull
  public final PhotoView idPhotoView;

  public MediaDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton idIbPlay,
      @NonNull PhotoView idPhotoView) {
    this.rootView = rootView;
    this.idIbPlay = idIbPlay;
    this.idPhotoView = idPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_item_media_details, parent, false);
    // With attachToParent true, parent must not be null; the root is added after inflation so that
    // the view passed to bind is the root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.id__ib_play;
      ImageButton idIbPlay = ViewBindings.findChildViewById(rootView, id);
      if (idIbPlay == null) {
        break missingId;
      }

      id = R.id.id__photoView;
      // If a view has this id but is not a PhotoView, the assignment throws ClassCastException
      // rather than reaching the null check.
      PhotoView idPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new MediaDetailsBinding((ConstraintLayout) rootView, idIbPlay, idPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
