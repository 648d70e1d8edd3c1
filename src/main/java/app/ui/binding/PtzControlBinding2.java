package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the four radio buttons of vmycam1214_ptz_control_layout. The root itself is the
 * RadioGroup, so checks made through the group affect these same buttons.
 */
public final class PtzControlBinding2 implements b_2 {
    @l0_2
    public final RadioGroup rootView;

    @l0_2
    public final RadioButton idPtzAperture;

    @l0_2
    public final RadioButton idPtzControl;

    @l0_2
    public final RadioButton idPtzFocalLength;

    @l0_2
    public final RadioButton idPtzFocus;

    public PtzControlBinding2(@l0_2 RadioGroup rootView, @l0_2 RadioButton idPtzAperture,
            @l0_2 RadioButton idPtzControl, @l0_2 RadioButton idPtzFocalLength,
            @l0_2 RadioButton idPtzFocus) {
        this.rootView = rootView;
        this.idPtzAperture = idPtzAperture;
        this.idPtzControl = idPtzControl;
        this.idPtzFocalLength = idPtzFocalLength;
        this.idPtzFocus = idPtzFocus;
    }

    @Override
    @l0_2
    public RadioGroup d() {
        return rootView;
    }

    @l0_2
    public static PtzControlBinding2 inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static PtzControlBinding2 inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflate detached, then attach by hand only when asked, so that bind always sees the
        // layout root.
        View root = inflater.inflate(R.layout.vmycam1214_ptz_control_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static PtzControlBinding2 bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            id = R.Id.id_ptz_aperture;
            RadioButton idPtzAperture = c_2.a(rootView, id);
            if (idPtzAperture == null) {
                break missingId;
            }

            id = R.Id.id_ptz_control;
            RadioButton idPtzControl = c_2.a(rootView, id);
            if (idPtzControl == null) {
                break missingId;
            }

            id = R.Id.id_ptz_focal_length;
            RadioButton idPtzFocalLength = c_2.a(rootView, id);
            if (idPtzFocalLength == null) {
                break missingId;
            }

            id = R.Id.id_ptz_focus;
            RadioButton idPtzFocus = c_2.a(rootView, id);
            if (idPtzFocus == null) {
                break missingId;
            }

            // The root must be a RadioGroup, or this cast throws.
            return new PtzControlBinding2((RadioGroup) rootView, idPtzAperture, idPtzControl,
                    idPtzFocalLength, idPtzFocus);
        }
        // Resolving the name happens only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
