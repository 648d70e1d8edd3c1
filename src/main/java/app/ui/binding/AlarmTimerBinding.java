/*
 * Wraps the views of the ac_alarm_timer layout in one object with a typed, public final field per
 * view. A caller either uses an inflate overload, which inflates the layout and passes the new
 * root to bind, or calls bind directly on a view tree it already holds. bind looks up every
 * required child by id in a fixed order. It then either builds the binding through the constructor
 * or throws naming the first id it could not find. getRoot hands the root back so the caller can
 * place it on screen.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * Instances only hold references: nothing here changes a view's state, so callers read and update
 * the views directly through the fields.
 */
public final class AlarmTimerBinding implements ViewBinding {
  /**
   * The layout's own root, cast to LinearLayout in bind; it is what getRoot returns, never a
   * parent it may have been added to.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * end0Text to end6Text and start0Text to start6Text form two runs of seven TextViews indexed 0
   * to 6, next to toggle0Switch to toggle6Switch; each is tied to its own id in bind, and no code
   * here links entries that share an index.
   */
  @NonNull
  public final TextView end0Text;

  @NonNull
  public final TextView end1Text;

  @NonNull
  public final TextView end2Text;

  @NonNull
  public final TextView end3Text;

  @NonNull
  public final TextView end4Text;

  @NonNull
  public final TextView end5Text;

  @NonNull
  public final TextView end6Text;

  @NonNull
  public final TextView start0Text;

  @NonNull
  public final TextView start1Text;

  @NonNull
  public final TextView start2Text;

  @NonNull
  public final TextView start3Text;

  @NonNull
  public final TextView start4Text;

  @NonNull
  public final TextView start5Text;

  @NonNull
  public final TextView start6Text;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat toggle0Switch;

  @NonNull
  public final SwitchCompat toggle1Switch;

  @NonNull
  public final SwitchCompat toggle2Switch;

  @NonNull
  public final SwitchCompat toggle3Switch;

  @NonNull
  public final SwitchCompat toggle4Switch;

  @NonNull
  public final SwitchCompat toggle5Switch;

  @NonNull
  public final SwitchCompat toggle6Switch;

  public AlarmTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull TextView end0Text,
      @NonNull TextView end1Text, @NonNull TextView end2Text, @NonNull TextView end3Text,
      @NonNull TextView end4Text, @NonNull TextView end5Text, @NonNull TextView end6Text,
      @NonNull TextView start0Text, @NonNull TextView start1Text, @NonNull TextView start2Text,
      @NonNull TextView start3Text, @NonNull TextView start4Text, @NonNull TextView start5Text,
      @NonNull TextView start6Text, @NonNull Button saveButton,
      @NonNull SwitchCompat toggle0Switch, @NonNull SwitchCompat toggle1Switch,
      @NonNull SwitchCompat toggle2Switch, @NonNull SwitchCompat toggle3Switch,
      @NonNull SwitchCompat toggle4Switch, @NonNull SwitchCompat toggle5Switch,
      @NonNull SwitchCompat toggle6Switch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.end0Text = end0Text;
    this.end1Text = end1Text;
    this.end2Text = end2Text;
    this.end3Text = end3Text;
    this.end4Text = end4Text;
    this.end5Text = end5Text;
    this.end6Text = end6Text;
    this.start0Text = start0Text;
    this.start1Text = start1Text;
    this.start2Text = start2Text;
    this.start3Text = start3Text;
    this.start4Text = start4Text;
    this.start5Text = start5Text;
    this.start6Text = start6Text;
    this.saveButton = saveButton;
    this.toggle0Switch = toggle0Switch;
    this.toggle1Switch = toggle1Switch;
    this.toggle2Switch = toggle2Switch;
    this.toggle3Switch = toggle3Switch;
    this.toggle4Switch = toggle4Switch;
    this.toggle5Switch = toggle5Switch;
    this.toggle6Switch = toggle6Switch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to produce params
   * for and the root is not attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling LayoutInflater not to attach lets the root's layout params be
   * made for that parent, yet makes inflate return the layout root rather than the parent, which
   * is the view bind must search. Attaching is then done by hand with addView, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_alarm_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and that holds every listed id below it;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself. Lookups
   * stop at the first miss, so only that one id is reported even when several are absent.
   */
  @NonNull
  public static AlarmTimerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block acts as a forward jump: any break skips the return and lands on the throw
    // below, with id still holding the id that failed. For example, if tv_end3 is absent, the
    // first six lookups succeed, id is set to R.id.tv_end3, the lookup returns null and the
    // message names that resource.
    missingId: {
      id = R.id.id__back_btn;
      // Each cast assumes the view found under that id has the declared class; a view of another
      // class with the same id fails here with ClassCastException rather than through the
      // missing-view path.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_end0;
      TextView end0Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end0Text == null) {
        break missingId;
      }

      id = R.id.tv_end1;
      TextView end1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end1Text == null) {
        break missingId;
      }

      id = R.id.tv_end2;
      TextView end2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end2Text == null) {
        break missingId;
      }

      id = R.id.tv_end3;
      TextView end3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end3Text == null) {
        break missingId;
      }

      id = R.id.tv_end4;
      TextView end4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end4Text == null) {
        break missingId;
      }

      id = R.id.tv_end5;
      TextView end5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end5Text == null) {
        break missingId;
      }

      id = R.id.tv_end6;
      TextView end6Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end6Text == null) {
        break missingId;
      }

      id = R.id.tv_start0;
      TextView start0Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start0Text == null) {
        break missingId;
      }

      id = R.id.tv_start1;
      TextView start1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start1Text == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      TextView start2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start2Text == null) {
        break missingId;
      }

      id = R.id.tv_start3;
      TextView start3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start3Text == null) {
        break missingId;
      }

      id = R.id.tv_start4;
      TextView start4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start4Text == null) {
        break missingId;
      }

      id = R.id.tv_start5;
      TextView start5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start5Text == null) {
        break missingId;
      }

      id = R.id.tv_start6;
      TextView start6Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start6Text == null) {
        break missingId;
      }

      id = R.id.vmcid1214_btn_save;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch0;
      SwitchCompat toggle0Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle0Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch1;
      SwitchCompat toggle1Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle1Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch2;
      SwitchCompat toggle2Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle2Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch3;
      SwitchCompat toggle3Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle3Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch4;
      SwitchCompat toggle4Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle4Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch5;
      SwitchCompat toggle5Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle5Switch == null) {
        break missingId;
      }

      id = R.id.vmcid1214_toggle_action_switch6;
      SwitchCompat toggle6Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggle6Switch == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout raises ClassCastException instead of the missing-view error.
      return new AlarmTimerBinding((LinearLayout) rootView, backButton, title, titleLayout,
          end0Text, end1Text, end2Text, end3Text, end4Text, end5Text, end6Text, start0Text,
          start1Text, start2Text, start3Text, start4Text, start5Text, start6Text, saveButton,
          toggle0Switch, toggle1Switch, toggle2Switch, toggle3Switch, toggle4Switch, toggle5Switch,
          toggle6Switch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
