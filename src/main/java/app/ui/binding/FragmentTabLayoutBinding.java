/*
 * Binds a tab layout whose root is itself the FragmentTabHost, and holds the root together with
 * the tab strip and the content frame. inflate builds the layout and passes it to bind. bind finds
 * both children by the platform ids android.R.id.tabs and android.R.id.tabcontent, not by ids from
 * the app's own R class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class FragmentTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * The same object as rootView, kept as a separate field under the tab-host name.
   */
  @NonNull
  public final FragmentTabHost tabHost;

  @NonNull
  public final TabWidget tabs;

  public FragmentTabLayoutBinding(@NonNull FragmentTabHost rootView, @NonNull FrameLayout tabContent,
      @NonNull FragmentTabHost tabHost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabHost = tabHost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_myfragment_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // TabHost.setup looks for a TabWidget with the id android.R.id.tabs, so the layout must use
    // these platform ids; a missing one is reported here by its android:id/ resource name.
    missingId: {
      id = android.R.id.tabcontent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a FragmentTabHost.
      FragmentTabHost tabHost = (FragmentTabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentTabLayoutBinding((FragmentTabHost) rootView, tabContent, tabHost, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
