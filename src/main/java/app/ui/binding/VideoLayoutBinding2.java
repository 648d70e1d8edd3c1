/*
 * Binds vmycam1214_video_layout: a ConstraintLayout root with an ImageButton, a SeekBar, an
 * ImageView and a TextView beneath it. bind finds the four children by id in order and throws a
 * NullPointerException naming the first absent one. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class VideoLayoutBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton idIvPlay;

    /**
     * Held with no listener or range; this binding does not configure it.
     */
    @NonNull
    public final SeekBar idSeekBar;

    @NonNull
    public final ImageView idShowImg;

    @NonNull
    public final TextView idTvTime;

    /**
     * Assigns the views as given, without checks; only bind guarantees they come from one matching
     * tree.
     */
    public VideoLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton idIvPlay,
            @NonNull SeekBar idSeekBar, @NonNull ImageView idShowImg,
            @NonNull TextView idTvTime) {
        this.rootView = rootView;
        this.idIvPlay = idIvPlay;
        this.idSeekBar = idSeekBar;
        this.idShowImg = idShowImg;
        this.idTvTime = idTvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's own ConstraintLayout; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.vmycam1214_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLayoutBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is reassigned before each lookup. For example, with id__show_img missing, id__iv_play
        // and id__seekBar are found, id__tv_time is never looked up, and the error names
        // id__show_img.
        missingId: {
            id = R.id.id__iv_play;
            ImageButton idIvPlay = ViewBindings.findChildViewById(rootView, id);
            if (idIvPlay == null) {
                break missingId;
            }

            id = R.id.id__seekBar;
            SeekBar idSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (idSeekBar == null) {
                break missingId;
            }

            id = R.id.id__show_img;
            ImageView idShowImg = ViewBindings.findChildViewById(rootView, id);
            if (idShowImg == null) {
                break missingId;
            }

            id = R.id.id__tv_time;
            TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
            if (idTvTime == null) {
                break missingId;
            }

            // The root cast runs after all four lookups; a root of another type fails with
            // ClassCastException.
            return new VideoLayoutBinding2((ConstraintLayout) rootView, idIvPlay, idSeekBar,
                    idShowImg, idTvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
