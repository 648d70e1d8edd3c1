/*
 * Holds direct references to the views of the ac_test layout so callers need no repeated lookups.
 * inflate and inflateIntoParent build the view tree from R.layout.ac_test and hand it to bind.
 * bind finds each required child by id and passes them all to the constructor. getRoot returns the
 * LinearLayout that was inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * 携带布局和控件信息的Binding实现类。
 * <p>
 * 通常用法：
 * <b><code>AcTestBinding binding = AcTestBinding.inflate(getLayoutInflater());</code></b>
 */
public final class AcTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Stores the given views without checking them; only bind verifies that they exist, so direct
     * callers must supply matching views themselves.
     */
    public AcTestBinding(@NonNull LinearLayout rootLayout,
                         @NonNull GridLayout gridLayout,
                         @NonNull ImageButton backButton,
                         @NonNull TextView titleView,
                         @NonNull RelativeLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.gridLayout = gridLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcTestBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failed check falls out of the nest with the
        // missing view's id still in it. For example, if grid_layout and id__back_btn are found
        // but id__title is not, id__title_layout is never looked up and the message names
        // id__title.
        int id;
        id = R.id.grid_layout;
        GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
        if (gridLayout != null) {
            id = R.id.id__back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.id__title;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.id__title_layout;
                    RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                    if (titleLayout != null) {
                        // The cast runs only after every child is found; a root that is not a
                        // LinearLayout throws ClassCastException here.
                        return new AcTestBinding((LinearLayout) rootView, gridLayout, backButton, titleView, titleLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AcTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateIntoParent(inflater, null, false);
    }

    /**
     *
     * @param root 将要加入到的根布局。
     * @return binding。
     */
    @NonNull
    public static AcTestBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater build layout params from root,
        // while attaching is left to addView below, which needs a non-null root when attachToRoot
        // is true.
        View rootView = inflater.inflate(R.layout.ac_test, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

}
