/*
 * Inflates R.layout.layout_menu_talk and binds the btnTalkPress ImageButton and the ivClose2
 * ImageView to the LinearLayout root. Both inflate overloads delegate to bind, which also wraps a
 * view inflated elsewhere. bind throws a NullPointerException naming the first missing id, and it
 * reuses the root as talkMenuLayout instead of looking that view up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class TalkMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTalkPress;

  @NonNull
  public final ImageView ivClose2;

  /**
   * The same object as rootView, so layout or visibility changes made through either field affect
   * both.
   */
  @NonNull
  public final LinearLayout talkMenuLayout;

  public TalkMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnTalkPress,
      @NonNull ImageView ivClose2, @NonNull LinearLayout talkMenuLayout) {
    this.rootView = rootView;
    this.btnTalkPress = btnTalkPress;
    this.ivClose2 = ivClose2;
    this.talkMenuLayout = talkMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so bind receives the menu root; adding it to the parent
    // happens only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_talk_press is checked before id__iv_close2, so if both are absent the exception names
      // btn_talk_press.
      id = R.id.btn_talk_press;
      ImageButton btnTalkPress = ViewBindings.findChildViewById(rootView, id);
      if (btnTalkPress == null) {
        break missingId;
      }

      id = R.id.id__iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout talkMenuLayout = (LinearLayout) rootView;
      // The cast above requires the root to be a LinearLayout. Since no id is looked up for this
      // field, only the two earlier lookups can end in the missing-view exception.
      return new TalkMenuBinding(talkMenuLayout, btnTalkPress, ivClose2, talkMenuLayout);
    }
    // Reached only through the break, so id is btn_talk_press or id__iv_close2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
