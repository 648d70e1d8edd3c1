/*
 * Binds the vmycam1214_activity_search_local_dev layout to typed fields: a back button, a
 * RecyclerView, a SwipeRefreshLayout, and the title text with its layout. Either inflate overload
 * builds the tree and calls bind, which resolves the five views in order and passes them with the
 * LinearLayout root to the constructor. A missing view aborts binding, so an instance never holds
 * a null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class SearchLocalDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView devRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  public SearchLocalDevBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull RecyclerView devRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.backButton = backButton;
    this.devRecycler = devRecycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The lookups run in this order: back button, list, refresh layout, title, title layout. When
   * several views are absent, only the first in that order is reported.
   */
  @NonNull
  public static SearchLocalDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__rv_dev;
      // The RecyclerView and SwipeRefreshLayout are only found by id; neither one is configured
      // here.
      RecyclerView devRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devRecycler == null) {
        break missingId;
      }

      id = R.id.id__srl;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      return new SearchLocalDevBinding((LinearLayout) rootView, backButton, devRecycler,
          refreshLayout, title, titleLayout);
    }
    // Reaching this line means a lookup returned null, and id holds the value that lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because the inflater is told not to attach. Attaching to
    // parent, when asked, happens next.
    View root = inflater.inflate(R.layout.vmycam1214_activity_search_local_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
