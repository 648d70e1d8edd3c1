/*
 * Looks up the add-device screen's views in the activity's view tree and stores them in the
 * activity's fields. These are the input fields, the radio buttons, the stream text, the scan, add
 * and search buttons, and nine channel-count options. Every clickable one is routed to the
 * activity's single onViewClicked(View) handler. Each clickable view is also kept in a field of
 * this object so that unbind can later detach its listener. unbind reverses the constructor: it
 * clears the activity's view fields, detaches each listener and drops the stored views, and it may
 * be called only once.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

/**
 * Holds the bound activity in target from construction until unbind; target being null is how
 * unbind recognises a second call.
 */
public class VMyCam1214AddDeviceActivity_ViewBinding implements Unbinder {
  public VMyCam1214AddDeviceActivity target;

  /**
   * Each View field below keeps one clickable view only so unbind can remove its listener; the
   * activity's own typed fields are set separately from the same lookup.
   */
  public View ipAddressRadioButton;

  public View start_scan;

  public View p2pRadioButton;

  public View streamTextView;

  public View channel1View;

  public View channel4View;

  public View channel8View;

  public View channel9View;

  public View channel16View;

  public View channel25View;

  public View channel36View;

  public View channel64View;

  public View channel128View;

  public View add_device;

  public View localSearchButton;

