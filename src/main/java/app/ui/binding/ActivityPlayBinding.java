/*
 * Gives typed access to a playback screen's layout: thirty child views plus two nested bindings
 * for the sub-layouts under the IDs rg_ptz and rg_stream. Control flows from inflate to bind to
 * the constructor, as in the sibling binding classes, but bind does more than look up views. For
 * the two nested IDs it passes the found child to another binding class's bind and stores the
 * result. Lookups run in a fixed order, and the first absent ID stops the whole bind with a
 * NullPointerException, so a partly filled binding is never built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import top.kdzn.vmycam.android.R;

public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout only after all
   * lookups succeed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTalkPressLand;

  @NonNull
  public final ImageButton btnidRecord;

  @NonNull
  public final ImageButton btnidSnap;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idBtnAlarm;

  @NonNull
  public final TextView idBtnAudio;

  @NonNull
  public final TextView idBtnSetting;

  @NonNull
  public final TextView idBtnStream;

  @NonNull
  public final TextView idBtnWindows;

  @NonNull
  public final LinearLayout idCenterMenu;

  /**
   * Typed as plain View, so the layout may use any view class under this ID. The other fields
   * demand a specific class, and a mismatch there shows up as ClassCastException in bind rather
   * than as a missing-ID error.
   */
  @NonNull
  public final View idCenterMenuBottomLine;

  @NonNull
  public final ImageButton idIbExitFullScreen;

  @NonNull
  public final TextView idIdBtnRecord;

  @NonNull
  public final TextView idIdBtnSnap;

  @NonNull
  public final ImageButton idIvFullScreen;

  @NonNull
  public final LinearLayout idLlMenu;

  /**
   * A custom view type; bind accepts the view carrying this ID only if it is an instance of that
   * class.
   */
  @NonNull
  public final VMyCam1214PlayLayout idPlayLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llLandControlLayout1;

  /**
   * Typed RelativeLayout, although its neighbour llLandControlLayout1 is a LinearLayout; the
   * declared type, not the name prefix, is what the lookup in bind must satisfy.
   */
  @NonNull
  public final RelativeLayout llLandControlLayout2;

  @NonNull
  public final LinearLayout llStream;

  @NonNull
  public final LinearLayout llTalkPressLand;

  @NonNull
  public final LinearLayout llWindows;

  @NonNull
  public final ImageButton playviewidCloudPtz;

  @NonNull
  public final ImageButton playviewidCloudSound;

  @NonNull
  public final ImageButton playviewidCloudStream;

  @NonNull
  public final ImageButton playviewidCloudTalk;

  /**
   * Holds a binding object rather than a view: its root is the child found under rg_ptz, and that
   * child is not kept as a separate field of this class.
   */
  @NonNull
  public final PtzControlLayoutBinding rgPtz;

  /**
   * Same arrangement as rgPtz, built from the child found under rg_stream.
   */
  @NonNull
  public final QualityControlBinding rgStream;

  /**
   * Takes thirty-three positional arguments in field order. Many of them share a type, so two
   * swapped arguments of the same type would still compile; bind passes them in this exact order.
   */
  public ActivityPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTalkPressLand, @NonNull ImageButton btnidRecord,
      @NonNull ImageButton btnidSnap, @NonNull FrameLayout flPlayView,
      @NonNull ImageButton idBackBtn, @NonNull TextView idBtnAlarm, @NonNull TextView idBtnAudio,
      @NonNull TextView idBtnSetting, @NonNull TextView idBtnStream,
      @NonNull TextView idBtnWindows, @NonNull LinearLayout idCenterMenu,
      @NonNull View idCenterMenuBottomLine, @NonNull ImageButton idIbExitFullScreen,
      @NonNull TextView idIdBtnRecord, @NonNull TextView idIdBtnSnap,
      @NonNull ImageButton idIvFullScreen, @NonNull LinearLayout idLlMenu,
      @NonNull VMyCam1214PlayLayout idPlayLayout, @NonNull TextView idTitle,
      @NonNull RelativeLayout idTitleLayout, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llLandControlLayout1, @NonNull RelativeLayout llLandControlLayout2,
      @NonNull LinearLayout llStream, @NonNull LinearLayout llTalkPressLand,
      @NonNull LinearLayout llWindows, @NonNull ImageButton playviewidCloudPtz,
      @NonNull ImageButton playviewidCloudSound, @NonNull ImageButton playviewidCloudStream,
      @NonNull ImageButton playviewidCloudTalk, @NonNull PtzControlLayoutBinding rgPtz,
      @NonNull QualityControlBinding rgStream) {
    this.rootView = rootView;
    this.btnTalkPressLand = btnTalkPressLand;
    this.btnidRecord = btnidRecord;
    this.btnidSnap = btnidSnap;
    this.flPlayView = flPlayView;
    this.idBackBtn = idBackBtn;
    this.idBtnAlarm = idBtnAlarm;
    this.idBtnAudio = idBtnAudio;
    this.idBtnSetting = idBtnSetting;
    this.idBtnStream = idBtnStream;
    this.idBtnWindows = idBtnWindows;
    this.idCenterMenu = idCenterMenu;
    this.idCenterMenuBottomLine = idCenterMenuBottomLine;
    this.idIbExitFullScreen = idIbExitFullScreen;
    this.idIdBtnRecord = idIdBtnRecord;
    this.idIdBtnSnap = idIdBtnSnap;
    this.idIvFullScreen = idIvFullScreen;
    this.idLlMenu = idLlMenu;
    this.idPlayLayout = idPlayLayout;
    this.idTitle = idTitle;
    this.idTitleLayout = idTitleLayout;
    this.llAlarm = llAlarm;
    this.llLandControlLayout1 = llLandControlLayout1;
    this.llLandControlLayout2 = llLandControlLayout2;
    this.llStream = llStream;
    this.llTalkPressLand = llTalkPressLand;
    this.llWindows = llWindows;
    this.playviewidCloudPtz = playviewidCloudPtz;
    this.playviewidCloudSound = playviewidCloudSound;
    this.playviewidCloudStream = playviewidCloudStream;
    this.playviewidCloudTalk = playviewidCloudTalk;
    this.rgPtz = rgPtz;
    this.rgStream = rgStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params and the addView below
    // does the attaching. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vmycam1214_activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; stop at the first one that is missing.
    int id;
    // Example: if btn_talk_press_land and btnid_record are found but btnid_snap is not, the third
    // break leaves id equal to R.id.btnid_snap. The message then names that entry, and none of the
    // later IDs are searched.
    missingId: {
      id = R.id.btn_talk_press_land;
      // findChildViewById is generic, so each assignment to a typed local inserts a cast. A view
      // found under this ID but of another class throws ClassCastException here instead of
      // reaching the missing-ID path.
      ImageButton btnTalkPressLand = ViewBindings.findChildViewById(rootView, id);
      if (btnTalkPressLand == null) {
        break missingId;
      }

      id = R.id.btnid_record;
      ImageButton btnidRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnidRecord == null) {
        break missingId;
      }

      id = R.id.btnid_snap;
      ImageButton btnidSnap = ViewBindings.findChildViewById(rootView, id);
      if (btnidSnap == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_alarm;
      TextView idBtnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (idBtnAlarm == null) {
        break missingId;
      }

      id = R.id.id__btn_audio;
      TextView idBtnAudio = ViewBindings.findChildViewById(rootView, id);
      if (idBtnAudio == null) {
        break missingId;
      }

      id = R.id.id__btn_setting;
      TextView idBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (idBtnSetting == null) {
        break missingId;
      }

      id = R.id.id__btn_stream;
      TextView idBtnStream = ViewBindings.findChildViewById(rootView, id);
      if (idBtnStream == null) {
        break missingId;
      }

      id = R.id.id__btn_windows;
      TextView idBtnWindows = ViewBindings.findChildViewById(rootView, id);
      if (idBtnWindows == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout idCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (idCenterMenu == null) {
        break missingId;
      }

      id = R.id.id__center_menu_bottom_line;
      View idCenterMenuBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCenterMenuBottomLine == null) {
        break missingId;
      }

      id = R.id.id__ib_exit_full_screen;
      ImageButton idIbExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (idIbExitFullScreen == null) {
        break missingId;
      }

      id = R.id.id__id__btn_record;
      TextView idIdBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (idIdBtnRecord == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      TextView idIdBtnSnap = ViewBindings.findChildViewById(rootView, id);
      if (idIdBtnSnap == null) {
        break missingId;
      }

      id = R.id.id__iv_full_screen;
      ImageButton idIvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (idIvFullScreen == null) {
        break missingId;
      }

      id = R.id.id__ll_menu;
      LinearLayout idLlMenu = ViewBindings.findChildViewById(rootView, id);
      if (idLlMenu == null) {
        break missingId;
      }

      id = R.id.id__playLayout;
      VMyCam1214PlayLayout idPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPlayLayout == null) {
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

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_land_control_layout1;
      LinearLayout llLandControlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLandControlLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_land_control_layout2;
      RelativeLayout llLandControlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLandControlLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_stream;
      LinearLayout llStream = ViewBindings.findChildViewById(rootView, id);
      if (llStream == null) {
        break missingId;
      }

      id = R.id.ll_talk_press_land;
      LinearLayout llTalkPressLand = ViewBindings.findChildViewById(rootView, id);
      if (llTalkPressLand == null) {
        break missingId;
      }

      id = R.id.ll_windows;
      LinearLayout llWindows = ViewBindings.findChildViewById(rootView, id);
      if (llWindows == null) {
        break missingId;
      }

      id = R.id.playviewid_cloud_ptz;
      ImageButton playviewidCloudPtz = ViewBindings.findChildViewById(rootView, id);
      if (playviewidCloudPtz == null) {
        break missingId;
      }

      id = R.id.playviewid_cloud_sound;
      ImageButton playviewidCloudSound = ViewBindings.findChildViewById(rootView, id);
      if (playviewidCloudSound == null) {
        break missingId;
      }

      id = R.id.playviewid_cloud_stream;
      ImageButton playviewidCloudStream = ViewBindings.findChildViewById(rootView, id);
      if (playviewidCloudStream == null) {
        break missingId;
      }

      id = R.id.playviewid_cloud_talk;
      ImageButton playviewidCloudTalk = ViewBindings.findChildViewById(rootView, id);
      if (playviewidCloudTalk == null) {
        break missingId;
      }

      id = R.id.rg_ptz;
      // Fetched as plain View because it is never stored itself; it only serves as the root handed
      // to PtzControlLayoutBinding.bind just below.
      View rgPtz = ViewBindings.findChildViewById(rootView, id);
      if (rgPtz == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure raised inside the nested bind leaves this
      // method unchanged. It is not reported through the missing-ID message, even though id still
      // holds rg_ptz at that point.
      PtzControlLayoutBinding binding_rgPtz = PtzControlLayoutBinding.bind(rgPtz);

      id = R.id.rg_stream;
      View rgStream = ViewBindings.findChildViewById(rootView, id);
      if (rgStream == null) {
        break missingId;
      }
      // Same nested step for rg_stream, the last lookup; once it returns, every required view has
      // been found.
      QualityControlBinding binding_rgStream = QualityControlBinding.bind(rgStream);

      // Passes the nested binding objects, not the raw rgPtz and rgStream views, as the last two
      // arguments. The cast of rootView happens only here, after every lookup has succeeded.
      return new ActivityPlayBinding((LinearLayout) rootView, btnTalkPressLand, btnidRecord,
          btnidSnap, flPlayView, idBackBtn, idBtnAlarm, idBtnAudio, idBtnSetting, idBtnStream,
          idBtnWindows, idCenterMenu, idCenterMenuBottomLine, idIbExitFullScreen, idIdBtnRecord,
          idIdBtnSnap, idIvFullScreen, idLlMenu, idPlayLayout, idTitle, idTitleLayout, llAlarm,
          llLandControlLayout1, llLandControlLayout2, llStream, llTalkPressLand, llWindows,
          playviewidCloudPtz, playviewidCloudSound, playviewidCloudStream, playviewidCloudTalk,
          binding_rgPtz, binding_rgStream);
    }
    // getResourceName returns the full name of the ID in package:type/entry form, so the message
    // names exactly which entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
