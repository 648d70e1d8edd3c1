/*
 * Wraps one layout, rooted at a LinearLayout, in a holder of sixteen typed child references plus
 * the root: four AppCompatSeekBar sliders each paired with a TextView, three LinearLayout rows,
 * restore and save buttons, and a back button with title text and title bar. The inflate overloads
 * produce the root and hand it to bind, which also works on a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first
 * missing one, so no holder exists with an absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ActivityImageColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llContrast;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final Button restoreBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatSeekBar seekBrightness;

  @NonNull
  public final AppCompatSeekBar seekContrast;

  @NonNull
  public final AppCompatSeekBar seekResolution;

  @NonNull
  public final AppCompatSeekBar seekSaturation;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSaturation;

  /**
   * Stores each reference as given without checking for null; bind only reaches this constructor
   * after every lookup has returned a view.
   */
  public ActivityImageColorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout llBrightness, @NonNull LinearLayout llContrast,
      @NonNull LinearLayout llResolution, @NonNull Button restoreBtn, @NonNull Button saveBtn,
      @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatSeekBar seekBrightness, @NonNull AppCompatSeekBar seekContrast,
      @NonNull AppCompatSeekBar seekResolution, @NonNull AppCompatSeekBar seekSaturation,
      @NonNull TextView tvBrightness, @NonNull TextView tvContrast,
      @NonNull TextView tvResolution, @NonNull TextView tvSaturation) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llBrightness = llBrightness;
    this.llContrast = llContrast;
    this.llResolution = llResolution;
    this.restoreBtn = restoreBtn;
    this.saveBtn = saveBtn;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.seekBrightness = seekBrightness;
    this.seekContrast = seekContrast;
    this.seekResolution = seekResolution;
    this.seekSaturation = seekSaturation;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvResolution = tvResolution;
    this.tvSaturation = tvSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root detached and
    // its layout_ attributes without a parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns this layout's root, not parent; parent
    // still serves for layout parameters, and attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.vmycam1214_activity_image_color, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks here with id naming the view it wanted; for example, with all
    // views present except seek_contrast, the nine lookups before it pass, id is
    // R.id.seek_contrast at the break, and that id alone is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.id__ll_contrast;
      LinearLayout llContrast = ViewBindings.findChildViewById(rootView, id);
      if (llContrast == null) {
        break missingId;
      }

      id = R.id.id__ll_resolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.id__restore;
      Button restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.id__save;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      AppCompatSeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seek_contrast;
      AppCompatSeekBar seekContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekContrast == null) {
        break missingId;
      }

      id = R.id.seek_resolution;
      AppCompatSeekBar seekResolution = ViewBindings.findChildViewById(rootView, id);
      if (seekResolution == null) {
        break missingId;
      }

      id = R.id.seek_saturation;
      AppCompatSeekBar seekSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekSaturation == null) {
        break missingId;
      }

      id = R.id.tv__brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv__contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv__resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv__saturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityImageColorBinding((LinearLayout) rootView, backBtn, llBrightness,
          llContrast, llResolution, restoreBtn, saveBtn, titleText, titleLayout, seekBrightness,
          seekContrast, seekResolution, seekSaturation, tvBrightness, tvContrast, tvResolution,
          tvSaturation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as declared in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
