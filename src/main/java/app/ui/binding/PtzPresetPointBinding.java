/*
 * Gives typed access to one preset-point item: a framed snapshot image, add and select icons, and
 * two name labels. inflate builds the item from its layout without attaching it, optionally adds
 * it to a parent, and passes the root to bind. bind resolves six required descendants by id in a
 * fixed order and turns the first absent one into a NullPointerException naming that id, so a
 * binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzPresetPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here differ from their ids: snapFrame is fl_snap, addIcon is iv_add, selectIcon is
   * iv_select, snapImage is iv_snap, nameText is tv_name and secondNameText is tv_name1.
   */
  @NonNull
  public final FrameLayout snapFrame;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView snapImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView secondNameText;

  public PtzPresetPointBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout snapFrame,
      @NonNull ImageView addIcon, @NonNull ImageView selectIcon, @NonNull ImageView snapImage,
      @NonNull TextView nameText, @NonNull TextView secondNameText) {
    this.rootView = rootView;
    this.snapFrame = snapFrame;
    this.addIcon = addIcon;
    this.selectIcon = selectIcon;
    this.snapImage = snapImage;
    this.nameText = nameText;
    this.secondNameText = secondNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzPresetPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the item's root gets no layout parameters from a
    // container. The three-argument form with attachToParent false supplies them without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzPresetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ptz_preset_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzPresetPointBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_snap;
      FrameLayout snapFrame = ViewBindings.findChildViewById(rootView, id);
      if (snapFrame == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      ImageView snapImage = ViewBindings.findChildViewById(rootView, id);
      if (snapImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView secondNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondNameText == null) {
        break missingId;
      }

      // The cast assumes the item's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PtzPresetPointBinding((LinearLayout) rootView, snapFrame, addIcon, selectIcon,
          snapImage, nameText, secondNameText);
    }
    // Example: if fl_snap and iv_add are found but iv_select is missing, the message names
    // iv_select, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
