/*
 * Holds typed references to the views of a search layout, so callers don't repeat id lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind finds each required
 * child, stops at the first missing id, and otherwise passes every view to the constructor.
 * getRoot returns the top view so the caller can place it on screen. All fields are final and set
 * once, so a binding always reflects the view tree as it was when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galnozo.android.Customize.WrapRadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A binding is only as current as the tree it was bound to; if a child view is replaced later, the
 * matching field still points at the old one.
 */
public final class DeviceSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final RadioButton bigImgModeButton;

  @NonNull
  public final RadioButton smallImgModeButton;

  @NonNull
  public final RadioButton sortDefaultButton;

  @NonNull
  public final RadioButton sortIdButton;

  @NonNull
  public final RadioButton sortOnlineButton;

  @NonNull
  public final RadioButton sortTimeButton;

  @NonNull
  public final RadioButton sortUsedButton;

  @NonNull
  public final RadioGroup selectModeGroup;

  @NonNull
  public final WrapRadioGroup selectSortGroup;

  /**
   * container is the root view itself, not a separate child, so it is the same object as rootView;
   * bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceNumsText;

  @NonNull
  public final TextView snText;

  @NonNull
  public final View viewTemp;

  /**
   * Arguments are stored as given, with no checks; the annotations only mark them as required, so
   * bind is the usual way to build one because it passes nothing but found views.
   */
  public DeviceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchImage,
      @NonNull LinearLayout searchContent, @NonNull RadioButton bigImgModeButton,
      @NonNull RadioButton smallImgModeButton, @NonNull RadioButton sortDefaultButton,
      @NonNull RadioButton sortIdButton, @NonNull RadioButton sortOnlineButton,
      @NonNull RadioButton sortTimeButton, @NonNull RadioButton sortUsedButton,
      @NonNull RadioGroup selectModeGroup, @NonNull WrapRadioGroup selectSortGroup,
      @NonNull LinearLayout container, @NonNull TextView deviceNumsText, @NonNull TextView snText,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.searchContent = searchContent;
    this.bigImgModeButton = bigImgModeButton;
    this.smallImgModeButton = smallImgModeButton;
    this.sortDefaultButton = sortDefaultButton;
    this.sortIdButton = sortIdButton;
    this.sortOnlineButton = sortOnlineButton;
    this.sortTimeButton = sortTimeButton;
    this.sortUsedButton = sortUsedButton;
    this.selectModeGroup = selectModeGroup;
    this.selectSortGroup = selectSortGroup;
    this.container = container;
    this.deviceNumsText = deviceNumsText;
    this.snText = snText;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment: the root gets no layout parameters from a
    // parent, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return the parent, and bind would then search the wrong tree. The parent is still passed so
    // that the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.layout_device_search, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup so that, when a break leaves the block, it still names the view
    // that was not found. For example, if img_search through rb_sort_default are found but
    // rb_sort_id is not, the break happens with id equal to R.id.rb_sort_id, and every lookup
    // after it is skipped.
    missingId: {
      id = R.id.img_search;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.rb_big_img_mode;
      RadioButton bigImgModeButton = ViewBindings.findChildViewById(rootView, id);
      if (bigImgModeButton == null) {
        break missingId;
      }

      id = R.id.rb_small_img_mode;
      RadioButton smallImgModeButton = ViewBindings.findChildViewById(rootView, id);
      if (smallImgModeButton == null) {
        break missingId;
      }

      id = R.id.rb_sort_default;
      RadioButton sortDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (sortDefaultButton == null) {
        break missingId;
      }

      id = R.id.rb_sort_id;
      RadioButton sortIdButton = ViewBindings.findChildViewById(rootView, id);
      if (sortIdButton == null) {
        break missingId;
      }

      id = R.id.rb_sort_online;
      RadioButton sortOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (sortOnlineButton == null) {
        break missingId;
      }

      id = R.id.rb_sort_time;
      RadioButton sortTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeButton == null) {
        break missingId;
      }

      id = R.id.rb_sort_used;
      RadioButton sortUsedButton = ViewBindings.findChildViewById(rootView, id);
      if (sortUsedButton == null) {
        break missingId;
      }

      id = R.id.rg_select_mode;
      RadioGroup selectModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectModeGroup == null) {
        break missingId;
      }

      id = R.id.rg_select_sort;
      WrapRadioGroup selectSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectSortGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, but only once all
      // eleven lookups before it have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_device_nums;
      TextView deviceNumsText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumsText == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new DeviceSearchBinding((LinearLayout) rootView, searchImage, searchContent,
          bigImgModeButton, smallImgModeButton, sortDefaultButton, sortIdButton, sortOnlineButton,
          sortTimeButton, sortUsedButton, selectModeGroup, selectSortGroup, container,
          deviceNumsText, snText, viewTemp);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException rather than as a null field, so a
    // layout that drops one of these ids fails at bind time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
