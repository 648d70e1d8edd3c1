/*
 * Binds a layout with a LinearLayout root holding a back button, a menu button, a RecyclerView and
 * a title inside a title area. inflate produces the tree and hands its root to bind, which looks
 * up the five children in order and either builds the holder or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SelectWeeksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton id_back_btn;

  @NonNull
  public final Button id_menu_btn1;

  @NonNull
  public final RecyclerView id_recycler;

  @NonNull
  public final TextView id_title;

  @NonNull
  public final RelativeLayout id_title_layout;

  public SelectWeeksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton id_back_btn,
      @NonNull Button id_menu_btn1, @NonNull RecyclerView id_recycler, @NonNull TextView id_title,
      @NonNull RelativeLayout id_title_layout) {
    this.rootView = rootView;
    this.id_back_btn = id_back_btn;
    this.id_menu_btn1 = id_menu_btn1;
    this.id_recycler = id_recycler;
    this.id_title = id_title;
    this.id_title_layout = id_title_layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root that bind casts; attaching, if asked for, is
    // done afterwards with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.vmycam1214_activity_select_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWeeksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup ids use a double underscore while the fields use one; if id__back_btn is absent
      // the bind stops here and reports it before any other id is tried.
      id = R.id.id__back_btn;
      ImageButton id_back_btn = ViewBindings.findChildViewById(rootView, id);
      if (id_back_btn == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      // id__menu_btn1 is typed as Button here; findChildViewById casts to the declared type, so a
      // view of an unrelated class under this id fails at this assignment.
      Button id_menu_btn1 = ViewBindings.findChildViewById(rootView, id);
      if (id_menu_btn1 == null) {
        break missingId;
      }

      id = R.id.id__recycler;
      RecyclerView id_recycler = ViewBindings.findChildViewById(rootView, id);
      if (id_recycler == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView id_title = ViewBindings.findChildViewById(rootView, id);
      if (id_title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout id_title_layout = ViewBindings.findChildViewById(rootView, id);
      if (id_title_layout == null) {
        break missingId;
      }

      return new SelectWeeksBinding((LinearLayout) rootView, id_back_btn, id_menu_btn1, id_recycler,
          id_title, id_title_layout);
    }
    // id holds the id of the lookup that broke out, resolved to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
