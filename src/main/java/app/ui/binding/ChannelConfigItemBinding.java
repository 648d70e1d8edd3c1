/*
 * Gives typed access to the views of one list-row layout whose root is a ConstraintLayout. Both
 * inflate overloads build the tree from item_ch_cfg_list1 and pass it to bind. bind looks up
 * thirteen required children by id and checks them in a fixed order. It either returns a binding
 * holding them or throws, naming the first id it could not find. Every field is final and set once
 * in the constructor, so a binding never changes after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class ChannelConfigItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout labelLayout1;

  /**
   * bind fills this with the root view itself, not with a child found by id, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootRef;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView idValueText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView ipValueText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView protocolValueText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionValueText;

  public ChannelConfigItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindText,
      @NonNull ImageView editIcon, @NonNull ImageView selectIcon,
      @NonNull LinearLayout labelLayout, @NonNull LinearLayout labelLayout1,
      @NonNull ConstraintLayout rootRef, @NonNull TextView idText, @NonNull TextView idValueText,
      @NonNull TextView ipText, @NonNull TextView ipValueText, @NonNull TextView protocolText,
      @NonNull TextView protocolValueText, @NonNull TextView versionText,
      @NonNull TextView versionValueText) {
    this.rootView = rootView;
    this.bindText = bindText;
    this.editIcon = editIcon;
    this.selectIcon = selectIcon;
    this.labelLayout = labelLayout;
    this.labelLayout1 = labelLayout1;
    this.rootRef = rootRef;
    this.idText = idText;
    this.idValueText = idValueText;
    this.ipText = ipText;
    this.ipValueText = ipValueText;
    this.protocolText = protocolText;
    this.protocolValueText = protocolValueText;
    this.versionText = versionText;
    this.versionValueText = versionValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed as rootView. Through inflate or bind, that is the root of
    // the inflated layout.
    return rootView;
  }

  @NonNull
  public static ChannelConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and false keeps
    // the view detached. Attaching separately with addView means bind always receives the layout's
    // own root; an attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_ch_cfg_list1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelConfigItemBinding bind(@NonNull View rootView) {
    // Each step sets id just before its lookup, so after a break id holds the first id whose view
    // was null. Lookups after that one never run.
    int id;
    // A missing child view breaks out with its id for the error message.
    missingId: {
      id = R.id.iv_bind;
      // findChildViewById searches the root's children for the id and returns null when none
      // matches. The result is cast by this assignment, so a view of another type throws
      // ClassCastException instead of breaking out.
      TextView bindText = ViewBindings.findChildViewById(rootView, R.id.iv_bind);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, R.id.iv_select);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, R.id.ll_label);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_label1;
      LinearLayout labelLayout1 = ViewBindings.findChildViewById(rootView, R.id.ll_label1);
      if (labelLayout1 == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout rootRef = (ConstraintLayout) rootView;

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, R.id.tv_id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_id1;
      TextView idValueText = ViewBindings.findChildViewById(rootView, R.id.tv_id1);
      if (idValueText == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView ipText = ViewBindings.findChildViewById(rootView, R.id.tv_ip);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.tv_ip1;
      TextView ipValueText = ViewBindings.findChildViewById(rootView, R.id.tv_ip1);
      if (ipValueText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, R.id.tv_protocol);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView protocolValueText = ViewBindings.findChildViewById(rootView, R.id.tv_protocol1);
      if (protocolValueText == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView versionText = ViewBindings.findChildViewById(rootView, R.id.tv_ver);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_ver1;
      TextView versionValueText = ViewBindings.findChildViewById(rootView, R.id.tv_ver1);
      if (versionValueText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The second cast of rootView yields
      // the same object stored in rootRef.
      return new ChannelConfigItemBinding((ConstraintLayout) rootView, bindText, editIcon,
          selectIcon, labelLayout, labelLayout1, rootRef, idText, idValueText, ipText, ipValueText,
          protocolText, protocolValueText, versionText, versionValueText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // tv_protocol1 is absent, id was last set to R.id.tv_protocol1, so the message carries that
    // name and tv_ver and tv_ver1 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
