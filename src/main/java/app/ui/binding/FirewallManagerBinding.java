/*
 * Binds a screen made of a title bar with a back button and a title, two add buttons and the two
 * RecyclerViews rc_ip and rc_mac, all under a LinearLayout root. inflate creates the layout from
 * ac_firewall_manager and passes it to bind. bind looks up the seven child views one at a time in
 * a fixed order and hands them to the constructor, and it stops with a NullPointerException at the
 * first view it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class FirewallManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView btnAddIp;

  @NonNull
  public final TextView btnAddMac;

  @NonNull
  public final RecyclerView rcIp;

  @NonNull
  public final RecyclerView rcMac;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The parameter order differs from the field declaration order: callers pass the two add buttons
   * before the back button, matching the lookup order in bind.
   */
  public FirewallManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddIp,
      @NonNull TextView btnAddMac, @NonNull ImageButton backBtn, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView rcIp,
      @NonNull RecyclerView rcMac) {
    this.rootView = rootView;
    this.btnAddIp = btnAddIp;
    this.btnAddMac = btnAddMac;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.rcIp = rcIp;
    this.rcMac = rcMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirewallManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirewallManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_firewall_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirewallManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if both
    // btn_add_mac and rc_mac are absent, id still holds btn_add_mac when the block is left, so the
    // message reads Missing required view with ID: followed by that id's full resource name in
    // package:id/btn_add_mac form.
    missingId: {
      id = R.id.btn_add_ip;
      TextView btnAddIp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIp == null) {
        break missingId;
      }

      id = R.id.btn_add_mac;
      TextView btnAddMac = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMac == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rc_ip;
      RecyclerView rcIp = ViewBindings.findChildViewById(rootView, id);
      if (rcIp == null) {
        break missingId;
      }

      id = R.id.rc_mac;
      RecyclerView rcMac = ViewBindings.findChildViewById(rootView, id);
      if (rcMac == null) {
        break missingId;
      }

      return new FirewallManagerBinding((LinearLayout) rootView, btnAddIp, btnAddMac, backBtn,
          title, titleLayout, rcIp, rcMac);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
