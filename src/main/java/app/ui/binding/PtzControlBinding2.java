/*
 * Holds the RadioGroup root of one inflated layout and four RadioButton children found inside it.
 * inflate builds the tree and passes the root to bind. bind looks each button up by ID and returns
 * the binding only if all four are present; otherwise it throws NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class PtzControlBinding2 implements ViewBinding {
    /**
     * Obtained in bind by casting the root view, so the layout root must be a RadioGroup.
     */
    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final RadioButton idPtzAperture;

    @NonNull
    public final RadioButton idPtzControl;

    @NonNull
    public final RadioButton idPtzFocalLength;

    @NonNull
    public final RadioButton idPtzFocus;

    public PtzControlBinding2(@NonNull RadioGroup rootView, @NonNull RadioButton idPtzAperture,
            @NonNull RadioButton idPtzControl, @NonNull RadioButton idPtzFocalLength,
            @NonNull RadioButton idPtzFocus) {
        this.rootView = rootView;
        this.idPtzAperture = idPtzAperture;
        this.idPtzControl = idPtzControl;
        this.idPtzFocalLength = idPtzFocalLength;
        this.idPtzFocus = idPtzFocus;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzControlBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzControlBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept at false so the inflater returns the RadioGroup root, not parent, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.vmycam1214_ptz_control_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzControlBinding2 bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several buttons are missing the error names
            // whichever comes first here.
            id = R.id.id_ptz_aperture;
            RadioButton idPtzAperture = ViewBindings.findChildViewById(rootView, id);
            if (idPtzAperture == null) {
                break missingId;
            }

            id = R.id.id_ptz_control;
            RadioButton idPtzControl = ViewBindings.findChildViewById(rootView, id);
            if (idPtzControl == null) {
                break missingId;
            }

            id = R.id.id_ptz_focal_length;
            RadioButton idPtzFocalLength = ViewBindings.findChildViewById(rootView, id);
            if (idPtzFocalLength == null) {
                break missingId;
            }

            id = R.id.id_ptz_focus;
            RadioButton idPtzFocus = ViewBindings.findChildViewById(rootView, id);
            if (idPtzFocus == null) {
                break missingId;
            }

            // The RadioGroup cast runs only after all four buttons are found and throws
            // ClassCastException for any other root type.
            return new PtzControlBinding2((RadioGroup) rootView, idPtzAperture, idPtzControl,
                    idPtzFocalLength, idPtzFocus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
