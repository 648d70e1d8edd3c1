/*
 * Binds the item_ch_cfg_list layout, which pairs each view with an Alt twin: every field ending in
 * Alt is bound from the id of the same view with a 1 suffix, such as ll_label1 or tv_ch_name1.
 * inflate and inflateIntoParent inflate the layout and call bind. bind looks up twenty children
 * one after another and builds the binding only if all are found. The root ConstraintLayout is
 * stored twice, as rootView and as containerLayout, so both fields point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ItemChCfgListBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is the same object as containerLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The four ImageViews are bound from iv_add, iv_delete, iv_edit and iv_select in that order.
     */
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView selectImage;
    /**
     * Bound from ll_label; labelLayoutAlt below comes from ll_label1.
     */
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final LinearLayout labelLayoutAlt;
    /**
     * Not looked up by id: bind passes the cast root here, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * channelName comes from tv_ch_name and channelNameAlt from tv_ch_name1; each TextView pair
     * below follows the same plain and 1-suffixed id pattern.
     */
    @NonNull
    public final TextView channelName;
    @NonNull
    public final TextView channelNameAlt;
    @NonNull
    public final TextView connectState;
    @NonNull
    public final TextView connectStateAlt;
    /**
     * idLabel is bound from tv_id, and ipAddress below from tv_ip.
     */
    @NonNull
    public final TextView idLabel;
    @NonNull
    public final TextView idLabelAlt;
    @NonNull
    public final TextView ipAddress;
    @NonNull
    public final TextView ipAddressAlt;
    @NonNull
    public final TextView netType;
    @NonNull
    public final TextView netTypeAlt;
    @NonNull
    public final TextView port;
    @NonNull
    public final TextView portAlt;
    @NonNull
    public final TextView protocol;
    @NonNull
    public final TextView protocolAlt;

    /**
     * Arguments are positional: bind passes each plain view followed by its Alt twin, and the root
     * appears both first and as containerLayout, so reordering parameters here silently swaps
     * views.
     */
    public ItemChCfgListBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView addImage,
                                @NonNull ImageView deleteImage,
                                @NonNull ImageView editImage,
                                @NonNull ImageView selectImage,
                                @NonNull LinearLayout labelLayout,
                                @NonNull LinearLayout labelLayoutAlt,
                                @NonNull ConstraintLayout containerLayout,
                                @NonNull TextView channelName,
                                @NonNull TextView channelNameAlt,
                                @NonNull TextView connectState,
                                @NonNull TextView connectStateAlt,
                                @NonNull TextView idLabel,
                                @NonNull TextView idLabelAlt,
                                @NonNull TextView ipAddress,
                                @NonNull TextView ipAddressAlt,
                                @NonNull TextView netType,
                                @NonNull TextView netTypeAlt,
                                @NonNull TextView port,
                                @NonNull TextView portAlt,
                                @NonNull TextView protocol,
                                @NonNull TextView protocolAlt) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.selectImage = selectImage;
        this.labelLayout = labelLayout;
        this.labelLayoutAlt = labelLayoutAlt;
        this.containerLayout = containerLayout;
        this.channelName = channelName;
        this.channelNameAlt = channelNameAlt;
        this.connectState = connectState;
        this.connectStateAlt = connectStateAlt;
        this.idLabel = idLabel;
        this.idLabelAlt = idLabelAlt;
        this.ipAddress = ipAddress;
        this.ipAddressAlt = ipAddressAlt;
        this.netType = netType;
        this.netTypeAlt = netTypeAlt;
        this.port = port;
        this.portAlt = portAlt;
        this.protocol = protocol;
        this.protocolAlt = protocolAlt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Accepts any View but needs a ConstraintLayout root holding all twenty ids;
     * ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
     */
    @NonNull
    public static ItemChCfgListBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed check exits the nest with that id
        // intact. For example, if iv_add through iv_select are found but ll_label is absent,
        // ll_label1 and every TextView are never looked up and the exception names ll_label.
        int id;
        id = R.id.iv_add;
        ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivAdd != null) {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R.id.iv_edit;
                ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
                if (ivEdit != null) {
                    id = R.id.iv_select;
                    ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
                    if (ivSelect != null) {
                        id = R.id.ll_label;
                        LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
                        if (llLabel != null) {
                            id = R.id.ll_label1;
                            LinearLayout llLabel1 = ViewBindings.findChildViewById(rootView, id);
                            if (llLabel1 != null) {
                                // 根布局同时作为 containerLayout
                                ConstraintLayout llContainer = (ConstraintLayout) rootView;
                                // Because the root cast comes before these TextView lookups, a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // even when later ids are missing.
                                id = R.id.tv_ch_name;
                                TextView tvChName = ViewBindings.findChildViewById(rootView, id);
                                if (tvChName != null) {
                                    id = R.id.tv_ch_name1;
                                    TextView tvChName1 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvChName1 != null) {
                                        id = R.id.tv_connect_state;
                                        TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
                                        if (tvConnectState != null) {
                                            id = R.id.tv_connect_state1;
                                            TextView tvConnectState1 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvConnectState1 != null) {
                                                id = R.id.tv_id;
                                                TextView tvId = ViewBindings.findChildViewById(rootView, id);
                                                if (tvId != null) {
                                                    id = R.id.tv_id1;
                                                    TextView tvId1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvId1 != null) {
                                                        id = R.id.tv_ip;
                                                        TextView tvIp = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvIp != null) {
                                                            id = R.id.tv_ip1;
                                                            TextView tvIp1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvIp1 != null) {
                                                                id = R.id.tv_net_type;
                                                                TextView tvNetType = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvNetType != null) {
                                                                    id = R.id.tv_net_type1;
                                                                    TextView tvNetType1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNetType1 != null) {
                                                                        id = R.id.tv_port;
                                                                        TextView tvPort = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPort != null) {
                                                                            id = R.id.tv_port1;
                                                                            TextView tvPort1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvPort1 != null) {
                                                                                id = R.id.tv_protocol;
                                                                                TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvProtocol != null) {
                                                                                    id = R.id.tv_protocol1;
                                                                                    TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvProtocol1 != null) {
                                                                                        // Reached only when all twenty lookups succeed;
                                                                                        // llContainer fills both the first and the eighth
                                                                                        // argument.
                                                                                        return new ItemChCfgListBinding(llContainer, ivAdd, ivDelete, ivEdit, ivSelect, llLabel, llLabel1, llContainer, tvChName, tvChName1, tvConnectState, tvConnectState1, tvId, tvId1, tvIp, tvIp1, tvNetType, tvNetType1, tvPort, tvPort1, tvProtocol, tvProtocol1);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into a name of the form package:id/entry, so the
        // message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChCfgListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given layout params from a container; a
        // caller that later adds it to a parent does so itself.
        return inflateIntoParent(inflater, null, false);
    }

    @NonNull
    public static ItemChCfgListBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the inflater can create layout params from it; the addView
        // below needs a non-null root when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.item_ch_cfg_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after any attach, so a missing child still throws even though the view was
        // already added to root.
        return bind(rootView);
    }
}
