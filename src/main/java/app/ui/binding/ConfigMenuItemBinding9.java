package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import top.kdzn.vmycam.android.R;

/**
 * The layout layout_config_menu_item25 is a single Button. rootView and button are the same
 * object.
 */
public final class ConfigMenuItemBinding9 implements b_2 {
    @l0_2
    public final Button rootView;

    @l0_2
    public final Button button;

    public ConfigMenuItemBinding9(@l0_2 Button rootView, @l0_2 Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @l0_2
    public Button d() {
        return rootView;
    }

    @l0_2
    public static ConfigMenuItemBinding9 inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ConfigMenuItemBinding9 inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_config_menu_item25, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ConfigMenuItemBinding9 bind(@l0_2 View rootView) {
        // Throws on a null root, since no child lookup exists to report a missing ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // button is the root cast again; a non-Button root throws ClassCastException.
        Button button = (Button) rootView;

        return new ConfigMenuItemBinding9((Button) rootView, button);
    }
}
