/*
 * Binds R.layout.activity_device_config: a title bar, a SegmentTabLayout, a delete Button and two
 * MenuListView lists, under a LinearLayout root. inflate inflates the layout and passes it to
 * bind. bind resolves seven ids in order and throws on the first one that is missing. llContent is
 * not looked up but set to the root itself, so it and rootView refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public final class DeviceConfigActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button btnDelete;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final SegmentTabLayout tabLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;
    /**
     * Same object as rootView; bind assigns the root here without a lookup.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llContent;
    /**
     * From R.id.recyclerView1, cast to MenuListView.
     */
    @androidx.annotation.NonNull
    public final MenuListView firstList;
    /**
     * From R.id.recyclerView2, cast to MenuListView.
     */
    @androidx.annotation.NonNull
    public final MenuListView secondList;

    public DeviceConfigActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button btnDelete, @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull SegmentTabLayout tabLayout, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull RelativeLayout titleLayout, @androidx.annotation.NonNull LinearLayout llContent, @androidx.annotation.NonNull MenuListView firstList, @androidx.annotation.NonNull MenuListView secondList) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.llContent = llContent;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DeviceConfigActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DeviceConfigActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a non-null parent only determines the root's layout params.
        View root = inflater.inflate(R.layout.activity_device_config, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DeviceConfigActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the error path below with the failing id.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__tabLayout;
            // The view at R.id.id__tabLayout must be a SegmentTabLayout, or this cast throws
            // ClassCastException.
            SegmentTabLayout tabLayout = (SegmentTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            // No lookup and no null check. This cast runs before the two list lookups, so a root
            // that is not a LinearLayout throws ClassCastException here and the remaining ids are
            // never checked.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.recyclerView1;
            MenuListView firstList = (MenuListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            MenuListView secondList = (MenuListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. llContent and rootView are passed as
            // the same view.
            return new DeviceConfigActivityBinding((LinearLayout) rootView, btnDelete, backButton,
                    tabLayout, titleText, titleLayout, llContent, firstList, secondList);
        }
        // Only the first missing id in lookup order appears in the message, as its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
