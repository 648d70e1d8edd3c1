/*
 * Holds typed references to the views of the add-to-play layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws, naming the first missing ID. The selectTime child is wrapped
 * in its own nested header binding rather than kept as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AddToPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ListView lvLive;

  /**
   * Nested binding for the included header layout, so the header's own children are reached
   * through selectTime instead of being looked up from this root.
   */
  @NonNull
  public final PlaybackChannelListHeaderBinding selectTime;

  @NonNull
  public final TextView startLiveview;

  @NonNull
  public final VMyCam1214SimpleSwipeRefreshLayout swipeContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  public AddToPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ListView lvLive, @NonNull PlaybackChannelListHeaderBinding selectTime,
      @NonNull TextView startLiveview,
      @NonNull VMyCam1214SimpleSwipeRefreshLayout swipeContainer,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lvLive = lvLive;
    this.selectTime = selectTime;
    this.startLiveview = startLiveview;
    this.swipeContainer = swipeContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested, so parent only
    // supplies layout parameters; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.vmycam1214_ac_add_to_play, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlayBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__lvLive;
      ListView lvLive = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvLive == null) {
        break missingId;
      }

      id = R.id.id__selectTime;
      View selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which applies its own required-view checks to
      // this subtree and can throw its own missing-view error before the remaining lookups run.
      PlaybackChannelListHeaderBinding binding_selectTime = PlaybackChannelListHeaderBinding.bind(selectTime);

      id = R.id.id__start_liveview;
      TextView startLiveview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startLiveview == null) {
        break missingId;
      }

      id = R.id.id__swipe_container;
      VMyCam1214SimpleSwipeRefreshLayout swipeContainer = (VMyCam1214SimpleSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new AddToPlayBinding((RelativeLayout) rootView, backBtn, lvLive, binding_selectTime,
          startLiveview, swipeContainer, titleLayout);
    }
    // getResourceName turns the numeric ID left by the break into its resource name for the
    // message; for example, a missing back button reports the id__back_btn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
