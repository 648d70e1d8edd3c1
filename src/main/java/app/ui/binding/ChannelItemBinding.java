/*
 * Inflates R.layout.vmycam1214_item_channel_list and binds eight child views to final fields
 * beside the LinearLayout root: two Buttons, two ImageViews, two ImageButtons, a nested
 * LinearLayout and a TextView. The two inflate overloads create the root and delegate to bind, and
 * bind alone can wrap an already-inflated item. bind checks each child in a fixed order and throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button idItemEdit;

  @NonNull
  public final ImageView idItemImg;

  @NonNull
  public final ImageButton idItemPlay;

  @NonNull
  public final Button idItemSelect;

  @NonNull
  public final ImageButton idItemSet;

  /**
   * Typed as LinearLayout, so the view with id__rl_rights in the layout must be a LinearLayout, or
   * code that uses the field breaks.
   */
  @NonNull
  public final LinearLayout idRlRights;

  @NonNull
  public final ImageView idShare;

  @NonNull
  public final TextView idShowName;

  public ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull Button idItemEdit,
      @NonNull ImageView idItemImg, @NonNull ImageButton idItemPlay, @NonNull Button idItemSelect,
      @NonNull ImageButton idItemSet, @NonNull LinearLayout idRlRights, @NonNull ImageView idShare,
      @NonNull TextView idShowName) {
    this.rootView = rootView;
    this.idItemEdit = idItemEdit;
    this.idItemImg = idItemImg;
    this.idItemPlay = idItemPlay;
    this.idItemSelect = idItemSelect;
    this.idItemSet = idItemSet;
    this.idRlRights = idRlRights;
    this.idShare = idShare;
    this.idShowName = idShowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vmycam1214_item_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is edit, img, play, select, set, rl_rights, share, show_name. For example, with
      // the first four found and id__item_set missing, the exception names id__item_set, and the
      // last three lookups are skipped.
      id = R.id.id__item_edit;
      Button idItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (idItemEdit == null) {
        break missingId;
      }

      id = R.id.id__item_img;
      ImageView idItemImg = ViewBindings.findChildViewById(rootView, id);
      if (idItemImg == null) {
        break missingId;
      }

      id = R.id.id__item_play;
      ImageButton idItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (idItemPlay == null) {
        break missingId;
      }

      id = R.id.id__item_select;
      Button idItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (idItemSelect == null) {
        break missingId;
      }

      id = R.id.id__item_set;
      ImageButton idItemSet = ViewBindings.findChildViewById(rootView, id);
      if (idItemSet == null) {
        break missingId;
      }

      id = R.id.id__rl_rights;
      LinearLayout idRlRights = ViewBindings.findChildViewById(rootView, id);
      if (idRlRights == null) {
        break missingId;
      }

      id = R.id.id__share;
      ImageView idShare = ViewBindings.findChildViewById(rootView, id);
      if (idShare == null) {
        break missingId;
      }

      id = R.id.id__show_name;
      TextView idShowName = ViewBindings.findChildViewById(rootView, id);
      if (idShowName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and because several share a type
      // (two Buttons, two ImageButtons), a swap would still compile but wire the wrong view.
      return new ChannelItemBinding((LinearLayout) rootView, idItemEdit, idItemImg, idItemPlay,
          idItemSelect, idItemSet, idRlRights, idShare, idShowName);
    }
    // id holds the lookup that failed when the break jumped out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
