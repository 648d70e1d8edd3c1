/*
 * Wraps one inflated layout tree and exposes its twenty-one child views as final fields next to
 * the LinearLayout root. Both inflate overloads end in bind, and callers holding an already
 * inflated tree can call bind directly. bind looks up each required child in a fixed order and
 * constructs the holder only when all of them exist. Otherwise the first absent id is turned into
 * its resource name and raised as a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class DvrSetBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts the passed view to LinearLayout, so a root of another type
   * fails there with a ClassCastException before this field is ever set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton id_back_btn;

  @NonNull
  public final ImageView id_icon;

  @NonNull
  public final LinearLayout id_ll_channel;

  @NonNull
  public final LinearLayout id_ll_channel_content;

  @NonNull
  public final LinearLayout id_ll_common_alarm;

  @NonNull
  public final LinearLayout id_ll_dev_info;

  @NonNull
  public final LinearLayout id_ll_dev_share;

  @NonNull
  public final LinearLayout id_ll_modify_name;

  @NonNull
  public final LinearLayout id_ll_param;

  @NonNull
  public final LinearLayout id_ll_pwd_manager;

  @NonNull
  public final LinearLayout id_ll_record_storage;

  @NonNull
  public final LinearLayout id_ll_time_set;

  @NonNull
  public final LinearLayout id_ll_video_adjustment;

  @NonNull
  public final LinearLayout id_ll_video_advance_setting;

  @NonNull
  public final LinearLayout id_ll_video_image_control;

  @NonNull
  public final LinearLayout id_ll_video_light_setting;

  @NonNull
  public final LinearLayout id_ll_video_plan;

  @NonNull
  public final TextView id_title;

  @NonNull
  public final RelativeLayout id_title_layout;

  @NonNull
  public final TextView tv_channel;

  @NonNull
  public final TextView tv_channel_name;

  public DvrSetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton id_back_btn,
      @NonNull ImageView id_icon, @NonNull LinearLayout id_ll_channel,
      @NonNull LinearLayout id_ll_channel_content, @NonNull LinearLayout id_ll_common_alarm,
      @NonNull LinearLayout id_ll_dev_info, @NonNull LinearLayout id_ll_dev_share,
      @NonNull LinearLayout id_ll_modify_name, @NonNull LinearLayout id_ll_param,
      @NonNull LinearLayout id_ll_pwd_manager, @NonNull LinearLayout id_ll_record_storage,
      @NonNull LinearLayout id_ll_time_set, @NonNull LinearLayout id_ll_video_adjustment,
      @NonNull LinearLayout id_ll_video_advance_setting,
      @NonNull LinearLayout id_ll_video_image_control,
      @NonNull LinearLayout id_ll_video_light_setting, @NonNull LinearLayout id_ll_video_plan,
      @NonNull TextView id_title, @NonNull RelativeLayout id_title_layout,
      @NonNull TextView tv_channel, @NonNull TextView tv_channel_name) {
    this.rootView = rootView;
    this.id_back_btn = id_back_btn;
    this.id_icon = id_icon;
    this.id_ll_channel = id_ll_channel;
    this.id_ll_channel_content = id_ll_channel_content;
    this.id_ll_common_alarm = id_ll_common_alarm;
    this.id_ll_dev_info = id_ll_dev_info;
    this.id_ll_dev_share = id_ll_dev_share;
    this.id_ll_modify_name = id_ll_modify_name;
    this.id_ll_param = id_ll_param;
    this.id_ll_pwd_manager = id_ll_pwd_manager;
    this.id_ll_record_storage = id_ll_record_storage;
    this.id_ll_time_set = id_ll_time_set;
    this.id_ll_video_adjustment = id_ll_video_adjustment;
    this.id_ll_video_advance_setting = id_ll_video_advance_setting;
    this.id_ll_video_image_control = id_ll_video_image_control;
    this.id_ll_video_light_setting = id_ll_video_light_setting;
    this.id_ll_video_plan = id_ll_video_plan;
    this.id_title = id_title;
    this.id_title_layout = id_title_layout;
    this.tv_channel = tv_channel;
    this.tv_channel_name = tv_channel_name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root is detached and gets no
    // layout params from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted: with true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind needs the root. Passing
    // parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.vmycam1214_activity_dvr_set, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true the parent is
    // dereferenced, so that combination requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of this labeled block; any
    // break skips that return and lands on the error path below, with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in declaration order and stop at the first gap: if id__icon and id__title were
      // both absent, only id__icon would be reported, since the break happens before id__title is
      // tried.
      id = R.id.id__back_btn;
      ImageButton id_back_btn = ViewBindings.findChildViewById(rootView, id);
      if (id_back_btn == null) {
        break missingId;
      }

      id = R.id.id__icon;
      ImageView id_icon = ViewBindings.findChildViewById(rootView, id);
      if (id_icon == null) {
        break missingId;
      }

      id = R.id.id__ll_channel;
      LinearLayout id_ll_channel = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_channel == null) {
        break missingId;
      }

      id = R.id.id__ll_channel_content;
      LinearLayout id_ll_channel_content = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_channel_content == null) {
        break missingId;
      }

      id = R.id.id__ll_common_alarm;
      LinearLayout id_ll_common_alarm = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_common_alarm == null) {
        break missingId;
      }

      id = R.id.id__ll_dev_info;
      LinearLayout id_ll_dev_info = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_dev_info == null) {
        break missingId;
      }

      id = R.id.id__ll_dev_share;
      LinearLayout id_ll_dev_share = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_dev_share == null) {
        break missingId;
      }

      id = R.id.id__ll_modify_name;
      LinearLayout id_ll_modify_name = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_modify_name == null) {
        break missingId;
      }

      id = R.id.id__ll_param;
      LinearLayout id_ll_param = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_param == null) {
        break missingId;
      }

      id = R.id.id__ll_pwd_manager;
      LinearLayout id_ll_pwd_manager = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_pwd_manager == null) {
        break missingId;
      }

      id = R.id.id__ll_record_storage;
      LinearLayout id_ll_record_storage = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_record_storage == null) {
        break missingId;
      }

      id = R.id.id__ll_time_set;
      LinearLayout id_ll_time_set = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_time_set == null) {
        break missingId;
      }

      id = R.id.id__ll_video_adjustment;
      LinearLayout id_ll_video_adjustment = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_video_adjustment == null) {
        break missingId;
      }

      id = R.id.id__ll_video_advance_setting;
      LinearLayout id_ll_video_advance_setting = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_video_advance_setting == null) {
        break missingId;
      }

      id = R.id.id__ll_video_image_control;
      LinearLayout id_ll_video_image_control = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_video_image_control == null) {
        break missingId;
      }

      id = R.id.id__ll_video_light_setting;
      LinearLayout id_ll_video_light_setting = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_video_light_setting == null) {
        break missingId;
      }

      id = R.id.id__ll_video_plan;
      LinearLayout id_ll_video_plan = ViewBindings.findChildViewById(rootView, id);
      if (id_ll_video_plan == null) {
        break missingId;
      }

      // findChildViewById casts generically to the declared type, so a view under this id that is
      // not a TextView would fail with a ClassCastException at this assignment.
      id = R.id.id__title;
      TextView id_title = ViewBindings.findChildViewById(rootView, id);
      if (id_title == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout id_title_layout = ViewBindings.findChildViewById(rootView, id);
      if (id_title_layout == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tv_channel = ViewBindings.findChildViewById(rootView, id);
      if (tv_channel == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tv_channel_name = ViewBindings.findChildViewById(rootView, id);
      if (tv_channel_name == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the root is cast to LinearLayout
      // here, matching the type of rootView and getRoot.
      return new DvrSetBinding((LinearLayout) rootView, id_back_btn, id_icon, id_ll_channel,
          id_ll_channel_content, id_ll_common_alarm, id_ll_dev_info, id_ll_dev_share,
          id_ll_modify_name, id_ll_param, id_ll_pwd_manager, id_ll_record_storage, id_ll_time_set,
          id_ll_video_adjustment, id_ll_video_advance_setting, id_ll_video_image_control,
          id_ll_video_light_setting, id_ll_video_plan, id_title, id_title_layout, tv_channel,
          tv_channel_name);
    }
    // id is the value from the lookup that broke out; getResourceName turns it into the full
    // package:type/entry form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception instead of a null return, which is why no bind
    // result needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
