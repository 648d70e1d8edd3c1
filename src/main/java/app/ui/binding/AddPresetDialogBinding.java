/*
 * Gives typed access to the views of the add-preset dialog layout so callers skip their own
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which finds seven required children by id
 * and builds the object only when all of them exist. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class AddPresetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as TextView, not EditText like etPresetTitle, so only TextView methods are available on
   * it despite the prefix.
   */
  @NonNull
  public final TextView etPresetNum;

  @NonNull
  public final EditText etPresetTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPresetImg;

  @NonNull
  public final TextView tvTitle;

  public AddPresetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView etPresetNum, @NonNull EditText etPresetTitle,
      @NonNull ImageView ivClear, @NonNull ImageView ivPresetImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPresetNum = etPresetNum;
    this.etPresetTitle = etPresetTitle;
    this.ivClear = ivClear;
    this.ivPresetImg = ivPresetImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params built against a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; a given parent only lets the inflater build layout
    // params for the root. Attaching is done by hand below, so attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_add_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPresetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so leaving this labeled block early reports the first absent view
    // in order from btn_cancel to tv_title, even if later ones are missing too.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_preset_num;
      TextView etPresetNum = ViewBindings.findChildViewById(rootView, id);
      if (etPresetNum == null) {
        break missingId;
      }

      id = R.id.et_preset_title;
      EditText etPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPresetTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_preset_img;
      ImageView ivPresetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new AddPresetDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etPresetNum, etPresetTitle, ivClear, ivPresetImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
