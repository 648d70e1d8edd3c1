/*
 * Binds a layout with a ConstraintLayout root to a CheckBox, a custom image view and a plain
 * ImageView. The inflate methods inflate the layout detached, attaching it afterwards only on
 * request, and then call bind; callers can also call bind directly on a tree they already hold.
 * bind looks the three children up in order and builds the binding only if all are found;
 * otherwise it throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.CustomModules.VMyCam1214AdapterImageView;

import top.kdzn.vmycam.android.R;

public final class ItemMultimediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds the custom image view type, so bind's cast rejects a plain ImageView placed under this
   * id.
   */
  @NonNull
  public final VMyCam1214AdapterImageView itemImage;

  @NonNull
  public final ImageView videoLogo;

  public ItemMultimediaBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull VMyCam1214AdapterImageView itemImage, @NonNull ImageView videoLogo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemImage = itemImage;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root. When a parent is
    // given, it only supplies LayoutParams unless attachToParent is set.
    View root = inflater.inflate(R.layout.vmycam1214_item_multimedia, parent, false);
    // With attachToParent true, parent must not be null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to that view's constant. For example, a missing video
    // logo is reported after the check box and image were already found.
    missingId: {
      id = R.id.id__checkBox;
      CheckBox checkBox = ((CheckBox) ViewBindings.findChildViewById(rootView, id));
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.id__iv_image;
      VMyCam1214AdapterImageView itemImage = ((VMyCam1214AdapterImageView) ViewBindings.findChildViewById(rootView, id));
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.id__iv_video_logo;
      ImageView videoLogo = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (videoLogo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. It requires the item's top view to be a
      // ConstraintLayout.
      return new ItemMultimediaBinding((ConstraintLayout) rootView, checkBox, itemImage, videoLogo);
    }
    // Runs only after a break. It maps the id to its resource name so the exception states which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
