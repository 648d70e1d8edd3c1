/*
 * Binds layout_pop_add_device, whose root is a RadioGroup holding two TextView options. bind finds
 * both options by id and then uses the root itself as the view field, so rootView and view refer
 * to the same RadioGroup. A missing option makes bind throw with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PopAddDeviceBinding implements ViewBinding {
    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final TextView rbAddSDevice;

    @NonNull
    public final TextView rbAddScanCode;

    @NonNull
    public final RadioGroup view;

    public PopAddDeviceBinding(@NonNull RadioGroup rootView, @NonNull TextView rbAddSDevice,
            @NonNull TextView rbAddScanCode, @NonNull RadioGroup view) {
        this.rootView = rootView;
        this.rbAddSDevice = rbAddSDevice;
        this.rbAddScanCode = rbAddScanCode;
        this.view = view;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating, so bind always wraps the new RadioGroup rather than
        // parent.
        View root = inflater.inflate(R.layout.layout_pop_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rb_add_s_device;
            // Options are typed as TextView, so the layout may use RadioButton or any other
            // TextView subclass for them.
            TextView rbAddSDevice = ViewBindings.findChildViewById(rootView, id);
            if (rbAddSDevice == null) {
                break missingId;
            }

            id = R.id.rb_add_scan_code;
            TextView rbAddScanCode = ViewBindings.findChildViewById(rootView, id);
            if (rbAddScanCode == null) {
                break missingId;
            }

            // The root is taken by cast rather than by findChildViewById, because that call
            // searches only descendants and would not match the root itself; a root that is not a
            // RadioGroup throws ClassCastException here.
            RadioGroup view = (RadioGroup) rootView;

            return new PopAddDeviceBinding((RadioGroup) rootView, rbAddSDevice, rbAddScanCode,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
