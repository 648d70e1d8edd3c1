/*
 * Binds a time-section layout: a LinearLayout root holding two image buttons and an inner
 * LinearLayout for content. inflate creates the hierarchy and delegates to bind. bind checks the
 * three children in order and builds the binding only when all are found, otherwise it throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class TimeSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnSub;

  @NonNull
  public final LinearLayout llTimeContent;

  public TimeSectionBinding(@NonNull LinearLayout root, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnSub, @NonNull LinearLayout llTimeContent) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.btnSub = btnSub;
    this.llTimeContent = llTimeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived for the root. Attaching is done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If btn_sub and ll_time_content are both missing, the break at btn_sub leaves id there, and
      // ll_time_content is never checked or reported.
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      ImageButton btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.ll_time_content;
      LinearLayout llTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to LinearLayout and fails
      // with ClassCastException otherwise.
      return new TimeSectionBinding((LinearLayout) rootView, btnAdd, btnSub, llTimeContent);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
