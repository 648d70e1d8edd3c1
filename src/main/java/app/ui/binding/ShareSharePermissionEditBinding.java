/*
 * Binds a layout rooted at a LinearLayout to typed references for five CheckBox options, an
 * account TextView, delete and save buttons, and a back button with title text and title bar. The
 * inflate overloads inflate the layout and hand the root to bind, which can also take a root
 * inflated elsewhere. bind resolves all eleven children by id in a fixed order and throws a
 * NullPointerException naming the first missing one, so every field of a returned holder refers to
 * a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ShareSharePermissionEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAudio;

  @NonNull
  public final CheckBox ckMessage;

  @NonNull
  public final CheckBox ckReplay;

  @NonNull
  public final CheckBox ckSettings;

  @NonNull
  public final CheckBox ckTalk;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final Button vmycam1214BtnDelete;

  @NonNull
  public final Button vmycam1214BtnSave;

  /**
   * Assigns each reference unchecked; bind calls it only after every lookup succeeded, so direct
   * callers must supply non-null views themselves.
   */
  public ShareSharePermissionEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAudio,
      @NonNull CheckBox ckMessage, @NonNull CheckBox ckReplay, @NonNull CheckBox ckSettings,
      @NonNull CheckBox ckTalk, @NonNull ImageButton backBtn, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAccount,
      @NonNull Button vmycam1214BtnDelete, @NonNull Button vmycam1214BtnSave) {
    this.rootView = rootView;
    this.ckAudio = ckAudio;
    this.ckMessage = ckMessage;
    this.ckReplay = ckReplay;
    this.ckSettings = ckSettings;
    this.ckTalk = ckTalk;
    this.backBtn = backBtn;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.tvAccount = tvAccount;
    this.vmycam1214BtnDelete = vmycam1214BtnDelete;
    this.vmycam1214BtnSave = vmycam1214BtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSharePermissionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSharePermissionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is the layout root that bind expects, not
    // parent; attaching is done on the next lines when asked for.
    View root = inflater.inflate(R.layout.activity_share_share_permission_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSharePermissionEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break carries the failing id out of the block: if ckReplay is absent, ckAudio and
    // ckMessage pass, id is R.id.ckReplay when the third lookup breaks, and the message names
    // ckReplay even if later ids are also missing.
    missingId: {
      id = R.id.ckAudio;
      CheckBox ckAudio = ViewBindings.findChildViewById(rootView, id);
      if (ckAudio == null) {
        break missingId;
      }

      id = R.id.ckMessage;
      CheckBox ckMessage = ViewBindings.findChildViewById(rootView, id);
      if (ckMessage == null) {
        break missingId;
      }

      id = R.id.ckReplay;
      CheckBox ckReplay = ViewBindings.findChildViewById(rootView, id);
      if (ckReplay == null) {
        break missingId;
      }

      id = R.id.ckSettings;
      CheckBox ckSettings = ViewBindings.findChildViewById(rootView, id);
      if (ckSettings == null) {
        break missingId;
      }

      id = R.id.ckTalk;
      CheckBox ckTalk = ViewBindings.findChildViewById(rootView, id);
      if (ckTalk == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.vmycam1214_btn_delete;
      Button vmycam1214BtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (vmycam1214BtnDelete == null) {
        break missingId;
      }

      id = R.id.vmycam1214_btn_save;
      Button vmycam1214BtnSave = ViewBindings.findChildViewById(rootView, id);
      if (vmycam1214BtnSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout; it runs only
      // after all eleven lookups pass.
      return new ShareSharePermissionEditBinding((LinearLayout) rootView, ckAudio, ckMessage,
          ckReplay, ckSettings, ckTalk, backBtn, titleText, titleLayout, tvAccount,
          vmycam1214BtnDelete, vmycam1214BtnSave);
    }
    // The id is turned into its resource name so the message identifies the view declared in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
