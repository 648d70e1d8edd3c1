package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Typed view holder for one video file list item. Every field refers to a view found by bind; a
 * missing one makes bind throw instead.
 */
public final class ItemVideoFileBinding implements b_2 {
  @l0_2
  public final ConstraintLayout rootView;

  @l0_2
  public final TextView descText;

  @l0_2
  public final ImageView videoImage;

  @l0_2
  public final ConstraintLayout constraintLayout;

  @l0_2
  public final TextView dateEnd;

  @l0_2
  public final TextView dateStart;

  public ItemVideoFileBinding(@l0_2 ConstraintLayout rootView, @l0_2 TextView descText,
      @l0_2 ImageView videoImage, @l0_2 ConstraintLayout constraintLayout, @l0_2 TextView dateEnd,
      @l0_2 TextView dateStart) {
    this.rootView = rootView;
    this.descText = descText;
    this.videoImage = videoImage;
    this.constraintLayout = constraintLayout;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
  }

  @Override
  @l0_2
  public ConstraintLayout d() {
    // Same object as constraintLayout, because bind uses the root for both.
    return rootView;
  }

  @l0_2
  public static ItemVideoFileBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemVideoFileBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the item. When attachToParent is
    // true, parent is added to explicitly and must not be null.
    View root = inflater.inflate(R.layout.item_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemVideoFileBinding bind(@l0_2 View rootView) {
    int id;
    // id always holds the last id looked up, so the failure path reports the view that broke the
    // chain.
    missingId: {
      id = R.Id.id__tv_desc;
      TextView descText = (TextView) c_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.Id.iv_video;
      ImageView videoImage = (ImageView) c_2.a(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root doubles as constraintLayout. A root of any other type throws ClassCastException
      // here, before the date lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.Id.tv_date_end;
      TextView dateEnd = (TextView) c_2.a(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.Id.tv_date_start;
      TextView dateStart = (TextView) c_2.a(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      return new ItemVideoFileBinding(constraintLayout, descText, videoImage, constraintLayout,
          dateEnd, dateStart);
    }
    // Only the first missing view is named; later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
