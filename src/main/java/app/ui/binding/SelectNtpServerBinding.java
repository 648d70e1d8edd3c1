/*
 * Gives typed access to a LinearLayout-rooted layout holding an ImageButton, a RecyclerView, a
 * TextView and a RelativeLayout. The inflate methods build the tree and hand its root to bind.
 * bind finds the four children in a fixed order and throws on the first missing one, so a returned
 * binding always has all five fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class SelectNtpServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final RecyclerView idRecycler;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * The constructor stores the references as given, with no checks. bind is the path that
   * guarantees they come from one tree.
   */
  public SelectNtpServerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull RecyclerView idRecycler, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idRecycler = idRecycler;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. In every case parent only supplies layout
   * params, because the inflater is told not to attach.
   */
  @NonNull
  public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_select_ntpserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id__back_btn and id__recycler are also used in other screens' layouts. Each search is scoped
   * to rootView's own tree, so the IDs do not collide.
   */
  @NonNull
  public static SelectNtpServerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // If id__title is the first ID whose lookup returns null, the break leaves id set to it and
    // the message names it.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__recycler;
      RecyclerView idRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SelectNtpServerBinding((LinearLayout) rootView, idBackBtn, idRecycler, idTitle,
          idTitleLayout);
    }
    // The name takes the package:id/entry form, for example package:id/id__title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
