/*
 * Binds the views of an item layout whose root is a RelativeLayout. inflate builds the tree and
 * bind finds nine child views by ID, storing them with the root in final fields. Binding stops
 * with a NullPointerException naming the first missing ID, so a holder built by bind always has
 * every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ItemLocalDevNewBinding implements ViewBinding {
	@NonNull public final RelativeLayout rootLayout;
	@NonNull public final ImageButton addButton;
	@NonNull public final ImageView imageView;
	@NonNull public final TextView alreadyAddText;
	@NonNull public final TextView devNameText;
	@NonNull public final TextView devNameText1;
	@NonNull public final TextView devNameText2;
	@NonNull public final TextView ipText;
	@NonNull public final TextView uidText;
	@NonNull public final LinearLayout ipAddressLayout;

	/**
	 * Plain field assignment with no checks. Only bind verifies that each view comes from the
	 * layout.
	 */
	public ItemLocalDevNewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageButton addButton, @NonNull ImageView imageView,
		@NonNull TextView alreadyAddText, @NonNull TextView devNameText, @NonNull TextView devNameText1, @NonNull TextView devNameText2,
		@NonNull TextView ipText, @NonNull TextView uidText, @NonNull LinearLayout ipAddressLayout) {
		this.rootLayout = rootLayout;
		this.addButton = addButton;
		this.imageView = imageView;
		this.alreadyAddText = alreadyAddText;
		this.devNameText = devNameText;
		this.devNameText1 = devNameText1;
		this.devNameText2 = devNameText2;
		this.ipText = ipText;
		this.uidText = uidText;
		this.ipAddressLayout = ipAddressLayout;
	}

	@Override @NonNull public RelativeLayout getRoot() { return rootLayout; }

	@NonNull public static ItemLocalDevNewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

	@NonNull public static ItemLocalDevNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the returned view as the layout root. With true, the inflater would
		// return the parent instead, and bind would search the wrong tree.
		View root = inflater.inflate(R.layout.vmycam1214_item_local_dev_new, parent, false);
		// parent must be non-null whenever attachToParent is true, or addView throws.
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	/**
	 * Looks up children in the order the fields are declared. The first null result skips every
	 * later lookup.
	 */
	@NonNull public static ItemLocalDevNewBinding bind(@NonNull View rootView) {
		// Tracks the ID of the current lookup, so the error message can report the one that
		// failed.
		int id;
		missingId: {
			id = R.id.id__ib_add;
			ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
			if (addButton != null) {
				id = R.id.id__imageView2;
				ImageView imageView = ViewBindings.findChildViewById(rootView, id);
				if (imageView != null) {
					id = R.id.id__tv_already_add;
					TextView alreadyAddText = ViewBindings.findChildViewById(rootView, id);
					if (alreadyAddText != null) {
						id = R.id.id__tv_dev_name;
						TextView devNameText = ViewBindings.findChildViewById(rootView, id);
						if (devNameText != null) {
							id = R.id.id__tv_dev_name1;
							TextView devNameText1 = ViewBindings.findChildViewById(rootView, id);
							if (devNameText1 != null) {
								id = R.id.id__tv_dev_name2;
								TextView devNameText2 = ViewBindings.findChildViewById(rootView, id);
								if (devNameText2 != null) {
									id = R.id.id__tv_ip;
									TextView ipText = ViewBindings.findChildViewById(rootView, id);
									if (ipText != null) {
										id = R.id.id__tv_uid;
										TextView uidText = ViewBindings.findChildViewById(rootView, id);
										if (uidText != null) {
											id = R.id.ll_ip_address;
											LinearLayout ipAddressLayout = ViewBindings.findChildViewById(rootView, id);
											if (ipAddressLayout != null) {
												// Reached only after all nine lookups return
												// non-null. If rootView is not a RelativeLayout, the
												// cast throws ClassCastException.
												return new ItemLocalDevNewBinding((RelativeLayout) rootView, addButton, imageView, alreadyAddText, devNameText,
													devNameText1, devNameText2, ipText, uidText, ipAddressLayout);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// For example, with every view present except the one for id__tv_ip, six lookups
			// succeed, the seventh fails, and id holds R.id.id__tv_ip when this break leaves the
			// block.
			break missingId;
		}
		// getResourceName resolves the stored int ID to its resource name, so the exception text
		// names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
