/*
 * Binds the native settings screen layout to typed, final references for its back button, title
 * bar, toggle switches and a LinearLayout row. Either inflate overload leads into bind, which
 * takes the root itself as the container, looks up the remaining children by id and throws on the
 * first one absent. The root is stored twice, once as rootView and once as container, so both
 * fields refer to the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * This is not looked up by id. bind assigns the root view here, so this is the same object as
   * rootView and is never a child of it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwitchCompat alarmSoundSwitch;

  @NonNull
  public final SwitchCompat audioNoiseReduceSwitch;

  @NonNull
  public final SwitchCompat noDisturbSwitch;

  @NonNull
  public final SwitchCompat playFluentSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout closeAllAlarmLayout;

  @NonNull
  public final SwitchCompat playScaleSwitch;

  @NonNull
  public final SwitchCompat showFramerateSwitch;

  public NativeSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull RelativeLayout container, @NonNull SwitchCompat alarmSoundSwitch,
      @NonNull SwitchCompat audioNoiseReduceSwitch, @NonNull SwitchCompat noDisturbSwitch,
      @NonNull SwitchCompat playFluentSwitch, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout closeAllAlarmLayout,
      @NonNull SwitchCompat playScaleSwitch, @NonNull SwitchCompat showFramerateSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.alarmSoundSwitch = alarmSoundSwitch;
    this.audioNoiseReduceSwitch = audioNoiseReduceSwitch;
    this.noDisturbSwitch = noDisturbSwitch;
    this.playFluentSwitch = playFluentSwitch;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.closeAllAlarmLayout = closeAllAlarmLayout;
    this.playScaleSwitch = playScaleSwitch;
    this.showFramerateSwitch = showFramerateSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind casts
    // to RelativeLayout. The parent, if any, only supplies layout params until the view is added
    // below.
    View root = inflater.inflate(R.layout.vmycam1214_native_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The back button is checked before the root is taken as container, so a missing back button
      // is reported even though container needs no lookup.
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This is taken from the root directly rather than by id lookup, so no missing-view check
      // applies. The cast throws ClassCastException if the layout's root is not a RelativeLayout,
      // before any switch is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.id__switch_alarm_sound;
      SwitchCompat alarmSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundSwitch == null) {
        break missingId;
      }

      id = R.id.id__switch_audio_noise_reduce;
      SwitchCompat audioNoiseReduceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioNoiseReduceSwitch == null) {
        break missingId;
      }

      id = R.id.id__switch_no_disturb;
      SwitchCompat noDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.id__switch_play_fluent;
      SwitchCompat playFluentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playFluentSwitch == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ll_close_all_alarm;
      LinearLayout closeAllAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAllAlarmLayout == null) {
        break missingId;
      }

      id = R.id.switch_play_scale;
      SwitchCompat playScaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playScaleSwitch == null) {
        break missingId;
      }

      id = R.id.switch_show_framerate;
      SwitchCompat showFramerateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showFramerateSwitch == null) {
        break missingId;
      }

      // Casts the root again for rootView. It already passed the same cast for container above, so
      // this cast cannot fail here.
      return new NativeSettingBinding((RelativeLayout) rootView, backButton, container,
          alarmSoundSwitch, audioNoiseReduceSwitch, noDisturbSwitch, playFluentSwitch, titleText,
          titleLayout, closeAllAlarmLayout, playScaleSwitch, showFramerateSwitch);
    }
    // id is left at the first failed lookup. For example, it is R.id.id__switch_no_disturb when
    // the alarm sound and noise reduce switches were found, and the message names that id.
    // container never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
