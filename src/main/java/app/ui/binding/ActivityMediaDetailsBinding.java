/*
 * Binds a layout with a ConstraintLayout root to seven typed child fields: a back ImageButton, two
 * ImageViews, a RelativeLayout, two TextViews and a custom pager view. Either inflate variant
 * inflates the layout and passes the tree to bind; callers can also call bind on a tree they
 * inflated themselves. bind finds the children in field order, then calls the constructor. The
 * first child it cannot find ends the call with an exception, so a returned binding always has
 * every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.CustomModules.VMyCam1214MediaViewPager;

import top.kdzn.vmycam.android.R;

public final class ActivityMediaDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a tree with a different top view type
   * cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as the custom pager class, so bind's cast fails with ClassCastException if the view
   * under this id is a plain pager or any other type.
   */
  @NonNull
  public final VMyCam1214MediaViewPager viewPager;

  public ActivityMediaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView deleteImage,
      @NonNull ImageView shareImage, @NonNull RelativeLayout titleLayout,
      @NonNull TextView indexText, @NonNull TextView nameText,
      @NonNull VMyCam1214MediaViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteImage = deleteImage;
    this.shareImage = shareImage;
    this.titleLayout = titleLayout;
    this.indexText = indexText;
    this.nameText = nameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned rather than parent. parent, when
    // given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.vmycam1214_activity_media_details, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaDetailsBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id set to the missing view's constant. For example,
    // if the share image is absent, the delete and back views were found but are discarded.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ((ImageButton) ViewBindings.findChildViewById(rootView, id));
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__iv_delete;
      ImageView deleteImage = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.id__iv_share;
      ImageView shareImage = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.id__layout_title;
      RelativeLayout titleLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_index;
      TextView indexText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (indexText == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView nameText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id__viewPager;
      VMyCam1214MediaViewPager viewPager = ((VMyCam1214MediaViewPager) ViewBindings.findChildViewById(rootView, id));
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. It assumes the tree's top view is a
      // ConstraintLayout.
      return new ActivityMediaDetailsBinding((ConstraintLayout) rootView, backButton, deleteImage,
          shareImage, titleLayout, indexText, nameText, viewPager);
    }
    // Only runs after a break. It turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
