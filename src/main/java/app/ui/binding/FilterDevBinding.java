/*
 * Wraps the layout R.layout.vmycam1214_layout_filte_dev, a FrameLayout root with one RecyclerView
 * child. inflate builds the tree and passes the root to bind. bind finds the RecyclerView by id
 * and constructs the binding, or throws through missingViewResult when the RecyclerView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class FilterDevBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recycler;

    public FilterDevBinding(@NonNull FrameLayout root, @NonNull RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterDevBinding bind(@NonNull android.view.View rootView) {
        int ID = 0;
        // The generic lookup is cast to RecyclerView at assignment. A different view class under
        // id__recycler throws ClassCastException.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.id__recycler);
        if(recycler == null) {
            ID = R.id.id__recycler;
            return missingViewResult(rootView, ID);
        }
        // This root must be a FrameLayout; another root type fails with ClassCastException after
        // the child was found.
        return new FilterDevBinding((FrameLayout) rootView, recycler);
    }

    @NonNull
    public static FilterDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind gets the inflated FrameLayout. parent, if given, only
        // supplies layout parameters.
        View rootView = inflater.inflate(R.layout.vmycam1214_layout_filte_dev, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static FilterDevBinding missingViewResult(View rootView, int ID) {
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
