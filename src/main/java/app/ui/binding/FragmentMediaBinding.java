/*
 * Gives typed access to a LinearLayout-rooted layout containing a RecyclerView, a nested
 * LinearLayout and two TextViews. The inflate methods build the tree and delegate to bind. bind
 * looks up the four children in a fixed order and throws on the first absent one, so a returned
 * binding holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLlFilteArea;

  /**
   * The same R.id.id__recycler is also bound by another screen's binding. Lookups are scoped to
   * the given root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView idRecycler;

  @NonNull
  public final TextView idTvFilteDevice;

  @NonNull
  public final TextView idTvFilteTime;

  public FragmentMediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLlFilteArea,
      @NonNull RecyclerView idRecycler, @NonNull TextView idTvFilteDevice,
      @NonNull TextView idTvFilteTime) {
    this.rootView = rootView;
    this.idLlFilteArea = idLlFilteArea;
    this.idRecycler = idRecycler;
    this.idTvFilteDevice = idTvFilteDevice;
    this.idTvFilteTime = idTvFilteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent gives the root proper layout params even when attachToParent is false. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind searches,
    // rather than parent.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // If both id__recycler and id__tv_filte_time are missing, the message names only id__recycler,
    // because the block is left at the first null.
    missingId: {
      id = R.id.id__ll_filte_area;
      LinearLayout idLlFilteArea = ViewBindings.findChildViewById(rootView, id);
      if (idLlFilteArea == null) {
        break missingId;
      }

      id = R.id.id__recycler;
      RecyclerView idRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.id__tv_filte_device;
      TextView idTvFilteDevice = ViewBindings.findChildViewById(rootView, id);
      if (idTvFilteDevice == null) {
        break missingId;
      }

      id = R.id.id__tv_filte_time;
      TextView idTvFilteTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvFilteTime == null) {
        break missingId;
      }

      // Reached only after all four views are found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMediaBinding((LinearLayout) rootView, idLlFilteArea, idRecycler,
          idTvFilteDevice, idTvFilteTime);
    }
    // The full resource name, such as package:id/id__recycler, makes the failing ID clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
