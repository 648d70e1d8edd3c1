/*
 * Binds the layout views of VMyCam1214InPutWiFiActivity into its public fields and sends clicks on
 * the chooser icon, the next button and the Wi-Fi requirement text to onViewClicked through
 * debounced listeners. The constructor does every lookup at once, and unbind reverses it, clearing
 * both the target's fields and the listeners held here.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214InPutWiFiActivity_ViewBinding implements Unbinder {
    public VMyCam1214InPutWiFiActivity target;

    public View chooseWifiView;
    public View nextView;
    public View requireView;

    @UiThread
    public VMyCam1214InPutWiFiActivity_ViewBinding(VMyCam1214InPutWiFiActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214InPutWiFiActivity_ViewBinding(final VMyCam1214InPutWiFiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong type; the quoted
        // text is used only in that error message.
        target.wifiNameSpinner = Utils.findRequiredViewAsType(source, R.id.id__sp_wifiname, "field 'vmycam1214sp_wifiname'", Spinner.class);
        target.ssidEdit = Utils.findRequiredViewAsType(source, R.id.id_et_sp_wifiname, "field 'vmycam1214etSSid'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'vmycam1214etPwd'", EditText.class);
        target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.id__cb_eye, "field 'vmycam1214cbEye'", CheckBox.class);
        // The chooser icon is looked up once, then cast for chooseWifiIcon and also given a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.id__img_to_choose_wifi, "field 'choose_wifi' and method 'onViewClicked'");
        target.chooseWifiIcon = Utils.castView(view, R.id.id__img_to_choose_wifi, "field 'choose_wifi'", ImageView.class);
        // These View fields keep the clickable views so that unbind can detach their listeners.
        chooseWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__tx_wifi_require, "method 'onViewClicked'");
        requireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214InPutWiFiActivity target = this.target;
        {
            // A second unbind throws, because the first one clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.wifiNameSpinner = null;
        target.ssidEdit = null;
        target.pwdEdit = null;
        target.eyeCheckBox = null;
        target.chooseWifiIcon = null;

        // Each anonymous listener captures target, so removing it drops the views' reference back
        // to the activity.
        chooseWifiView.setOnClickListener(null);
        chooseWifiView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        requireView.setOnClickListener(null);
        requireView = null;
    }
}
