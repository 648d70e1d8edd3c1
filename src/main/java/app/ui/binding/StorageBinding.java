/*
 * Binds the storage screen layout to typed fields: a back button, btnAudio, btnRecord and btnSnap
 * buttons with their centre menu, a VideoLayout player, a date-select image, a no-file panel, a
 * title bar, a recycler list, a tab row and its horizontal scroller. inflate creates the root
 * detached, adds it to the parent only on request, and passes it to bind. bind looks up twelve
 * children in a fixed order and returns a binding only when all are present; otherwise it throws,
 * naming the first ID that did not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VideoLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class StorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton btnAudio;

  /**
   * A LinearLayout container held as its own required field; bind fails if it is missing even when
   * the buttons inside it are present.
   */
  @NonNull
  public final LinearLayout centerMenu;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnSnap;

  /**
   * Custom VideoLayout found under id__player; the cast in bind requires the layout to declare
   * that class under this ID.
   */
  @NonNull
  public final VideoLayout player;

  @NonNull
  public final ImageView imgDateSelect;

  @NonNull
  public final LinearLayout llNoFile;

  /**
   * rlrpid98title and rpid98rv use their resource IDs unchanged as field names, without the id__
   * prefix seen elsewhere.
   */
  @NonNull
  public final RelativeLayout rlrpid98title;

  @NonNull
  public final RecyclerView rpid98rv;

  @NonNull
  public final CommonTabLayout tabDate;

  /**
   * Required alongside tabDate; bind fails if the layout drops this scroller even when the tab row
   * is present.
   */
  @NonNull
  public final HorizontalScrollView tabHorizontalScrollView;

  /**
   * Takes thirteen references, the root plus twelve children, in the same order bind passes them,
   * and performs no checks itself.
   */
  public StorageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageButton btnAudio, @NonNull LinearLayout centerMenu,
      @NonNull ImageButton btnRecord, @NonNull ImageButton btnSnap,
      @NonNull VideoLayout player, @NonNull ImageView imgDateSelect,
      @NonNull LinearLayout llNoFile, @NonNull RelativeLayout rlrpid98title,
      @NonNull RecyclerView rpid98rv, @NonNull CommonTabLayout tabDate,
      @NonNull HorizontalScrollView tabHorizontalScrollView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAudio = btnAudio;
    this.centerMenu = centerMenu;
    this.btnRecord = btnRecord;
    this.btnSnap = btnSnap;
    this.player = player;
    this.imgDateSelect = imgDateSelect;
    this.llNoFile = llNoFile;
    this.rlrpid98title = rlrpid98title;
    this.rpid98rv = rpid98rv;
    this.tabDate = tabDate;
    this.tabHorizontalScrollView = tabHorizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, contributes only layout parameters until the
    // explicit addView.
    View root = inflater.inflate(R.layout.vmycam1214_fg_storage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_audio;
      ImageButton btnAudio = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout centerMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerMenu == null) {
        break missingId;
      }

      // btnRecord and btnSnap come from IDs with a doubled id__id__ prefix, so their lookups must
      // use those exact resource names.
      id = R.id.id__id__btn_record;
      ImageButton btnRecord = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      ImageButton btnSnap = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSnap == null) {
        break missingId;
      }

      id = R.id.id__player;
      // A view of another class under id__player makes this cast throw ClassCastException rather
      // than the missing-view error.
      VideoLayout player = (VideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView imgDateSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDateSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout llNoFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.id.rlrpid98title;
      RelativeLayout rlrpid98title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlrpid98title == null) {
        break missingId;
      }

      id = R.id.rpid98rv;
      RecyclerView rpid98rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rpid98rv == null) {
        break missingId;
      }

      id = R.id.tab_date;
      CommonTabLayout tabDate = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDate == null) {
        break missingId;
      }

      id = R.id.tab_HorizontalScrollView;
      // The last lookup; if it fails, the eleven earlier views were all found and only this
      // scroller is reported.
      HorizontalScrollView tabHorizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new StorageBinding((LinearLayout) rootView, backBtn, btnAudio, centerMenu,
          btnRecord, btnSnap, player, imgDateSelect, llNoFile, rlrpid98title,
          rpid98rv, tabDate, tabHorizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message carries the resource name
    // left in id by the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
