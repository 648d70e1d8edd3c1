/*
 * Wraps the layout R.layout.activity_ac_ap_wifi_list and holds typed references to its root
 * LinearLayout and seven required child views. inflate builds the view tree and passes its root to
 * bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * every child by id and hands them all to the constructor. The first failed lookup ends bind
 * through missingViewResult, so an instance exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ApWifiListBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to LinearLayout; getRoot returns it so
     * callers can show it or add it to a parent.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView refreshWifiView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ListView wifiListView;

    @NonNull
    public final RecyclerView apRecyclerView;

    public ApWifiListBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton, @NonNull ImageView refreshWifiView,
            @NonNull TextView titleView, @NonNull RelativeLayout titleLayout, @NonNull TextView emptyView, @NonNull ListView wifiListView,
            @NonNull RecyclerView apRecyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.refreshWifiView = refreshWifiView;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.emptyView = emptyView;
        this.wifiListView = wifiListView;
        this.apRecyclerView = apRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ApWifiListBinding bind(@NonNull android.view.View rootView) {
        // Holds the id of the first missing child. It stays 0 when every lookup succeeds and is
        // read only on a failure path.
        int ID = 0;
        // Lookups run in declaration order, and the first null ends bind with a
        // NullPointerException naming that id; views found before it are dropped. The declared
        // local type decides the cast on assignment, so a view with this id that is not an
        // ImageButton throws ClassCastException instead.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.id__back_btn);
        if(backButton == null) {
            ID = R.id.id__back_btn;
            return missingViewResult(rootView, ID);
        }
        ImageView refreshWifiView = ViewBindings.findChildViewById(rootView, R.id.id__btn_refresh_wifi);
        if(refreshWifiView == null) {
            ID = R.id.id__btn_refresh_wifi;
            return missingViewResult(rootView, ID);
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.id__title);
        if(titleView == null) {
            ID = R.id.id__title;
            return missingViewResult(rootView, ID);
        }
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.id__title_layout);
        if(titleLayout == null) {
            ID = R.id.id__title_layout;
            return missingViewResult(rootView, ID);
        }
        TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.id_tv_empty);
        if(emptyView == null) {
            ID = R.id.id_tv_empty;
            return missingViewResult(rootView, ID);
        }
        ListView wifiListView = ViewBindings.findChildViewById(rootView, R.id.list);
        if(wifiListView == null) {
            ID = R.id.list;
            return missingViewResult(rootView, ID);
        }
        RecyclerView apRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rl_ap_list);
        if(apRecyclerView == null) {
            ID = R.id.rl_ap_list;
            return missingViewResult(rootView, ID);
        }
        // The root is cast only after all seven children were found, so a root that is not a
        // LinearLayout fails here with ClassCastException.
        return new ApWifiListBinding((LinearLayout) rootView, backButton, refreshWifiView, titleView, titleLayout, emptyView, wifiListView, apRecyclerView);
    }

    @NonNull
    public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout parameters for the root,
        // and attaching happens separately below. Because of this, bind receives the inflated root
        // rather than the parent that inflate would return when attaching.
        View rootView = inflater.inflate(R.layout.activity_ac_ap_wifi_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static ApWifiListBinding missingViewResult(View rootView, int ID) {
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
