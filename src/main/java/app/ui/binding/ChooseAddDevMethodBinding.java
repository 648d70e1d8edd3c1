/*
 * Exposes the views of a layout that offers several ways to add a device. It holds five
 * ConstraintLayout entries (Bluetooth, voice, local search, scan and addUnlineDevLayout), five
 * images, a back button and a title bar. inflate creates the tree and hands the root to bind,
 * which resolves all thirteen children in a fixed order and returns them with the root. Binding is
 * all or nothing: the first missing id ends it with a NullPointerException naming that id, and no
 * partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ChooseAddDevMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the five add-method entries is its own ConstraintLayout. The binding attaches no click
   * handling, so callers set listeners on these fields.
   */
  @NonNull
  public final ConstraintLayout addBluetoothLayout;

  @NonNull
  public final ConstraintLayout addByVoiceLayout;

  @NonNull
  public final ConstraintLayout addLocalSearchLayout;

  @NonNull
  public final ConstraintLayout addScanLayout;

  @NonNull
  public final ConstraintLayout addUnlineDevLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * The image fields are numbered 3, 4, 5, 7 and 8 after their layout ids, and bind requires no id
   * numbered 6. Do not assume the numbers are contiguous when adding or removing images.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Takes fourteen views in the same order as the fields and only stores them. bind is what checks
   * that each one exists.
   */
  public ChooseAddDevMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addBluetoothLayout,
      @NonNull ConstraintLayout addByVoiceLayout,
      @NonNull ConstraintLayout addLocalSearchLayout,
      @NonNull ConstraintLayout addScanLayout,
      @NonNull ConstraintLayout addUnlineDevLayout,
      @NonNull ImageButton backButton,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageView7,
      @NonNull ImageView imageView8,
      @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.addBluetoothLayout = addBluetoothLayout;
    this.addByVoiceLayout = addByVoiceLayout;
    this.addLocalSearchLayout = addLocalSearchLayout;
    this.addScanLayout = addScanLayout;
    this.addUnlineDevLayout = addUnlineDevLayout;
    this.backButton = backButton;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddDevMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent says, then adds the root itself. This way
   * bind always gets the layout root rather than the parent.
   */
  @NonNull
  public static ChooseAddDevMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_activity_choose_add_dev_method, parent, false);
    // With attachToParent true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddDevMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Thirteen lookups run in field order, and id is reassigned before each search. A break
    // therefore leaves id on the first absent child. For example, if only id__imageView5 is
    // missing, the message names that id and the later views are never searched.
    missingId: {
      id = R.id.id__add_bluetooth;
      ConstraintLayout addBluetoothLayout = ViewBindings.findChildViewById(rootView, R.id.id__add_bluetooth);
      if (addBluetoothLayout == null) {
        break missingId;
      }

      id = R.id.id__add_by_voice;
      ConstraintLayout addByVoiceLayout = ViewBindings.findChildViewById(rootView, R.id.id__add_by_voice);
      if (addByVoiceLayout == null) {
        break missingId;
      }

      id = R.id.id__add_local_search;
      ConstraintLayout addLocalSearchLayout = ViewBindings.findChildViewById(rootView, R.id.id__add_local_search);
      if (addLocalSearchLayout == null) {
        break missingId;
      }

      id = R.id.id__add_scan;
      ConstraintLayout addScanLayout = ViewBindings.findChildViewById(rootView, R.id.id__add_scan);
      if (addScanLayout == null) {
        break missingId;
      }

      id = R.id.id__add_unline_dev;
      ConstraintLayout addUnlineDevLayout = ViewBindings.findChildViewById(rootView, R.id.id__add_unline_dev);
      if (addUnlineDevLayout == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.id__back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.id__imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.id__imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.id__imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.id__imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.id__imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.id__imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.id__imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.id__imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.id__imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.id__title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.id__title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments must match the constructor order,
      // where all five ConstraintLayouts come before backButton and the images come before the
      // title views.
      return new ChooseAddDevMethodBinding((LinearLayout) rootView, addBluetoothLayout,
          addByVoiceLayout, addLocalSearchLayout, addScanLayout, addUnlineDevLayout, backButton,
          imageView3, imageView4, imageView5, imageView7, imageView8, titleText, titleLayout);
    }
    // getResourceName turns the int id into a package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
