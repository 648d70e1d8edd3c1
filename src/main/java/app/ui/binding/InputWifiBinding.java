/*
 * Gives typed access to the views of a Wi-Fi entry screen layout. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up thirteen child views by ID and stores
 * them, with the root, in final fields. If any child is missing, bind throws instead, naming the
 * first ID it could not find. Callers either inflate a fresh tree or bind a view they already
 * hold, then place getRoot on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class InputWifiBinding implements ViewBinding {
	/**
	 * Root of the tree. bind casts the view it is given to RelativeLayout, so a root of any other
	 * type fails with ClassCastException.
	 */
	@NonNull public final RelativeLayout rootLayout;
	@NonNull public final ImageButton backButton;
	@NonNull public final CheckBox eyeCheckBox;
	@NonNull public final EditText passwordEdit;
	@NonNull public final EditText wifiNameEdit;
	@NonNull public final ImageView chooseWifiImage;
	@NonNull public final ImageView wifiIcon;
	@NonNull public final ImageView wifiPasswordIcon;
	@NonNull public final Button nextButton;
	@NonNull public final Spinner wifiSpinner;
	@NonNull public final TextView titleText;
	@NonNull public final RelativeLayout titleLayout;
	@NonNull public final TextView wifiRequireText;
	@NonNull public final LinearLayout topLayout;

	/**
	 * Only stores the references it is given and checks nothing, so views passed here directly
	 * skip the presence checks that bind makes.
	 */
	public InputWifiBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageButton backButton, @NonNull CheckBox eyeCheckBox, @NonNull EditText passwordEdit,
		@NonNull EditText wifiNameEdit, @NonNull ImageView chooseWifiImage, @NonNull ImageView wifiIcon, @NonNull ImageView wifiPasswordIcon,
		@NonNull Button nextButton, @NonNull Spinner wifiSpinner, @NonNull TextView titleText, @NonNull RelativeLayout titleLayout,
		@NonNull TextView wifiRequireText, @NonNull LinearLayout topLayout) {
		this.rootLayout = rootLayout;
		this.backButton = backButton;
		this.eyeCheckBox = eyeCheckBox;
		this.passwordEdit = passwordEdit;
		this.wifiNameEdit = wifiNameEdit;
		this.chooseWifiImage = chooseWifiImage;
		this.wifiIcon = wifiIcon;
		this.wifiPasswordIcon = wifiPasswordIcon;
		this.nextButton = nextButton;
		this.wifiSpinner = wifiSpinner;
		this.titleText = titleText;
		this.titleLayout = titleLayout;
		this.wifiRequireText = wifiRequireText;
		this.topLayout = topLayout;
	}

	@Override @NonNull public RelativeLayout getRoot() { return rootLayout; }

	/**
	 * No parent is given, so the root gets no layout params from a parent and nothing is attached.
	 */
	@NonNull public static InputWifiBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

	@NonNull public static InputWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// false tells the inflater to use parent only to build the root's layout params. Attaching
		// is done by hand below, so the view handed to bind is always the layout root and never
		// the parent, which is what inflate returns when it attaches itself.
		View root = inflater.inflate(R.layout.vmycam1214_activity_input_wifi, parent, false);
		// When attachToParent is true, parent must be non-null or addView throws
		// NullPointerException.
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	/**
	 * Resolves each required child in a fixed order and stops at the first one that is absent.
	 * rootView must be the RelativeLayout root of this layout.
	 */
	@NonNull public static InputWifiBinding bind(@NonNull View rootView) {
		// Set to the ID being looked up at each step. After the labeled block is left, it still
		// holds the ID that failed.
		int id;
		missingId: {
			id = R.id.id__back_btn;
			// findChildViewById searches the descendants of rootView and returns null when no view
			// has this ID, which ends the chain at that step.
			ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton != null) {
				id = R.id.id__cb_eye;
				CheckBox eyeCheckBox = ViewBindings.findChildViewById(rootView, id);
				if (eyeCheckBox != null) {
					id = R.id.id__et_pwd;
					EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
					if (passwordEdit != null) {
						id = R.id.id_et_sp_wifiname;
						EditText wifiNameEdit = ViewBindings.findChildViewById(rootView, id);
						if (wifiNameEdit != null) {
							id = R.id.id__img_to_choose_wifi;
							ImageView chooseWifiImage = ViewBindings.findChildViewById(rootView, id);
							if (chooseWifiImage != null) {
								id = R.id.id__iv_wifi;
								ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
								if (wifiIcon != null) {
									id = R.id.id__iv_wifi_password;
									ImageView wifiPasswordIcon = ViewBindings.findChildViewById(rootView, id);
									if (wifiPasswordIcon != null) {
										id = R.id.id__next;
										Button nextButton = ViewBindings.findChildViewById(rootView, id);
										if (nextButton != null) {
											id = R.id.id__sp_wifiname;
											Spinner wifiSpinner = ViewBindings.findChildViewById(rootView, id);
											if (wifiSpinner != null) {
												id = R.id.id__title;
												TextView titleText = ViewBindings.findChildViewById(rootView, id);
												if (titleText != null) {
													id = R.id.id__title_layout;
													RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
													if (titleLayout != null) {
														id = R.id.id__tx_wifi_require;
														TextView wifiRequireText = ViewBindings.findChildViewById(rootView, id);
														if (wifiRequireText != null) {
															id = R.id.top_ll;
															LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
															if (topLayout != null) {
																// Reached only when all thirteen lookups succeed.
																return new InputWifiBinding((RelativeLayout) rootView, backButton, eyeCheckBox, passwordEdit,
																	wifiNameEdit, chooseWifiImage, wifiIcon, wifiPasswordIcon, nextButton, wifiSpinner, titleText,
																	titleLayout, wifiRequireText, topLayout);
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
			// Every failed null check falls through to this break. For example, with only the view
			// for id__et_pwd absent, two lookups succeed, the third fails, and id equals
			// R.id.id__et_pwd here.
			break missingId;
		}
		// The String may share the label's name because Java keeps labels and variables in
		// separate namespaces. getResourceName turns the int ID into its full package:type/entry
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
