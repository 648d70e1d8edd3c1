/*
 * Binds a layout with a RelativeLayout root containing two radio buttons in a radio group, a list,
 * a swipe container, a title area and an included header. Inflating always goes through bind,
 * which looks up eight children in order and builds the holder once all exist; otherwise it throws
 * with the name of the first missing id. The header view is wrapped in its own
 * PlaybackChannelListHeaderBinding, so callers reach its inner views through id__selectTime rather
 * than through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;

import top.kdzn.vmycam.android.R;

public final class SelectPlaybackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnid__rb_cloud_playback;

  @NonNull
  public final RadioButton btnid__rb_storage_playback;

  @NonNull
  public final ListView id__lvLive;

  /**
   * Holds the nested binding built from the view found under id__selectTime, not the view itself.
   */
  @NonNull
  public final PlaybackChannelListHeaderBinding id__selectTime;

  @NonNull
  public final TextView id__start_liveview;

  @NonNull
  public final VMyCam1214SimpleSwipeRefreshLayout id__swipe_container;

  @NonNull
  public final RelativeLayout id__title_layout;

  @NonNull
  public final RadioGroup rgid__rg_playback;

  public SelectPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnid__rb_cloud_playback,
      @NonNull RadioButton btnid__rb_storage_playback, @NonNull ListView id__lvLive,
      @NonNull PlaybackChannelListHeaderBinding id__selectTime,
      @NonNull TextView id__start_liveview,
      @NonNull VMyCam1214SimpleSwipeRefreshLayout id__swipe_container,
      @NonNull RelativeLayout id__title_layout, @NonNull RadioGroup rgid__rg_playback) {
    this.rootView = rootView;
    this.btnid__rb_cloud_playback = btnid__rb_cloud_playback;
    this.btnid__rb_storage_playback = btnid__rb_storage_playback;
    this.id__lvLive = id__lvLive;
    this.id__selectTime = id__selectTime;
    this.id__start_liveview = id__start_liveview;
    this.id__swipe_container = id__swipe_container;
    this.id__title_layout = id__title_layout;
    this.rgid__rg_playback = rgid__rg_playback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with true the parent would come back instead,
    // and the RelativeLayout cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_select_playback, parent, false);
    // A true attachToParent dereferences parent, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnid__rb_cloud_playback;
      RadioButton btnid__rb_cloud_playback = ViewBindings.findChildViewById(rootView, id);
      if (btnid__rb_cloud_playback == null) {
        break missingId;
      }

      id = R.id.btnid__rb_storage_playback;
      RadioButton btnid__rb_storage_playback = ViewBindings.findChildViewById(rootView, id);
      if (btnid__rb_storage_playback == null) {
        break missingId;
      }

      id = R.id.id__lvLive;
      ListView id__lvLive = ViewBindings.findChildViewById(rootView, id);
      if (id__lvLive == null) {
        break missingId;
      }

      id = R.id.id__selectTime;
      // Looked up as a plain View because it is only passed on to the header binding below.
      View id__selectTime = ViewBindings.findChildViewById(rootView, id);
      if (id__selectTime == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the included header is bound even if
      // a later id such as id__start_liveview turns out to be missing and the whole bind throws.
      PlaybackChannelListHeaderBinding binding_id__selectTime = PlaybackChannelListHeaderBinding.bind(id__selectTime);

      id = R.id.id__start_liveview;
      TextView id__start_liveview = ViewBindings.findChildViewById(rootView, id);
      if (id__start_liveview == null) {
        break missingId;
      }

      id = R.id.id__swipe_container;
      VMyCam1214SimpleSwipeRefreshLayout id__swipe_container = ViewBindings.findChildViewById(rootView, id);
      if (id__swipe_container == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout id__title_layout = ViewBindings.findChildViewById(rootView, id);
      if (id__title_layout == null) {
        break missingId;
      }

      id = R.id.rgid__rg_playback;
      RadioGroup rgid__rg_playback = ViewBindings.findChildViewById(rootView, id);
      if (rgid__rg_playback == null) {
        break missingId;
      }

      // Reached only with all eight lookups successful; the root must be a RelativeLayout for this
      // cast.
      return new SelectPlaybackBinding((RelativeLayout) rootView, btnid__rb_cloud_playback,
          btnid__rb_storage_playback, id__lvLive, binding_id__selectTime, id__start_liveview,
          id__swipe_container, id__title_layout, rgid__rg_playback);
    }
    // Resolves the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
