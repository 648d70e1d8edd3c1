/*
 * Inflates R.layout.vmycam1214_activity_image_control and binds twelve views next to its
 * LinearLayout root: the back ImageButton, four LinearLayouts, five SwitchCompat toggles, the
 * title TextView and the title's RelativeLayout. Both inflate overloads create the root without
 * letting the inflater attach it, optionally add it to the parent, then delegate to bind. bind
 * resolves each id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a partly bound object is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class ImageControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final LinearLayout idLlFlip;

  @NonNull
  public final LinearLayout idLlInversion;

  @NonNull
  public final LinearLayout idLlShowName;

  @NonNull
  public final LinearLayout idLlShowTime;

  /**
   * The five SwitchCompat fields are the androidx appcompat widget, so the matching views in the
   * layout must be SwitchCompat or one of its subclasses.
   */
  @NonNull
  public final SwitchCompat idSwitchInversion;

  /**
   * Bound from R.id.id__switch_mirror_flip; idSwitchPictureFlip is a separate switch bound from
   * id__switch_picture_flip.
   */
  @NonNull
  public final SwitchCompat idSwitchMirrorFlip;

  @NonNull
  public final SwitchCompat idSwitchPictureFlip;

  @NonNull
  public final SwitchCompat idSwitchShowName;

  @NonNull
  public final SwitchCompat idSwitchShowTime;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  public ImageControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull LinearLayout idLlFlip, @NonNull LinearLayout idLlInversion,
      @NonNull LinearLayout idLlShowName, @NonNull LinearLayout idLlShowTime,
      @NonNull SwitchCompat idSwitchInversion, @NonNull SwitchCompat idSwitchMirrorFlip,
      @NonNull SwitchCompat idSwitchPictureFlip, @NonNull SwitchCompat idSwitchShowName,
      @NonNull SwitchCompat idSwitchShowTime, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idLlFlip = idLlFlip;
    this.idLlInversion = idLlInversion;
    this.idLlShowName = idLlShowName;
    this.idLlShowTime = idLlShowTime;
    this.idSwitchInversion = idSwitchInversion;
    this.idSwitchMirrorFlip = idSwitchMirrorFlip;
    this.idSwitchPictureFlip = idSwitchPictureFlip;
    this.idSwitchShowName = idSwitchShowName;
    this.idSwitchShowTime = idSwitchShowTime;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.vmycam1214_activity_image_control, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is back button, the four LinearLayouts, the five switches, then the title and
      // title layout. If, say, id__switch_inversion is the first id missing, the exception names
      // it, and the remaining six lookups never run.
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__ll_flip;
      LinearLayout idLlFlip = ViewBindings.findChildViewById(rootView, id);
      if (idLlFlip == null) {
        break missingId;
      }

      id = R.id.id__ll_inversion;
      LinearLayout idLlInversion = ViewBindings.findChildViewById(rootView, id);
      if (idLlInversion == null) {
        break missingId;
      }

      id = R.id.id__ll_show_name;
      LinearLayout idLlShowName = ViewBindings.findChildViewById(rootView, id);
      if (idLlShowName == null) {
        break missingId;
      }

      id = R.id.id__ll_show_time;
      LinearLayout idLlShowTime = ViewBindings.findChildViewById(rootView, id);
      if (idLlShowTime == null) {
        break missingId;
      }

      // Lookups from here on reach SwitchCompat views; a view with a matching id but an unrelated
      // type would fail where it is assigned, not with the missing-view message.
      id = R.id.id__switch_inversion;
      SwitchCompat idSwitchInversion = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchInversion == null) {
        break missingId;
      }

      id = R.id.id__switch_mirror_flip;
      SwitchCompat idSwitchMirrorFlip = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchMirrorFlip == null) {
        break missingId;
      }

      id = R.id.id__switch_picture_flip;
      SwitchCompat idSwitchPictureFlip = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchPictureFlip == null) {
        break missingId;
      }

      id = R.id.id__switch_show_name;
      SwitchCompat idSwitchShowName = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchShowName == null) {
        break missingId;
      }

      id = R.id.id__switch_show_time;
      SwitchCompat idSwitchShowTime = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchShowTime == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Five SwitchCompat and four LinearLayout
      // parameters sit side by side, so a swap compiles but binds the wrong switch or row.
      return new ImageControlBinding((LinearLayout) rootView, idBackBtn, idLlFlip, idLlInversion,
          idLlShowName, idLlShowTime, idSwitchInversion, idSwitchMirrorFlip, idSwitchPictureFlip,
          idSwitchShowName, idSwitchShowTime, idTitle, idTitleLayout);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
