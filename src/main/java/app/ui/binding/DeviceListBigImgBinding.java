/*
 * Wraps the list-item layout R.layout.item_device_list_big_img and keeps typed references to its
 * root LinearLayout and twenty-nine child views. inflate builds the tree and hands its root to
 * bind. bind may also be called directly on a tree inflated elsewhere. bind finds each child by id
 * in a fixed order and calls the constructor only after every lookup succeeds, so each field of an
 * instance is non-null. A missing child ends bind through missingViewResult, which throws and
 * names the resource id, so a layout edit that removes or renames an id surfaces on the first
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DeviceListBigImgBinding implements ViewBinding {
    /**
     * This is the object passed to bind, cast to LinearLayout after all children were found;
     * getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView alarmButton;

    @NonNull
    public final TextView helpButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RelativeLayout gridLayout;

    @NonNull
    public final ImageView typeImage;

    @NonNull
    public final ImageView moreImage;

    /**
     * Comes from id iv_state and is held as a TextView.
     */
    @NonNull
    public final TextView stateText;

    @NonNull
    public final LinearLayout alarmLayout;

    /**
     * Comes from id ll_cloud_event. It is a separate view from cloudEventLayout, which comes from
     * ll_cloud_event_parent.
     */
    @NonNull
    public final TextView cloudEventText;

    @NonNull
    public final LinearLayout cloudEventLayout;

    /**
     * Comes from id ll_cloud_service and is held as an ImageView.
     */
    @NonNull
    public final ImageView cloudServiceImage;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final LinearLayout offlineLayout;

    /**
     * Comes from id ll_playback, while playbackLayout below comes from ll_playback1; the two are
     * distinct views.
     */
    @NonNull
    public final TextView playbackText;

    @NonNull
    public final LinearLayout playbackLayout;

    @NonNull
    public final LinearLayout rechargeLayout;

    @NonNull
    public final LinearLayout settingsLayout;

    /**
     * Comes from id ll_shared, while sharedLayout comes from ll_shared_parent.
     */
    @NonNull
    public final TextView sharedText;

    @NonNull
    public final LinearLayout sharedLayout;

    /**
     * Comes from id play_iv and is held as a LinearLayout. playButton is a different view, found
     * by id btn_play.
     */
    @NonNull
    public final LinearLayout playLayout;

    @NonNull
    public final TextView devOfflineTimeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView settingsText;

    @NonNull
    public final TextView trafficButtonText;

    @NonNull
    public final TextView trafficStateText;

    /**
     * Comes from id tv_traffic_state1 and is a separate view from trafficStateText, which comes
     * from tv_traffic_state.
     */
    @NonNull
    public final TextView trafficState1Text;

    @NonNull
    public final TextView trafficStateEndText;

    @NonNull
    public final TextView trafficStateStartText;

    @NonNull
    public final TextView trafficTitleText;

    public DeviceListBigImgBinding(@NonNull LinearLayout root, @NonNull TextView alarmButton, @NonNull TextView helpButton,
            @NonNull ImageView playButton, @NonNull RelativeLayout gridLayout, @NonNull ImageView typeImage,
            @NonNull ImageView moreImage, @NonNull TextView stateText, @NonNull LinearLayout alarmLayout,
            @NonNull TextView cloudEventText, @NonNull LinearLayout cloudEventLayout, @NonNull ImageView cloudServiceImage,
            @NonNull LinearLayout menuLayout, @NonNull LinearLayout offlineLayout, @NonNull TextView playbackText,
            @NonNull LinearLayout playbackLayout, @NonNull LinearLayout rechargeLayout, @NonNull LinearLayout settingsLayout,
            @NonNull TextView sharedText, @NonNull LinearLayout sharedLayout, @NonNull LinearLayout playLayout,
            @NonNull TextView devOfflineTimeText, @NonNull TextView nameText, @NonNull TextView settingsText,
            @NonNull TextView trafficButtonText, @NonNull TextView trafficStateText, @NonNull TextView trafficState1Text,
            @NonNull TextView trafficStateEndText, @NonNull TextView trafficStateStartText,
            @NonNull TextView trafficTitleText) {
        // All thirty arguments are positional, and many neighbours share a type, as with the run
        // of TextViews at the end. A swapped order in bind's constructor call would therefore
        // still compile and silently store the wrong view in a field, so this parameter order and
        // that call must change together.
        this.root = root;
        this.alarmButton = alarmButton;
        this.helpButton = helpButton;
        this.playButton = playButton;
        this.gridLayout = gridLayout;
        this.typeImage = typeImage;
        this.moreImage = moreImage;
        this.stateText = stateText;
        this.alarmLayout = alarmLayout;
        this.cloudEventText = cloudEventText;
        this.cloudEventLayout = cloudEventLayout;
        this.cloudServiceImage = cloudServiceImage;
        this.menuLayout = menuLayout;
        this.offlineLayout = offlineLayout;
        this.playbackText = playbackText;
        this.playbackLayout = playbackLayout;
        this.rechargeLayout = rechargeLayout;
        this.settingsLayout = settingsLayout;
        this.sharedText = sharedText;
        this.sharedLayout = sharedLayout;
        this.playLayout = playLayout;
        this.devOfflineTimeText = devOfflineTimeText;
        this.nameText = nameText;
        this.settingsText = settingsText;
        this.trafficButtonText = trafficButtonText;
        this.trafficStateText = trafficStateText;
        this.trafficState1Text = trafficState1Text;
        this.trafficStateEndText = trafficStateEndText;
        this.trafficStateStartText = trafficStateStartText;
        this.trafficTitleText = trafficTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceListBigImgBinding bind(@NonNull android.view.View rootView) {
        // Records the id of the first child not found. It stays 0 on success and is read only just
        // before missingViewResult.
        int ID = 0;
        // findChildViewById is generic, so the declared local type sets the cast at assignment. If
        // btn_play is absent, bind stops at that third lookup and reports btn_play; alarmButton
        // and helpButton, already found, are discarded.
        TextView alarmButton = ViewBindings.findChildViewById(rootView, R.id.btn_alarm);
        if(alarmButton == null) {
            ID = R.id.btn_alarm;
            return missingViewResult(rootView, ID);
        }
        TextView helpButton = ViewBindings.findChildViewById(rootView, R.id.btn_help);
        if(helpButton == null) {
            ID = R.id.btn_help;
            return missingViewResult(rootView, ID);
        }
        ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.btn_play);
        if(playButton == null) {
            ID = R.id.btn_play;
            return missingViewResult(rootView, ID);
        }
        RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, R.id.grid_layout);
        if(gridLayout == null) {
            ID = R.id.grid_layout;
            return missingViewResult(rootView, ID);
        }
        ImageView typeImage = ViewBindings.findChildViewById(rootView, R.id.img_type);
        if(typeImage == null) {
            ID = R.id.img_type;
            return missingViewResult(rootView, ID);
        }
        ImageView moreImage = ViewBindings.findChildViewById(rootView, R.id.iv_more);
        if(moreImage == null) {
            ID = R.id.iv_more;
            return missingViewResult(rootView, ID);
        }
        // The expected type here is TextView. Because of that, a view of another class under
        // iv_state throws ClassCastException at this line instead of the missing-view error.
        TextView stateText = ViewBindings.findChildViewById(rootView, R.id.iv_state);
        if(stateText == null) {
            ID = R.id.iv_state;
            return missingViewResult(rootView, ID);
        }
        LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, R.id.ll_alarm);
        if(alarmLayout == null) {
            ID = R.id.ll_alarm;
            return missingViewResult(rootView, ID);
        }
        // Both this view and the one for ll_cloud_event_parent below must be present; finding one
        // says nothing about the other.
        TextView cloudEventText = ViewBindings.findChildViewById(rootView, R.id.ll_cloud_event);
        if(cloudEventText == null) {
            ID = R.id.ll_cloud_event;
            return missingViewResult(rootView, ID);
        }
        LinearLayout cloudEventLayout = ViewBindings.findChildViewById(rootView, R.id.ll_cloud_event_parent);
        if(cloudEventLayout == null) {
            ID = R.id.ll_cloud_event_parent;
            return missingViewResult(rootView, ID);
        }
        ImageView cloudServiceImage = ViewBindings.findChildViewById(rootView, R.id.ll_cloud_service);
        if(cloudServiceImage == null) {
            ID = R.id.ll_cloud_service;
            return missingViewResult(rootView, ID);
        }
        LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, R.id.ll_menu);
        if(menuLayout == null) {
            ID = R.id.ll_menu;
            return missingViewResult(rootView, ID);
        }
        LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, R.id.ll_offline);
        if(offlineLayout == null) {
            ID = R.id.ll_offline;
            return missingViewResult(rootView, ID);
        }
        TextView playbackText = ViewBindings.findChildViewById(rootView, R.id.ll_playback);
        if(playbackText == null) {
            ID = R.id.ll_playback;
            return missingViewResult(rootView, ID);
        }
        LinearLayout playbackLayout = ViewBindings.findChildViewById(rootView, R.id.ll_playback1);
        if(playbackLayout == null) {
            ID = R.id.ll_playback1;
            return missingViewResult(rootView, ID);
        }
        LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, R.id.ll_recharge);
        if(rechargeLayout == null) {
            ID = R.id.ll_recharge;
            return missingViewResult(rootView, ID);
        }
        LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, R.id.ll_settings);
        if(settingsLayout == null) {
            ID = R.id.ll_settings;
            return missingViewResult(rootView, ID);
        }
        TextView sharedText = ViewBindings.findChildViewById(rootView, R.id.ll_shared);
        if(sharedText == null) {
            ID = R.id.ll_shared;
            return missingViewResult(rootView, ID);
        }
        LinearLayout sharedLayout = ViewBindings.findChildViewById(rootView, R.id.ll_shared_parent);
        if(sharedLayout == null) {
            ID = R.id.ll_shared_parent;
            return missingViewResult(rootView, ID);
        }
        // Unlike the ImageView found for btn_play, this lookup expects a LinearLayout under
        // play_iv.
        LinearLayout playLayout = ViewBindings.findChildViewById(rootView, R.id.play_iv);
        if(playLayout == null) {
            ID = R.id.play_iv;
            return missingViewResult(rootView, ID);
        }
        TextView devOfflineTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_dev_offline_time);
        if(devOfflineTimeText == null) {
            ID = R.id.tv_dev_offline_time;
            return missingViewResult(rootView, ID);
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if(nameText == null) {
            ID = R.id.tv_name;
            return missingViewResult(rootView, ID);
        }
        TextView settingsText = ViewBindings.findChildViewById(rootView, R.id.tv_settings);
        if(settingsText == null) {
            ID = R.id.tv_settings;
            return missingViewResult(rootView, ID);
        }
        TextView trafficButtonText = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_btn);
        if(trafficButtonText == null) {
            ID = R.id.tv_traffic_btn;
            return missingViewResult(rootView, ID);
        }
        TextView trafficStateText = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_state);
        if(trafficStateText == null) {
            ID = R.id.tv_traffic_state;
            return missingViewResult(rootView, ID);
        }
        TextView trafficState1Text = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_state1);
        if(trafficState1Text == null) {
            ID = R.id.tv_traffic_state1;
            return missingViewResult(rootView, ID);
        }
        TextView trafficStateEndText = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_state_end);
        if(trafficStateEndText == null) {
            ID = R.id.tv_traffic_state_end;
            return missingViewResult(rootView, ID);
        }
        TextView trafficStateStartText = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_state_start);
        if(trafficStateStartText == null) {
            ID = R.id.tv_traffic_state_start;
            return missingViewResult(rootView, ID);
        }
        TextView trafficTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_traffic_title);
        if(trafficTitleText == null) {
            ID = R.id.tv_traffic_title;
            return missingViewResult(rootView, ID);
        }
        // Reached only after all twenty-nine lookups succeed. The root cast comes last, so a root
        // that is not a LinearLayout fails with ClassCastException only after every child check
        // has passed.
        return new DeviceListBigImgBinding((LinearLayout) rootView, alarmButton, helpButton, playButton, gridLayout, typeImage, moreImage, stateText, alarmLayout, cloudEventText, cloudEventLayout, cloudServiceImage, menuLayout, offlineLayout, playbackText, playbackLayout, rechargeLayout, settingsLayout, sharedText, sharedLayout, playLayout, devOfflineTimeText, nameText, settingsText, trafficButtonText, trafficStateText, trafficState1Text, trafficStateEndText, trafficStateStartText, trafficTitleText);
    }

    @NonNull
    public static DeviceListBigImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListBigImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. parent lends only its layout parameters, so bind is always
        // handed the item root and not the parent.
        View rootView = inflater.inflate(R.layout.item_device_list_big_img, parent, false);
        // addView on a null parent throws NullPointerException, so attachToParent true requires a
        // parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static DeviceListBigImgBinding missingViewResult(View rootView, int ID) {
        // getResourceName returns the package:type/entry form. A missing alarm button therefore
        // ends the message with ":id/btn_alarm".
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
