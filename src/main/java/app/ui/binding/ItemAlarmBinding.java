/*
 * Wraps one alarm list row: two image views, a rounded image view, a frame, two plain views, and
 * three text views. The inflate overloads create the row and pass it to bind, which looks up each
 * child in a fixed order, throws naming the first absent id, and otherwise builds the binding
 * around a ConstraintLayout root. Callers then reach each child through the final fields without
 * searching again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import top.kdzn.vmycam.android.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final FrameLayout layoutImg;

  @NonNull
  public final View lineE;

  @NonNull
  public final View lineS;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMessageType,
      @NonNull ImageView ivSelect, @NonNull RoundedImageView ivVideo,
      @NonNull FrameLayout layoutImg, @NonNull View lineE, @NonNull View lineS,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    // Stores the references as given; presence checks happen only in bind.
    this.rootView = rootView;
    this.ivMessageType = ivMessageType;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
    this.layoutImg = layoutImg;
    this.lineE = lineE;
    this.lineS = lineS;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row's own root; attaching, when asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.vmycam1214_item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to that lookup's id; if both the selection image and
    // the name text were missing, the selection image's id is reported since it is tried earlier.
    missingId: {
      id = R.id.id__iv_message_type;
      ImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.id__iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.id__iv_video;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.id__layout_img;
      FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.id_line_e;
      // Typed as plain View, so any view class carrying this id is accepted, unlike the typed
      // lookups where a view of another class throws ClassCastException.
      View lineE = ViewBindings.findChildViewById(rootView, id);
      if (lineE == null) {
        break missingId;
      }

      id = R.id.id_line_s;
      View lineS = ViewBindings.findChildViewById(rootView, id);
      if (lineS == null) {
        break missingId;
      }

      id = R.id.id__tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.id__tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.id__tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ItemAlarmBinding((ConstraintLayout) rootView, ivMessageType, ivSelect, ivVideo,
          layoutImg, lineE, lineS, tvDate, tvDesc, tvName);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
