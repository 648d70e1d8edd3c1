/*
 * Binds vmycam1214_activity_select_plan_time: a LinearLayout root holding an ImageButton, a
 * Button, a title TextView with a RelativeLayout, and two VMyCam1214InterceptTouchTimePicker
 * views. inflate creates the tree, and bind resolves six children by id in a fixed order. It
 * throws a NullPointerException with the first missing id's resource name, so a returned binding
 * never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VMyCam1214InterceptTouchTimePicker;

import top.kdzn.vmycam.android.R;

public final class SelectPlanTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton idBackBtn;

    @NonNull
    public final Button idMenuBtn1;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final RelativeLayout idTitleLayout;

    /**
     * idTpEnd and idTpStart have the same type, and the constructor takes end before start, so
     * swapped arguments are not caught by the compiler.
     */
    @NonNull
    public final VMyCam1214InterceptTouchTimePicker idTpEnd;

    @NonNull
    public final VMyCam1214InterceptTouchTimePicker idTpStart;

    public SelectPlanTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
            @NonNull Button idMenuBtn1, @NonNull TextView idTitle,
            @NonNull RelativeLayout idTitleLayout,
            @NonNull VMyCam1214InterceptTouchTimePicker idTpEnd,
            @NonNull VMyCam1214InterceptTouchTimePicker idTpStart) {
        this.rootView = rootView;
        this.idBackBtn = idBackBtn;
        this.idMenuBtn1 = idMenuBtn1;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
        this.idTpEnd = idTpEnd;
        this.idTpStart = idTpStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, and the parent only
        // shapes its layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.vmycam1214_activity_select_plan_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPlanTimeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // A missing view breaks out of this block with id at the failed lookup. If id__tp_start is
        // absent, the five earlier lookups, including id__tp_end, succeed and the message names
        // id__tp_start.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (idBackBtn == null) {
                break missingId;
            }

            // Typed as Button; if the view with this id is of an unrelated type, the assignment
            // fails with ClassCastException rather than the missing-view error.
            id = R.id.id__menu_btn1;
            Button idMenuBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (idMenuBtn1 == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (idTitleLayout == null) {
                break missingId;
            }

            id = R.id.id__tp_end;
            VMyCam1214InterceptTouchTimePicker idTpEnd = ViewBindings.findChildViewById(rootView, id);
            if (idTpEnd == null) {
                break missingId;
            }

            id = R.id.id__tp_start;
            VMyCam1214InterceptTouchTimePicker idTpStart = ViewBindings.findChildViewById(rootView, id);
            if (idTpStart == null) {
                break missingId;
            }

            // Reached only after all six lookups; the root cast can still throw ClassCastException
            // when the root is not a LinearLayout.
            return new SelectPlanTimeBinding((LinearLayout) rootView, idBackBtn, idMenuBtn1, idTitle,
                    idTitleLayout, idTpEnd, idTpStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
