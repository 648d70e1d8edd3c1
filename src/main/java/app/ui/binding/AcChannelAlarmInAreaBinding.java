/*
 * Gives typed access to the views of one screen layout whose root is a LinearLayout, so callers
 * can use them without repeated lookups. Both inflate methods build the layout from resources and
 * pass its root to bind. bind can also be called on its own with a view inflated elsewhere. It
 * finds fifteen required children under that root and passes them, with the root, to the
 * constructor. If any child is absent, binding stops with an exception naming the first missing
 * ID, so every binding returned by bind has all of its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmAreaView;

import top.kdzn.vmycam.android.R;

public final class AcChannelAlarmInAreaBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind fills it by casting the bound root, so that root
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView btnSwitch;

  /**
   * The view under R.id.id__area must be exactly this custom type or a subclass of it. Otherwise
   * bind throws ClassCastException at the assignment instead of reporting a missing view.
   */
  @NonNull
  public final AlarmAreaView idArea;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final VMyCam1214PlayLayout idPlayLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final LinearLayout llAreaId;

  @NonNull
  public final LinearLayout llAreaLine;

  @NonNull
  public final LinearLayout llAreaType;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowValue;

  @NonNull
  public final TextView tvShowValue1;

  public AcChannelAlarmInAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull Button btnClear, @NonNull Button btnSave, @NonNull TextView btnSwitch,
      @NonNull AlarmAreaView idArea, @NonNull ImageButton idBackBtn,
      @NonNull VMyCam1214PlayLayout idPlayLayout, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout llAreaId,
      @NonNull LinearLayout llAreaLine, @NonNull LinearLayout llAreaType,
      @NonNull TextView tvShowName, @NonNull TextView tvShowValue,
      @NonNull TextView tvShowValue1) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnSwitch = btnSwitch;
    this.idArea = idArea;
    this.idBackBtn = idBackBtn;
    this.idPlayLayout = idPlayLayout;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.llAreaId = llAreaId;
    this.llAreaLine = llAreaLine;
    this.llAreaType = llAreaType;
    this.tvShowName = tvShowName;
    this.tvShowValue = tvShowValue;
    this.tvShowValue1 = tvShowValue1;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the XML root are dropped until the caller attaches the view somewhere.
   */
  @NonNull
  public static AcChannelAlarmInAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params suited to it even when attachToParent is
   * false. When attachToParent is true, parent must be non-null or the addView call throws.
   */
  @NonNull
  public static AcChannelAlarmInAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root. If it were
    // true, inflate would return parent and bind would search the wrong tree. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.vmycam1214_ac_channel_alarm_in_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its declared type at the assignment. A view of the wrong type
   * under an ID therefore raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static AcChannelAlarmInAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path. At
    // that point id still holds the ID whose lookup returned null.
    missingId: {
      // The lookups run in this fixed order. If both btn and btn_save are absent, only btn is
      // reported, because the first break ends the search.
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.id__area;
      AlarmAreaView idArea = ViewBindings.findChildViewById(rootView, id);
      if (idArea == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__playLayout;
      VMyCam1214PlayLayout idPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPlayLayout == null) {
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

      id = R.id.ll_area_id;
      LinearLayout llAreaId = ViewBindings.findChildViewById(rootView, id);
      if (llAreaId == null) {
        break missingId;
      }

      id = R.id.ll_area_line;
      LinearLayout llAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (llAreaLine == null) {
        break missingId;
      }

      id = R.id.ll_area_type;
      LinearLayout llAreaType = ViewBindings.findChildViewById(rootView, id);
      if (llAreaType == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      TextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      id = R.id.tv_show_value1;
      TextView tvShowValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue1 == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new AcChannelAlarmInAreaBinding((LinearLayout) rootView, btn, btnClear, btnSave,
          btnSwitch, idArea, idBackBtn, idPlayLayout, idTitle, idTitleLayout, llAreaId,
          llAreaLine, llAreaType, tvShowName, tvShowValue, tvShowValue1);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // btn_clear gives a message ending in ":id/btn_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
