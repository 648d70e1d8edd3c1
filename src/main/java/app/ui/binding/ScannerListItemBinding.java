/*
 * Binds item_scanner_list, whose root is a ConstraintLayout, and holds two image views and three
 * TextViews found beneath it. bind resolves five children by id and throws a NullPointerException
 * naming the first missing one. The layout field is not looked up but taken from the root itself.
 * Both inflate overloads end in bind, so every returned holder has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import top.kdzn.vmycam.android.R;

public final class ScannerListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final RoundedImageView ivSelect;

    /**
     * Same object as rootView, not a separate child; both fields refer to the root
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvChName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    public ScannerListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDownload, @NonNull RoundedImageView ivSelect,
            @NonNull ConstraintLayout layout, @NonNull TextView tvChName,
            @NonNull TextView tvNumber, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivSelect = ivSelect;
        this.layout = layout;
        this.tvChName = tvChName;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attachment happens below so the item
        // root, not the parent, reaches bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_scanner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id holds the id being checked, and a break leaves it at the failed one. For example, a
        // missing tv_number is reported after iv_download, iv_select and tv_ch_name were found.
        missingId: {
            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_select;
            RoundedImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // This cast runs mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException before tv_ch_name, tv_number and tv_time are checked, and no
            // missing id is reported.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.tv_ch_name;
            TextView tvChName = ViewBindings.findChildViewById(rootView, id);
            if (tvChName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail here, since the root already passed
            // the cast for layout.
            return new ScannerListItemBinding((ConstraintLayout) rootView, ivDownload, ivSelect,
                    layout, tvChName, tvNumber, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
