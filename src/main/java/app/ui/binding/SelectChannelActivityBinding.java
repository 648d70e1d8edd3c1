package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.kdzn.vmycam.android.R;

/**
 * Holds the title bar and list of vmycam1214_activity_select_channel. The recyclerView field is
 * bound from the id id__recycler.
 */
public final class SelectChannelActivityBinding implements d3.b_2 {
    @d.l0_2
    public final LinearLayout rootView;
    @d.l0_2
    public final ImageButton backButton;
    @d.l0_2
    public final RecyclerView recyclerView;
    @d.l0_2
    public final TextView titleText;
    @d.l0_2
    public final RelativeLayout titleLayout;

    public SelectChannelActivityBinding(@d.l0_2 LinearLayout rootView, @d.l0_2 ImageButton backButton, @d.l0_2 RecyclerView recyclerView, @d.l0_2 TextView titleText, @d.l0_2 RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @d.l0_2
    public LinearLayout d() {
        return rootView;
    }

    @d.l0_2
    public static SelectChannelActivityBinding inflate(@d.l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.l0_2
    public static SelectChannelActivityBinding inflate(@d.l0_2 LayoutInflater inflater, @d.n0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually only when attachToParent is true. A
        // null parent then makes addView throw.
        View root = inflater.inflate(R.layout.vmycam1214_activity_select_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.l0_2
    public static SelectChannelActivityBinding bind(@d.l0_2 View rootView) {
        int id;
        // A null lookup breaks out with id set, so the exception names the first missing view in
        // this order.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) d3.c_2.a(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__recycler;
            // id__recycler must be an androidx RecyclerView; a different list class fails this
            // cast.
            RecyclerView recyclerView = (RecyclerView) d3.c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView titleText = (TextView) d3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = (RelativeLayout) d3.c_2.a(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new SelectChannelActivityBinding((LinearLayout) rootView, backButton, recyclerView,
                    titleText, titleLayout);
        }
        // Only a break gets here, so id is a real missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
