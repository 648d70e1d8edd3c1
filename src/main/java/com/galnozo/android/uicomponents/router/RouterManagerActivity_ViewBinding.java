/*
 * Wires RouterManagerActivity's layout. Seven activity fields are filled by id, and six views
 * (save button, frequency field, and the Wi-Fi, device, bandwidth and firewall rows) each get a
 * debounced listener calling the shared onViewClicked, which tells them apart by id. The clickable
 * views are held here so unbind can remove their listeners and null every field it set.
 */
package com.galnozo.android.uicomponents.router;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class RouterManagerActivity_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared by unbind; non-null means the bindings are live.
     */
    public RouterManagerActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    public View saveView;
    public View frequencyView;
    public View wifiManagerView;
    public View deviceManagerView;
    public View netManagerView;
    public View firewallView;

    @UiThread
    public RouterManagerActivity_ViewBinding(RouterManagerActivity target)
    {
        // The decor view lets the ids be found across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RouterManagerActivity_ViewBinding(final RouterManagerActivity target,
                                             View source)
    {
        this.target = target;

        View view;
        target.nameText = Utils.findRequiredViewAsType(source
                , R.id.tv_name, "field 'tv_name'"
                , TextView.class);
        target.snText = Utils.findRequiredViewAsType(source
                , R.id.tv_sn, "field 'tv_sn'"
                , TextView.class);
        target.signalText = Utils.findRequiredViewAsType(source
                , R.id.tv_signal, "field 'tv_signal'"
                , TextView.class);
        // The save button is both a field and a click source, so it is found once, cast for the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_save
                , "field 'btn_save' and method 'onViewClicked'");
        target.saveButton = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the save button: one lookup gives both the frequencyEdit field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.et_frequency
                , "field 'et_frequency' and method 'onViewClicked'");
        target.frequencyEdit = Utils.castView(view, R.id.et_frequency, "field 'et_frequency'", EditText.class);
        frequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // These two edit fields get no listener; onViewClicked reads their text when saving.
        target.wifiNameEdit = Utils.findRequiredViewAsType(source
                , R.id.et_wifi_name, "field 'et_wifi_name'"
                , EditText.class);
        target.wifiPasswordEdit = Utils.findRequiredViewAsType(source
                , R.id.et_wifi_password, "field 'et_wifi_password'"
                , EditText.class);
        // The four rows have no activity field; each only forwards its click, and onViewClicked
        // opens the matching sub-screen.
        view = Utils.findRequiredView(source, R.id.ll_wifi_manager
                , "method 'onViewClicked'");
        wifiManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_device_manager
                , "method 'onViewClicked'");
        deviceManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_net_manager
                , "method 'onViewClicked'");
        netManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_firewall
                , "method 'onViewClicked'");
        firewallView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RouterManagerActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.nameText = null;
        target.snText = null;
        target.signalText = null;
        target.saveButton = null;
        target.frequencyEdit = null;
        target.wifiNameEdit = null;
        target.wifiPasswordEdit = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        saveView.setOnClickListener(null);
        saveView = null;
        frequencyView.setOnClickListener(null);
        frequencyView = null;
        wifiManagerView.setOnClickListener(null);
        wifiManagerView = null;
        deviceManagerView.setOnClickListener(null);
        deviceManagerView = null;
        netManagerView.setOnClickListener(null);
        netManagerView = null;
        firewallView.setOnClickListener(null);
        firewallView = null;
    }
}
