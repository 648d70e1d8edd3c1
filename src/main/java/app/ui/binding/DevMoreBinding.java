/*
 * Inflates or wraps a layout_dev_more view tree and keeps typed references to its LinearLayout
 * root and six required children: three ImageViews and three RelativeLayouts. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the holder or throws. A
 * returned instance therefore has every field set, and the final fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DevMoreBinding implements ViewBinding {
    /**
     * Same view object that was passed to bind, typed as LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconSysset;

    @NonNull
    public final ImageView iconSysset1;

    @NonNull
    public final ImageView iconSysset2;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlSet;

    @NonNull
    public final RelativeLayout rlShare;

    public DevMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSysset,
            @NonNull ImageView iconSysset1, @NonNull ImageView iconSysset2,
            @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlSet,
            @NonNull RelativeLayout rlShare) {
        this.rootView = rootView;
        this.iconSysset = iconSysset;
        this.iconSysset1 = iconSysset1;
        this.iconSysset2 = iconSysset2;
        this.rlDelete = rlDelete;
        this.rlSet = rlSet;
        this.rlShare = rlShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater does not apply the root's layout params from the layout
        // resource, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root and the parent only
        // supplies layout params; attaching is a separate step. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_dev_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevMoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. For example, if icon_sysset1 is absent, id is R.id.icon_sysset1 and the error
        // names that resource.
        missingId: {
            id = R.id.icon_sysset;
            ImageView iconSysset = ViewBindings.findChildViewById(rootView, id);
            if (iconSysset == null) {
                break missingId;
            }

            id = R.id.icon_sysset1;
            ImageView iconSysset1 = ViewBindings.findChildViewById(rootView, id);
            if (iconSysset1 == null) {
                break missingId;
            }

            id = R.id.icon_sysset2;
            ImageView iconSysset2 = ViewBindings.findChildViewById(rootView, id);
            if (iconSysset2 == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rl_set;
            RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
            if (rlSet == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a missing child is reported
            // before a root of the wrong type, which fails with ClassCastException.
            return new DevMoreBinding((LinearLayout) rootView, iconSysset, iconSysset1, iconSysset2,
                    rlDelete, rlSet, rlShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
