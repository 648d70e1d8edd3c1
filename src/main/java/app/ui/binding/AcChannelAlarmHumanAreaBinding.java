/*
 * Holds typed references to the views of the alarm human-area screen. Either inflate overload
 * builds the view tree from its layout without attaching it, optionally adds it to a parent, and
 * hands the root to bind. bind looks up ten required descendants by id in a fixed order. At the
 * first lookup that returns null it throws a NullPointerException naming that id's resource, so a
 * binding object exists only when every field is filled. All fields are final and set once by the
 * constructor.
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

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AcChannelAlarmHumanAreaBinding implements ViewBinding {
  /**
   * This is the inflated layout's own top view, and bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AlarmBlockAreaView idArea;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final VMyCam1214PlayLayout idPlayLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final LinearLayout llAreaType;

  @NonNull
  public final LinearLayout recyclerViewHead;

  /**
   * This field is found under the id tv_show_value1, not tv_show_value, so a rename on either side
   * must keep the two matched.
   */
  @NonNull
  public final TextView tvShowValue;

  public AcChannelAlarmHumanAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSave, @NonNull AlarmBlockAreaView idArea, @NonNull ImageButton idBackBtn,
      @NonNull VMyCam1214PlayLayout idPlayLayout, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout llAreaType,
      @NonNull LinearLayout recyclerViewHead, @NonNull TextView tvShowValue) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.idArea = idArea;
    this.idBackBtn = idBackBtn;
    this.idPlayLayout = idPlayLayout;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.llAreaType = llAreaType;
    this.recyclerViewHead = recyclerViewHead;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChannelAlarmHumanAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is never attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChannelAlarmHumanAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, and attaching is done by hand below. That way
    // bind receives the layout's own root rather than the parent, which inflate returns when it
    // attaches. The parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.vmycam1214_ac_channel_alarm_human_area, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChannelAlarmHumanAreaBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.id__area;
      AlarmBlockAreaView idArea = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_area_type;
      LinearLayout llAreaType = ViewBindings.findChildViewById(rootView, id);
      if (llAreaType == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      LinearLayout recyclerViewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      id = R.id.tv_show_value1;
      TextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Several parameters share a type, so a swapped
      // pair would still compile and bind the wrong view; the argument order must match the
      // constructor.
      return new AcChannelAlarmHumanAreaBinding((LinearLayout) rootView, btnClear, btnSave, idArea,
          idBackBtn, idPlayLayout, idTitle, idTitleLayout, llAreaType, recyclerViewHead,
          tvShowValue);
    }
    // Example: if btn_clear is found but btn_save is not, id still holds R.id.btn_save, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
