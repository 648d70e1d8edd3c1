/*
 * Binds a header layout with a LinearLayout root that holds two radio buttons inside a radio
 * group, two check boxes, a custom time picker view and an inner LinearLayout. inflate creates the
 * tree and passes it to bind. bind looks up seven child ids in order and builds the holder, or
 * throws naming the first one not found. The radio buttons and their group are kept as separate
 * fields, so callers can read the group's checked state or address either button directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VMyCam1214TimePickerView;

import top.kdzn.vmycam.android.R;

public final class PlaybackChannelListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two radio buttons sit under distinct ids and are found independently of rgidPbSteamNo.
   */
  @NonNull
  public final RadioButton btnidPbStramType0;

  @NonNull
  public final RadioButton btnidPbStramType1;

  @NonNull
  public final CheckBox idCboxTimeEnd;

  @NonNull
  public final CheckBox idCboxTimeStart;

  /**
   * A custom view type, found by id like the platform widgets, with no extra setup in this class.
   */
  @NonNull
  public final VMyCam1214TimePickerView idTimePicker;

  @NonNull
  public final LinearLayout laidPbStreamNoChecker;

  /**
   * Kept as its own field so the checked button can be read from the group without going through
   * the button fields.
   */
  @NonNull
  public final RadioGroup rgidPbSteamNo;

  public PlaybackChannelListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnidPbStramType0, @NonNull RadioButton btnidPbStramType1,
      @NonNull CheckBox idCboxTimeEnd, @NonNull CheckBox idCboxTimeStart,
      @NonNull VMyCam1214TimePickerView idTimePicker,
      @NonNull LinearLayout laidPbStreamNoChecker, @NonNull RadioGroup rgidPbSteamNo) {
    this.rootView = rootView;
    this.btnidPbStramType0 = btnidPbStramType0;
    this.btnidPbStramType1 = btnidPbStramType1;
    this.idCboxTimeEnd = idCboxTimeEnd;
    this.idCboxTimeStart = idCboxTimeStart;
    this.idTimePicker = idTimePicker;
    this.laidPbStreamNoChecker = laidPbStreamNoChecker;
    this.rgidPbSteamNo = rgidPbSteamNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackChannelListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackChannelListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The addView below does the attach when requested, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_playback_channel_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackChannelListHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Seven lookups run in the order their fields are declared. If both id__time_picker and
    // rgid__pb_steam_no are missing, the break after the time picker lookup reports
    // id__time_picker.
    missingId: {
      id = R.id.btnid__pb_stram_type_0;
      RadioButton btnidPbStramType0 = ViewBindings.findChildViewById(rootView, id);
      if (btnidPbStramType0 == null) {
        break missingId;
      }

      id = R.id.btnid__pb_stram_type_1;
      RadioButton btnidPbStramType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnidPbStramType1 == null) {
        break missingId;
      }

      id = R.id.id__cbox_time_end;
      CheckBox idCboxTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (idCboxTimeEnd == null) {
        break missingId;
      }

      id = R.id.id__cbox_time_start;
      CheckBox idCboxTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (idCboxTimeStart == null) {
        break missingId;
      }

      id = R.id.id__time_picker;
      VMyCam1214TimePickerView idTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (idTimePicker == null) {
        break missingId;
      }

      id = R.id.laid__pb_stream_no_checker;
      LinearLayout laidPbStreamNoChecker = ViewBindings.findChildViewById(rootView, id);
      if (laidPbStreamNoChecker == null) {
        break missingId;
      }

      id = R.id.rgid__pb_steam_no;
      RadioGroup rgidPbSteamNo = ViewBindings.findChildViewById(rootView, id);
      if (rgidPbSteamNo == null) {
        break missingId;
      }

      // Reached only with every child present. The root cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      return new PlaybackChannelListHeaderBinding((LinearLayout) rootView, btnidPbStramType0,
          btnidPbStramType1, idCboxTimeEnd, idCboxTimeStart, idTimePicker, laidPbStreamNoChecker,
          rgidPbSteamNo);
    }
    // getResourceName gives the full resource name of the id that failed, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
