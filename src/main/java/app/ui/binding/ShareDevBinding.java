/*
 * Gives callers typed access to the views of activity_share_dev: a title bar, a share text view, a
 * container and a RecyclerView. inflate inflates the layout and passes its root to bind, which
 * finds six children by id in order, casts the root to LinearLayout and builds the instance. A
 * missing id makes bind throw a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ShareDevBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one has no id of its own: getRoot returns it, and bind fills it
   * by casting the root view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountShareTv;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareTypeLl;

  public ShareDevBinding(@NonNull LinearLayout rootView, @NonNull TextView accountShareTv,
      @NonNull ImageButton backBtn, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareTypeLl) {
    this.rootView = rootView;
    this.accountShareTv = accountShareTv;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.shareTypeLl = shareTypeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. Attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDevBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it still names the lookup that
    // returned null. Checks run in order, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.account_share_tv;
      TextView accountShareTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountShareTv == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_type_ll;
      LinearLayout shareTypeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareTypeLl == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all six lookups succeeded. A wrong root
      // type therefore shows up as ClassCastException rather than as the missing-view error.
      return new ShareDevBinding((LinearLayout) rootView, accountShareTv, backBtn, title,
          titleLayout, recyclerView, shareTypeLl);
    }
    // Resolves the failed id to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
