/*
 * Binds a layout rooted at a LinearLayout to typed references for a RadioGroup, three RadioButtons
 * and six EditText fields for source and destination values. Both inflate overloads feed the
 * inflated root to bind, which resolves the ten children by id and throws a NullPointerException
 * naming the first missing one; it can equally bind a root inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AddIpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbProtocol0;

  @NonNull
  public final RadioButton rbProtocol1;

  @NonNull
  public final RadioButton rbProtocol2;

  /**
   * The group and its three buttons are held as separate fields; bind looks each of them up on its
   * own rather than through the group.
   */
  @NonNull
  public final RadioGroup rgProtocol;

  @NonNull
  public final EditText tvDestEndPort;

  @NonNull
  public final EditText tvDestIp;

  @NonNull
  public final EditText tvDestStartPort;

  @NonNull
  public final EditText tvSrcEndPort;

  @NonNull
  public final EditText tvSrcIp;

  @NonNull
  public final EditText tvSrcStartPort;

  /**
   * Keeps each reference exactly as passed, without null checks; bind calls it only once all ten
   * lookups have succeeded.
   */
  public AddIpBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbProtocol0,
      @NonNull RadioButton rbProtocol1, @NonNull RadioButton rbProtocol2,
      @NonNull RadioGroup rgProtocol, @NonNull EditText tvDestEndPort, @NonNull EditText tvDestIp,
      @NonNull EditText tvDestStartPort, @NonNull EditText tvSrcEndPort,
      @NonNull EditText tvSrcIp, @NonNull EditText tvSrcStartPort) {
    this.rootView = rootView;
    this.rbProtocol0 = rbProtocol0;
    this.rbProtocol1 = rbProtocol1;
    this.rbProtocol2 = rbProtocol2;
    this.rgProtocol = rgProtocol;
    this.tvDestEndPort = tvDestEndPort;
    this.tvDestIp = tvDestIp;
    this.tvDestStartPort = tvDestStartPort;
    this.tvSrcEndPort = tvSrcEndPort;
    this.tvSrcIp = tvSrcIp;
    this.tvSrcStartPort = tvSrcStartPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root, which bind requires;
    // parent only supplies layout parameters, and attaching follows below.
    View root = inflater.inflate(R.layout.layout_add_ip, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup: for a layout missing only rg_protocol, the three
    // rb_protocol lookups pass, id becomes R.id.rg_protocol, the break fires and the exception
    // names rg_protocol, leaving later fields unchecked.
    missingId: {
      id = R.id.rb_protocol0;
      RadioButton rbProtocol0 = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocol0 == null) {
        break missingId;
      }

      id = R.id.rb_protocol1;
      RadioButton rbProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocol1 == null) {
        break missingId;
      }

      id = R.id.rb_protocol2;
      RadioButton rbProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocol2 == null) {
        break missingId;
      }

      id = R.id.rg_protocol;
      RadioGroup rgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rgProtocol == null) {
        break missingId;
      }

      id = R.id.tv_dest_end_port;
      EditText tvDestEndPort = ViewBindings.findChildViewById(rootView, id);
      if (tvDestEndPort == null) {
        break missingId;
      }

      id = R.id.tv_dest_ip;
      EditText tvDestIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDestIp == null) {
        break missingId;
      }

      id = R.id.tv_dest_start_port;
      EditText tvDestStartPort = ViewBindings.findChildViewById(rootView, id);
      if (tvDestStartPort == null) {
        break missingId;
      }

      id = R.id.tv_src_end_port;
      EditText tvSrcEndPort = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcEndPort == null) {
        break missingId;
      }

      id = R.id.tv_src_ip;
      EditText tvSrcIp = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcIp == null) {
        break missingId;
      }

      id = R.id.tv_src_start_port;
      EditText tvSrcStartPort = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcStartPort == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AddIpBinding((LinearLayout) rootView, rbProtocol0, rbProtocol1, rbProtocol2,
          rgProtocol, tvDestEndPort, tvDestIp, tvDestStartPort, tvSrcEndPort, tvSrcIp,
          tvSrcStartPort);
    }
    // Resolves the failing id to its resource name for the message; the NullPointerException is
    // thrown rather than returning a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
