/*
 * Gives typed access to the title bar of R.layout.vmycam1214_activity_contact: a back ImageButton,
 * a title TextView and their RelativeLayout container, under a LinearLayout root. inflate
 * delegates to bind. bind resolves the three ids in order and throws with the resource name of the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public final class ContactActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    /**
     * Found under R.id.id__back_btn; the other two fields use R.id.id__title and
     * R.id.id__title_layout.
     */
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    public ContactActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ContactActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ContactActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.vmycam1214_activity_contact, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ContactActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to the id that failed.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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

            // Only reached when all three views exist. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ContactActivityBinding((LinearLayout) rootView, backButton, titleText, titleLayout);
        }
        // Builds the error message from the resource name of the id left by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
