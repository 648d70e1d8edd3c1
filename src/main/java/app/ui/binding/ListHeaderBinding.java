/*
 * Binds the vmycam1214_lv_header layout, a header made of an arrow image, a progress bar and two
 * text views under a LinearLayout root. inflate builds the tree and bind resolves the four
 * children in order, throwing with the first missing one's resource name. The binding only holds
 * references and sets no text, visibility or progress itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView lvHeaderArrowIv;

    @NonNull
    public final TextView lvHeaderLastUpdatedTv;

    @NonNull
    public final ProgressBar lvHeaderProgressBar;

    @NonNull
    public final TextView lvHeaderTipsTv;

    /**
     * Takes views already resolved; calling it directly bypasses bind's existence checks.
     */
    public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView lvHeaderArrowIv,
            @NonNull TextView lvHeaderLastUpdatedTv, @NonNull ProgressBar lvHeaderProgressBar,
            @NonNull TextView lvHeaderTipsTv) {
        this.rootView = rootView;
        this.lvHeaderArrowIv = lvHeaderArrowIv;
        this.lvHeaderLastUpdatedTv = lvHeaderLastUpdatedTv;
        this.lvHeaderProgressBar = lvHeaderProgressBar;
        this.lvHeaderTipsTv = lvHeaderTipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation rather than inside the inflater so that the value
        // passed to bind is the header root, not parent.
        View root = inflater.inflate(R.layout.vmycam1214_lv_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so when several ids are missing the message names the
        // earliest; for example, id__lvHeaderArrowIv is reported before id__lvHeaderTipsTv.
        missingId: {
            id = R.id.id__lvHeaderArrowIv;
            ImageView lvHeaderArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (lvHeaderArrowIv == null) {
                break missingId;
            }

            id = R.id.id__lvHeaderLastUpdatedTv;
            TextView lvHeaderLastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
            if (lvHeaderLastUpdatedTv == null) {
                break missingId;
            }

            id = R.id.id__lvHeaderProgressBar;
            ProgressBar lvHeaderProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (lvHeaderProgressBar == null) {
                break missingId;
            }

            id = R.id.id__lvHeaderTipsTv;
            TextView lvHeaderTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (lvHeaderTipsTv == null) {
                break missingId;
            }

            // The root cast requires the header layout's root to be a LinearLayout; any other type
            // throws ClassCastException.
            return new ListHeaderBinding((LinearLayout) rootView, lvHeaderArrowIv,
                    lvHeaderLastUpdatedTv, lvHeaderProgressBar, lvHeaderTipsTv);
        }
        // getResourceName turns the int id back into its package:id/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
