/*
 * Gives typed access to a menu grid panel made of a close button and a recycler list. inflate
 * builds the panel from its layout without attaching it and hands the root to bind. bind finds the
 * close button and the recycler by id and throws a NullPointerException naming whichever of the
 * two is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class MenuGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenuClose;

  /**
   * This is the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView menuRecycler;

  public MenuGridBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenuClose,
      @NonNull LinearLayout menuLayout, @NonNull RecyclerView menuRecycler) {
    this.rootView = rootView;
    this.btnMenuClose = btnMenuClose;
    this.menuLayout = menuLayout;
    this.menuRecycler = menuRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_layout_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGridBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_menu_close;
      ImageButton btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      // The root itself serves as menuLayout, so it is taken by a cast rather than a lookup;
      // findChildViewById searches only below the root and would not return it.
      LinearLayout menuLayout = (LinearLayout) rootView;

      // The recycler is found under id__layout_menu2, an id that does not match the field name.
      id = R.id.id__layout_menu2;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      // Passing menuLayout twice is what makes rootView and menuLayout one object. A root that is
      // not a LinearLayout fails earlier, at the cast.
      return new MenuGridBinding(menuLayout, btnMenuClose, menuLayout, menuRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
