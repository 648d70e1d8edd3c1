/*
 * Wraps the layout R.layout.vmycam1214_fg_alarm_event: a LinearLayout root holding a
 * VMyCam1214PullListView and a title text inside a title bar. inflate builds the tree and passes
 * the root to bind. bind looks up the three children in order, then builds the binding. The first
 * missing child ends bind through missingViewResult, which throws with the resource name, so a
 * binding is never returned with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VMyCam1214PullListView;

import top.kdzn.vmycam.android.R;

public final class FgAlarmEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Held as VMyCam1214PullListView, so bind's assignment casts to that class. A view of another
     * class under id__lvLive throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final VMyCam1214PullListView listView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout titleLayout;

    public FgAlarmEventBinding(@NonNull LinearLayout root, @NonNull VMyCam1214PullListView listView,
            @NonNull TextView titleView, @NonNull RelativeLayout titleLayout) {
        this.root = root;
        this.listView = listView;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FgAlarmEventBinding bind(@NonNull android.view.View rootView) {
        // Holds the missing child's id on a failure path; it stays 0 when all three lookups
        // succeed.
        int ID = 0;
        VMyCam1214PullListView listView = ViewBindings.findChildViewById(rootView, R.id.id__lvLive);
        if(listView == null) {
            ID = R.id.id__lvLive;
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
        // The root cast runs after the children are found, so a non-LinearLayout root fails here
        // with ClassCastException.
        return new FgAlarmEventBinding((LinearLayout) rootView, listView, titleView, titleLayout);
    }

    @NonNull
    public static FgAlarmEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgAlarmEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives it directly. parent only contributes
        // layout parameters.
        View rootView = inflater.inflate(R.layout.vmycam1214_fg_alarm_event, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static FgAlarmEventBinding missingViewResult(View rootView, int ID) {
        // The message ends with the entry in package:type/entry form, for example ":id/id__lvLive"
        // when the list is absent.
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
