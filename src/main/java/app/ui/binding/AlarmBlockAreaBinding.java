/*
 * Collects typed references to the eight named views of the vmycam1214_ac_channel_alarm_block_area
 * layout, including the project's AlarmBlockAreaView and VMyCam1214PlayLayout. inflate builds the
 * tree, bind resolves each view by id against the new root, and the constructor stores the views
 * alongside the root. Because bind throws on the first missing view, every instance it returns has
 * all fields set. The fields are final, so a binding stays tied to one view tree.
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

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;

import top.kdzn.vmycam.android.R;

public final class AlarmBlockAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final AlarmBlockAreaView blockArea;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final VMyCam1214PlayLayout playLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout recyclerHead;

  /**
   * Stores the given views as passed and validates nothing, so building a binding directly skips
   * the missing-view check that bind performs.
   */
  public AlarmBlockAreaBinding(@NonNull LinearLayout root, @NonNull Button clearButton,
      @NonNull Button saveButton, @NonNull AlarmBlockAreaView blockArea,
      @NonNull ImageButton backButton, @NonNull VMyCam1214PlayLayout playLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout recyclerHead) {
    this.root = root;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.blockArea = blockArea;
    this.backButton = backButton;
    this.playLayout = playLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.recyclerHead = recyclerHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The order of the lookups decides which id is reported when several views are absent. For
   * example, with both the save and back buttons missing, the error names btn_save because it is
   * checked first.
   */
  @NonNull
  public static AlarmBlockAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.id__area;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but of another class fails here with ClassCastException.
      AlarmBlockAreaView blockArea = ViewBindings.findChildViewById(rootView, id);
      if (blockArea == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__playLayout;
      VMyCam1214PlayLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      LinearLayout recyclerHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHead == null) {
        break missingId;
      }

      // rootView is the top view of the layout, not one of its children, so it is cast rather than
      // looked up. It becomes the value that getRoot returns.
      return new AlarmBlockAreaBinding((LinearLayout) rootView, clearButton, saveButton, blockArea,
          backButton, playLayout, title, titleLayout, recyclerHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AlarmBlockAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the caller must add the returned
    // root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmBlockAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done below so that the method can still
    // return the inflated root instead of parent.
    View root = inflater.inflate(R.layout.vmycam1214_ac_channel_alarm_block_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
