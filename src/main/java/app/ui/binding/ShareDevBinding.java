package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Typed view holder for the device-sharing screen. bind fills all six child fields or throws, so
 * callers can use them without null checks.
 */
public final class ShareDevBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final TextView accountShareTv;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final TextView title;

  @l0_2
  public final RelativeLayout titleLayout;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final LinearLayout shareTypeLl;

  public ShareDevBinding(@l0_2 LinearLayout rootView, @l0_2 TextView accountShareTv,
      @l0_2 ImageButton backBtn, @l0_2 TextView title, @l0_2 RelativeLayout titleLayout,
      @l0_2 RecyclerView recyclerView, @l0_2 LinearLayout shareTypeLl) {
    this.rootView = rootView;
    this.accountShareTv = accountShareTv;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.shareTypeLl = shareTypeLl;
  }

  @Override
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static ShareDevBinding inflate(@l0_2 LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ShareDevBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below so that the
    // view is added at most once.
    View root = inflater.inflate(R.layout.activity_share_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ShareDevBinding bind(@l0_2 View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first missing view, whose id stays in id.
    missingId: {
      id = R.Id.account_share_tv;
      TextView accountShareTv = (TextView) c_2.a(rootView, id);
      if (accountShareTv == null) {
        break missingId;
      }

      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.Id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.share_type_ll;
      LinearLayout shareTypeLl = (LinearLayout) c_2.a(rootView, id);
      if (shareTypeLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new ShareDevBinding((LinearLayout) rootView, accountShareTv, backBtn, title,
          titleLayout, recyclerView, shareTypeLl);
    }
    // Resolves the numeric id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
