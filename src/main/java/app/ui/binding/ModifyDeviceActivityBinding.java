/*
 * Binds the device-editing layout, exposing its root LinearLayout and thirty-four descendants: two
 * buttons, rows of channel and et text views, six EditText inputs and the containers around them.
 * inflate creates the hierarchy and delegates to bind. bind looks up every child by id in one
 * fixed order and stores each in a local of its declared type. When all are found, it passes them
 * positionally to the constructor. The first absent id ends the lookup and is reported in the
 * exception, so the order of the checks decides which id a caller sees.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class ModifyDeviceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView channel1;

  @NonNull
  public final TextView channel128;

  @NonNull
  public final TextView channel16;

  @NonNull
  public final TextView channel25;

  @NonNull
  public final TextView channel36;

  @NonNull
  public final TextView channel4;

  @NonNull
  public final TextView channel64;

  @NonNull
  public final TextView channel8;

  @NonNull
  public final TextView channel9;

  /**
   * The et-numbered fields are typed TextView, while the named et fields further down are
   * EditText; only the latter expose EditText methods without a cast.
   */
  @NonNull
  public final TextView et1;

  @NonNull
  public final TextView et10;

  @NonNull
  public final TextView et15;

  @NonNull
  public final TextView et2;

  @NonNull
  public final TextView et4;

  @NonNull
  public final TextView et5;

  @NonNull
  public final TextView et7;

  @NonNull
  public final TextView et9;

  @NonNull
  public final EditText etDevName;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUmid;

  @NonNull
  public final EditText etUname;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llIpPort;

  @NonNull
  public final LinearLayout llUmid;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlStream;

  @NonNull
  public final RelativeLayout rlUname;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvStream;

  /**
   * Arguments are stored as given, in the same order as the fields. Because most parameters share
   * the TextView type, swapped arguments compile without error and bind the wrong views.
   */
  public ModifyDeviceActivityBinding(@NonNull LinearLayout root, @NonNull ImageButton backBtn,
      @NonNull Button btSave, @NonNull TextView channel1, @NonNull TextView channel128,
      @NonNull TextView channel16, @NonNull TextView channel25, @NonNull TextView channel36,
      @NonNull TextView channel4, @NonNull TextView channel64, @NonNull TextView channel8,
      @NonNull TextView channel9, @NonNull TextView et1, @NonNull TextView et10,
      @NonNull TextView et15, @NonNull TextView et2, @NonNull TextView et4, @NonNull TextView et5,
      @NonNull TextView et7, @NonNull TextView et9, @NonNull EditText etDevName,
      @NonNull EditText etIpAddress, @NonNull EditText etPort, @NonNull EditText etPwd,
      @NonNull EditText etUmid, @NonNull EditText etUname, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llIpPort, @NonNull LinearLayout llUmid, @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rlStream, @NonNull RelativeLayout rlUname, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvStream) {
    this.root = root;
    this.backBtn = backBtn;
    this.btSave = btSave;
    this.channel1 = channel1;
    this.channel128 = channel128;
    this.channel16 = channel16;
    this.channel25 = channel25;
    this.channel36 = channel36;
    this.channel4 = channel4;
    this.channel64 = channel64;
    this.channel8 = channel8;
    this.channel9 = channel9;
    this.et1 = et1;
    this.et10 = et10;
    this.et15 = et15;
    this.et2 = et2;
    this.et4 = et4;
    this.et5 = et5;
    this.et7 = et7;
    this.et9 = et9;
    this.etDevName = etDevName;
    this.etIpAddress = etIpAddress;
    this.etPort = etPort;
    this.etPwd = etPwd;
    this.etUmid = etUmid;
    this.etUname = etUname;
    this.llChannel = llChannel;
    this.llIpPort = llIpPort;
    this.llUmid = llUmid;
    this.rlPwd = rlPwd;
    this.rlStream = rlStream;
    this.rlUname = rlUname;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvStream = tvStream;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is available to derive layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive the root's layout params. attachToRoot is
    // false because any attaching is done by addView below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_modify_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDeviceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check leaves id at the failing value and jumps past the return, so a binding is
    // never built with a missing view.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // The checks run in the lexical order of their id names, so channel_128 is checked before
      // channel_16, and channel_16 before channel_4. If channel_16 and channel_4 are both absent,
      // only channel_16 is reported.
      id = R.id.id__channel_1;
      TextView channel1 = ViewBindings.findChildViewById(rootView, id);
      if (channel1 == null) {
        break missingId;
      }

      id = R.id.id__channel_128;
      TextView channel128 = ViewBindings.findChildViewById(rootView, id);
      if (channel128 == null) {
        break missingId;
      }

      id = R.id.id__channel_16;
      TextView channel16 = ViewBindings.findChildViewById(rootView, id);
      if (channel16 == null) {
        break missingId;
      }

      id = R.id.id__channel_25;
      TextView channel25 = ViewBindings.findChildViewById(rootView, id);
      if (channel25 == null) {
        break missingId;
      }

      id = R.id.id__channel_36;
      TextView channel36 = ViewBindings.findChildViewById(rootView, id);
      if (channel36 == null) {
        break missingId;
      }

      id = R.id.id__channel_4;
      TextView channel4 = ViewBindings.findChildViewById(rootView, id);
      if (channel4 == null) {
        break missingId;
      }

      id = R.id.id__channel_64;
      TextView channel64 = ViewBindings.findChildViewById(rootView, id);
      if (channel64 == null) {
        break missingId;
      }

      id = R.id.id__channel_8;
      TextView channel8 = ViewBindings.findChildViewById(rootView, id);
      if (channel8 == null) {
        break missingId;
      }

      id = R.id.id__channel_9;
      TextView channel9 = ViewBindings.findChildViewById(rootView, id);
      if (channel9 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the found view is cast to the local's type on assignment.
      // A view of an incompatible class throws ClassCastException instead of yielding null, while
      // an EditText would still fit these TextView locals.
      id = R.id.id__et1;
      TextView et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.id__et10;
      TextView et10 = ViewBindings.findChildViewById(rootView, id);
      if (et10 == null) {
        break missingId;
      }

      id = R.id.id__et15;
      TextView et15 = ViewBindings.findChildViewById(rootView, id);
      if (et15 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.id__et4;
      TextView et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.id__et5;
      TextView et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.id__et7;
      TextView et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.id__et9;
      TextView et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      // These six are looked up as EditText, so their ids must name editable text views in the
      // layout, or the assignment's cast fails.
      id = R.id.id__et_dev_name;
      EditText etDevName = ViewBindings.findChildViewById(rootView, id);
      if (etDevName == null) {
        break missingId;
      }

      id = R.id.id__et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.id__et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.id__et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.id__et_umid;
      EditText etUmid = ViewBindings.findChildViewById(rootView, id);
      if (etUmid == null) {
        break missingId;
      }

      id = R.id.id__et_uname;
      EditText etUname = ViewBindings.findChildViewById(rootView, id);
      if (etUname == null) {
        break missingId;
      }

      // The LinearLayout containers come next. Since findChildViewById searches only below the
      // root, none of these ids can match the root itself.
      id = R.id.id__ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.id__ll_ip_port;
      LinearLayout llIpPort = ViewBindings.findChildViewById(rootView, id);
      if (llIpPort == null) {
        break missingId;
      }

      id = R.id.id__ll_umid;
      LinearLayout llUmid = ViewBindings.findChildViewById(rootView, id);
      if (llUmid == null) {
        break missingId;
      }

      // The RelativeLayout rows follow; a view absent from the layout stops the method here, and
      // none of the later views are checked.
      id = R.id.id__rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.id__rl_stream;
      RelativeLayout rlStream = ViewBindings.findChildViewById(rootView, id);
      if (rlStream == null) {
        break missingId;
      }

      id = R.id.id__rl_uname;
      RelativeLayout rlUname = ViewBindings.findChildViewById(rootView, id);
      if (rlUname == null) {
        break missingId;
      }

      // title and titleLayout use the same ids as in ApSetActivityBinding.bind, so each of the two
      // layouts has to declare them.
      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_stream;
      TextView tvStream = ViewBindings.findChildViewById(rootView, id);
      if (tvStream == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // LinearLayout, which throws ClassCastException for any other root class.
      return new ModifyDeviceActivityBinding((LinearLayout) rootView, backBtn, btSave, channel1,
          channel128, channel16, channel25, channel36, channel4, channel64, channel8, channel9, et1,
          et10, et15, et2, et4, et5, et7, et9, etDevName, etIpAddress, etPort, etPwd, etUmid,
          etUname, llChannel, llIpPort, llUmid, rlPwd, rlStream, rlUname, title, titleLayout,
          tvStream);
    }
    // Converts the failing id into its package:type/entry name. Only this one id is reported, even
    // if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
