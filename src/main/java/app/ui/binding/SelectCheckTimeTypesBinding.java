/*
 * Binds a LinearLayout root holding a back button, a RecyclerView, title text and a title bar.
 * Both inflate overloads funnel into bind. bind resolves the four children by id in a fixed order
 * and throws a NullPointerException naming the first one missing. The binding only holds the
 * views; filling the RecyclerView is left to its callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class SelectCheckTimeTypesBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageButton backButton;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView title;

  @NonNull public final RelativeLayout titleLayout;

  public SelectCheckTimeTypesBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.backButton = backButton;
    this.recycler = recycler;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectCheckTimeTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCheckTimeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. attachToParent set to
    // true then requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_select_check_time_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCheckTimeTypesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is back button, recycler, title, then title bar. For example, with both
    // title views absent, only R.id.id__title is reported.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__recycler;
      // Typed as RecyclerView, so a view of another class under this id throws ClassCastException
      // on assignment instead of breaking out.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SelectCheckTimeTypesBinding((LinearLayout) rootView, backButton, recycler, title,
          titleLayout);
    }
    // Converts the id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
