/*
 * Connects ShareDevicePermissionSettings to its layout. It finds each required view under the
 * source, assigns the switch, the recycler and the five-box array to the activity, and routes
 * clicks through debouncing listeners. The switch and the two share buttons call onViewClicked,
 * and the five check boxes call onChecked. unbind reverses this, clearing the activity fields and
 * every listener, and may run only once.
 */
package com.galnozo.android.uicomponents.share;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class ShareDevicePermissionSettings_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ShareDevicePermissionSettings target;

    public View shareAllView;

    public View ckTalkView;
    public View ckAudioView;
    public View ckReplayView;
    public View ckMessageView;
    public View ckSettingsView;
    public View btnShareAccountView;
    public View btnShareCodeView;

    @UiThread
    public ShareDevicePermissionSettings_ViewBinding(ShareDevicePermissionSettings target) {
        // By default, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDevicePermissionSettings_ViewBinding(ShareDevicePermissionSettings target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.swShareAll, "field 'swShareAll' and method 'onViewClicked'");
        target.shareAllSwitch = Utils.castView(view, R.id.swShareAll, "field 'swShareAll'", SwitchCompat.class);
        shareAllView = view;
        // DebouncingOnClickListener drops a repeat click that follows another immediately, so a
        // double tap triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Each box is kept in its own field so unbind can remove its listener; the array below
        // refers to the same views.
        view = Utils.findRequiredView(source, R.id.ckTalk, "method 'onChecked'");
        ckTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ckAudio, "method 'onChecked'");
        ckAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ckReplay, "method 'onChecked'");
        ckReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ckMessage, "method 'onChecked'");
        ckMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ckSettings, "method 'onChecked'");
        ckSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });

        // Both share buttons use the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btnShareAccount, "method 'onViewClicked'");
        btnShareAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnShareCode, "method 'onViewClicked'");
        btnShareCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The array order fixes the index-to-permission mapping used in onViewClicked; each lookup
        // is required, so all five entries are present.
        target.permissionBoxes = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ckTalk, "field 'ckPermissions'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.ckAudio, "field 'ckPermissions'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.ckReplay, "field 'ckPermissions'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.ckMessage, "field 'ckPermissions'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.ckSettings, "field 'ckPermissions'", CheckBox.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDevicePermissionSettings target = this.target;
        // A second unbind fails fast instead of dereferencing already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareAllSwitch = null;
        target.recyclerView = null;
        target.permissionBoxes = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        shareAllView.setOnClickListener(null);
        shareAllView = null;

        ckTalkView.setOnClickListener(null);
        ckTalkView = null;
        ckAudioView.setOnClickListener(null);
        ckAudioView = null;
        ckReplayView.setOnClickListener(null);
        ckReplayView = null;
        ckMessageView.setOnClickListener(null);
        ckMessageView = null;
        ckSettingsView.setOnClickListener(null);
        ckSettingsView = null;
        btnShareAccountView.setOnClickListener(null);
        btnShareAccountView = null;
        btnShareCodeView.setOnClickListener(null);
        btnShareCodeView = null;
    }
}
