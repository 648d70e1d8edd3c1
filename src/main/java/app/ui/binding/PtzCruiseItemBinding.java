/*
 * Binds R.layout.item_ptz_cruise, a LinearLayout root holding a FrameLayout, two ImageViews and
 * three TextViews. inflate delegates to bind. bind resolves six ids in order and throws on the
 * first one absent. llContent is the root itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public final class PtzCruiseItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    /**
     * Child under R.id.fl_snap; ivSnap, found under R.id.iv_snap, is a separate field.
     */
    @androidx.annotation.NonNull
    public final FrameLayout flSnap;
    @androidx.annotation.NonNull
    public final ImageView ivAdd;
    /**
     * Typed TextView although found under R.id.iv_select. In bind, the local that fills it is
     * named ivIconSelect.
     */
    @androidx.annotation.NonNull
    public final TextView ivSelect;
    @androidx.annotation.NonNull
    public final ImageView ivSnap;
    /**
     * Same object as rootView; bind takes it from the root cast, not from a lookup.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llContent;
    @androidx.annotation.NonNull
    public final TextView tvName;
    /**
     * Bound to R.id.tv_name1; tvName uses R.id.tv_name.
     */
    @androidx.annotation.NonNull
    public final TextView tvName1;

    public PtzCruiseItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FrameLayout flSnap, @androidx.annotation.NonNull ImageView ivAdd, @androidx.annotation.NonNull TextView ivSelect, @androidx.annotation.NonNull ImageView ivSnap, @androidx.annotation.NonNull LinearLayout llContent, @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvName1) {
        this.rootView = rootView;
        this.flSnap = flSnap;
        this.ivAdd = ivAdd;
        this.ivSelect = ivSelect;
        this.ivSnap = ivSnap;
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvName1 = tvName1;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PtzCruiseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PtzCruiseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; a given parent only decides the root's layout params.
        View root = inflater.inflate(R.layout.item_ptz_cruise, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PtzCruiseItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup sets id first; a null result breaks to the error path with that id.
        missingId: {
            id = R.id.fl_snap;
            FrameLayout flSnap = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flSnap == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_select;
            // The view at R.id.iv_select must be a TextView (or a subclass), or this cast throws
            // ClassCastException.
            TextView ivIconSelect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIconSelect == null) {
                break missingId;
            }

            id = R.id.iv_snap;
            ImageView ivSnap = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSnap == null) {
                break missingId;
            }

            // Cast without lookup, placed before the tv_name and tv_name1 lookups. A
            // non-LinearLayout root fails here before those ids are checked.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. llContent and rootView are the same view.
            return new PtzCruiseItemBinding((LinearLayout) rootView, flSnap, ivAdd, ivIconSelect,
                    ivSnap, llContent, tvName, tvName1);
        }
        // The message names the first missing id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
