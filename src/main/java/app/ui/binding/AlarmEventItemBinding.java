/*
 * Holds typed references to the root and seven child views of one inflated layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each child by ID in a fixed order and constructs
 * the object only when all seven exist. A missing child makes bind throw NullPointerException
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class AlarmEventItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton idBtnShowpic;

    @NonNull
    public final ImageView idItemNew;

    @NonNull
    public final ImageView idItemPlay;

    @NonNull
    public final FrameLayout idLayoutView;

    @NonNull
    public final TextView idShowName;

    @NonNull
    public final TextView idShowTime;

    @NonNull
    public final TextView idTvMessage;

    /**
     * Stores the references without checking them; bind is the path that verifies each one is
     * present first.
     */
    public AlarmEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBtnShowpic,
            @NonNull ImageView idItemNew, @NonNull ImageView idItemPlay,
            @NonNull FrameLayout idLayoutView, @NonNull TextView idShowName,
            @NonNull TextView idShowTime, @NonNull TextView idTvMessage) {
        this.rootView = rootView;
        this.idBtnShowpic = idBtnShowpic;
        this.idItemNew = idItemNew;
        this.idItemPlay = idItemPlay;
        this.idLayoutView = idLayoutView;
        this.idShowName = idShowName;
        this.idShowTime = idShowTime;
        this.idTvMessage = idTvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmEventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than parent. Here parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.vmycam1214_layout_alarm_event_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmEventItemBinding bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants, not rootView itself; id is set
            // before each lookup so it names the view that just failed.
            id = R.id.id__btn_showpic;
            ImageButton idBtnShowpic = ViewBindings.findChildViewById(rootView, id);
            if (idBtnShowpic == null) {
                break missingId;
            }

            id = R.id.id__item_new;
            ImageView idItemNew = ViewBindings.findChildViewById(rootView, id);
            if (idItemNew == null) {
                break missingId;
            }

            id = R.id.id__item_play;
            ImageView idItemPlay = ViewBindings.findChildViewById(rootView, id);
            if (idItemPlay == null) {
                break missingId;
            }

            id = R.id.id__layout_view;
            FrameLayout idLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (idLayoutView == null) {
                break missingId;
            }

            id = R.id.id__show_name;
            TextView idShowName = ViewBindings.findChildViewById(rootView, id);
            if (idShowName == null) {
                break missingId;
            }

            id = R.id.id__show_time;
            TextView idShowTime = ViewBindings.findChildViewById(rootView, id);
            if (idShowTime == null) {
                break missingId;
            }

            id = R.id.id__tv_message;
            TextView idTvMessage = ViewBindings.findChildViewById(rootView, id);
            if (idTvMessage == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AlarmEventItemBinding((LinearLayout) rootView, idBtnShowpic, idItemNew,
                    idItemPlay, idLayoutView, idShowName, idShowTime, idTvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
