/*
 * Wraps the menu-item layout R.layout.layout_config_menu_item26, whose root LinearLayout is the
 * only view exposed. inflate builds the tree and passes its root to bind, which does no child
 * lookups: it casts the root and stores it in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem26Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This is the same object as root, because bind passes the single cast view for both
     * parameters.
     */
    @NonNull
    public final LinearLayout layout;

    public ConfigMenuItem26Binding(@NonNull LinearLayout root, @NonNull LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfigMenuItem26Binding bind(@NonNull android.view.View rootView) {
        // The @NonNull annotation does not stop a null at run time. Without this check, casting
        // null would succeed and produce a binding whose fields are both null.
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) rootView;
        return new ConfigMenuItem26Binding(layout, layout);
    }

    @NonNull
    public static ConfigMenuItem26Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigMenuItem26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built unattached so that bind gets the item itself. With attachToParent
        // true, parent must be non-null for addView.
        View rootView = inflater.inflate(R.layout.layout_config_menu_item26, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
