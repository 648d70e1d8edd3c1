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
 * Binds the add-device activity's views by resource id and routes every click to
 * target.onViewClicked. The View fields keep each clicked view so that unbind() can detach its
 * listener.
 */
public class VMyCam1214AddDeviceActivity_ViewBinding implements Unbinder {
  public VMyCam1214AddDeviceActivity target;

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
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  @UiThread
  public VMyCam1214AddDeviceActivity_ViewBinding(VMyCam1214AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required". A missing id or a view of the wrong type throws at once, and
   * the quoted string names the field or method in that error. Any id removed from the layout must
   * also be removed here.
   */
  @UiThread
  public VMyCam1214AddDeviceActivity_ViewBinding(final VMyCam1214AddDeviceActivity target, View source) {
    this.target = target;

    target.etDevice = Utils.findRequiredViewAsType(source, R.id.id__et_dev_name, "field 'etDevNamevmycam1214'", EditText.class);
    // The view with id__rb_p2p is stored in target.rbIpAddress, and id__rb_ip_address is stored in
    // target.rbP2P. Code in the activity that reads these fields gets the views in exactly this
    // pairing.
    View view = Utils.findRequiredView(source, R.id.id__rb_p2p, "field 'vmycam1214rbP2p' and method 'onViewClicked'");
    target.rbIpAddress = Utils.castView(view, R.id.id__rb_p2p, "field 'vmycam1214rbP2p'", RadioButton.class);
    p2pRadioButton = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. A double tap then reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__rb_ip_address, "field 'vmycam1214rbIpAddress' and method 'onViewClicked'");
    target.rbP2P = Utils.castView(view, R.id.id__rb_ip_address, "field 'vmycam1214rbIpAddress'", RadioButton.class);
    ipAddressRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are fields only, with no click handler, so unbind() nulls them but has no
    // listener to clear.
    target.etUmid = Utils.findRequiredViewAsType(source, R.id.id__et_umid, "field 'etUmidvmycam1214'", EditText.class);
    target.llUmid = Utils.findRequiredViewAsType(source, R.id.id__ll_umid, "field 'llUmidvmycam1214'", RelativeLayout.class);
    target.etIpAddress = Utils.findRequiredViewAsType(source, R.id.id__et_ip_address, "field 'etIpAddressvmycam1214'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.id__et_port, "field 'etPortvmycam1214'", EditText.class);
    target.llIpPort = Utils.findRequiredViewAsType(source, R.id.id__ll_ip_port, "field 'llIpPortvmycam1214'", LinearLayout.class);
    target.etUname = Utils.findRequiredViewAsType(source, R.id.id__et_uname, "field 'etUnamevmycam1214'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'etPwdvmycam1214'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id__tv_stream, "field 'tvStreamvmycam1214' and method 'onViewClicked'");
    target.tvStream = Utils.castView(view, R.id.id__tv_stream, "field 'tvStreamvmycam1214'", TextView.class);
    streamTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__bt_scan, "field 'btScanvmycam1214' and method 'onViewClicked'");
    target.btScan = Utils.castView(view, R.id.id__bt_scan, "field 'btScanvmycam1214'", ImageView.class);
    start_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nine channel views share one pattern. Each is cast to TextView, kept for unbind(), and
    // sent to the same onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.id__channel_1, "field 'channel1vmycam1214' and method 'onViewClicked'");
    target.channel1 = Utils.castView(view, R.id.id__channel_1, "field 'channel1vmycam1214'", TextView.class);
    channel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_4, "field 'channel4vmycam1214' and method 'onViewClicked'");
    target.channel4 = Utils.castView(view, R.id.id__channel_4, "field 'channel4vmycam1214'", TextView.class);
    channel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_8, "field 'channel8vmycam1214' and method 'onViewClicked'");
    target.channel8 = Utils.castView(view, R.id.id__channel_8, "field 'channel8vmycam1214'", TextView.class);
    channel8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_9, "field 'channel9vmycam1214' and method 'onViewClicked'");
    target.channel9 = Utils.castView(view, R.id.id__channel_9, "field 'channel9vmycam1214'", TextView.class);
    channel9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_16, "field 'channel16vmycam1214' and method 'onViewClicked'");
    target.channel16 = Utils.castView(view, R.id.id__channel_16, "field 'channel16vmycam1214'", TextView.class);
    channel16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_25, "field 'channel25vmycam1214' and method 'onViewClicked'");
    target.channel25 = Utils.castView(view, R.id.id__channel_25, "field 'channel25vmycam1214'", TextView.class);
    channel25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_36, "field 'channel36vmycam1214' and method 'onViewClicked'");
    target.channel36 = Utils.castView(view, R.id.id__channel_36, "field 'channel36vmycam1214'", TextView.class);
    channel36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_64, "field 'channel64vmycam1214' and method 'onViewClicked'");
    target.channel64 = Utils.castView(view, R.id.id__channel_64, "field 'channel64vmycam1214'", TextView.class);
    channel64View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__channel_128, "field 'channel128vmycam1214' and method 'onViewClicked'");
    target.channel128 = Utils.castView(view, R.id.id__channel_128, "field 'channel128vmycam1214'", TextView.class);
    channel128View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add and local-search buttons are bound for clicks only. The activity holds no field for
    // them, so they exist here and nowhere else.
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
   * This may run only once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a repeated call fails at the check
    // above. It does not end up nulling the fields twice.
    this.target = null;

    // Nulls every view field on the activity so it stops holding the view tree after unbinding.
    target.etDevice = null;
    target.rbIpAddress = null;
    target.rbP2P = null;
    target.etUmid = null;
    target.llUmid = null;
    target.etIpAddress = null;
    target.etPort = null;
    target.llIpPort = null;
    target.etUname = null;
    target.etPwd = null;
    target.tvStream = null;
    target.btScan = null;
    target.channel1 = null;
    target.channel4 = null;
    target.channel8 = null;
    target.channel9 = null;
    target.channel16 = null;
    target.channel25 = null;
    target.channel36 = null;
    target.channel64 = null;
    target.channel128 = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity.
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
