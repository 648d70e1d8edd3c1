/*
 * Wraps a time settings screen: a root LinearLayout with a save button, a title bar of back
 * button, title text, title button and their RelativeLayout, and a MenuListView. Either inflate
 * overload builds the tree and passes it to bind. bind looks up the six children in a fixed order
 * and constructs the binding only when all are found, so no field of an instance it returns is
 * null. The first missing child aborts binding with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public final class TimeConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView idTitleBtn;

  @NonNull
  public final RelativeLayout idTitleLayout;

  /**
   * Typed as MenuListView, not RecyclerView; the field name follows the layout id recyclerView.
   */
  @NonNull
  public final MenuListView recyclerView;

  /**
   * Assigns the views without checks; only bind ensures each is present.
   */
  public TimeConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton idBackBtn, @NonNull TextView idTitle, @NonNull TextView idTitleBtn,
      @NonNull RelativeLayout idTitleLayout, @NonNull MenuListView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.idBackBtn = idBackBtn;
    this.idTitle = idTitle;
    this.idTitleBtn = idTitleBtn;
    this.idTitleLayout = idTitleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; addView below attaches it only when asked, and fails if parent is null.
    View root = inflater.inflate(top.kdzn.vmycam.android.R.layout.vmycam1214_ac_config_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Order matters only for reporting: when several children are missing, the error names the
      // earliest, starting with btn_save.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_title_btn;
      TextView idTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBtn == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      // If this last lookup fails, id holds the recyclerView id and the exception names it,
      // although the five earlier children were found.
      id = R.id.recyclerView;
      MenuListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TimeConfigBinding((LinearLayout) rootView, btnSave, idBackBtn, idTitle, idTitleBtn,
          idTitleLayout, recyclerView);
    }
    // getResourceName maps the failing integer id to a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
