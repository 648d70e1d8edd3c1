/*
 * Binds the qrset3 layout: a RelativeLayout root holding a back button, an image view, a title
 * text and a title bar layout. Callers either inflate it, which creates the root, optionally adds
 * it to a parent and then binds, or call bind directly on an existing root. bind resolves the four
 * children in declaration order and builds the binding only once all are found; otherwise it
 * throws with the resource name of the first missing one.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class QrSet3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Plain ImageView from id__gif_config_device; the binding only holds the reference and loads
   * nothing into it.
   */
  @NonNull
  public final ImageView gifConfigDevice;

  @NonNull
  public final TextView title;

  /**
   * Looked up separately from title because findChildViewById searches the root's whole subtree,
   * so the title text can sit inside this layout and still be found directly.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  public QrSet3Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageView gifConfigDevice, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.gifConfigDevice = gifConfigDevice;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSet3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSet3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attachment happens in the
    // next step.
    View root = inflater.inflate(R.layout.vmycam1214_activity_qrset3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSet3Binding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__gif_config_device;
      ImageView gifConfigDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifConfigDevice == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new QrSet3Binding((RelativeLayout) rootView, backBtn, gifConfigDevice, title,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces here as a NullPointerException carrying the resource name, never as
    // a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
