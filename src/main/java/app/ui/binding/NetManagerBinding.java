/*
 * Holds typed references to seven child views of a settings layout rooted at a LinearLayout: a
 * save button, a back button, a title and its container, a RecyclerView and two editable text
 * fields. inflate creates the tree and hands it to bind. bind checks each id in turn and builds
 * the holder, or throws an exception naming the first missing view. The RecyclerView is only
 * located here; it has no adapter or layout manager, so the caller must set both before it shows
 * anything.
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class NetManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Returned exactly as found. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rcConnectedDevice;

  /**
   * Both limit fields are EditText views despite their tv prefix, so their text can be read and
   * changed.
   */
  @NonNull
  public final EditText tvDownLimit;

  @NonNull
  public final EditText tvUpLimit;

  public NetManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton idBackBtn, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull RecyclerView rcConnectedDevice,
      @NonNull EditText tvDownLimit, @NonNull EditText tvUpLimit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.rcConnectedDevice = rcConnectedDevice;
    this.tvDownLimit = tvDownLimit;
    this.tvUpLimit = tvUpLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the attach happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ac_net_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookup starts with btn_save and ends with tv_up_limit. If the layout has no btn_save, the
    // check on the first line breaks at once and the message names btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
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

      id = R.id.rc_connected_device;
      RecyclerView rcConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcConnectedDevice == null) {
        break missingId;
      }

      id = R.id.tv_down_limit;
      EditText tvDownLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLimit == null) {
        break missingId;
      }

      id = R.id.tv_up_limit;
      EditText tvUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLimit == null) {
        break missingId;
      }

      // All seven children were found. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new NetManagerBinding((LinearLayout) rootView, btnSave, idBackBtn, idTitle,
          idTitleLayout, rcConnectedDevice, tvDownLimit, tvUpLimit);
    }
    // Maps the numeric id to its name so that the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
