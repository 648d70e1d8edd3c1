/*
 * Binds a password-recovery screen layout to an immutable holder of its views. inflate builds the
 * view tree from one layout resource and passes it to bind. bind looks up four required children
 * by ID and stores them with the root LinearLayout. Callers can either inflate fresh views or bind
 * an existing root. Both paths end in bind, so a layout missing any required ID fails the same
 * way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214CustomViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import top.kdzn.vmycam.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout registerTurnLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final VMyCam1214CustomViewPager viewPager;

  public ForgetPwdBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout registerTurnLayout, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull VMyCam1214CustomViewPager viewPager) {
    this.root = root;
    this.registerTurnLayout = registerTurnLayout;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the inflater give the root the
    // parent's layout params. Attaching happens below only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vmycam1214_activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.id__rl_turn_to_other_register;
      RelativeLayout registerTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerTurnLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.id__tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.id__viewPager;
      VMyCam1214CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ForgetPwdBinding((LinearLayout) rootView, registerTurnLayout, emailText, phoneText,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
