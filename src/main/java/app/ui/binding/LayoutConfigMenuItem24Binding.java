/*
 * Binds the layout_config_menu_item24 layout, exposing its root LinearLayout, an inner
 * LinearLayout, a RecyclerView and a TextView. inflate and inflateIntoParent inflate the layout
 * and pass it to bind, which looks up the three children in order and fails on the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class LayoutConfigMenuItem24Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final RecyclerView monthList;
    @NonNull
    public final TextView showNameView;

    public LayoutConfigMenuItem24Binding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout parentLayout,
                                         @NonNull RecyclerView monthList,
                                         @NonNull TextView showNameView) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.monthList = monthList;
        this.showNameView = showNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfigMenuItem24Binding bind(@NonNull View rootView) {
        // At most one missing view is reported: if ll_parent_view is absent, rvMonth and
        // tv_show_name are never checked and the message names ll_parent_view.
        int id;
        id = R.id.ll_parent_view;
        LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
        if (llParentView != null) {
            id = R.id.rvMonth;
            RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvMonth != null) {
                id = R.id.tv_show_name;
                TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
                if (tvShowName != null) {
                    // rootView is cast to LinearLayout only after all three children are found;
                    // any other root type throws ClassCastException here.
                    return new LayoutConfigMenuItem24Binding((LinearLayout) rootView, llParentView, rvMonth, tvShowName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutConfigMenuItem24Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated view gets no layout params from a container and is not
        // attached to any.
        return inflateIntoParent(inflater, null, false);
    }

    @NonNull
    public static LayoutConfigMenuItem24Binding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only for layout params; attaching happens by hand below and needs a
        // non-null root when attachToRoot is true, and bind still throws afterwards if a child is
        // missing.
        View rootView = inflater.inflate(R.layout.layout_config_menu_item24, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
