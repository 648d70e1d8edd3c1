/*
 * Binds R.layout.vmycam1214_activity_select_channel under a LinearLayout root: a title bar made of
 * a back ImageButton, a title TextView and a RelativeLayout, plus a RecyclerView. inflate
 * delegates to bind. bind resolves four ids in order and throws with the resource name of the
 * first one missing.
 */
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

public final class SelectChannelActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    /**
     * Found under R.id.id__recycler. bind only fetches it and sets no adapter or layout manager.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    public SelectChannelActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelectChannelActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SelectChannelActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent, when non-null, only supplies layout params.
        View root = inflater.inflate(R.layout.vmycam1214_activity_select_channel, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectChannelActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out with id still naming that view.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__recycler;
            // The view at R.id.id__recycler must be a RecyclerView, or this cast throws
            // ClassCastException.
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a LinearLayout for
            // this cast.
            return new SelectChannelActivityBinding((LinearLayout) rootView, backButton, recyclerView,
                    titleText, titleLayout);
        }
        // Converts the failing id to its resource name; only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
