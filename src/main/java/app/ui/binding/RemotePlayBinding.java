/*
 * Binds a layout with a LinearLayout root that holds 28 required child views: text and image
 * buttons, menus, playBackLayout, seekBar, a date tab layout inside tabScroll, and six tvC labels.
 * The two inflate methods inflate the layout without attaching, optionally add it to a parent, and
 * pass the root to bind. bind looks up every child by id in a fixed order and either returns a
 * fully populated binding or throws on the first absent id, so code holding a binding can use any
 * field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214PlayBackLayout;
import com.LanroNor.LiveView.VMyCam1214SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class RemotePlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnFast, btnSlow and btnStream are typed TextView, not Button, matching the variables bind
   * assigns them to.
   */
  @NonNull
  public final TextView btnFast;

  @NonNull
  public final TextView btnSlow;

  @NonNull
  public final TextView btnStream;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final Button selectChannelBtn;

  @NonNull
  public final Button selectTypeBtn;

  @NonNull
  public final ImageButton voiceBtn;

  @NonNull
  public final LinearLayout centerMenu;

  @NonNull
  public final LinearLayout centerMenu1;

  @NonNull
  public final ImageButton recordBtn;

  @NonNull
  public final ImageButton snapBtn;

  @NonNull
  public final Button menuBtn1;

  @NonNull
  public final VMyCam1214PlayBackLayout playBackLayout;

  @NonNull
  public final VMyCam1214SeekTimeBar seekBar;

  /**
   * Comes from id__title_layout, the same id InitDeviceBinding uses; each binding searches under
   * its own root, so they never share this view.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView dateSelectImg;

  /**
   * bind only checks that each id is present under the root, not how dateTabLayout and tabScroll
   * are nested.
   */
  @NonNull
  public final CommonTabLayout dateTabLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  /**
   * Six separate labels named after their ids; bind checks tv_c_1, tv_c_1002, tv_c_1005, tv_c_2,
   * tv_c_3 and tv_c_4 in that order.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC1002;

  @NonNull
  public final TextView tvC1005;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  /**
   * The constructor stores each argument as given; only bind makes sure they are non-null and
   * found under the same root.
   */
  public RemotePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFast,
      @NonNull TextView btnSlow, @NonNull TextView btnStream, @NonNull ImageButton backBtn,
      @NonNull LinearLayout bottomView, @NonNull ImageButton playBtn,
      @NonNull Button selectChannelBtn, @NonNull Button selectTypeBtn,
      @NonNull ImageButton voiceBtn, @NonNull LinearLayout centerMenu,
      @NonNull LinearLayout centerMenu1, @NonNull ImageButton recordBtn,
      @NonNull ImageButton snapBtn, @NonNull Button menuBtn1,
      @NonNull VMyCam1214PlayBackLayout playBackLayout, @NonNull VMyCam1214SeekTimeBar seekBar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView playStatus, @NonNull TextView title,
      @NonNull ImageView dateSelectImg, @NonNull CommonTabLayout dateTabLayout,
      @NonNull HorizontalScrollView tabScroll, @NonNull TextView tvC1, @NonNull TextView tvC1002,
      @NonNull TextView tvC1005, @NonNull TextView tvC2, @NonNull TextView tvC3,
      @NonNull TextView tvC4) {
    this.rootView = rootView;
    this.btnFast = btnFast;
    this.btnSlow = btnSlow;
    this.btnStream = btnStream;
    this.backBtn = backBtn;
    this.bottomView = bottomView;
    this.playBtn = playBtn;
    this.selectChannelBtn = selectChannelBtn;
    this.selectTypeBtn = selectTypeBtn;
    this.voiceBtn = voiceBtn;
    this.centerMenu = centerMenu;
    this.centerMenu1 = centerMenu1;
    this.recordBtn = recordBtn;
    this.snapBtn = snapBtn;
    this.menuBtn1 = menuBtn1;
    this.playBackLayout = playBackLayout;
    this.seekBar = seekBar;
    this.titleLayout = titleLayout;
    this.playStatus = playStatus;
    this.title = title;
    this.dateSelectImg = dateSelectImg;
    this.dateTabLayout = dateTabLayout;
    this.tabScroll = tabScroll;
    this.tvC1 = tvC1;
    this.tvC1002 = tvC1002;
    this.tvC1005 = tvC1005;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-based layout params and stays
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; a given parent only supplies layout params,
    // and attaching happens by hand below.
    View root = inflater.inflate(R.layout.vmycam1214_ac_remote_play2, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotePlayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each of the 28 lookups, from btn_fast to tv_c_4; the first absent
    // view breaks out, and the rest are never searched.
    missingId: {
      id = R.id.btn_fast;
      TextView btnFast = ViewBindings.findChildViewById(rootView, id);
      if (btnFast == null) {
        break missingId;
      }

      id = R.id.btn_slow;
      TextView btnSlow = ViewBindings.findChildViewById(rootView, id);
      if (btnSlow == null) {
        break missingId;
      }

      id = R.id.btn_stream;
      TextView btnStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStream == null) {
        break missingId;
      }

      // Several ids carry an id__ or doubled id__id__ prefix that the field names drop; for
      // example, recordBtn comes from id__id__btn_record.
      id = R.id.id__back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.id__bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id__btn_play;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_select_ch;
      Button selectChannelBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectChannelBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_select_type;
      Button selectTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeBtn == null) {
        break missingId;
      }

      id = R.id.id__btn_voice;
      ImageButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout centerMenu = ViewBindings.findChildViewById(rootView, id);
      if (centerMenu == null) {
        break missingId;
      }

      id = R.id.id__center_menu1;
      LinearLayout centerMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (centerMenu1 == null) {
        break missingId;
      }

      id = R.id.id__id__btn_record;
      ImageButton recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      ImageButton snapBtn = ViewBindings.findChildViewById(rootView, id);
      if (snapBtn == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      Button menuBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn1 == null) {
        break missingId;
      }

      // A custom view is found the same way as the platform widgets; if the view under this id has
      // an incompatible type, the assignment throws ClassCastException instead of the missing-view
      // error.
      id = R.id.id__play_layout;
      VMyCam1214PlayBackLayout playBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBackLayout == null) {
        break missingId;
      }

      id = R.id.id__seekbar;
      VMyCam1214SeekTimeBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_play_status;
      TextView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.id__tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView dateSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectImg == null) {
        break missingId;
      }

      id = R.id.tab_date;
      CommonTabLayout dateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_HorizontalScrollView;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tv_c_1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c_1002;
      TextView tvC1002 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1002 == null) {
        break missingId;
      }

      id = R.id.tv_c_1005;
      TextView tvC1005 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1005 == null) {
        break missingId;
      }

      id = R.id.tv_c_2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c_3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tv_c_4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above;
      // the root must be a LinearLayout for the cast.
      return new RemotePlayBinding((LinearLayout) rootView, btnFast, btnSlow, btnStream, backBtn,
          bottomView, playBtn, selectChannelBtn, selectTypeBtn, voiceBtn, centerMenu, centerMenu1,
          recordBtn, snapBtn, menuBtn1, playBackLayout, seekBar, titleLayout, playStatus, title,
          dateSelectImg, dateTabLayout, tabScroll, tvC1, tvC1002, tvC1005, tvC2, tvC3, tvC4);
    }
    // Reached only through a break, so id is the absent view's id; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
