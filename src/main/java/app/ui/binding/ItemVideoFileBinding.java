/*
 * Gives typed access to the views of the item_video_file layout. inflate creates the layout and
 * hands its root to bind, which finds the four required children by id, casts the root to
 * ConstraintLayout and passes everything to the constructor. If an id is missing, binding ends
 * with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ItemVideoFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView videoImage;

  /**
   * bind fills this field by casting the root, so it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  public ItemVideoFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull ImageView videoImage, @NonNull ConstraintLayout constraintLayout, @NonNull TextView dateEnd,
      @NonNull TextView dateStart) {
    this.rootView = rootView;
    this.descText = descText;
    this.videoImage = videoImage;
    this.constraintLayout = constraintLayout;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFileBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so it still names the failed lookup after a break.
    // Lookups run in order, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.id__tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView videoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date_end;
      TextView dateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView dateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      // The cast root fills both the rootView slot and the constraintLayout slot.
      return new ItemVideoFileBinding(constraintLayout, descText, videoImage, constraintLayout,
          dateEnd, dateStart);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
