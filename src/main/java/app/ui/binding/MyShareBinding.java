/*
 * Binds a LinearLayout root holding a back button, title text, a title bar and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind looks up the four children in order
 * and throws on the first absent one, naming its id. The fields are final and set once, so each
 * keeps the view found at bind time.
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

public final class MyShareBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageButton backButton;

  @NonNull public final TextView title;

  @NonNull public final RelativeLayout titleLayout;

  /**
   * Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull public final RecyclerView recyclerView;

  public MyShareBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the add happens below and not
    // in the inflater.
    View root = inflater.inflate(R.layout.activity_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // This order decides which id is reported when several views are missing: only the first
    // failing one in the sequence is named.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MyShareBinding((LinearLayout) rootView, backButton, title, titleLayout,
          recyclerView);
    }
    // id is the last value assigned before the break, so it names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
