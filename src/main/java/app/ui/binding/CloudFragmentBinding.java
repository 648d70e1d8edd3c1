/*
 * Binds a layout with a RelativeLayout root to fields for its five TextView buttons, a frame, a
 * VideoLayout, a list, a container, a refresh layout, a title bar, a menu and an included header.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all fourteen are present. Otherwise it throws a NullPointerException
 * naming the first missing id. The included header is stored as its own MessageListHeaderBinding,
 * so its children are reached through idSelectTab rather than as fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.kdzn.vmycam.android.R;

public final class CloudFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCleanAll;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final FrameLayout idIvVideo;

  @NonNull
  public final VideoLayout idPlayer;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final RelativeLayout idRlVideos;

  /**
   * Nested binding built from the view found under id__select_tab; it is created from that
   * existing view, not inflated separately.
   */
  @NonNull
  public final MessageListHeaderBinding idSelectTab;

  @NonNull
  public final SmartRefreshLayout idSrl;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final LinearLayout menu;

  /**
   * Takes the header already bound, so a caller building this directly must bind the header view
   * first.
   */
  public CloudFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCleanAll,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull TextView btnFinish,
      @NonNull TextView btnSelectAll, @NonNull FrameLayout idIvVideo,
      @NonNull VideoLayout idPlayer, @NonNull RecyclerView idRecyclerView,
      @NonNull RelativeLayout idRlVideos, @NonNull MessageListHeaderBinding idSelectTab,
      @NonNull SmartRefreshLayout idSrl, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout menu) {
    this.rootView = rootView;
    this.btnCleanAll = btnCleanAll;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFinish = btnFinish;
    this.btnSelectAll = btnSelectAll;
    this.idIvVideo = idIvVideo;
    this.idPlayer = idPlayer;
    this.idRecyclerView = idRecyclerView;
    this.idRlVideos = idRlVideos;
    this.idSelectTab = idSelectTab;
    this.idSrl = idSrl;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.menu = menu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_cloud, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView in the order below, so only the first absent id is
   * reported; the root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static CloudFragmentBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the missing child view.
    int id;
    missingId: {
      id = R.id.btnCleanAll;
      TextView btnCleanAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAll == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.id__iv_video;
      FrameLayout idIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (idIvVideo == null) {
        break missingId;
      }

      id = R.id.id__player;
      VideoLayout idPlayer = ViewBindings.findChildViewById(rootView, id);
      if (idPlayer == null) {
        break missingId;
      }

      id = R.id.id__recyclerView;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.id__rl_videos;
      RelativeLayout idRlVideos = ViewBindings.findChildViewById(rootView, id);
      if (idRlVideos == null) {
        break missingId;
      }

      id = R.id.id__select_tab;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // handled by MessageListHeaderBinding.bind.
      View idSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (idSelectTab == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the header's bind propagates from
      // here ahead of the checks for id__srl and the views after it.
      MessageListHeaderBinding binding_idSelectTab = MessageListHeaderBinding.bind(idSelectTab);

      id = R.id.id__srl;
      SmartRefreshLayout idSrl = ViewBindings.findChildViewById(rootView, id);
      if (idSrl == null) {
        break missingId;
      }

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

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all fourteen lookups succeed, so a wrong
      // root type shows up as a ClassCastException here.
      return new CloudFragmentBinding((RelativeLayout) rootView, btnCleanAll, btnDelete, btnEdit,
          btnFinish, btnSelectAll, idIvVideo, idPlayer, idRecyclerView, idRlVideos,
          binding_idSelectTab, idSrl, idTitle, idTitleLayout, menu);
    }
    // Example: if every view except menu is found, id still equals R.id.menu and the message ends
    // with its full resource name in the package:id/menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
