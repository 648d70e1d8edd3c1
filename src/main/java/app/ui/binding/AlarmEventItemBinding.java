package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the views of the row layout vmycam1214_layout_alarm_event_item, looked up once per
 * inflated row.
 */
public final class AlarmEventItemBinding implements b_2 {
    @l0_2
    public final LinearLayout rootView;

    @l0_2
    public final ImageButton idBtnShowpic;

    @l0_2
    public final ImageView idItemNew;

    @l0_2
    public final ImageView idItemPlay;

    @l0_2
    public final FrameLayout idLayoutView;

    @l0_2
    public final TextView idShowName;

    @l0_2
    public final TextView idShowTime;

    @l0_2
    public final TextView idTvMessage;

    public AlarmEventItemBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton idBtnShowpic,
            @l0_2 ImageView idItemNew, @l0_2 ImageView idItemPlay,
            @l0_2 FrameLayout idLayoutView, @l0_2 TextView idShowName,
            @l0_2 TextView idShowTime, @l0_2 TextView idTvMessage) {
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
    @l0_2
    public LinearLayout d() {
        return rootView;
    }

    @l0_2
    public static AlarmEventItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static AlarmEventItemBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterward only on request, so the returned
        // binding always wraps the layout root.
        View root = inflater.inflate(R.layout.vmycam1214_layout_alarm_event_item, parent, false);
        // A null parent with attachToParent true fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static AlarmEventItemBinding bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        // Leaving this block other than by break cannot happen, since it ends in a return.
        missingId: {
            id = R.Id.id__btn_showpic;
            ImageButton idBtnShowpic = c_2.a(rootView, id);
            if (idBtnShowpic == null) {
                break missingId;
            }

            id = R.Id.id__item_new;
            ImageView idItemNew = c_2.a(rootView, id);
            if (idItemNew == null) {
                break missingId;
            }

            id = R.Id.id__item_play;
            ImageView idItemPlay = c_2.a(rootView, id);
            if (idItemPlay == null) {
                break missingId;
            }

            id = R.Id.id__layout_view;
            FrameLayout idLayoutView = c_2.a(rootView, id);
            if (idLayoutView == null) {
                break missingId;
            }

            id = R.Id.id__show_name;
            TextView idShowName = c_2.a(rootView, id);
            if (idShowName == null) {
                break missingId;
            }

            id = R.Id.id__show_time;
            TextView idShowTime = c_2.a(rootView, id);
            if (idShowTime == null) {
                break missingId;
            }

            id = R.Id.id__tv_message;
            TextView idTvMessage = c_2.a(rootView, id);
            if (idTvMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new AlarmEventItemBinding((LinearLayout) rootView, idBtnShowpic, idItemNew,
                    idItemPlay, idLayoutView, idShowName, idShowTime, idTvMessage);
        }
        // The name is resolved only on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
