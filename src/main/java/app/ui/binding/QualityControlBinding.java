/*
 * Binds a layout whose root is a RadioGroup with two RadioButton children so all three are
 * reachable as fields. bind requires both ids under the root and otherwise throws a
 * NullPointerException naming the first absent one; both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class QualityControlBinding implements ViewBinding {
  /**
   * The RadioGroup root contains both buttons; bind casts to it only after both lookups succeed.
   */
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton idQualityClear;

  @NonNull
  public final RadioButton idQualityHigh;

  public QualityControlBinding(@NonNull RadioGroup rootView, @NonNull RadioButton idQualityClear,
      @NonNull RadioButton idQualityHigh) {
    this.rootView = rootView;
    this.idQualityClear = idQualityClear;
    this.idQualityHigh = idQualityHigh;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false still gives layout params for parent; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_quality_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityControlBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the missing child view.
    int id;
    missingId: {
      id = R.id.id_quality_clear;
      RadioButton idQualityClear = ViewBindings.findChildViewById(rootView, id);
      if (idQualityClear == null) {
        break missingId;
      }

      id = R.id.id_quality_high;
      RadioButton idQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (idQualityHigh == null) {
        break missingId;
      }

      return new QualityControlBinding((RadioGroup) rootView, idQualityClear, idQualityHigh);
    }
    // Example: if id_quality_clear is found but id_quality_high is not, id holds
    // R.id.id_quality_high and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
