/*
 * Binds the views of the light settings screen: a title bar with a back button, several row
 * layouts, four spinners, two seek bars, two value labels and a confirm button. Both inflate
 * overloads build the tree from the activity_light_setting layout and pass its root to bind. bind
 * looks up eighteen required descendants by id, one after another. Before each lookup it stores
 * the id in a shared local, so the failure path can report it. The first null lookup ends the
 * search and becomes a NullPointerException carrying that resource name. Otherwise every field is
 * filled once through the constructor and never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class LightSettingBinding implements ViewBinding {
  /**
   * This is the root of the inflated screen. The cast in bind requires the layout's top element to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * The six fl fields are typed as LinearLayout, and the lookup result is assigned to that type. A
   * view of another class under one of their ids would fail with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout flFlashLightModel;

  @NonNull
  public final LinearLayout flLightBrightness;

  @NonNull
  public final LinearLayout flLightEnable;

  @NonNull
  public final LinearLayout flLightType;

  @NonNull
  public final LinearLayout flOpenTime;

  @NonNull
  public final LinearLayout flPhotosensitive;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final SeekBar idSeekbarLight;

  @NonNull
  public final SeekBar idSeekbarLightBrightness;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView idTvLightBrightness;

  @NonNull
  public final TextView idTvLightTime;

  /**
   * The four spinner fields are typed AppCompatSpinner, so the views under sp_flash_light,
   * sp_light_enable, sp_light_panel and sp_light_photosensitive must be that class or a subclass,
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatSpinner spFlashLight;

  @NonNull
  public final AppCompatSpinner spLightEnable;

  @NonNull
  public final AppCompatSpinner spLightPanel;

  @NonNull
  public final AppCompatSpinner spLightPhotosensitive;

  public LightSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout flFlashLightModel, @NonNull LinearLayout flLightBrightness,
      @NonNull LinearLayout flLightEnable, @NonNull LinearLayout flLightType,
      @NonNull LinearLayout flOpenTime, @NonNull LinearLayout flPhotosensitive,
      @NonNull ImageButton idBackBtn, @NonNull SeekBar idSeekbarLight,
      @NonNull SeekBar idSeekbarLightBrightness, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull TextView idTvLightBrightness,
      @NonNull TextView idTvLightTime, @NonNull AppCompatSpinner spFlashLight,
      @NonNull AppCompatSpinner spLightEnable, @NonNull AppCompatSpinner spLightPanel,
      @NonNull AppCompatSpinner spLightPhotosensitive) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.flFlashLightModel = flFlashLightModel;
    this.flLightBrightness = flLightBrightness;
    this.flLightEnable = flLightEnable;
    this.flLightType = flLightType;
    this.flOpenTime = flOpenTime;
    this.flPhotosensitive = flPhotosensitive;
    this.idBackBtn = idBackBtn;
    this.idSeekbarLight = idSeekbarLight;
    this.idSeekbarLightBrightness = idSeekbarLightBrightness;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.idTvLightBrightness = idTvLightBrightness;
    this.idTvLightTime = idTvLightTime;
    this.spFlashLight = spFlashLight;
    this.spLightEnable = spLightEnable;
    this.spLightPanel = spLightPanel;
    this.spLightPhotosensitive = spLightPhotosensitive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the screen detached; the caller must attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which bind
    // needs. The parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_light_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the error names the
      // earliest one, starting with btn_sure.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_flash_light_model;
      LinearLayout flFlashLightModel = ViewBindings.findChildViewById(rootView, id);
      if (flFlashLightModel == null) {
        break missingId;
      }

      id = R.id.fl_light_brightness;
      LinearLayout flLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (flLightBrightness == null) {
        break missingId;
      }

      id = R.id.fl_light_enable;
      LinearLayout flLightEnable = ViewBindings.findChildViewById(rootView, id);
      if (flLightEnable == null) {
        break missingId;
      }

      id = R.id.fl_light_type;
      LinearLayout flLightType = ViewBindings.findChildViewById(rootView, id);
      if (flLightType == null) {
        break missingId;
      }

      id = R.id.fl_open_time;
      LinearLayout flOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (flOpenTime == null) {
        break missingId;
      }

      id = R.id.fl_photosensitive;
      LinearLayout flPhotosensitive = ViewBindings.findChildViewById(rootView, id);
      if (flPhotosensitive == null) {
        break missingId;
      }

      // The alarm human-area binding looks up the same id__back_btn, id__title and
      // id__title_layout ids, so renaming one of these ids affects both bindings.
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__seekbar_light;
      SeekBar idSeekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarLight == null) {
        break missingId;
      }

      id = R.id.id__seekbar_light_brightness;
      SeekBar idSeekbarLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarLightBrightness == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_light_brightness;
      TextView idTvLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (idTvLightBrightness == null) {
        break missingId;
      }

      id = R.id.id__tv_light_time;
      TextView idTvLightTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvLightTime == null) {
        break missingId;
      }

      id = R.id.sp_flash_light;
      AppCompatSpinner spFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (spFlashLight == null) {
        break missingId;
      }

      id = R.id.sp_light_enable;
      AppCompatSpinner spLightEnable = ViewBindings.findChildViewById(rootView, id);
      if (spLightEnable == null) {
        break missingId;
      }

      id = R.id.sp_light_panel;
      AppCompatSpinner spLightPanel = ViewBindings.findChildViewById(rootView, id);
      if (spLightPanel == null) {
        break missingId;
      }

      id = R.id.sp_light_photosensitive;
      AppCompatSpinner spLightPhotosensitive = ViewBindings.findChildViewById(rootView, id);
      if (spLightPhotosensitive == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Many neighbours share a type (six LinearLayout,
      // four AppCompatSpinner, two SeekBar), so a swapped pair would still compile and bind the
      // wrong view.
      return new LightSettingBinding((LinearLayout) rootView, btnSure, flFlashLightModel,
          flLightBrightness, flLightEnable, flLightType, flOpenTime, flPhotosensitive, idBackBtn,
          idSeekbarLight, idSeekbarLightBrightness, idTitle, idTitleLayout, idTvLightBrightness,
          idTvLightTime, spFlashLight, spLightEnable, spLightPanel, spLightPhotosensitive);
    }
    // Example: if every view up to id__seekbar_light is found but id__seekbar_light_brightness is
    // missing, id holds R.id.id__seekbar_light_brightness and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
