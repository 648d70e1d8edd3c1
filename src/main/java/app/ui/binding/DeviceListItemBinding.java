/*
 * Holds a typed reference to the RecyclerView inside a device list item layout whose root is a
 * LinearLayout. inflate builds the layout and passes it to bind, and bind can also wrap a view
 * inflated elsewhere; if the list view is absent, bind throws a NullPointerException naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvLive;

  public DeviceListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvLive) {
    this.rootView = rootView;
    this.lvLive = lvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.id__lvLive;
      RecyclerView lvLive = ViewBindings.findChildViewById(rootView, id);
      if (lvLive == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout; because only one
      // child is looked up, the id reported on failure is always id__lvLive.
      return new DeviceListItemBinding((LinearLayout) rootView, lvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
