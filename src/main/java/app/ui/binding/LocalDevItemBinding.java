/*
 * Binds the vmycam1214_item_local_dev row layout, whose ConstraintLayout root holds an add button,
 * an icon and four text views. inflate creates the row and bind finds all six children in
 * sequence, constructing the binding only once every one is present. A missing child ends bind
 * with a NullPointerException carrying that view's resource name. The layout and this class
 * therefore have to keep the same ids and types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class LocalDevItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnAdd;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvAlreadyAdd;

    @NonNull
    public final TextView tvDevName;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvUid;

    public LocalDevItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd,
            @NonNull ImageView icon, @NonNull TextView tvAlreadyAdd, @NonNull TextView tvDevName,
            @NonNull TextView tvIp, @NonNull TextView tvUid) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.icon = icon;
        this.tvAlreadyAdd = tvAlreadyAdd;
        this.tvDevName = tvDevName;
        this.tvIp = tvIp;
        this.tvUid = tvUid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row parent's layout params; with
        // attachToParent true the root is added immediately, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vmycam1214_item_local_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalDevItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps to the throw below with id still set; for example, a missing
        // id__tv_ip reports id__tv_ip even though the three earlier ids were found.
        missingId: {
            id = R.id.id__ib_add;
            ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.id__imageView2;
            // The view with id__imageView2 is stored as icon and must be an ImageView or subclass,
            // otherwise the implicit cast throws ClassCastException.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.id__tv_already_add;
            TextView tvAlreadyAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyAdd == null) {
                break missingId;
            }

            id = R.id.id__tv_dev_name;
            TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevName == null) {
                break missingId;
            }

            id = R.id.id__tv_ip;
            TextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.id__tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            // Cast to ConstraintLayout, the type getRoot returns; a different root type in the
            // layout fails here.
            return new LocalDevItemBinding((ConstraintLayout) rootView, btnAdd, icon,
                    tvAlreadyAdd, tvDevName, tvIp, tvUid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
