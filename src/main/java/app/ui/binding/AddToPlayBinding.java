package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the views of the add-to-play screen, looked up once by bind so callers reach them as
 * fields instead of repeated lookups.
 */
public final class AddToPlayBinding implements b_2 {
  @l0_2
  public final RelativeLayout rootView;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final ListView lvLive;

  @l0_2
  public final PlaybackChannelListHeaderBinding selectTime;

  @l0_2
  public final TextView startLiveview;

  @l0_2
  public final VMyCam1214SimpleSwipeRefreshLayout swipeContainer;

  @l0_2
  public final RelativeLayout titleLayout;

  public AddToPlayBinding(@l0_2 RelativeLayout rootView, @l0_2 ImageButton backBtn,
      @l0_2 ListView lvLive, @l0_2 PlaybackChannelListHeaderBinding selectTime,
      @l0_2 TextView startLiveview,
      @l0_2 VMyCam1214SimpleSwipeRefreshLayout swipeContainer,
      @l0_2 RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lvLive = lvLive;
    this.selectTime = selectTime;
    this.startLiveview = startLiveview;
    this.swipeContainer = swipeContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @l0_2
  public RelativeLayout d() {
    return rootView;
  }

  @l0_2
  public static AddToPlayBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static AddToPlayBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.vmycam1214_ac_add_to_play, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static AddToPlayBinding bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__lvLive;
      ListView lvLive = (ListView) c_2.a(rootView, id);
      if (lvLive == null) {
        break missingId;
      }

      id = R.Id.id__selectTime;
      View selectTime = c_2.a(rootView, id);
      if (selectTime == null) {
        break missingId;
      }
      // The header is a nested binding, so its own bind runs here and can throw for a view missing
      // inside it before the checks below run.
      PlaybackChannelListHeaderBinding binding_selectTime = PlaybackChannelListHeaderBinding.bind(selectTime);

      id = R.Id.id__start_liveview;
      TextView startLiveview = (TextView) c_2.a(rootView, id);
      if (startLiveview == null) {
        break missingId;
      }

      id = R.Id.id__swipe_container;
      VMyCam1214SimpleSwipeRefreshLayout swipeContainer = (VMyCam1214SimpleSwipeRefreshLayout) c_2.a(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.Id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new AddToPlayBinding((RelativeLayout) rootView, backBtn, lvLive, binding_selectTime,
          startLiveview, swipeContainer, titleLayout);
    }
    // Reached only through a break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
