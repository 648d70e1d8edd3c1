/*
 * Binds the device-adding chooser layout to typed fields: a research button, six ConstraintLayout
 * panels, a back button, six image views, a title, a title layout, a progress bar, a recycler list
 * and two search text views. inflate creates the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind checks twenty children one after another and stops at
 * the first absent one, so a layout missing several views reports only the earliest in lookup
 * order. Every field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ChooseAddDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnResearch;

  /**
   * The six ConstraintLayout fields come from IDs whose resource names differ from the field
   * names; for example, addFourGDev is found under id__add_4G_dev. Renaming either side means
   * updating the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout addFourGDev;

  @NonNull
  public final ConstraintLayout addFourGWifiRouter;

  @NonNull
  public final ConstraintLayout addLineDev;

  @NonNull
  public final ConstraintLayout addLowPowerDev;

  @NonNull
  public final ConstraintLayout addScan;

  @NonNull
  public final ConstraintLayout addUnlineDev;

  @NonNull
  public final ImageButton backBtn;

  /**
   * imageView3 through imageView8 are required like every other view here; removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchHelp;

  @NonNull
  public final TextView tvSearchState;

  /**
   * Stores the references without checking them; bind is the path that ensures none are null, so a
   * direct caller must pass views it has already resolved.
   */
  public ChooseAddDevBinding(@NonNull LinearLayout rootView, @NonNull Button btnResearch,
      @NonNull ConstraintLayout addFourGDev, @NonNull ConstraintLayout addFourGWifiRouter,
      @NonNull ConstraintLayout addLineDev, @NonNull ConstraintLayout addLowPowerDev,
      @NonNull ConstraintLayout addScan, @NonNull ConstraintLayout addUnlineDev,
      @NonNull ImageButton backBtn, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull ProgressBar pbSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearchHelp,
      @NonNull TextView tvSearchState) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.addFourGDev = addFourGDev;
    this.addFourGWifiRouter = addFourGWifiRouter;
    this.addLineDev = addLineDev;
    this.addLowPowerDev = addLowPowerDev;
    this.addScan = addScan;
    this.addUnlineDev = addUnlineDev;
    this.backBtn = backBtn;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.title = title;
    this.titleLayout = titleLayout;
    this.pbSearch = pbSearch;
    this.recyclerView = recyclerView;
    this.tvSearchHelp = tvSearchHelp;
    this.tvSearchState = tvSearchState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent, when given, only shapes the
    // root's layout parameters and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_choose_add_dev, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddDevBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups mix IDs with and without the id__ prefix; the order matters only for which missing
      // view the error names.
      id = R.id.btn_research;
      Button btnResearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.id__add_4G_dev;
      // The cast assumes the view found under this ID has the declared class; a view of another
      // type throws ClassCastException instead of the missing-view error.
      ConstraintLayout addFourGDev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFourGDev == null) {
        break missingId;
      }

      id = R.id.id__add_4G_wifi_router;
      ConstraintLayout addFourGWifiRouter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFourGWifiRouter == null) {
        break missingId;
      }

      id = R.id.id__add_line_dev;
      ConstraintLayout addLineDev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addLineDev == null) {
        break missingId;
      }

      id = R.id.id__add_low_power_dev;
      ConstraintLayout addLowPowerDev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addLowPowerDev == null) {
        break missingId;
      }

      id = R.id.id__add_scan;
      ConstraintLayout addScan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addScan == null) {
        break missingId;
      }

      id = R.id.id__add_unline_dev;
      ConstraintLayout addUnlineDev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addUnlineDev == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.id__imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.id__imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.id__imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.id__imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.id__imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar pbSearch = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_help;
      TextView tvSearchHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHelp == null) {
        break missingId;
      }

      id = R.id.tv_search_state;
      TextView tvSearchState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchState == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new ChooseAddDevBinding((LinearLayout) rootView, btnResearch, addFourGDev,
          addFourGWifiRouter, addLineDev, addLowPowerDev, addScan, addUnlineDev, backBtn,
          imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, title, titleLayout, pbSearch, recyclerView, tvSearchHelp,
          tvSearchState);
    }
    // Runs only after a break, so id always holds an ID that was just looked up; for example, a
    // missing tv_search_state puts that entry's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
