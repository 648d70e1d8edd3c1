/*
 * Binds a list item layout whose root LinearLayout holds two images, a button and a name label.
 * inflate creates the view from a fixed layout resource without attaching it, optionally adds it
 * to the parent, and hands it to bind. bind resolves each child by ID and fails on the first one
 * missing, so every field of the returned holder is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChannelList2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImage2;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView nameText;

  public ItemChannelList2Binding(@NonNull LinearLayout root, @NonNull ImageView itemImage,
      @NonNull ImageView itemImage2, @NonNull Button selectButton, @NonNull TextView nameText) {
    this.root = root;
    this.itemImage = itemImage;
    this.itemImage2 = itemImage2;
    this.selectButton = selectButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChannelList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; addView below attaches it, and
    // would throw if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.vmycam1214_item_channel_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelList2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: images, button, then label. A break leaves id at the ID that
    // failed, which is then turned into a resource name for the error.
    missingId: {
      id = R.id.id__item_img;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.id__item_img1;
      ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.id__item_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.id__show_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast is unchecked.
      return new ItemChannelList2Binding((LinearLayout) rootView, itemImage, itemImage2,
          selectButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
