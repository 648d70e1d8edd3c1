/*
 * Binds the vmycam1214_layout_ptz layout to a holder with a LinearLayout root, one ImageView,
 * three RadioButtons and a RadioGroup. inflate builds the tree, and bind resolves the five
 * children by id in a fixed order. It throws on the first absent one, so every field of a returned
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView idIvClose;

    @NonNull
    public final RadioButton rbMenuCruise;

    @NonNull
    public final RadioButton rbMenuPreset;

    @NonNull
    public final RadioButton rbMenuPtz;

    /**
     * Held apart from the three RadioButton fields; this binding neither links the group to them
     * nor sets any checked state.
     */
    @NonNull
    public final RadioGroup rgMenuPtz;

    public PtzLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvClose,
            @NonNull RadioButton rbMenuCruise, @NonNull RadioButton rbMenuPreset,
            @NonNull RadioButton rbMenuPtz, @NonNull RadioGroup rgMenuPtz) {
        this.rootView = rootView;
        this.idIvClose = idIvClose;
        this.rbMenuCruise = rbMenuCruise;
        this.rbMenuPreset = rbMenuPreset;
        this.rbMenuPtz = rbMenuPtz;
        this.rgMenuPtz = rgMenuPtz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching manually after inflating keeps the returned root equal to the layout's own
        // root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.vmycam1214_layout_ptz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is updated before each lookup, so after a break it names the first missing view. With
        // rb_menu_preset absent, the error names rb_menu_preset, and rb_menu_ptz and rg_menu_ptz
        // are never looked up.
        missingId: {
            id = R.id.id__iv_close;
            ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
            if (idIvClose == null) {
                break missingId;
            }

            id = R.id.rb_menu_cruise;
            RadioButton rbMenuCruise = ViewBindings.findChildViewById(rootView, id);
            if (rbMenuCruise == null) {
                break missingId;
            }

            id = R.id.rb_menu_preset;
            RadioButton rbMenuPreset = ViewBindings.findChildViewById(rootView, id);
            if (rbMenuPreset == null) {
                break missingId;
            }

            id = R.id.rb_menu_ptz;
            RadioButton rbMenuPtz = ViewBindings.findChildViewById(rootView, id);
            if (rbMenuPtz == null) {
                break missingId;
            }

            id = R.id.rg_menu_ptz;
            RadioGroup rgMenuPtz = ViewBindings.findChildViewById(rootView, id);
            if (rgMenuPtz == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the LinearLayout cast can still throw
            // ClassCastException if the root is of another type.
            return new PtzLayoutBinding((LinearLayout) rootView, idIvClose, rbMenuCruise,
                    rbMenuPreset, rbMenuPtz, rgMenuPtz);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
