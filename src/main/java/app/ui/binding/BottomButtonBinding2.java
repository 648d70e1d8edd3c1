/*
 * Binds a small layout with a LinearLayout root and three Buttons, looked up in the order btn,
 * btn1, btn2. Both inflate methods inflate the layout detached and then call bind, which also
 * accepts a tree inflated elsewhere; if any button is missing, bind throws instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class BottomButtonBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  public BottomButtonBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull Button button2) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own LinearLayout.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonBinding2 bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // A missing button breaks out here with id still naming it. If btn1 is absent, for example,
    // the btn2 lookup never runs.
    missingId: {
      id = R.id.btn;
      Button button = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (button == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button button1 = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (button1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button button2 = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (button2 == null) {
        break missingId;
      }

      // The root cast requires the tree's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new BottomButtonBinding2((LinearLayout) rootView, button, button1, button2);
    }
    // Runs only after a break. It converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
