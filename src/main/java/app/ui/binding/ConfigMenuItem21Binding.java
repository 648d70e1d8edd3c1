/*
 * Wraps a layout whose LinearLayout root holds a TimeSectionView1, seven CheckBox views, a
 * LinearLayout container and a TextView. inflate builds the tree and passes it to bind, which
 * finds each child by ID and stops at the first absent one before the constructor is reached. The
 * root is stored twice, as rootView and as linearLayout, so both fields point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.uicomponents.newconfig.view.TimeSectionView1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem21Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TimeSectionView1 TimeSectionView;

  /**
   * ckWeek0 through ckWeek6 are seven separate fields rather than an array, so code that walks
   * them by index must list each one.
   */
  @NonNull
  public final CheckBox ckWeek0;

  @NonNull
  public final CheckBox ckWeek1;

  @NonNull
  public final CheckBox ckWeek2;

  @NonNull
  public final CheckBox ckWeek3;

  @NonNull
  public final CheckBox ckWeek4;

  @NonNull
  public final CheckBox ckWeek5;

  @NonNull
  public final CheckBox ckWeek6;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout rgWeek;

  @NonNull
  public final TextView tvShowName;

  /**
   * Argument order matches the order in which bind looks up views. The seven CheckBox parameters
   * share a type, so a reordered call would still compile.
   */
  public ConfigMenuItem21Binding(@NonNull LinearLayout rootView,
      @NonNull TimeSectionView1 TimeSectionView, @NonNull CheckBox ckWeek0,
      @NonNull CheckBox ckWeek1, @NonNull CheckBox ckWeek2, @NonNull CheckBox ckWeek3,
      @NonNull CheckBox ckWeek4, @NonNull CheckBox ckWeek5, @NonNull CheckBox ckWeek6,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout rgWeek, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.TimeSectionView = TimeSectionView;
    this.ckWeek0 = ckWeek0;
    this.ckWeek1 = ckWeek1;
    this.ckWeek2 = ckWeek2;
    this.ckWeek3 = ckWeek3;
    this.ckWeek4 = ckWeek4;
    this.ckWeek5 = ckWeek5;
    this.ckWeek6 = ckWeek6;
    this.linearLayout = linearLayout;
    this.rgWeek = rgWeek;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuItem21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only supplies layout parameters; attaching happens through
   * addView. When attachToParent is true, parent must therefore be non-null.
   */
  @NonNull
  public static ConfigMenuItem21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_config_menu_item21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuItem21Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if ck_week3 is absent, the lookups up to ck_week2 succeed, the break leaves id at
    // R.id.ck_week3, and the exception names that resource.
    missingId: {
      id = R.id.TimeSectionView;
      // The cast assumes the view with this ID is a TimeSectionView1. A view of another class
      // throws ClassCastException instead of taking the missing-view path.
      TimeSectionView1 TimeSectionView = (TimeSectionView1) ViewBindings.findChildViewById(rootView, id);
      if (TimeSectionView == null) {
        break missingId;
      }

      id = R.id.ck_week0;
      CheckBox ckWeek0 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek0 == null) {
        break missingId;
      }

      id = R.id.ck_week1;
      CheckBox ckWeek1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek1 == null) {
        break missingId;
      }

      id = R.id.ck_week2;
      CheckBox ckWeek2 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek2 == null) {
        break missingId;
      }

      id = R.id.ck_week3;
      CheckBox ckWeek3 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek3 == null) {
        break missingId;
      }

      id = R.id.ck_week4;
      CheckBox ckWeek4 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek4 == null) {
        break missingId;
      }

      id = R.id.ck_week5;
      CheckBox ckWeek5 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek5 == null) {
        break missingId;
      }

      id = R.id.ck_week6;
      CheckBox ckWeek6 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckWeek6 == null) {
        break missingId;
      }

      // linearLayout is the root itself, not a lookup, so id is left unchanged. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs only after the first
      // eight lookups pass.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rg_week;
      LinearLayout rgWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rgWeek == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      return new ConfigMenuItem21Binding(linearLayout, TimeSectionView, ckWeek0, ckWeek1, ckWeek2,
          ckWeek3, ckWeek4, ckWeek5, ckWeek6, linearLayout, rgWeek, tvShowName);
    }
    // getResourceName turns the numeric ID left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
