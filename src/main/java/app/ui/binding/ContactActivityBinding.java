package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

/**
 * Holds only the title bar views of vmycam1214_activity_contact. The rest of the layout is not
 * bound here.
 */
public final class ContactActivityBinding implements d3.b_2 {
    @d.l0_2
    public final LinearLayout rootView;
    @d.l0_2
    public final ImageButton backButton;
    @d.l0_2
    public final TextView titleText;
    @d.l0_2
    public final RelativeLayout titleLayout;

    public ContactActivityBinding(@d.l0_2 LinearLayout rootView, @d.l0_2 ImageButton backButton, @d.l0_2 TextView titleText, @d.l0_2 RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @d.l0_2
    public LinearLayout d() {
        return rootView;
    }

    @d.l0_2
    public static ContactActivityBinding inflate(@d.l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.l0_2
    public static ContactActivityBinding inflate(@d.l0_2 LayoutInflater inflater, @d.n0_2 ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView, not the inflater. attachToParent with a null parent
        // throws.
        View root = inflater.inflate(R.layout.vmycam1214_activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.l0_2
    public static ContactActivityBinding bind(@d.l0_2 View rootView) {
        int id;
        // Stops at the first missing view and keeps its id for the message.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) d3.c_2.a(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView titleText = (TextView) d3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = (RelativeLayout) d3.c_2.a(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws after the three lookups have
            // succeeded.
            return new ContactActivityBinding((LinearLayout) rootView, backButton, titleText, titleLayout);
        }
        // id here is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
