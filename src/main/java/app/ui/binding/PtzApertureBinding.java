/*
 * Wraps the layout R.layout.vmycam1214_ptz_pop_aperture_frame: a LinearLayout root with two
 * ImageButtons for the aperture add and subtract controls. inflate builds the tree and hands its
 * root to bind. bind finds both buttons by id, add first, and constructs the binding only when
 * both exist; otherwise missingViewResult throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class PtzApertureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton apertureAddButton;

    @NonNull
    public final ImageButton apertureSubtractButton;

    public PtzApertureBinding(@NonNull LinearLayout root, @NonNull ImageButton apertureAddButton,
            @NonNull ImageButton apertureSubtractButton) {
        this.root = root;
        this.apertureAddButton = apertureAddButton;
        this.apertureSubtractButton = apertureSubtractButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PtzApertureBinding bind(@NonNull android.view.View rootView) {
        // Set only when a lookup fails; it remains 0 if both buttons are found.
        int ID = 0;
        // If both buttons are absent, only id_ptz_pop_aperture_add is reported, because bind stops
        // at the first failure.
        ImageButton apertureAddButton = ViewBindings.findChildViewById(rootView, R.id.id_ptz_pop_aperture_add);
        if(apertureAddButton == null) {
            ID = R.id.id_ptz_pop_aperture_add;
            return missingViewResult(rootView, ID);
        }
        ImageButton apertureSubtractButton = ViewBindings.findChildViewById(rootView, R.id.id_ptz_pop_aperture_subtract);
        if(apertureSubtractButton == null) {
            ID = R.id.id_ptz_pop_aperture_subtract;
            return missingViewResult(rootView, ID);
        }
        // The root is cast to LinearLayout only after both buttons were found; another root type
        // throws ClassCastException here.
        return new PtzApertureBinding((LinearLayout) rootView, apertureAddButton, apertureSubtractButton);
    }

    @NonNull
    public static PtzApertureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the frame itself, which is what
        // bind needs as rootView.
        View rootView = inflater.inflate(R.layout.vmycam1214_ptz_pop_aperture_frame, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static PtzApertureBinding missingViewResult(View rootView, int ID) {
        // The resource name has the form package:id/entry, for example ending in
        // ":id/id_ptz_pop_aperture_subtract".
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
