/*
 * Gives typed access to a LinearLayout-rooted layout with five ImageButtons inside a
 * RelativeLayout, preset buttons and text views, several nested LinearLayouts and a RecyclerView.
 * The inflate methods create the tree and pass its root to bind. bind looks up eighteen children
 * in order and reuses the root itself for idPresetLayout. It passes all twenty views to the
 * constructor. The first missing ID stops binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PresetLayoutBinding implements ViewBinding {
  /**
   * rootView and idPresetLayout hold the same object, so a change made through one is visible
   * through the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPresetCall;

  @NonNull
  public final Button btnPresetDelete;

  /**
   * This field is typed as TextView, unlike the three Button fields around it, so only TextView
   * members are available without a cast.
   */
  @NonNull
  public final TextView btnPresetNum;

  @NonNull
  public final Button btnPresetSetting;

  /**
   * This is not looked up: bind sets it to the root itself. It can never be the ID reported as
   * missing.
   */
  @NonNull
  public final LinearLayout idPresetLayout;

  @NonNull
  public final ImageButton idPtzCenter1;

  @NonNull
  public final ImageButton idPtzDown1;

  @NonNull
  public final ImageButton idPtzLeft1;

  @NonNull
  public final RelativeLayout idPtzMain1;

  @NonNull
  public final ImageButton idPtzRight1;

  @NonNull
  public final ImageButton idPtzUp1;

  @NonNull
  public final LinearLayout llEditView;

  @NonNull
  public final LinearLayout llPresetIpc;

  @NonNull
  public final LinearLayout llPresetMenu;

  @NonNull
  public final LinearLayout llPresetNvr;

  @NonNull
  public final RecyclerView recyclerPrepoint;

  @NonNull
  public final TextView tvPresetDelete;

  @NonNull
  public final TextView tvPresetEdit;

  @NonNull
  public final TextView tvPresetModify;

  /**
   * The parameters follow the field order. Many share a type (three Button, five ImageButton, six
   * LinearLayout, four TextView), so passing arguments in the wrong order would still compile and
   * silently misbind.
   */
  public PresetLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnPresetCall,
      @NonNull Button btnPresetDelete, @NonNull TextView btnPresetNum,
      @NonNull Button btnPresetSetting, @NonNull LinearLayout idPresetLayout,
      @NonNull ImageButton idPtzCenter1, @NonNull ImageButton idPtzDown1,
      @NonNull ImageButton idPtzLeft1, @NonNull RelativeLayout idPtzMain1,
      @NonNull ImageButton idPtzRight1, @NonNull ImageButton idPtzUp1,
      @NonNull LinearLayout llEditView, @NonNull LinearLayout llPresetIpc,
      @NonNull LinearLayout llPresetMenu, @NonNull LinearLayout llPresetNvr,
      @NonNull RecyclerView recyclerPrepoint, @NonNull TextView tvPresetDelete,
      @NonNull TextView tvPresetEdit, @NonNull TextView tvPresetModify) {
    this.rootView = rootView;
    this.btnPresetCall = btnPresetCall;
    this.btnPresetDelete = btnPresetDelete;
    this.btnPresetNum = btnPresetNum;
    this.btnPresetSetting = btnPresetSetting;
    this.idPresetLayout = idPresetLayout;
    this.idPtzCenter1 = idPtzCenter1;
    this.idPtzDown1 = idPtzDown1;
    this.idPtzLeft1 = idPtzLeft1;
    this.idPtzMain1 = idPtzMain1;
    this.idPtzRight1 = idPtzRight1;
    this.idPtzUp1 = idPtzUp1;
    this.llEditView = llEditView;
    this.llPresetIpc = llPresetIpc;
    this.llPresetMenu = llPresetMenu;
    this.llPresetNvr = llPresetNvr;
    this.recyclerPrepoint = recyclerPrepoint;
    this.tvPresetDelete = tvPresetDelete;
    this.tvPresetEdit = tvPresetEdit;
    this.tvPresetModify = tvPresetModify;
  }

  /**
   * Returns the same object as idPresetLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. bind relies on that
    // root being a LinearLayout.
    View root = inflater.inflate(R.layout.vmycam1214_layout_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a tree inflated elsewhere, as long as its root is a LinearLayout and all eighteen
   * child IDs are present under it.
   */
  @NonNull
  public static PresetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // A break leaves id holding the ID that was not found, which the error path after the block
    // uses.
    missingId: {
      id = R.id.btn_preset_call;
      Button btnPresetCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPresetCall == null) {
        break missingId;
      }

      id = R.id.btn_preset_delete;
      Button btnPresetDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPresetDelete == null) {
        break missingId;
      }

      id = R.id.btn_preset_num;
      TextView btnPresetNum = ViewBindings.findChildViewById(rootView, id);
      if (btnPresetNum == null) {
        break missingId;
      }

      // After this lookup the root is cast for idPresetLayout. A non-LinearLayout root therefore
      // throws ClassCastException before any of the ptz lookups run.
      id = R.id.btn_preset_setting;
      Button btnPresetSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPresetSetting == null) {
        break missingId;
      }

      // The root view itself is also exposed as this layout.
      LinearLayout idPresetLayout = (LinearLayout) rootView;

      // The remaining lookups continue in the same order. If id__ptz_down1 and tv_preset_edit are
      // both absent, only id__ptz_down1 is reported.
      id = R.id.id__ptz_center1;
      ImageButton idPtzCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzCenter1 == null) {
        break missingId;
      }

      id = R.id.id__ptz_down1;
      ImageButton idPtzDown1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzDown1 == null) {
        break missingId;
      }

      id = R.id.id__ptz_left1;
      ImageButton idPtzLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzLeft1 == null) {
        break missingId;
      }

      id = R.id.id__ptz_main1;
      RelativeLayout idPtzMain1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzMain1 == null) {
        break missingId;
      }

      id = R.id.id__ptz_right1;
      ImageButton idPtzRight1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzRight1 == null) {
        break missingId;
      }

      id = R.id.id__ptz_up1;
      ImageButton idPtzUp1 = ViewBindings.findChildViewById(rootView, id);
      if (idPtzUp1 == null) {
        break missingId;
      }

      id = R.id.ll_edit_view;
      LinearLayout llEditView = ViewBindings.findChildViewById(rootView, id);
      if (llEditView == null) {
        break missingId;
      }

      id = R.id.ll_preset_ipc;
      LinearLayout llPresetIpc = ViewBindings.findChildViewById(rootView, id);
      if (llPresetIpc == null) {
        break missingId;
      }

      id = R.id.ll_preset_menu;
      LinearLayout llPresetMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPresetMenu == null) {
        break missingId;
      }

      id = R.id.ll_preset_nvr;
      LinearLayout llPresetNvr = ViewBindings.findChildViewById(rootView, id);
      if (llPresetNvr == null) {
        break missingId;
      }

      id = R.id.recycler_prepoint;
      RecyclerView recyclerPrepoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrepoint == null) {
        break missingId;
      }

      id = R.id.tv_preset_delete;
      TextView tvPresetDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetDelete == null) {
        break missingId;
      }

      id = R.id.tv_preset_edit;
      TextView tvPresetEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetEdit == null) {
        break missingId;
      }

      id = R.id.tv_preset_modify;
      TextView tvPresetModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetModify == null) {
        break missingId;
      }

      // The root cast here repeats the one made for idPresetLayout, so it cannot fail at this
      // point.
      return new PresetLayoutBinding((LinearLayout) rootView, btnPresetCall, btnPresetDelete,
          btnPresetNum, btnPresetSetting, idPresetLayout, idPtzCenter1, idPtzDown1, idPtzLeft1,
          idPtzMain1, idPtzRight1, idPtzUp1, llEditView, llPresetIpc, llPresetMenu, llPresetNvr,
          recyclerPrepoint, tvPresetDelete, tvPresetEdit, tvPresetModify);
    }
    // The thrown message ends with the full resource name, for example package:id/ll_preset_nvr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
