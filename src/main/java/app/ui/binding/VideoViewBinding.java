/*
 * Binds the ten required children of the vmycam1214_ac_videoview layout under a RelativeLayout
 * root: a FrameLayout, a SurfaceView, a SeekBar, two image buttons, three text views, a
 * RelativeLayout and a LinearLayout. The inflate overloads create the view tree and pass its root
 * to bind, which can also take a root inflated by other code. bind looks up each child by id in a
 * fixed order and calls the constructor only after all ten are found, so it never passes a null
 * view to the constructor. A missing child ends in an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final ImageButton idIvPlay;

  @NonNull
  public final SeekBar idSeekBar;

  @NonNull
  public final SurfaceView idSvMainSurface;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final TextView idTvIndex;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final LinearLayout llBottom;

  public VideoViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPlayView,
      @NonNull ImageButton idBackBtn, @NonNull ImageButton idIvPlay, @NonNull SeekBar idSeekBar,
      @NonNull SurfaceView idSvMainSurface, @NonNull RelativeLayout idTitleLayout,
      @NonNull TextView idTvIndex, @NonNull TextView idTvName, @NonNull TextView idTvTime,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.flPlayView = flPlayView;
    this.idBackBtn = idBackBtn;
    this.idIvPlay = idIvPlay;
    this.idSeekBar = idSeekBar;
    this.idSvMainSurface = idSvMainSurface;
    this.idTitleLayout = idTitleLayout;
    this.idTvIndex = idTvIndex;
    this.idTvName = idTvName;
    this.idTvTime = idTvTime;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of parent, as bind
    // requires; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vmycam1214_ac_videoview, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findChildViewById returns null when no descendant of the root has the id, and each null
    // check breaks out with id already set; e.g. a layout lacking only id__tv_time leaves id at
    // that value after the eight lookups before it succeed.
    missingId: {
      id = R.id.fl_play_view;
      FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__iv_play;
      ImageButton idIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (idIvPlay == null) {
        break missingId;
      }

      id = R.id.id__seekBar;
      SeekBar idSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBar == null) {
        break missingId;
      }

      id = R.id.id__sv_main_surface;
      // A view with this id whose type is not SurfaceView throws ClassCastException on assignment
      // instead of being reported as missing.
      SurfaceView idSvMainSurface = ViewBindings.findChildViewById(rootView, id);
      if (idSvMainSurface == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_index;
      TextView idTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (idTvIndex == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id__tv_time;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout.
      return new VideoViewBinding((RelativeLayout) rootView, flPlayView, idBackBtn, idIvPlay,
          idSeekBar, idSvMainSurface, idTitleLayout, idTvIndex, idTvName, idTvTime, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
