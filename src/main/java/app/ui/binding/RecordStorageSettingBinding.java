/*
 * Binds a settings layout with a LinearLayout root and eighteen required child views: a format
 * button, two check boxes, a switch, several text views, and the containers, back button and title
 * around them. inflate builds the tree and hands the root to bind. bind resolves each child by id
 * in a fixed order and either builds the object with every reference set or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the constructor, so the object only holds the views; reading or changing their state is left to
 * callers through these references.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class RecordStorageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFormat;

  /**
   * The two check boxes are separate views with separate ids; nothing in this class links them or
   * keeps them exclusive.
   */
  @NonNull
  public final AppCompatCheckBox ckRecordAllDay;

  @NonNull
  public final AppCompatCheckBox ckRecordEvent;

  @NonNull
  public final ImageButton IdBackBtn;

  @NonNull
  public final LinearLayout IdLlRecordMod;

  @NonNull
  public final TextView IdTitle;

  @NonNull
  public final RelativeLayout IdTitleLayout;

  /**
   * Despite the rl prefix this is a LinearLayout, while rlRecordStorageRemain1 is a
   * RelativeLayout. The field types follow the classes the lookups expect, not the names.
   */
  @NonNull
  public final LinearLayout rlRecordStorageRemain;

  @NonNull
  public final RelativeLayout rlRecordStorageRemain1;

  /**
   * SwitchCompat from AppCompat rather than the platform Switch; the view in the layout must be
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final SwitchCompat switchRecord;

  @NonNull
  public final TextView tvFormatTip;

  @NonNull
  public final TextView tvStorageVolumeRemain;

  @NonNull
  public final TextView tvStorageVolumeRemain1;

  @NonNull
  public final TextView tvStorageVolumeTotal;

  @NonNull
  public final LinearLayout vmcid1214LlRecordStorageManage;

  @NonNull
  public final LinearLayout vmcid1214LlRecordStorageManageStream;

  @NonNull
  public final LinearLayout vmcid1214LlRecordStorageVolume;

  @NonNull
  public final TextView vmcid1214TvStream;

  /**
   * Takes all nineteen references in the same order bind passes them. A change to the layout means
   * changing this signature, the fields and the bind call together.
   */
  public RecordStorageSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnFormat,
      @NonNull AppCompatCheckBox ckRecordAllDay, @NonNull AppCompatCheckBox ckRecordEvent,
      @NonNull ImageButton IdBackBtn, @NonNull LinearLayout IdLlRecordMod,
      @NonNull TextView IdTitle, @NonNull RelativeLayout IdTitleLayout,
      @NonNull LinearLayout rlRecordStorageRemain,
      @NonNull RelativeLayout rlRecordStorageRemain1, @NonNull SwitchCompat switchRecord,
      @NonNull TextView tvFormatTip, @NonNull TextView tvStorageVolumeRemain,
      @NonNull TextView tvStorageVolumeRemain1, @NonNull TextView tvStorageVolumeTotal,
      @NonNull LinearLayout vmcid1214LlRecordStorageManage,
      @NonNull LinearLayout vmcid1214LlRecordStorageManageStream,
      @NonNull LinearLayout vmcid1214LlRecordStorageVolume,
      @NonNull TextView vmcid1214TvStream) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.ckRecordAllDay = ckRecordAllDay;
    this.ckRecordEvent = ckRecordEvent;
    this.IdBackBtn = IdBackBtn;
    this.IdLlRecordMod = IdLlRecordMod;
    this.IdTitle = IdTitle;
    this.IdTitleLayout = IdTitleLayout;
    this.rlRecordStorageRemain = rlRecordStorageRemain;
    this.rlRecordStorageRemain1 = rlRecordStorageRemain1;
    this.switchRecord = switchRecord;
    this.tvFormatTip = tvFormatTip;
    this.tvStorageVolumeRemain = tvStorageVolumeRemain;
    this.tvStorageVolumeRemain1 = tvStorageVolumeRemain1;
    this.tvStorageVolumeTotal = tvStorageVolumeTotal;
    this.vmcid1214LlRecordStorageManage = vmcid1214LlRecordStorageManage;
    this.vmcid1214LlRecordStorageManageStream = vmcid1214LlRecordStorageManageStream;
    this.vmcid1214LlRecordStorageVolume = vmcid1214LlRecordStorageVolume;
    this.vmcid1214TvStream = vmcid1214TvStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordStorageSettingBinding bind(@NonNull View rootView) {
    // Overwritten before each of the eighteen lookups so that, after a break, it names the child
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the first in this sequence is reported.
      id = R.id.btn_format;
      Button btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.ck_record_all_day;
      // The found view is cast to AppCompatCheckBox on assignment, so a plain CheckBox with this
      // id would throw ClassCastException rather than being treated as missing.
      AppCompatCheckBox ckRecordAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ckRecordAllDay == null) {
        break missingId;
      }

      id = R.id.ck_record_event;
      AppCompatCheckBox ckRecordEvent = ViewBindings.findChildViewById(rootView, id);
      if (ckRecordEvent == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton IdBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (IdBackBtn == null) {
        break missingId;
      }

      id = R.id.id__ll_record_mod;
      LinearLayout IdLlRecordMod = ViewBindings.findChildViewById(rootView, id);
      if (IdLlRecordMod == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView IdTitle = ViewBindings.findChildViewById(rootView, id);
      if (IdTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout IdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_record_storage_remain;
      LinearLayout rlRecordStorageRemain = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordStorageRemain == null) {
        break missingId;
      }

      id = R.id.rl_record_storage_remain1;
      RelativeLayout rlRecordStorageRemain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordStorageRemain1 == null) {
        break missingId;
      }

      id = R.id.switch_record;
      SwitchCompat switchRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchRecord == null) {
        break missingId;
      }

      id = R.id.tv_format_tip;
      TextView tvFormatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTip == null) {
        break missingId;
      }

      id = R.id.tv_storage_volume_remain;
      TextView tvStorageVolumeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageVolumeRemain == null) {
        break missingId;
      }

      // Example: if only tv_storage_volume_remain1 is absent, the first twelve lookups succeed,
      // the break leaves id as R.id.tv_storage_volume_remain1, and the exception message ends in
      // package:id/tv_storage_volume_remain1.
      id = R.id.tv_storage_volume_remain1;
      TextView tvStorageVolumeRemain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageVolumeRemain1 == null) {
        break missingId;
      }

      id = R.id.tv_storage_volume_total;
      TextView tvStorageVolumeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageVolumeTotal == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ll_record_storage_manage;
      LinearLayout vmcid1214LlRecordStorageManage = ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214LlRecordStorageManage == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ll_record_storage_manage_stream;
      LinearLayout vmcid1214LlRecordStorageManageStream = ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214LlRecordStorageManageStream == null) {
        break missingId;
      }

      id = R.id.vmcid1214_ll_record_storage_volume;
      LinearLayout vmcid1214LlRecordStorageVolume = ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214LlRecordStorageVolume == null) {
        break missingId;
      }

      id = R.id.vmcid1214_tv_stream;
      TextView vmcid1214TvStream = ViewBindings.findChildViewById(rootView, id);
      if (vmcid1214TvStream == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast here throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new RecordStorageSettingBinding((LinearLayout) rootView, btnFormat, ckRecordAllDay,
          ckRecordEvent, IdBackBtn, IdLlRecordMod, IdTitle, IdTitleLayout, rlRecordStorageRemain,
          rlRecordStorageRemain1, switchRecord, tvFormatTip, tvStorageVolumeRemain,
          tvStorageVolumeRemain1, tvStorageVolumeTotal, vmcid1214LlRecordStorageManage,
          vmcid1214LlRecordStorageManageStream, vmcid1214LlRecordStorageVolume,
          vmcid1214TvStream);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to the view's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent; parent is
    // still used to derive the root's layout params.
    View root = inflater.inflate(R.layout.activity_record_storage_setting, parent, false);
    // When true, parent must be non-null. The view is added before bind runs, so a bind failure
    // leaves it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