  /**
   * Uses the window's decor view as the search root, so it has to be called after the activity's
   * layout is set; before that the required ids cannot be found and the lookups throw.
   */
  @UiThread
  public VMyCam1214AddDeviceActivity_ViewBinding(VMyCam1214AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when the id is missing from source, and each castView throws
   * when the view is not of the named class, so a layout that lacks or retypes any of these views
   * fails here rather than leaving a null field. Every listener is a DebouncingOnClickListener,
   * which collapses rapid repeated clicks before they reach onViewClicked.
   */
  @UiThread
  public VMyCam1214AddDeviceActivity_ViewBinding(final VMyCam1214AddDeviceActivity target, View source) {
    this.target = target;

    // Plain fields without a click handler are found and cast in one call and get no field in this
    // object, so unbind only nulls them on the activity.
    target.uidInput = Utils.findRequiredViewAsType(source, R.id.id__et_dev_name, "field 'etDevNamevmycam1214'", EditText.class);
    // The view with id__rb_p2p is stored in target.ipAddressRadio, and id__rb_ip_address is stored in
    // target.p2pRadio. Code in the activity that reads these fields gets the views in exactly this
    // pairing.
    View view = Utils.findRequiredView(source, R.id.id__rb_p2p, "field 'vmycam1214rbP2p' and method 'onViewClicked'");
    target.ipAddressRadio = Utils.castView(view, R.id.id__rb_p2p, "field 'vmycam1214rbP2p'", RadioButton.class);
    p2pRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__rb_ip_address, "field 'vmycam1214rbIpAddress' and method 'onViewClicked'");
    target.p2pRadio = Utils.castView(view, R.id.id__rb_ip_address, "field 'vmycam1214rbIpAddress'", RadioButton.class);
    ipAddressRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.umidInput = Utils.findRequiredViewAsType(source, R.id.id__et_umid, "field 'etUmidvmycam1214'", EditText.class);
    target.umidLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_umid, "field 'llUmidvmycam1214'", RelativeLayout.class);
    target.ipInput = Utils.findRequiredViewAsType(source, R.id.id__et_ip_address, "field 'etIpAddressvmycam1214'", EditText.class);
    target.portInput = Utils.findRequiredViewAsType(source, R.id.id__et_port, "field 'etPortvmycam1214'", EditText.class);
    target.ipLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_ip_port, "field 'llIpPortvmycam1214'", LinearLayout.class);
    target.userInput = Utils.findRequiredViewAsType(source, R.id.id__et_uname, "field 'etUnamevmycam1214'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'etPwdvmycam1214'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id__tv_stream, "field 'tvStreamvmycam1214' and method 'onViewClicked'");
    target.streamTypeText = Utils.castView(view, R.id.id__tv_stream, "field 'tvStreamvmycam1214'", TextView.class);
    streamTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scan button's view is stored in target.modeArrow as an ImageView and in start_scan here,
    // and its clicks reach onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.id__bt_scan, "field 'btScanvmycam1214' and method 'onViewClicked'");
    target.modeArrow = Utils.castView(view, R.id.id__bt_scan, "field 'btScanvmycam1214'", ImageView.class);
    start_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nine channel-count options 1, 4, 8, 9, 16, 25, 36, 64 and 128 are bound the same way:
    // cast to TextView for the activity, kept here for unbind, and wired to onViewClicked, which
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.id__channel_1, "field 'channel1vmycam1214' and method 'onViewClicked'");
    target.channel1Text = Utils.castView(view, R.id.id__channel_1, "field 'channel1vmycam1214'", TextView.class);
    channel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_4, "field 'channel4vmycam1214' and method 'onViewClicked'");
    target.channel4Text = Utils.castView(view, R.id.id__channel_4, "field 'channel4vmycam1214'", TextView.class);
    channel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_8, "field 'channel8vmycam1214' and method 'onViewClicked'");
    target.channel8Text = Utils.castView(view, R.id.id__channel_8, "field 'channel8vmycam1214'", TextView.class);
    channel8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_9, "field 'channel9vmycam1214' and method 'onViewClicked'");
    target.channel9Text = Utils.castView(view, R.id.id__channel_9, "field 'channel9vmycam1214'", TextView.class);
    channel9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_16, "field 'channel16vmycam1214' and method 'onViewClicked'");
    target.channel16Text = Utils.castView(view, R.id.id__channel_16, "field 'channel16vmycam1214'", TextView.class);
    channel16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_25, "field 'channel25vmycam1214' and method 'onViewClicked'");
    target.channel25Text = Utils.castView(view, R.id.id__channel_25, "field 'channel25vmycam1214'", TextView.class);
    channel25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_36, "field 'channel36vmycam1214' and method 'onViewClicked'");
    target.channel36Text = Utils.castView(view, R.id.id__channel_36, "field 'channel36vmycam1214'", TextView.class);
    channel36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_64, "field 'channel64vmycam1214' and method 'onViewClicked'");
    target.channel64Text = Utils.castView(view, R.id.id__channel_64, "field 'channel64vmycam1214'", TextView.class);
    channel64View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_128, "field 'channel128vmycam1214' and method 'onViewClicked'");
    target.channel128Text = Utils.castView(view, R.id.id__channel_128, "field 'channel128vmycam1214'", TextView.class);
    channel128View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add and local-search buttons have no activity field, so the view stored here is the only
    // reference used later to detach their listeners.
    view = Utils.findRequiredView(source, R.id.id__bt_add, "method 'onViewClicked'");
    add_device = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__bt_local_search, "method 'onViewClicked'");
    this.localSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the rest of the method can still reach
   * the activity while any later call sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214AddDeviceActivity target = this.target;
    // A second unbind ends here with an exception instead of touching views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected with the old view tree; code in
    // the activity that reads them after unbind gets null.
    target.uidInput = null;
    target.ipAddressRadio = null;
    target.p2pRadio = null;
    target.umidInput = null;
    target.umidLayout = null;
    target.ipInput = null;
    target.portInput = null;
    target.ipLayout = null;
    target.userInput = null;
    target.passwordInput = null;
    target.streamTypeText = null;
    target.modeArrow = null;
    target.channel1Text = null;
    target.channel4Text = null;
    target.channel8Text = null;
    target.channel9Text = null;
    target.channel16Text = null;
    target.channel25Text = null;
    target.channel36Text = null;
    target.channel64Text = null;
    target.channel128Text = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds target; leaving any listener in place would keep the activity reachable from that
    // view. Every view here is non-null at this point because the constructor set each one.
    p2pRadioButton.setOnClickListener(null);
    p2pRadioButton = null;
    ipAddressRadioButton.setOnClickListener(null);
    ipAddressRadioButton = null;
    streamTextView.setOnClickListener(null);
    streamTextView = null;
    start_scan.setOnClickListener(null);
    start_scan = null;
    channel1View.setOnClickListener(null);
    channel1View = null;
    channel4View.setOnClickListener(null);
    channel4View = null;
    channel8View.setOnClickListener(null);
    channel8View = null;
    channel9View.setOnClickListener(null);
    channel9View = null;
    channel16View.setOnClickListener(null);
    channel16View = null;
    channel25View.setOnClickListener(null);
    channel25View = null;
    channel36View.setOnClickListener(null);
    channel36View = null;
    channel64View.setOnClickListener(null);
    channel64View = null;
    channel128View.setOnClickListener(null);
    channel128View = null;
    add_device.setOnClickListener(null);
    add_device = null;
    localSearchButton.setOnClickListener(null);
    localSearchButton = null;
  }
}
