/*
 * Binds a layout whose LinearLayout root holds a back button, a CommonTabLayout, a title bar and a
 * content LinearLayout. inflate builds the tree and bind finds the four children by ID, returning
 * a holder only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;

import top.kdzn.vmycam.android.R;

public final class VideoPlaybackBinding implements ViewBinding {
	@NonNull public final LinearLayout rootLayout;
	@NonNull public final ImageButton backButton;
	/**
	 * If the XML declares a different class at id__tabLayout, the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull public final CommonTabLayout tabLayout;
	@NonNull public final RelativeLayout titleLayout;
	@NonNull public final LinearLayout contentLayout;

	public VideoPlaybackBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton backButton, @NonNull CommonTabLayout tabLayout,
		@NonNull RelativeLayout titleLayout, @NonNull LinearLayout contentLayout) {
		this.rootLayout = rootLayout;
		this.backButton = backButton;
		this.tabLayout = tabLayout;
		this.titleLayout = titleLayout;
		this.contentLayout = contentLayout;
	}

	@Override @NonNull public LinearLayout getRoot() { return rootLayout; }

	@NonNull public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

	@NonNull public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the layout root as the returned view. The next line attaches it by hand and
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.vmycam1214_ac_video_playback, parent, false);
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	@NonNull public static VideoPlaybackBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Lookups run in field order, and id records the current one so a failure can be
			// named.
			id = R.id.id__back_btn;
			ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton != null) {
				id = R.id.id__tabLayout;
				CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
				if (tabLayout != null) {
					id = R.id.id__title_layout;
					RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
					if (titleLayout != null) {
						id = R.id.ll_content;
						LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
						if (contentLayout != null) {
							return new VideoPlaybackBinding((LinearLayout) rootView, backButton, tabLayout, titleLayout, contentLayout);
						}
					}
				}
			}
			// For example, with only the view for id__tabLayout absent, one lookup succeeds and
			// the message names that entry.
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
