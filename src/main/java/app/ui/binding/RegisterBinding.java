/*
 * Exposes the views of a layout with a LinearLayout root and three required children: a
 * CommonTabLayout from the FlycoTabLayout library, a VMyCam1214CustomViewPager and a server
 * button. inflate builds the tree and passes the root to bind. bind resolves the three children in
 * order and throws a NullPointerException naming the first missing id. Otherwise it returns them
 * in one holder with final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.LanroNor.LiveView.VMyCam1214CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Declared as VMyCam1214CustomViewPager, so the view with id__viewPager must be of that class.
   * findChildViewById's generic result is cast on assignment, and a different view class fails
   * with ClassCastException.
   */
  @NonNull
  public final VMyCam1214CustomViewPager viewPager;

  @NonNull
  public final Button serverButton;

  public RegisterBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout,
      @NonNull VMyCam1214CustomViewPager viewPager, @NonNull Button serverButton) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.serverButton = serverButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_register, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Order is tab layout, view pager, server button. For example, if only the server button is
    // missing, id stays at R.id.vmycam1214_server_btn when the block is left.
    missingId: {
      id = R.id.id__tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.id__tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.id__viewPager;
      VMyCam1214CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.id__viewPager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vmycam1214_server_btn;
      Button serverButton = ViewBindings.findChildViewById(rootView, R.id.vmycam1214_server_btn);
      if (serverButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RegisterBinding((LinearLayout) rootView, tabLayout, viewPager, serverButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
