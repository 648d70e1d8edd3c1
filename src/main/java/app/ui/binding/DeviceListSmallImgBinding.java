/*
 * Exposes the views of a device list item: a rounded icon from the RoundedImageView library, a
 * content layout and three text views for name, sn and state. inflate builds the item, attaching
 * it only when asked, and bind resolves the children in order. bind throws a NullPointerException
 * naming the first missing id. The container field is not looked up: it is the root LinearLayout
 * itself, so container and rootView always hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DeviceListSmallImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView. bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView stateText;

  public DeviceListSmallImgBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout container, @NonNull TextView nameText, @NonNull TextView snText,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.container = container;
    this.nameText = nameText;
    this.snText = snText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListSmallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListSmallImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated with attachToRoot false, so the parent supplies layout params without
    // the item being added to it.
    View root = inflater.inflate(R.layout.item_device_list_small_img, parent, false);
    // attachToParent true with a null parent throws, since addView is called on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListSmallImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookup order is icon, content, name, sn, state. Since id is set before each search, a
    // missing tv_sn is reported even when the icon, content and name were found, and tv_state is
    // then never searched.
    missingId: {
      id = R.id.img_icon;
      RoundedImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed here and this field can never
      // be reported missing. findChildViewById searches only descendants, so it would not match
      // the root's own id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView snText = ViewBindings.findChildViewById(rootView, R.id.tv_sn);
      if (snText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (stateText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and that same root is passed again as container.
      return new DeviceListSmallImgBinding((LinearLayout) rootView, iconImage, contentLayout,
          container, nameText, snText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
