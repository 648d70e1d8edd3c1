package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

/**
 * Holds the views of item_ptz_cruise. Field ivSelect is a TextView, despite the image-style name.
 */
public final class PtzCruiseItemBinding implements d3.b_2 {
    @d.l0_2
    public final LinearLayout rootView;
    @d.l0_2
    public final FrameLayout flSnap;
    @d.l0_2
    public final ImageView ivAdd;
    @d.l0_2
    public final TextView ivSelect;
    @d.l0_2
    public final ImageView ivSnap;
    @d.l0_2
    public final LinearLayout llContent;
    @d.l0_2
    public final TextView tvName;
    @d.l0_2
    public final TextView tvName1;

    public PtzCruiseItemBinding(@d.l0_2 LinearLayout rootView, @d.l0_2 FrameLayout flSnap, @d.l0_2 ImageView ivAdd, @d.l0_2 TextView ivSelect, @d.l0_2 ImageView ivSnap, @d.l0_2 LinearLayout llContent, @d.l0_2 TextView tvName, @d.l0_2 TextView tvName1) {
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
    @d.l0_2
    public LinearLayout d() {
        return rootView;
    }

    @d.l0_2
    public static PtzCruiseItemBinding inflate(@d.l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.l0_2
    public static PtzCruiseItemBinding inflate(@d.l0_2 LayoutInflater inflater, @d.n0_2 ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater itself; attachment happens only through addView and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_ptz_cruise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.l0_2
    public static PtzCruiseItemBinding bind(@d.l0_2 View rootView) {
        int id;
        // A null lookup breaks out with id set to the failing id, so the error names the first
        // missing view in this order.
        missingId: {
            id = R.id.fl_snap;
            FrameLayout flSnap = (FrameLayout) d3.c_2.a(rootView, id);
            if (flSnap == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) d3.c_2.a(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_select;
            // The layout's iv_select must be a TextView, or this cast fails with
            // ClassCastException instead of the missing-view error.
            TextView ivIconSelect = (TextView) d3.c_2.a(rootView, id);
            if (ivIconSelect == null) {
                break missingId;
            }

            id = R.id.iv_snap;
            ImageView ivSnap = (ImageView) d3.c_2.a(rootView, id);
            if (ivSnap == null) {
                break missingId;
            }

            // llContent is the root view itself, not a child lookup, so both fields refer to one
            // LinearLayout.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = (TextView) d3.c_2.a(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = (TextView) d3.c_2.a(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            return new PtzCruiseItemBinding((LinearLayout) rootView, flSnap, ivAdd, ivIconSelect,
                    ivSnap, llContent, tvName, tvName1);
        }
        // Only a break gets here, so id is a real missing id and getResourceName can resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
