/*
 * Binds the four children of R.layout.layout_config_menu_item6 (an ImageView, a LinearLayout, a
 * TextView and a SwitchCompat) to final fields under a LinearLayout root. inflate produces the
 * view and delegates to bind. bind looks the children up in a fixed order and throws on the first
 * missing id, so every field of a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem6Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView imgShowIcon;
    /**
     * Child found by R.id.ll_parent_view; it is a different object from rootView.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llParentView;
    @androidx.annotation.NonNull
    public final TextView tvShowName;
    /**
     * Typed as SwitchCompat. A view of any other class at R.id.tv_show_switch makes the cast in
     * bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final SwitchCompat tvShowSwitch;

    public ConfigMenuItem6Binding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView imgShowIcon, @androidx.annotation.NonNull LinearLayout llParentView, @androidx.annotation.NonNull TextView tvShowName, @androidx.annotation.NonNull SwitchCompat tvShowSwitch) {
        this.rootView = rootView;
        this.imgShowIcon = imgShowIcon;
        this.llParentView = llParentView;
        this.tvShowName = tvShowName;
        this.tvShowSwitch = tvShowSwitch;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ConfigMenuItem6Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ConfigMenuItem6Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. The following lines do the
        // attaching and need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_config_menu_item6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ConfigMenuItem6Binding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break from this block leaves it holding the id
        // that was not found.
        missingId: {
            id = R.id.img_show_icon;
            ImageView imgShowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgShowIcon == null) {
                break missingId;
            }

            id = R.id.ll_parent_view;
            LinearLayout llParentView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llParentView == null) {
                break missingId;
            }

            id = R.id.tv_show_name;
            TextView tvShowName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShowName == null) {
                break missingId;
            }

            id = R.id.tv_show_switch;
            // Cast to SwitchCompat; a mismatched class fails here, not through the missing-id
            // path.
            SwitchCompat tvShowSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShowSwitch == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must be a LinearLayout for
            // this cast.
            return new ConfigMenuItem6Binding((LinearLayout) rootView, imgShowIcon, llParentView,
                    tvShowName, tvShowSwitch);
        }
        // Reports only the first missing id in lookup order, converted to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
