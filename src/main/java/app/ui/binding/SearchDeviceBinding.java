/*
 * Holds typed references to the views of a search screen layout whose root is a LinearLayout. The
 * layout contains a text input, icons, a clear-history button, a labels view, two nested layouts,
 * a RecyclerView and a cancel text. The inflate overloads create the tree from ac_search_device
 * and pass it to bind. bind finds nine required children by id in a fixed order and builds the
 * binding, or throws naming the first id it cannot find. The root is also stored a second time as
 * searchRoot. Every field is final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;

import top.kdzn.vmycam.android.R;

public final class SearchDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton clearHistoryButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchDeleteIcon;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final RecyclerView searchList;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public final TextView cancelText;

  public SearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearHistoryButton, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull ImageView searchDeleteIcon,
      @NonNull LabelsView labels, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout searchContentLayout, @NonNull RecyclerView searchList,
      @NonNull LinearLayout searchRoot, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.searchDeleteIcon = searchDeleteIcon;
    this.labels = labels;
    this.historyLayout = historyLayout;
    this.searchContentLayout = searchContentLayout;
    this.searchList = searchList;
    this.searchRoot = searchRoot;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and false keeps the result as this layout's root for
    // bind. If attachToParent is true, addView below throws NullPointerException when parent is
    // null.
    View root = inflater.inflate(R.layout.ac_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves the id of the first missing view. Later
    // lookups are skipped, so at most one id is ever reported.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.btn_clear_history;
      // Searches rootView's children for the id and returns null if it is absent. The assignment's
      // implicit cast throws ClassCastException if the view is not an ImageButton.
      ImageButton clearHistoryButton = ViewBindings.findChildViewById(rootView, R.id.btn_clear_history);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.et_search);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.img_search);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.img_search_delete;
      ImageView searchDeleteIcon = ViewBindings.findChildViewById(rootView, R.id.img_search_delete);
      if (searchDeleteIcon == null) {
        break missingId;
      }

      id = R.id.labels;
      // The labels view comes from an external library type, and the inflated view must be that
      // class for this cast to succeed.
      LabelsView labels = ViewBindings.findChildViewById(rootView, R.id.labels);
      if (labels == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, R.id.ll_history);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_search_content);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.lv_search;
      // The list view must be a RecyclerView, so a plain list widget with this id would throw
      // ClassCastException here.
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, R.id.lv_search);
      if (searchList == null) {
        break missingId;
      }

      // No lookup occurs here, so id still holds R.id.lv_search. A root that is not a LinearLayout
      // fails this cast.
      LinearLayout searchRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. rootView and searchRoot receive the
      // same object.
      return new SearchDeviceBinding((LinearLayout) rootView, clearHistoryButton, searchInput,
          searchIcon, searchDeleteIcon, labels, historyLayout, searchContentLayout, searchList,
          searchRoot, cancelText);
    }
    // For example, with only tv_cancel missing, all eight earlier lookups and the root cast
    // succeed. The last lookup then breaks with id set to R.id.tv_cancel, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
