/*
 * Connects the firewall screen's views to its activity. It finds the two rule RecyclerViews and
 * the two add buttons under a root view and stores the lists on the activity. Both buttons send
 * clicks through a debouncing listener to onViewClicked, which tells them apart by view id. unbind
 * releases the lists and listeners, and a second call throws.
 */
package com.galnozo.android.uicomponents.router;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class FireWallManagerActivity_ViewBinding implements Unbinder {
    public FireWallManagerActivity target;

    public View addMacButton;
    public View addIpButton;

    @UiThread
    public FireWallManagerActivity_ViewBinding(FireWallManagerActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FireWallManagerActivity_ViewBinding(final FireWallManagerActivity target, View source) {
        this.target = target;

        // The description string only names the field or method in the error raised when a
        // required view is missing.
        target.macList = Utils.findRequiredViewAsType(source, R.id.rc_mac, "field 'rc_mac'", RecyclerView.class);
        target.ipList = Utils.findRequiredViewAsType(source, R.id.rc_ip, "field 'rc_ip'", RecyclerView.class);

        addMacButton = Utils.findRequiredView(source, R.id.btn_add_mac, "method 'onViewClicked'");
        addMacButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        addIpButton = Utils.findRequiredView(source, R.id.btn_add_ip, "method 'onViewClicked'");
        addIpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FireWallManagerActivity target = this.target;
        // Clearing target marks the binding as released, so a repeated unbind reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.macList = null;
        target.ipList = null;

        addMacButton.setOnClickListener(null);
        addMacButton = null;

        addIpButton.setOnClickListener(null);
        addIpButton = null;
    }
}
