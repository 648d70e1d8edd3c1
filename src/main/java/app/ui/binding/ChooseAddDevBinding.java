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

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the views of the choose-add-device screen; every one of the twenty views is required, and
 * a layout without any of them makes bind throw.
 */
public final class ChooseAddDevBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final Button btnResearch;

  @l0_2
  public final ConstraintLayout addFourGDev;

  @l0_2
  public final ConstraintLayout addFourGWifiRouter;

  @l0_2
  public final ConstraintLayout addLineDev;

  @l0_2
  public final ConstraintLayout addLowPowerDev;

  @l0_2
  public final ConstraintLayout addScan;

  @l0_2
  public final ConstraintLayout addUnlineDev;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final ImageView imageView3;

  @l0_2
  public final ImageView imageView4;

  @l0_2
  public final ImageView imageView5;

  @l0_2
  public final ImageView imageView6;

  @l0_2
  public final ImageView imageView7;

  @l0_2
  public final ImageView imageView8;

  @l0_2
  public final TextView title;

  @l0_2
  public final RelativeLayout titleLayout;

  @l0_2
  public final ProgressBar pbSearch;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final TextView tvSearchHelp;

  @l0_2
  public final TextView tvSearchState;

  public ChooseAddDevBinding(@l0_2 LinearLayout rootView, @l0_2 Button btnResearch,
      @l0_2 ConstraintLayout addFourGDev, @l0_2 ConstraintLayout addFourGWifiRouter,
      @l0_2 ConstraintLayout addLineDev, @l0_2 ConstraintLayout addLowPowerDev,
      @l0_2 ConstraintLayout addScan, @l0_2 ConstraintLayout addUnlineDev,
      @l0_2 ImageButton backBtn, @l0_2 ImageView imageView3, @l0_2 ImageView imageView4,
      @l0_2 ImageView imageView5, @l0_2 ImageView imageView6, @l0_2 ImageView imageView7,
      @l0_2 ImageView imageView8, @l0_2 TextView title,
      @l0_2 RelativeLayout titleLayout, @l0_2 ProgressBar pbSearch,
      @l0_2 RecyclerView recyclerView, @l0_2 TextView tvSearchHelp,
      @l0_2 TextView tvSearchState) {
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
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static ChooseAddDevBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ChooseAddDevBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done once below so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.vmycam1214_activity_choose_add_dev, parent, false);
    if (attachToParent) {
      // Only done when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ChooseAddDevBinding bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so when several are missing
    // only the earliest in this order is reported.
    missingId: {
      id = R.Id.btn_research;
      // A view found under this id but of another type fails the cast with ClassCastException, not
      // the missing-view error.
      Button btnResearch = (Button) c_2.a(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.Id.id__add_4G_dev;
      ConstraintLayout addFourGDev = (ConstraintLayout) c_2.a(rootView, id);
      if (addFourGDev == null) {
        break missingId;
      }

      id = R.Id.id__add_4G_wifi_router;
      ConstraintLayout addFourGWifiRouter = (ConstraintLayout) c_2.a(rootView, id);
      if (addFourGWifiRouter == null) {
        break missingId;
      }

      id = R.Id.id__add_line_dev;
      ConstraintLayout addLineDev = (ConstraintLayout) c_2.a(rootView, id);
      if (addLineDev == null) {
        break missingId;
      }

      id = R.Id.id__add_low_power_dev;
      ConstraintLayout addLowPowerDev = (ConstraintLayout) c_2.a(rootView, id);
      if (addLowPowerDev == null) {
        break missingId;
      }

      id = R.Id.id__add_scan;
      ConstraintLayout addScan = (ConstraintLayout) c_2.a(rootView, id);
      if (addScan == null) {
        break missingId;
      }

      id = R.Id.id__add_unline_dev;
      ConstraintLayout addUnlineDev = (ConstraintLayout) c_2.a(rootView, id);
      if (addUnlineDev == null) {
        break missingId;
      }

      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__imageView3;
      ImageView imageView3 = (ImageView) c_2.a(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.Id.id__imageView4;
      ImageView imageView4 = (ImageView) c_2.a(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.Id.id__imageView5;
      ImageView imageView5 = (ImageView) c_2.a(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.Id.id__imageView6;
      ImageView imageView6 = (ImageView) c_2.a(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.Id.id__imageView7;
      ImageView imageView7 = (ImageView) c_2.a(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.Id.id__imageView8;
      ImageView imageView8 = (ImageView) c_2.a(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.Id.id__title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.Id.pb_search;
      ProgressBar pbSearch = (ProgressBar) c_2.a(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.Id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.tv_search_help;
      TextView tvSearchHelp = (TextView) c_2.a(rootView, id);
      if (tvSearchHelp == null) {
        break missingId;
      }

      id = R.Id.tv_search_state;
      TextView tvSearchState = (TextView) c_2.a(rootView, id);
      if (tvSearchState == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout starts with a LinearLayout, matching the type
      // returned by d.
      return new ChooseAddDevBinding((LinearLayout) rootView, btnResearch, addFourGDev,
          addFourGWifiRouter, addLineDev, addLowPowerDev, addScan, addUnlineDev, backBtn,
          imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, title, titleLayout, pbSearch, recyclerView, tvSearchHelp,
          tvSearchState);
    }
    // id still holds the id assigned just before the failing lookup, so getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException so a layout mismatch stops at bind time
    // instead of later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
