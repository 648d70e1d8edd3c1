/*
 * Binds the storage playback fragment's views into its fields by looking up each id inside a view
 * the caller passes in, with a cast to the class each field expects. Nothing here sets a listener;
 * the class only fills fields and later nulls them. unbind clears target first, so calling it a
 * second time throws IllegalStateException instead of acting twice.
 */
package com.galnozo.android.uicomponents.realview;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214RemotePlayFragment_ViewBinding implements Unbinder {
  public VMyCam1214RemotePlayFragment target;

  @UiThread
  public VMyCam1214RemotePlayFragment_ViewBinding(VMyCam1214RemotePlayFragment target, View source) {
    // Every lookup throws if its id is absent from source, naming the field in the message, so a
    // layout missing any of these ids fails here rather than leaving a null field.
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.id__title_layout, "field 'title_layout'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.id__bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    // The date-select image is stored in tv_date_select as an ImageView, despite the field name.
    target.tv_date_select= Utils.findRequiredViewAsType(source, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
    target.btn_select_ch = Utils.findRequiredViewAsType(source, R.id.id__btn_select_ch, "field 'btn_select_ch'", Button.class);
    target.btn_select_type = Utils.findRequiredViewAsType(source, R.id.id__btn_select_type, "field 'id__btn_select_type'", Button.class);
    // The stream control is bound as a TextView, so the layout may use any TextView subclass for
    // it.
    target.btn_stream = Utils.findRequiredViewAsType(source, R.id.btn_stream, "field 'btn_stream'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are nulled after this.target
    // has been cleared.
    VMyCam1214RemotePlayFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_layout = null;
    target.bottom_view = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.tv_date_select= null;
    target.btn_select_ch = null;
    target.btn_stream= null;
  }
}
