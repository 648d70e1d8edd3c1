/*
 * Wraps the share-settings screen, holding typed references to two share entry frames, five check
 * boxes, a switch, a recycler view, an image, a text view and the title bar with its back button.
 * Both inflate overloads build the view tree and hand it to bind, which resolves each child once,
 * throws naming the first absent id, and otherwise builds the binding. The fields then give direct
 * access to those views, tied to that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * Holds final references only, so one instance always describes the single view tree it was
 * created from.
 */
public final class ActivityShareDeviceSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout shareAccount;

  @NonNull
  public final FrameLayout shareCode;

  @NonNull
  public final CheckBox checkAudio;

  @NonNull
  public final CheckBox checkMessage;

  @NonNull
  public final CheckBox checkReplay;

  @NonNull
  public final CheckBox checkSettings;

  @NonNull
  public final CheckBox checkTalk;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView et2Text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView cloudImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat shareAllSwitch;

  public ActivityShareDeviceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout shareAccount, @NonNull FrameLayout shareCode,
      @NonNull CheckBox checkAudio, @NonNull CheckBox checkMessage, @NonNull CheckBox checkReplay,
      @NonNull CheckBox checkSettings, @NonNull CheckBox checkTalk, @NonNull ImageButton backButton,
      @NonNull TextView et2Text, @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView cloudImage, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat shareAllSwitch) {
    // Only stores the references passed in; presence of each view is checked in bind, not here.
    this.rootView = rootView;
    this.shareAccount = shareAccount;
    this.shareCode = shareCode;
    this.checkAudio = checkAudio;
    this.checkMessage = checkMessage;
    this.checkReplay = checkReplay;
    this.checkSettings = checkSettings;
    this.checkTalk = checkTalk;
    this.backButton = backButton;
    this.et2Text = et2Text;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.cloudImage = cloudImage;
    this.recyclerView = recyclerView;
    this.shareAllSwitch = shareAllSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root; a parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_share_device_settings, parent, false);
    // Manual attach after inflation; requesting it with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The break leaves id holding the lookup that failed; with both ckTalk and swShareAll absent,
    // ckTalk is reported because it is tried earlier.
    missingId: {
      id = R.id.btnShareAccount;
      FrameLayout shareAccount = ViewBindings.findChildViewById(rootView, id);
      if (shareAccount == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      FrameLayout shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.ckAudio;
      CheckBox checkAudio = ViewBindings.findChildViewById(rootView, id);
      if (checkAudio == null) {
        break missingId;
      }

      id = R.id.ckMessage;
      CheckBox checkMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkMessage == null) {
        break missingId;
      }

      id = R.id.ckReplay;
      CheckBox checkReplay = ViewBindings.findChildViewById(rootView, id);
      if (checkReplay == null) {
        break missingId;
      }

      id = R.id.ckSettings;
      CheckBox checkSettings = ViewBindings.findChildViewById(rootView, id);
      if (checkSettings == null) {
        break missingId;
      }

      id = R.id.ckTalk;
      CheckBox checkTalk = ViewBindings.findChildViewById(rootView, id);
      if (checkTalk == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView et2Text = ViewBindings.findChildViewById(rootView, id);
      if (et2Text == null) {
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

      id = R.id.imgCloud;
      ImageView cloudImage = ViewBindings.findChildViewById(rootView, id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swShareAll;
      // findChildViewById is generic, so assigning to SwitchCompat checks the class; a view with
      // this id of an unrelated class throws ClassCastException instead of returning null.
      SwitchCompat shareAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareAllSwitch == null) {
        break missingId;
      }

      // Only reached when all fourteen children were found.
      return new ActivityShareDeviceSettingsBinding((LinearLayout) rootView, shareAccount,
          shareCode, checkAudio, checkMessage, checkReplay, checkSettings, checkTalk, backButton,
          et2Text, titleText, titleLayout, cloudImage, recyclerView, shareAllSwitch);
    }
    // getResourceName converts the last tried numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
