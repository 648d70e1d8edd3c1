/*
 * Binds a layout with a RelativeLayout root that holds a close image, three radio buttons, a radio
 * group, a seek bar and a text view. bind checks six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Both inflate overloads end in bind. The root
 * is exposed twice, as rootView and as idLightLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class LightLampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvClose1;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout idLightLayout;

  @NonNull
  public final RadioButton idRbLight1;

  @NonNull
  public final RadioButton idRbLight2;

  @NonNull
  public final RadioButton idRbLight3;

  @NonNull
  public final RadioGroup idRgLight;

  @NonNull
  public final SeekBar idSeekbarLight;

  @NonNull
  public final TextView idTvLightTime;

  public LightLampBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvClose1,
      @NonNull RelativeLayout idLightLayout, @NonNull RadioButton idRbLight1,
      @NonNull RadioButton idRbLight2, @NonNull RadioButton idRbLight3,
      @NonNull RadioGroup idRgLight, @NonNull SeekBar idSeekbarLight,
      @NonNull TextView idTvLightTime) {
    this.rootView = rootView;
    this.idIvClose1 = idIvClose1;
    this.idLightLayout = idLightLayout;
    this.idRbLight1 = idRbLight1;
    this.idRbLight2 = idRbLight2;
    this.idRbLight3 = idRbLight3;
    this.idRgLight = idRgLight;
    this.idSeekbarLight = idSeekbarLight;
    this.idTvLightTime = idTvLightTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params for that parent;
    // a true attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.vmycam1214_layout_light_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so none of the six ids may be on the root itself.
   */
  @NonNull
  public static LightLampBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the missing child view.
    int id;
    missingId: {
      id = R.id.id__iv_close1;
      ImageView idIvClose1 = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose1 == null) {
        break missingId;
      }

      // No lookup is made because the child search starts below rootView and never returns the
      // root. This cast runs after the id__iv_close1 check, so a root that is not a RelativeLayout
      // fails here with a ClassCastException before the remaining children are checked.
      RelativeLayout idLightLayout = (RelativeLayout) rootView;

      id = R.id.id__rb_light1;
      RadioButton idRbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (idRbLight1 == null) {
        break missingId;
      }

      id = R.id.id__rb_light2;
      RadioButton idRbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (idRbLight2 == null) {
        break missingId;
      }

      id = R.id.id__rb_light3;
      RadioButton idRbLight3 = ViewBindings.findChildViewById(rootView, id);
      if (idRbLight3 == null) {
        break missingId;
      }

      id = R.id.id__rg_light;
      RadioGroup idRgLight = ViewBindings.findChildViewById(rootView, id);
      if (idRgLight == null) {
        break missingId;
      }

      id = R.id.id__seekbar_light;
      SeekBar idSeekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarLight == null) {
        break missingId;
      }

      id = R.id.id__tv_light_time;
      TextView idTvLightTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvLightTime == null) {
        break missingId;
      }

      return new LightLampBinding((RelativeLayout) rootView, idIvClose1, idLightLayout,
          idRbLight1, idRbLight2, idRbLight3, idRgLight, idSeekbarLight, idTvLightTime);
    }
    // Example: if the radio buttons and group are found but id__seekbar_light is absent, id still
    // holds R.id.id__seekbar_light and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
