/*
 * Binds a RelativeLayout root holding add and scan buttons, a swipe-refresh container, a tab
 * strip, a title bar, two list containers, a nested search section and a label. bind walks nine
 * child ids in a fixed order and stops at the first missing one with a NullPointerException naming
 * it. The search section is bound through DeviceSearchBinding, so this binding holds a child
 * binding for it rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ListManagerBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageButton addButton;

  @NonNull public final ImageButton scanPwdButton;

  @NonNull public final VMyCam1214SimpleSwipeRefreshLayout swipeContainer;

  @NonNull public final CommonTabLayout tabLayout;

  @NonNull public final RelativeLayout titleLayout;

  @NonNull public final LinearLayout listParent;

  @NonNull public final LinearLayout list;

  /**
   * Nested binding built from the view found at R.id.rl_search; the section's inner views are
   * reached through its fields.
   */
  @NonNull public final DeviceSearchBinding searchLayout;

  @NonNull public final TextView deviceListText;

  public ListManagerBinding(@NonNull RelativeLayout root, @NonNull ImageButton addButton,
      @NonNull ImageButton scanPwdButton,
      @NonNull VMyCam1214SimpleSwipeRefreshLayout swipeContainer,
      @NonNull CommonTabLayout tabLayout, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout listParent, @NonNull LinearLayout list,
      @NonNull DeviceSearchBinding searchLayout, @NonNull TextView deviceListText) {
    this.root = root;
    this.addButton = addButton;
    this.scanPwdButton = scanPwdButton;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.listParent = listParent;
    this.list = list;
    this.searchLayout = searchLayout;
    this.deviceListText = deviceListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_list_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The nine lookups run in this order, and the first null breaks out with id still set to that
    // step's id. For example, a missing tab strip leaves id at R.id.id_tabLayout, and the title,
    // list and search lookups never run.
    missingId: {
      id = R.id.id__btn_add;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.id__ib_scan_pwd;
      ImageButton scanPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPwdButton == null) {
        break missingId;
      }

      id = R.id.id__swipe_container;
      // The lookup's generic result is cast on assignment. A view of another class under this id
      // therefore throws ClassCastException instead of reaching the null check.
      VMyCam1214SimpleSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.id_tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ll_list_parent;
      LinearLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.rl_list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_search;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Only the lookup of the section view itself goes through the missing-id path here; any
      // checks on the section's children belong to DeviceSearchBinding.bind.
      DeviceSearchBinding binding_searchLayout = DeviceSearchBinding.bind(searchLayout);

      id = R.id.tv_device_list;
      TextView deviceListText = ViewBindings.findChildViewById(rootView, id);
      if (deviceListText == null) {
        break missingId;
      }

      return new ListManagerBinding((RelativeLayout) rootView, addButton, scanPwdButton,
          swipeContainer, tabLayout, titleLayout, listParent, list, binding_searchLayout,
          deviceListText);
    }
    // Reached only by a break; the resource name comes from the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
