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

/**
 * Holds the views of activity_device_config, each looked up once in bind. Every field is set from
 * a successful lookup, so none is null after construction.
 */
public final class DeviceConfigActivityBinding implements d3.b_2 {
    @d.l0_2
    public final LinearLayout rootView;
    @d.l0_2
    public final Button btnDelete;
    @d.l0_2
    public final ImageButton backButton;
    @d.l0_2
    public final SegmentTabLayout tabLayout;
    @d.l0_2
    public final TextView titleText;
    @d.l0_2
    public final RelativeLayout titleLayout;
    @d.l0_2
    public final LinearLayout llContent;
    @d.l0_2
    public final MenuListView firstList;
    @d.l0_2
    public final MenuListView secondList;

    public DeviceConfigActivityBinding(@d.l0_2 LinearLayout rootView, @d.l0_2 Button btnDelete, @d.l0_2 ImageButton backButton, @d.l0_2 SegmentTabLayout tabLayout, @d.l0_2 TextView titleText, @d.l0_2 RelativeLayout titleLayout, @d.l0_2 LinearLayout llContent, @d.l0_2 MenuListView firstList, @d.l0_2 MenuListView secondList) {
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
    @d.l0_2
    public LinearLayout d() {
        return rootView;
    }

    @d.l0_2
    public static DeviceConfigActivityBinding inflate(@d.l0_2 LayoutInflater inflater) {
        // Inflates without a parent, so the layout root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @d.l0_2
    public static DeviceConfigActivityBinding inflate(@d.l0_2 LayoutInflater inflater, @d.n0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added below instead. The
        // parent still supplies layout params when given.
        View root = inflater.inflate(R.layout.activity_device_config, parent, false);
        // attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.l0_2
    public static DeviceConfigActivityBinding bind(@d.l0_2 View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        // The exception below then names the first missing view, in this lookup order.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = (Button) d3.c_2.a(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) d3.c_2.a(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__tabLayout;
            SegmentTabLayout tabLayout = (SegmentTabLayout) d3.c_2.a(rootView, id);
            if (tabLayout == null) {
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

            // Not a lookup: llContent is the root itself, so it and rootView are the same object.
            // A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.recyclerView1;
            MenuListView firstList = (MenuListView) d3.c_2.a(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            MenuListView secondList = (MenuListView) d3.c_2.a(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            return new DeviceConfigActivityBinding((LinearLayout) rootView, btnDelete, backButton,
                    tabLayout, titleText, titleLayout, llContent, firstList, secondList);
        }
        // Reached only through a break, so id is the id of a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
