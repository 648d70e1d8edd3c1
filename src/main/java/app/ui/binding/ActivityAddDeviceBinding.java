/*
 * Holds typed references to 36 child views of one inflated layout, together with its LinearLayout
 * root, so callers reach them through fields instead of repeated id lookups. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated tree to
 * bind. Both paths end in bind, which looks up every child in a fixed order and hands them with
 * the root to the constructor. The fields are final and no other state is kept, so each instance
 * stays tied to the one view tree it was built from. A child that cannot be found stops
 * construction with an exception, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a tree whose top view has another type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button localSearchButton;

  @NonNull
  public final ImageView scanButton;

  /**
   * The nine channel fields are looked up in the order 1, 128, 16, 25, 36, 4, 64, 8, 9, not in
   * numeric order. If several are absent, the error names the first one in that lookup order, for
   * example channel_128 before channel_16.
   */
  @NonNull
  public final TextView channel1Text;

  @NonNull
  public final TextView channel128Text;

  @NonNull
  public final TextView channel16Text;

  @NonNull
  public final TextView channel25Text;

  @NonNull
  public final TextView channel36Text;

  @NonNull
  public final TextView channel4Text;

  @NonNull
  public final TextView channel64Text;

  @NonNull
  public final TextView channel8Text;

  @NonNull
  public final TextView channel9Text;

  /**
   * These et-prefixed fields are typed TextView, unlike the six EditText fields below, so only
   * TextView members are reachable through them without a cast.
   */
  @NonNull
  public final TextView et1Text;

  @NonNull
  public final TextView et10Text;

  @NonNull
  public final TextView et15Text;

  @NonNull
  public final TextView et2Text;

  @NonNull
  public final TextView et4Text;

  @NonNull
  public final TextView et5Text;

  @NonNull
  public final TextView et7Text;

  @NonNull
  public final TextView et9Text;

  /**
   * The six EditText fields are checked after every TextView field above. A missing input is
   * therefore reported only when all the earlier views were found.
   */
  @NonNull
  public final EditText devNameEdit;

  @NonNull
  public final EditText ipAddressEdit;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText umidEdit;

  @NonNull
  public final EditText unameEdit;

  @NonNull
  public final LinearLayout ipPortLayout;

  @NonNull
  public final RelativeLayout umidLayout;

  @NonNull
  public final RadioButton ipAddressRadio;

  @NonNull
  public final RadioButton p2pRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView streamText;

  @NonNull
  public final RadioGroup selectModeGroup;

  @NonNull
  public final RelativeLayout streamLayout;

  public ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button addButton, @NonNull Button localSearchButton, @NonNull ImageView scanButton,
      @NonNull TextView channel1Text, @NonNull TextView channel128Text,
      @NonNull TextView channel16Text, @NonNull TextView channel25Text,
      @NonNull TextView channel36Text, @NonNull TextView channel4Text,
      @NonNull TextView channel64Text, @NonNull TextView channel8Text,
      @NonNull TextView channel9Text, @NonNull TextView et1Text, @NonNull TextView et10Text,
      @NonNull TextView et15Text, @NonNull TextView et2Text, @NonNull TextView et4Text,
      @NonNull TextView et5Text, @NonNull TextView et7Text, @NonNull TextView et9Text,
      @NonNull EditText devNameEdit, @NonNull EditText ipAddressEdit, @NonNull EditText portEdit,
      @NonNull EditText pwdEdit, @NonNull EditText umidEdit, @NonNull EditText unameEdit,
      @NonNull LinearLayout ipPortLayout, @NonNull RelativeLayout umidLayout,
      @NonNull RadioButton ipAddressRadio, @NonNull RadioButton p2pRadio,
      @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView streamText, @NonNull RadioGroup selectModeGroup,
      @NonNull RelativeLayout streamLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addButton = addButton;
    this.localSearchButton = localSearchButton;
    this.scanButton = scanButton;
    this.channel1Text = channel1Text;
    this.channel128Text = channel128Text;
    this.channel16Text = channel16Text;
    this.channel25Text = channel25Text;
    this.channel36Text = channel36Text;
    this.channel4Text = channel4Text;
    this.channel64Text = channel64Text;
    this.channel8Text = channel8Text;
    this.channel9Text = channel9Text;
    this.et1Text = et1Text;
    this.et10Text = et10Text;
    this.et15Text = et15Text;
    this.et2Text = et2Text;
    this.et4Text = et4Text;
    this.et5Text = et5Text;
    this.et7Text = et7Text;
    this.et9Text = et9Text;
    this.devNameEdit = devNameEdit;
    this.ipAddressEdit = ipAddressEdit;
    this.portEdit = portEdit;
    this.pwdEdit = pwdEdit;
    this.umidEdit = umidEdit;
    this.unameEdit = unameEdit;
    this.ipPortLayout = ipPortLayout;
    this.umidLayout = umidLayout;
    this.ipAddressRadio = ipAddressRadio;
    this.p2pRadio = p2pRadio;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.streamText = streamText;
    this.selectModeGroup = selectModeGroup;
    this.streamLayout = streamLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * members on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent. Without a parent, LayoutInflater creates no LayoutParams
   * for the root from its layout attributes, so the caller must supply them when adding the root
   * somewhere.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that LayoutInflater can build the root's LayoutParams from it.
    // attachToRoot stays false because attaching during inflation would make LayoutInflater return
    // the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.vmycam1214_activity_add_device, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly. The root
    // is added with the LayoutParams already resolved against that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so trees inflated by this class and trees supplied by callers
    // are checked the same way.
    return bind(root);
  }

  /**
   * Each child is found by id and then cast to its field's type. A child that exists but has a
   * different view type raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return inside it. At that
    // point id still holds the constant that just failed. For example, if the add button is
    // absent, the block ends at that check and no later lookups run.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ((ImageButton) ViewBindings.findChildViewById(rootView, id));
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__bt_add;
      Button addButton = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (addButton == null) {
        break missingId;
      }

      id = R.id.id__bt_local_search;
      Button localSearchButton = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (localSearchButton == null) {
        break missingId;
      }

      id = R.id.id__bt_scan;
      ImageView scanButton = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.id__channel_1;
      TextView channel1Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel1Text == null) {
        break missingId;
      }

      id = R.id.id__channel_128;
      TextView channel128Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel128Text == null) {
        break missingId;
      }

      id = R.id.id__channel_16;
      TextView channel16Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel16Text == null) {
        break missingId;
      }

      id = R.id.id__channel_25;
      TextView channel25Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel25Text == null) {
        break missingId;
      }

      id = R.id.id__channel_36;
      TextView channel36Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel36Text == null) {
        break missingId;
      }

      id = R.id.id__channel_4;
      TextView channel4Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel4Text == null) {
        break missingId;
      }

      id = R.id.id__channel_64;
      TextView channel64Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel64Text == null) {
        break missingId;
      }

      id = R.id.id__channel_8;
      TextView channel8Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel8Text == null) {
        break missingId;
      }

      id = R.id.id__channel_9;
      TextView channel9Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (channel9Text == null) {
        break missingId;
      }

      id = R.id.id__et1;
      TextView et1Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et1Text == null) {
        break missingId;
      }

      id = R.id.id__et10;
      TextView et10Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et10Text == null) {
        break missingId;
      }

      id = R.id.id__et15;
      TextView et15Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et15Text == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView et2Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et2Text == null) {
        break missingId;
      }

      id = R.id.id__et4;
      TextView et4Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et4Text == null) {
        break missingId;
      }

      id = R.id.id__et5;
      TextView et5Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et5Text == null) {
        break missingId;
      }

      id = R.id.id__et7;
      TextView et7Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et7Text == null) {
        break missingId;
      }

      id = R.id.id__et9;
      TextView et9Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (et9Text == null) {
        break missingId;
      }

      id = R.id.id__et_dev_name;
      EditText devNameEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (devNameEdit == null) {
        break missingId;
      }

      id = R.id.id__et_ip_address;
      EditText ipAddressEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (ipAddressEdit == null) {
        break missingId;
      }

      id = R.id.id__et_port;
      EditText portEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText pwdEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.id__et_umid;
      EditText umidEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (umidEdit == null) {
        break missingId;
      }

      id = R.id.id__et_uname;
      EditText unameEdit = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (unameEdit == null) {
        break missingId;
      }

      id = R.id.id__ll_ip_port;
      LinearLayout ipPortLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (ipPortLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_umid;
      RelativeLayout umidLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (umidLayout == null) {
        break missingId;
      }

      id = R.id.id__rb_ip_address;
      RadioButton ipAddressRadio = ((RadioButton) ViewBindings.findChildViewById(rootView, id));
      if (ipAddressRadio == null) {
        break missingId;
      }

      id = R.id.id__rb_p2p;
      RadioButton p2pRadio = ((RadioButton) ViewBindings.findChildViewById(rootView, id));
      if (p2pRadio == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_stream;
      TextView streamText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (streamText == null) {
        break missingId;
      }

      id = R.id.rg_select_mode;
      RadioGroup selectModeGroup = ((RadioGroup) ViewBindings.findChildViewById(rootView, id));
      if (selectModeGroup == null) {
        break missingId;
      }

      // This is the last lookup. Even if only this view is missing, all earlier lookups have
      // already run, and their results are dropped along with the exception.
      id = R.id.rl_stream;
      RelativeLayout streamLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (streamLayout == null) {
        break missingId;
      }

      // Reached only when all 36 lookups have succeeded, so every argument is non-null here.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, backButton, addButton,
          localSearchButton, scanButton, channel1Text, channel128Text, channel16Text,
          channel25Text, channel36Text, channel4Text, channel64Text, channel8Text, channel9Text,
          et1Text, et10Text, et15Text, et2Text, et4Text, et5Text, et7Text, et9Text, devNameEdit,
          ipAddressEdit, portEdit, pwdEdit, umidEdit, unameEdit, ipPortLayout, umidLayout,
          ipAddressRadio, p2pRadio, titleText, titleLayout, streamText, selectModeGroup,
          streamLayout);
    }
    // Runs only after a break. It converts the failing integer id into its full resource name, in
    // the package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller catching that type also catches a missing
    // view. No binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
