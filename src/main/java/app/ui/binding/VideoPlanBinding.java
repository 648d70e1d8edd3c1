/*
 * Binds a screen layout with a LinearLayout root, a title bar, a channel row and seven
 * VMyCam1214VideoPlanTimeView widgets. inflate builds the tree and bind resolves thirteen children
 * by ID in a fixed order, keeping them with the root in final fields. The seven time views are
 * separate fields rather than an array, so code that loops over them must list them itself. A
 * missing ID ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VMyCam1214VideoPlanTimeView;

import top.kdzn.vmycam.android.R;

public final class VideoPlanBinding implements ViewBinding {
	@NonNull public final LinearLayout rootLayout;
	@NonNull public final ImageButton backButton;
	@NonNull public final LinearLayout channelLayout;
	@NonNull public final ImageButton menuButton;
	@NonNull public final TextView titleText;
	@NonNull public final RelativeLayout titleLayout;
	@NonNull public final TextView channelText;
	/**
	 * The seven custom views map to the IDs ending _1 to _7, in the same order as the fields. If
	 * the XML declares another class at one of these IDs, the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull public final VMyCam1214VideoPlanTimeView planView1;
	@NonNull public final VMyCam1214VideoPlanTimeView planView2;
	@NonNull public final VMyCam1214VideoPlanTimeView planView3;
	@NonNull public final VMyCam1214VideoPlanTimeView planView4;
	@NonNull public final VMyCam1214VideoPlanTimeView planView5;
	@NonNull public final VMyCam1214VideoPlanTimeView planView6;
	@NonNull public final VMyCam1214VideoPlanTimeView planView7;

	/**
	 * Stores the references as given. No presence or type checks happen here, only in bind.
	 */
	public VideoPlanBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton backButton, @NonNull LinearLayout channelLayout,
		@NonNull ImageButton menuButton, @NonNull TextView titleText, @NonNull RelativeLayout titleLayout, @NonNull TextView channelText,
		@NonNull VMyCam1214VideoPlanTimeView planView1, @NonNull VMyCam1214VideoPlanTimeView planView2, @NonNull VMyCam1214VideoPlanTimeView planView3,
		@NonNull VMyCam1214VideoPlanTimeView planView4, @NonNull VMyCam1214VideoPlanTimeView planView5, @NonNull VMyCam1214VideoPlanTimeView planView6,
		@NonNull VMyCam1214VideoPlanTimeView planView7) {
		this.rootLayout = rootLayout;
		this.backButton = backButton;
		this.channelLayout = channelLayout;
		this.menuButton = menuButton;
		this.titleText = titleText;
		this.titleLayout = titleLayout;
		this.channelText = channelText;
		this.planView1 = planView1;
		this.planView2 = planView2;
		this.planView3 = planView3;
		this.planView4 = planView4;
		this.planView5 = planView5;
		this.planView6 = planView6;
		this.planView7 = planView7;
	}

	/**
	 * The root here is a LinearLayout, so callers get that type from getRoot.
	 */
	@Override @NonNull public LinearLayout getRoot() { return rootLayout; }

	@NonNull public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

	@NonNull public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// false makes the inflater return the layout root rather than the parent, which bind needs
		// in order to search the right tree.
		View root = inflater.inflate(R.layout.vmycam1214_activity_video_plan, parent, false);
		// Requires a non-null parent whenever attachToParent is true.
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	/**
	 * Resolves children in declaration order and returns only if every one is found.
	 */
	@NonNull public static VideoPlanBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// id__back_btn and id__title_layout also appear in other bindings. Each lookup
			// searches only below rootView, so here they match views in this layout's tree.
			id = R.id.id__back_btn;
			ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton != null) {
				id = R.id.id__ll_channel;
				LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
				if (channelLayout != null) {
					id = R.id.id__menu_btn1;
					ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
					if (menuButton != null) {
						id = R.id.id__title;
						TextView titleText = ViewBindings.findChildViewById(rootView, id);
						if (titleText != null) {
							id = R.id.id__title_layout;
							RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
							if (titleLayout != null) {
								id = R.id.id__tv_channel;
								TextView channelText = ViewBindings.findChildViewById(rootView, id);
								if (channelText != null) {
									// The time views are looked up after the title and channel
									// views, so a missing title view is reported before any
									// missing time view.
									id = R.id.id__videoPlanTimeView_1;
									VMyCam1214VideoPlanTimeView planView1 = ViewBindings.findChildViewById(rootView, id);
									if (planView1 != null) {
										id = R.id.id__videoPlanTimeView_2;
										VMyCam1214VideoPlanTimeView planView2 = ViewBindings.findChildViewById(rootView, id);
										if (planView2 != null) {
											id = R.id.id__videoPlanTimeView_3;
											VMyCam1214VideoPlanTimeView planView3 = ViewBindings.findChildViewById(rootView, id);
											if (planView3 != null) {
												id = R.id.id__videoPlanTimeView_4;
												VMyCam1214VideoPlanTimeView planView4 = ViewBindings.findChildViewById(rootView, id);
												if (planView4 != null) {
													id = R.id.id__videoPlanTimeView_5;
													VMyCam1214VideoPlanTimeView planView5 = ViewBindings.findChildViewById(rootView, id);
													if (planView5 != null) {
														id = R.id.id__videoPlanTimeView_6;
														VMyCam1214VideoPlanTimeView planView6 = ViewBindings.findChildViewById(rootView, id);
														if (planView6 != null) {
															id = R.id.id__videoPlanTimeView_7;
															VMyCam1214VideoPlanTimeView planView7 = ViewBindings.findChildViewById(rootView, id);
															if (planView7 != null) {
																// Reached only after all thirteen lookups pass.
																// rootView must be a LinearLayout, or the cast
																// throws ClassCastException.
																return new VideoPlanBinding((LinearLayout) rootView, backButton, channelLayout, menuButton, titleText,
																	titleLayout, channelText, planView1, planView2, planView3, planView4, planView5, planView6, planView7);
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
			// For example, with only the view for id__videoPlanTimeView_4 absent, nine lookups
			// pass, the tenth fails, and id holds that ID when this break runs.
			break missingId;
		}
		// Turns the failing int ID into its resource name, so the message identifies the view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
