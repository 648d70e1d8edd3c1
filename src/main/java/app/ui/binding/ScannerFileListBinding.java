/*
 * Binds activity_scanner_file_list: a LinearLayout root plus an ImageButton, a title TextView, a
 * RelativeLayout and a RecyclerView. The inflate overloads create the tree and pass it to bind.
 * bind resolves the four children in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ScannerFileListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton idBackBtn;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final RelativeLayout idTitleLayout;

    /**
     * Only the view is held; this binding sets no adapter or layout manager, so the caller must
     * attach them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ScannerFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
            @NonNull TextView idTitle, @NonNull RelativeLayout idTitleLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.idBackBtn = idBackBtn;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is only used for the root's layout params here; attachment is a
        // separate step so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.activity_scanner_file_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerFileListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Breaking out leaves id at the failed lookup. For example, a layout lacking recyclerView
        // passes the first three checks and reports R.id.recyclerView by its resource name.
        missingId: {
            id = R.id.id__back_btn;
            ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (idBackBtn == null) {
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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a root that is not a LinearLayout, with
            // all children present, fails with ClassCastException instead.
            return new ScannerFileListBinding((LinearLayout) rootView, idBackBtn, idTitle,
                    idTitleLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
