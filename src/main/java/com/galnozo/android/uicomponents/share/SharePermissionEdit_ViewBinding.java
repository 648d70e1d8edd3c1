/*
 * Connects SharePermissionEdit to its layout. The constructor looks up the account text, the five
 * permission check boxes and the delete and save buttons in the source view. It routes both button
 * clicks to target.onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the target's view fields and the button listeners, and it can run once per binding.
 */
package com.galnozo.android.uicomponents.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class SharePermissionEdit_ViewBinding implements Unbinder {
    public SharePermissionEdit target;
    public View viewDelete;
    public View viewSave;

    @UiThread
    public SharePermissionEdit_ViewBinding(SharePermissionEdit target) {
        // When no source is given, views are searched from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePermissionEdit_ViewBinding(final SharePermissionEdit target, View source) {
        this.target = target;
        // The description string names the field in the error butterknife raises when a required
        // view is missing.
        target.accountText = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.vmycam1214_btn_delete, "method 'onViewClicked'");
        this.viewDelete = view;
        // Debouncing drops rapid repeat clicks, so a double tap does not run delete or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vmycam1214_btn_save, "method 'onViewClicked'");
        this.viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The box order talk, audio, replay, message, settings is the order SharePermissionEdit's
        // boxTypes arrays index by position. Reordering the boxes here changes which permission
        // each box grants.
        target.permissionBoxes = Utils.<CheckBox>arrayFilteringNull(new CheckBox[]{Utils.<CheckBox>findRequiredViewAsType(source, R.id.ckTalk, "field 'ckPermissions'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.ckAudio, "field 'ckPermissions'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.ckReplay, "field 'ckPermissions'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.ckMessage, "field 'ckPermissions'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.ckSettings, "field 'ckPermissions'", CheckBox.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePermissionEdit boundTarget = this.target;
        // target doubles as the bound flag. It is cleared first, so a second unbind finds null and
        // throws.
        if (boundTarget != null) {
            this.target = null;
            boundTarget.accountText = null;
            boundTarget.permissionBoxes = null;
            // Removing the listeners drops the anonymous listeners' hold on the activity.
            this.viewDelete.setOnClickListener((View.OnClickListener) null);
            this.viewDelete = null;
            this.viewSave.setOnClickListener((View.OnClickListener) null);
            this.viewSave = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
