/*
 * Binds a screen whose root RelativeLayout holds a title bar (back button, title text, title
 * layout), a top LinearLayout and a next button. Both inflate overloads end in bind. bind resolves
 * five required children by ID, in order, and throws on the first missing one, so a holder is only
 * built when all views are present.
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

import top.kdzn.vmycam.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SoundWaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  public SoundWaveBinding(@NonNull RelativeLayout root, @NonNull ImageButton backButton,
      @NonNull Button nextButton, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout topLayout) {
    this.root = root;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoundWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only provides layout params; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_sound_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundWaveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: break skips the constructor with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.top_ll;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root is cast to RelativeLayout, so bind must receive
      // this layout's RelativeLayout root.
      return new SoundWaveBinding((RelativeLayout) rootView, backButton, nextButton, titleText,
          titleLayout, topLayout);
    }
    // Converts the ID to its resource name and throws NullPointerException with it, so a layout
    // missing the view fails on first binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
