/*
 * Binds layout_config_menu_item10, whose root is itself a TimeSectionView1, so rootView and view
 * both refer to that single root and no child lookup is needed; inflate builds the tree and bind
 * only checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnozo.android.uicomponents.newconfig.view.TimeSectionView1;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem10Binding implements ViewBinding {
    @NonNull
    public final TimeSectionView1 rootView;

    /**
     * Same object as rootView, since bind passes the one cast root for both arguments.
     */
    @NonNull
    public final TimeSectionView1 view;

    public ConfigMenuItem10Binding(@NonNull TimeSectionView1 rootView, @NonNull TimeSectionView1 view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public TimeSectionView1 getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigMenuItem10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigMenuItem10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_config_menu_item10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigMenuItem10Binding bind(@NonNull View rootView) {
        // Checks for null explicitly because @NonNull is only an annotation and is not enforced at
        // run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        TimeSectionView1 castRootView = (TimeSectionView1) rootView;
        return new ConfigMenuItem10Binding(castRootView, castRootView);
    }
}
