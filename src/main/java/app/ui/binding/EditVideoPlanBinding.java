/*
 * Binds a screen layout whose root is a LinearLayout to an object with a typed field for each of
 * its sixteen child views: an image button, five layouts, a button, six radio buttons, a
 * RecyclerView and two text views. inflate builds the tree and passes it to bind, which checks
 * each child by resource id in a fixed order. Every child must be present, and the first absent id
 * aborts the bind with an exception naming it. Callers reach the views only through the public
 * final fields, set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

/**
 * Holds no logic beyond lookup; all fields are final and set once, so a binding stays tied to the
 * tree it was built from.
 */
public final class EditVideoPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llMainStreamConfiguration;

  @NonNull
  public final LinearLayout llSubStreamConfiguration;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final RadioButton rbCloseMain;

  @NonNull
  public final RadioButton rbCloseSub;

  @NonNull
  public final RadioButton rbConfigureVideoMain;

  @NonNull
  public final RadioButton rbConfigureVideoSub;

  @NonNull
  public final RadioButton rbManualVideoMain;

  @NonNull
  public final RadioButton rbManualVideoSub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvWeek;

  /**
   * Takes the views in the same order bind finds them, with the root first. It does no checks of
   * its own, so any caller other than bind must pass non-null views itself.
   */
  public EditVideoPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llMainStreamConfiguration,
      @NonNull LinearLayout llSubStreamConfiguration, @NonNull LinearLayout llWeek,
      @NonNull Button btnMenu, @NonNull RadioButton rbCloseMain, @NonNull RadioButton rbCloseSub,
      @NonNull RadioButton rbConfigureVideoMain, @NonNull RadioButton rbConfigureVideoSub,
      @NonNull RadioButton rbManualVideoMain, @NonNull RadioButton rbManualVideoSub,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llCopy = llCopy;
    this.llMainStreamConfiguration = llMainStreamConfiguration;
    this.llSubStreamConfiguration = llSubStreamConfiguration;
    this.llWeek = llWeek;
    this.btnMenu = btnMenu;
    this.rbCloseMain = rbCloseMain;
    this.rbCloseSub = rbCloseSub;
    this.rbConfigureVideoMain = rbConfigureVideoMain;
    this.rbConfigureVideoSub = rbConfigureVideoSub;
    this.rbManualVideoMain = rbManualVideoMain;
    this.rbManualVideoSub = rbManualVideoSub;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.titleLayout = titleLayout;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the layout file are not applied
   * until it is added to a container.
   */
  @NonNull
  public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return the parent instead of this layout's root; attaching is done by addView next.
    View root = inflater.inflate(R.layout.vmycam1214_activity_edit_video_plan, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVideoPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. A break skips to the throw after the block, while success returns
    // from inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.id__ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.id__ll_main_stream_configuration;
      LinearLayout llMainStreamConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (llMainStreamConfiguration == null) {
        break missingId;
      }

      id = R.id.id__ll_sub_stream_configuration;
      LinearLayout llSubStreamConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (llSubStreamConfiguration == null) {
        break missingId;
      }

      id = R.id.id__ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.id__rb_close_main;
      // Lookup is by id and inferred type: a view under id__rb_close_main that is not a
      // RadioButton fails with a ClassCastException here, not with the missing-view message.
      RadioButton rbCloseMain = ViewBindings.findChildViewById(rootView, id);
      if (rbCloseMain == null) {
        break missingId;
      }

      id = R.id.id__rb_close_sub;
      RadioButton rbCloseSub = ViewBindings.findChildViewById(rootView, id);
      if (rbCloseSub == null) {
        break missingId;
      }

      id = R.id.id__rb_configure_video_main;
      RadioButton rbConfigureVideoMain = ViewBindings.findChildViewById(rootView, id);
      if (rbConfigureVideoMain == null) {
        break missingId;
      }

      id = R.id.id__rb_configure_video_sub;
      RadioButton rbConfigureVideoSub = ViewBindings.findChildViewById(rootView, id);
      if (rbConfigureVideoSub == null) {
        break missingId;
      }

      id = R.id.id__rb_manual_video_main;
      RadioButton rbManualVideoMain = ViewBindings.findChildViewById(rootView, id);
      if (rbManualVideoMain == null) {
        break missingId;
      }

      id = R.id.id__rb_manual_video_sub;
      RadioButton rbManualVideoSub = ViewBindings.findChildViewById(rootView, id);
      if (rbManualVideoSub == null) {
        break missingId;
      }

      id = R.id.id__recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; binding a different root fails with a
      // ClassCastException, but only after all sixteen lookups have succeeded.
      return new EditVideoPlanBinding((LinearLayout) rootView, btnBack, llCopy,
          llMainStreamConfiguration, llSubStreamConfiguration, llWeek, btnMenu, rbCloseMain,
          rbCloseSub, rbConfigureVideoMain, rbConfigureVideoSub, rbManualVideoMain, rbManualVideoSub,
          recycler, tvTitle, titleLayout, tvWeek);
    }
    // With sixteen lookups, several missing views are reported one at a time: only the first in
    // this order appears in the message, for example id__ll_week before id__tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
