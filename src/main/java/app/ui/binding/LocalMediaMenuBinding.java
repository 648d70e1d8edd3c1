/*
 * Binds a menu layout whose root is a RelativeLayout holding four TextViews and one plain View.
 * inflate produces the tree and bind resolves the five children by ID before building the holder.
 * If any child is absent, binding fails with a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class LocalMediaMenuBinding implements ViewBinding {
	@NonNull public final RelativeLayout rootLayout;
	@NonNull public final TextView cancelText;
	@NonNull public final TextView deleteText;
	/**
	 * Typed only as View, so it offers no text methods and accepts any widget class declared at
	 * that ID.
	 */
	@NonNull public final View editLine;
	@NonNull public final TextView selectText;
	@NonNull public final TextView shareText;

	public LocalMediaMenuBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView cancelText, @NonNull TextView deleteText,
		@NonNull View editLine, @NonNull TextView selectText, @NonNull TextView shareText) {
		this.rootLayout = rootLayout;
		this.cancelText = cancelText;
		this.deleteText = deleteText;
		this.editLine = editLine;
		this.selectText = selectText;
		this.shareText = shareText;
	}

	@Override @NonNull public RelativeLayout getRoot() { return rootLayout; }

	@NonNull public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

	@NonNull public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the layout root as the returned view. Attaching, when asked for, happens on
		// the next line, which needs a non-null parent.
		View root = inflater.inflate(R.layout.vmycam1214_menu_local_media, parent, false);
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	@NonNull public static LocalMediaMenuBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Lookups run in a fixed order, and id is updated before each one so it names the view
			// in progress.
			id = R.id.id__edit_cancle;
			TextView cancelText = ViewBindings.findChildViewById(rootView, id);
			if (cancelText != null) {
				id = R.id.id__edit_delete;
				TextView deleteText = ViewBindings.findChildViewById(rootView, id);
				if (deleteText != null) {
					id = R.id.id__edit_li;
					View editLine = ViewBindings.findChildViewById(rootView, id);
					if (editLine != null) {
						id = R.id.id__edit_select;
						TextView selectText = ViewBindings.findChildViewById(rootView, id);
						if (selectText != null) {
							id = R.id.id__edit_share;
							TextView shareText = ViewBindings.findChildViewById(rootView, id);
							if (shareText != null) {
								// Reached only when all five children are found. The cast throws
								// ClassCastException if the root is not a RelativeLayout.
								return new LocalMediaMenuBinding((RelativeLayout) rootView, cancelText, deleteText, editLine, selectText, shareText);
							}
						}
					}
				}
			}
			// For example, with only the view for id__edit_li missing, two lookups succeed and id
			// holds R.id.id__edit_li here.
			break missingId;
		}
		// Converts the int ID to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
