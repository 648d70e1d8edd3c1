/*
 * Connects NetManagerActivity's layout to its fields. The constructor looks up the two limit
 * fields and the device list by id, stores them in the activity, and gives the save button a
 * debounced listener that calls onViewClicked. unbind reverses this and may run only once per
 * binding.
 */
package com.galnozo.android.uicomponents.router;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class NetManagerActivity_ViewBinding implements Unbinder
{
    public NetManagerActivity target;

    public View saveView;

    @UiThread
    public NetManagerActivity_ViewBinding(NetManagerActivity target)
    {
        // The decor view lets the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetManagerActivity_ViewBinding(final NetManagerActivity target,
                                          View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or of another type, and its message
        // names the field.
        target.downLimitEdit = Utils.findRequiredViewAsType(source
                , R.id.tv_down_limit, "field 'tv_down_limit'"
                , EditText.class);
        target.upLimitEdit = Utils.findRequiredViewAsType(source
                , R.id.tv_up_limit, "field 'tv_up_limit'"
                , EditText.class);
        target.connectedDeviceList = Utils.findRequiredViewAsType(source
                , R.id.rc_connected_device, "field 'rc_connected_device'"
                , RecyclerView.class);
        // The save button has no field on the activity; it is kept here so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_save
                , "method 'onViewClicked'");
        saveView = view;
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
        NetManagerActivity target = this.target;
        // A second call throws, since the first cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.downLimitEdit = null;
        target.upLimitEdit = null;
        target.connectedDeviceList = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
