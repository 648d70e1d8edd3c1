/*
 * Holds direct references to the child views of one inflated layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind. bind looks up
 * each required child by id in a fixed order. If all twenty-one are found, it passes them with the
 * root to the constructor. The first missing child instead aborts with a NullPointerException that
 * names it. Every field is final and set once, so a binding always refers to the single view tree
 * it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ChooseAddDevNewpageBinding implements ViewBinding {
  /**
   * The inflated root itself, typed as LinearLayout because bind casts the passed view to that
   * type; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnResearch;

  @NonNull
  public final LinearLayout idAdd4GDev;

  @NonNull
  public final LinearLayout idAddLocalSearch;

  @NonNull
  public final LinearLayout idAddNormalDev;

  @NonNull
  public final LinearLayout idAddNvrDev;

  @NonNull
  public final LinearLayout idAddShareData;

  @NonNull
  public final LinearLayout idAddUnlineDev;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idBtnAddMode;

  @NonNull
  public final ImageView idImageView3;

  @NonNull
  public final ImageView idImageView4;

  @NonNull
  public final ImageView idImageView5;

  @NonNull
  public final ImageView idImageView6;

  @NonNull
  public final ImageView idImageView7;

  @NonNull
  public final ImageView idImageView8;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchHelp;

  @NonNull
  public final TextView tvSearchState;

  /**
   * Stores the views as given without checking them; the NonNull annotations only inform callers
   * and tools, so bind is the path that guarantees every reference came from a successful lookup.
   */
  public ChooseAddDevNewpageBinding(@NonNull LinearLayout rootView, @NonNull Button btnResearch,
      @NonNull LinearLayout idAdd4GDev, @NonNull LinearLayout idAddLocalSearch,
      @NonNull LinearLayout idAddNormalDev, @NonNull LinearLayout idAddNvrDev,
      @NonNull LinearLayout idAddShareData, @NonNull LinearLayout idAddUnlineDev,
      @NonNull ImageButton idBackBtn, @NonNull TextView idBtnAddMode, @NonNull ImageView idImageView3,
      @NonNull ImageView idImageView4, @NonNull ImageView idImageView5,
      @NonNull ImageView idImageView6, @NonNull ImageView idImageView7,
      @NonNull ImageView idImageView8, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull ProgressBar pbSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearchHelp,
      @NonNull TextView tvSearchState) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.idAdd4GDev = idAdd4GDev;
    this.idAddLocalSearch = idAddLocalSearch;
    this.idAddNormalDev = idAddNormalDev;
    this.idAddNvrDev = idAddNvrDev;
    this.idAddShareData = idAddShareData;
    this.idAddUnlineDev = idAddUnlineDev;
    this.idBackBtn = idBackBtn;
    this.idBtnAddMode = idBtnAddMode;
    this.idImageView3 = idImageView3;
    this.idImageView4 = idImageView4;
    this.idImageView5 = idImageView5;
    this.idImageView6 = idImageView6;
    this.idImageView7 = idImageView7;
    this.idImageView8 = idImageView8;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.pbSearch = pbSearch;
    this.recyclerView = recyclerView;
    this.tvSearchHelp = tvSearchHelp;
    this.tvSearchState = tvSearchState;
  }

  /**
   * Returns the narrower LinearLayout type, which Java's covariant return types allow while still
   * satisfying ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChooseAddDevNewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddDevNewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.vmycam1214_activity_choose_add_dev_newpage, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; null with true fails before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and that contains all twenty-one ids; the
   * lookups search the descendants of rootView, not the root itself. Because the views are checked
   * in the order below, only the first absent one is reported even when several are missing.
   */
  @NonNull
  public static ChooseAddDevNewpageBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the missing child view.
    int id;
    missingId: {
      // Each step records the id before the lookup; that order is what lets the code after the
      // block name the missing view.
      id = R.id.btn_research;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id raises a ClassCastException here instead of returning null.
      Button btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.id__add_4G_dev;
      LinearLayout idAdd4GDev = ViewBindings.findChildViewById(rootView, id);
      if (idAdd4GDev == null) {
        break missingId;
      }

      id = R.id.id__add_local_search;
      LinearLayout idAddLocalSearch = ViewBindings.findChildViewById(rootView, id);
      if (idAddLocalSearch == null) {
        break missingId;
      }

      id = R.id.id__add_normal_dev;
      LinearLayout idAddNormalDev = ViewBindings.findChildViewById(rootView, id);
      if (idAddNormalDev == null) {
        break missingId;
      }

      id = R.id.id__add_nvr_dev;
      LinearLayout idAddNvrDev = ViewBindings.findChildViewById(rootView, id);
      if (idAddNvrDev == null) {
        break missingId;
      }

      id = R.id.id__add_share_data;
      LinearLayout idAddShareData = ViewBindings.findChildViewById(rootView, id);
      if (idAddShareData == null) {
        break missingId;
      }

      id = R.id.id__add_unline_dev;
      LinearLayout idAddUnlineDev = ViewBindings.findChildViewById(rootView, id);
      if (idAddUnlineDev == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_add_mode;
      TextView idBtnAddMode = ViewBindings.findChildViewById(rootView, id);
      if (idBtnAddMode == null) {
        break missingId;
      }

      id = R.id.id__imageView3;
      ImageView idImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView3 == null) {
        break missingId;
      }

      id = R.id.id__imageView4;
      ImageView idImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView4 == null) {
        break missingId;
      }

      id = R.id.id__imageView5;
      ImageView idImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView5 == null) {
        break missingId;
      }

      id = R.id.id__imageView6;
      ImageView idImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView6 == null) {
        break missingId;
      }

      id = R.id.id__imageView7;
      ImageView idImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView7 == null) {
        break missingId;
      }

      id = R.id.id__imageView8;
      ImageView idImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (idImageView8 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_help;
      TextView tvSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHelp == null) {
        break missingId;
      }

      id = R.id.tv_search_state;
      TextView tvSearchState = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchState == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a tree with a different root
      // type passes all the lookups and then fails here with a ClassCastException rather than the
      // missing-view error.
      return new ChooseAddDevNewpageBinding((LinearLayout) rootView, btnResearch, idAdd4GDev,
          idAddLocalSearch, idAddNormalDev, idAddNvrDev, idAddShareData, idAddUnlineDev, idBackBtn,
          idBtnAddMode, idImageView3, idImageView4, idImageView5, idImageView6, idImageView7,
          idImageView8, idTitle, idTitleLayout, pbSearch, recyclerView, tvSearchHelp,
          tvSearchState);
    }
    // Example: if every lookup through tv_search_help succeeds but tv_search_state is absent, id
    // still equals R.id.tv_search_state, getResourceName turns it into the
    // package:id/tv_search_state form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no try block and a layout that lacks a
    // required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
