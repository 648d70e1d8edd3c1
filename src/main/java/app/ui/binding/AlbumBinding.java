/*
 * Exposes the views of a layout that combines a CommonTabLayout tab bar from the FlycoTabLayout
 * library with an androidx ViewPager. Other children are a tab frame, an edit button and a menu
 * layout. inflate builds the tree and bind finds the five required children in order, returning
 * them with the LinearLayout root. The binding only holds references and adds no listeners, so
 * linking tabs to pages is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabFrame;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final RelativeLayout menuLayout;

  /**
   * Tab bar from the FlycoTabLayout library. Nothing here connects it to viewPager, so keeping the
   * two in step is the caller's job.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public AlbumBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabFrame,
      @NonNull ImageButton editButton, @NonNull RelativeLayout menuLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabFrame = tabFrame;
    this.editButton = editButton;
    this.menuLayout = menuLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root itself. The parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.vmycam1214_fragment_album, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // id is set before each search, so when a child is absent the block is left with id naming
    // exactly that child. With all five found, the method returns inside the block.
    missingId: {
      id = R.id.id__fl_tab;
      FrameLayout tabFrame = ViewBindings.findChildViewById(rootView, R.id.id__fl_tab);
      if (tabFrame == null) {
        break missingId;
      }

      id = R.id.id__ib_edit;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, R.id.id__ib_edit);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.id__rl_menu_local_media;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, R.id.id__rl_menu_local_media);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.id__tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.id__tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.id__viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.id__viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise a ClassCastException is thrown
      // here.
      return new AlbumBinding((LinearLayout) rootView, tabFrame, editButton, menuLayout, tabLayout,
          viewPager);
    }
    // Turns the int id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
