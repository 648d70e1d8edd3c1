/*
 * Binds the vmycam1214_fragment_mine layout, whose root must be a BounceScrollView, and keeps
 * twelve child views found by id as final fields. inflate creates the tree and hands it to bind;
 * bind can also wrap a tree inflated elsewhere. Lookups run in a fixed order. The first one that
 * returns null ends the process with a NullPointerException naming that id, so a successfully
 * returned binding has no null field.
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

import com.galnozo.android.Customize.BounceScrollView;

import top.kdzn.vmycam.android.R;

public final class MineFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree and the same object given to bind; getRoot exposes it with the
     * BounceScrollView type so callers need no cast.
     */
    @NonNull
    public final BounceScrollView rootView;

    @NonNull
    public final ImageView idIvPersonalCenterRightIn;

    @NonNull
    public final LinearLayout idLayoutRoot;

    @NonNull
    public final LinearLayout idLlAbout;

    @NonNull
    public final LinearLayout idLlContact;

    @NonNull
    public final LinearLayout idLlFeedback;

    @NonNull
    public final LinearLayout idLlSettings;

    @NonNull
    public final ImageView idPersonalProfilePhoto;

    @NonNull
    public final RelativeLayout idRlPersonalCenter;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final RelativeLayout idTitleLayout;

    @NonNull
    public final TextView idTvPersonalCenter;

    @NonNull
    public final LinearLayout rlMyShare;

    /**
     * Stores the given views as they are, with no lookup or check; callers other than bind must
     * supply non-null views that match the layout themselves.
     */
    public MineFragmentBinding(@NonNull BounceScrollView rootView,
            @NonNull ImageView idIvPersonalCenterRightIn, @NonNull LinearLayout idLayoutRoot,
            @NonNull LinearLayout idLlAbout, @NonNull LinearLayout idLlContact,
            @NonNull LinearLayout idLlFeedback, @NonNull LinearLayout idLlSettings,
            @NonNull ImageView idPersonalProfilePhoto,
            @NonNull RelativeLayout idRlPersonalCenter, @NonNull TextView idTitle,
            @NonNull RelativeLayout idTitleLayout, @NonNull TextView idTvPersonalCenter,
            @NonNull LinearLayout rlMyShare) {
        this.rootView = rootView;
        this.idIvPersonalCenterRightIn = idIvPersonalCenterRightIn;
        this.idLayoutRoot = idLayoutRoot;
        this.idLlAbout = idLlAbout;
        this.idLlContact = idLlContact;
        this.idLlFeedback = idLlFeedback;
        this.idLlSettings = idLlSettings;
        this.idPersonalProfilePhoto = idPersonalProfilePhoto;
        this.idRlPersonalCenter = idRlPersonalCenter;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
        this.idTvPersonalCenter = idTvPersonalCenter;
        this.rlMyShare = rlMyShare;
    }

    @Override
    @NonNull
    public BounceScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root's layout params declared in the layout
        // resource.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if any, only serves to build layout
        // params for the root.
        View root = inflater.inflate(R.layout.vmycam1214_fragment_mine, parent, false);
        // Attaching after inflation means bind receives the layout's own root, whereas with
        // attachToRoot true the inflater would return the parent. parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block turns every missing view into a jump to the error path after it; id is
        // reassigned before each lookup so it always names the view being checked.
        missingId: {
            id = R.id.id__iv_personal_center_right_in;
            ImageView idIvPersonalCenterRightIn = ViewBindings.findChildViewById(rootView, id);
            if (idIvPersonalCenterRightIn == null) {
                break missingId;
            }

            id = R.id.id__layoutRoot;
            LinearLayout idLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (idLayoutRoot == null) {
                break missingId;
            }

            id = R.id.id__ll_about;
            LinearLayout idLlAbout = ViewBindings.findChildViewById(rootView, id);
            if (idLlAbout == null) {
                break missingId;
            }

            id = R.id.id__ll_contact;
            LinearLayout idLlContact = ViewBindings.findChildViewById(rootView, id);
            if (idLlContact == null) {
                break missingId;
            }

            id = R.id.id__ll_feedback;
            LinearLayout idLlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (idLlFeedback == null) {
                break missingId;
            }

            id = R.id.id__ll_settings;
            LinearLayout idLlSettings = ViewBindings.findChildViewById(rootView, id);
            if (idLlSettings == null) {
                break missingId;
            }

            id = R.id.id__personal_profile_photo;
            ImageView idPersonalProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (idPersonalProfilePhoto == null) {
                break missingId;
            }

            id = R.id.id__rl_personal_center;
            RelativeLayout idRlPersonalCenter = ViewBindings.findChildViewById(rootView, id);
            if (idRlPersonalCenter == null) {
                break missingId;
            }

            // id__title and id__title_layout are the same resource ids used by other bindings
            // here; each lookup searches only under this rootView, so they do not clash.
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

            id = R.id.id__tv_personal_center;
            TextView idTvPersonalCenter = ViewBindings.findChildViewById(rootView, id);
            if (idTvPersonalCenter == null) {
                break missingId;
            }

            id = R.id.rl_my_share;
            LinearLayout rlMyShare = ViewBindings.findChildViewById(rootView, id);
            if (rlMyShare == null) {
                break missingId;
            }

            // Casting the root to BounceScrollView happens last, so a root of another type passes
            // every lookup and then fails with ClassCastException rather than the missing-view
            // error.
            return new MineFragmentBinding((BounceScrollView) rootView, idIvPersonalCenterRightIn,
                    idLayoutRoot, idLlAbout, idLlContact, idLlFeedback, idLlSettings,
                    idPersonalProfilePhoto, idRlPersonalCenter, idTitle, idTitleLayout,
                    idTvPersonalCenter, rlMyShare);
        }
        // Worked case: if id__personal_profile_photo is absent, the six earlier lookups succeed
        // and id holds R.id.id__personal_profile_photo. getResourceName then turns it into the
        // full package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
