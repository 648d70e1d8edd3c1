package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import top.kdzn.vmycam.android.R;

/**
 * The layout item_dev_name is a single TextView. Both fields refer to that same root view.
 */
public final class DevNameItemBinding implements b_2 {
    @l0_2
    public final TextView rootView;

    @l0_2
    public final TextView name;

    public DevNameItemBinding(@l0_2 TextView rootView, @l0_2 TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @l0_2
    public TextView d() {
        return rootView;
    }

    @l0_2
    public static DevNameItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DevNameItemBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand only on request.
        View root = inflater.inflate(R.layout.item_dev_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DevNameItemBinding bind(@l0_2 View rootView) {
        // There are no child lookups, so this null check on the root is the only failure besides
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // name is the root itself, not a child view; changing it changes rootView.
        TextView name = (TextView) rootView;

        return new DevNameItemBinding((TextView) rootView, name);
    }
}
