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

import d.l0_2;
import d.n0_2;

import d3.b_2;
import d3.c_2;

import top.kdzn.vmycam.android.R;

/**
 * Holds the views of the storage fragment layout, including player controls, the date tabs and the
 * file list; all of them are required.
 */
public final class StorageBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageButton backBtn;

  @l0_2
  public final ImageButton btnAudio;

  @l0_2
  public final LinearLayout centerMenu;

  @l0_2
  public final ImageButton btnRecord;

  @l0_2
  public final ImageButton btnSnap;

  @l0_2
  public final VideoLayout player;

  @l0_2
  public final ImageView imgDateSelect;

  @l0_2
  public final LinearLayout llNoFile;

  @l0_2
  public final RelativeLayout rlrpid98title;

  @l0_2
  public final RecyclerView rpid98rv;

  @l0_2
  public final CommonTabLayout tabDate;

  @l0_2
  public final HorizontalScrollView tabHorizontalScrollView;

  public StorageBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton backBtn,
      @l0_2 ImageButton btnAudio, @l0_2 LinearLayout centerMenu,
      @l0_2 ImageButton btnRecord, @l0_2 ImageButton btnSnap,
      @l0_2 VideoLayout player, @l0_2 ImageView imgDateSelect,
      @l0_2 LinearLayout llNoFile, @l0_2 RelativeLayout rlrpid98title,
      @l0_2 RecyclerView rpid98rv, @l0_2 CommonTabLayout tabDate,
      @l0_2 HorizontalScrollView tabHorizontalScrollView) {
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
  @l0_2
  public LinearLayout d() {
    return rootView;
  }

  @l0_2
  public static StorageBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static StorageBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to the parent at most once, below.
    View root = inflater.inflate(R.layout.vmycam1214_fg_storage, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static StorageBinding bind(@l0_2 View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Thirteen lookups in fixed order; the first one that returns null ends the block and is the
    // only one reported.
    missingId: {
      id = R.Id.id__back_btn;
      ImageButton backBtn = (ImageButton) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.Id.id__btn_audio;
      ImageButton btnAudio = (ImageButton) c_2.a(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.Id.id__center_menu;
      LinearLayout centerMenu = (LinearLayout) c_2.a(rootView, id);
      if (centerMenu == null) {
        break missingId;
      }

      // This id has a doubled prefix, unlike the other button ids, and must match the layout
      // exactly for the lookup to succeed.
      id = R.Id.id__id__btn_record;
      ImageButton btnRecord = (ImageButton) c_2.a(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.Id.id__id__btn_snap;
      ImageButton btnSnap = (ImageButton) c_2.a(rootView, id);
      if (btnSnap == null) {
        break missingId;
      }

      id = R.Id.id__player;
      // VideoLayout is a project view class; the cast fails if the layout places another type
      // under this id.
      VideoLayout player = (VideoLayout) c_2.a(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.Id.img_date_select;
      ImageView imgDateSelect = (ImageView) c_2.a(rootView, id);
      if (imgDateSelect == null) {
        break missingId;
      }

      id = R.Id.ll_no_file;
      LinearLayout llNoFile = (LinearLayout) c_2.a(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.Id.rlrpid98title;
      RelativeLayout rlrpid98title = (RelativeLayout) c_2.a(rootView, id);
      if (rlrpid98title == null) {
        break missingId;
      }

      id = R.Id.rpid98rv;
      RecyclerView rpid98rv = (RecyclerView) c_2.a(rootView, id);
      if (rpid98rv == null) {
        break missingId;
      }

      id = R.Id.tab_date;
      // CommonTabLayout comes from the FlycoTabLayout library, so the layout must use that class
      // under this id.
      CommonTabLayout tabDate = (CommonTabLayout) c_2.a(rootView, id);
      if (tabDate == null) {
        break missingId;
      }

      id = R.Id.tab_HorizontalScrollView;
      HorizontalScrollView tabHorizontalScrollView = (HorizontalScrollView) c_2.a(rootView, id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout, matching the return type of d.
      return new StorageBinding((LinearLayout) rootView, backBtn, btnAudio, centerMenu,
          btnRecord, btnSnap, player, imgDateSelect, llNoFile, rlrpid98title,
          rpid98rv, tabDate, tabHorizontalScrollView);
    }
    // Converts the numeric id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
