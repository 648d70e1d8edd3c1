/*
 * Wraps a layout made of a single TextView, which serves as both the root and the name field. bind
 * checks for null, casts, and stores the same view twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import top.kdzn.vmycam.android.R;

public final class DevNameItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView name;

    public DevNameItemBinding(@NonNull TextView rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        // Returns the same object as the name field.
        return rootView;
    }

    @NonNull
    public static DevNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevNameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dev_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevNameItemBinding bind(@NonNull View rootView) {
        // Runtime guard, since the @NonNull annotation does not stop a null from being passed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root directly means a layout whose root is not a TextView fails here with
        // ClassCastException.
        TextView name = (TextView) rootView;

        return new DevNameItemBinding((TextView) rootView, name);
    }
}
