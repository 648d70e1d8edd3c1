/*
 * Binds the views of a live-preview menu fragment's layout to fields on that fragment and routes
 * their input to two handlers on it. The constructor looks up each view in the source layout. A
 * click on the close button or on any of the four numbered buttons goes to OnPageNumClick, and
 * touch events on the eight ptz views go to onPtzTouch. unbind must run once, after the
 * constructor, to undo both: it clears the fragment's view fields and detaches every listener.
 */
package com.galnozo.android.uicomponents.realview.video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VideoLivePreviewMenuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null and uses that null to detect a
   * second call.
   */
  public VideoLivePreviewMenuFragment target;

  /**
   * Each View field here keeps a view that has a listener, so unbind can remove that listener; the
   * fragment has no field of its own for most of these views.
   */
  public View btnMenuClose;

  public View btnOne;

  public View btnFour;

  public View btnNine;

  public View btnSixteen;

  public View ptzUp;

  public View ptzRight;

  public View ptzDown;

  public View ptzLeft;

  public View ptzAddZoom;

  public View ptzAddnZoom;

  public View ptzAddFocus;

  public View ptzAddnFocus;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public VideoLivePreviewMenuFragment_ViewBinding(final VideoLivePreviewMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class, so a layout change fails here
    // rather than later with a null.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'parentView'", LinearLayout.class);
    target.layoutMenu2 = Utils.findRequiredViewAsType(source, R.id.id__layout_menu2, "field 'layoutMenu2'", RecyclerView.class);
    // The close button both fills a fragment field and gets a listener, so the view is looked up
    // once, cast for the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.btn_menu_close, "field 'btn_menu_close' and method 'OnPageNumClick'");
    target.btn_menu_close = Utils.castView(view, R.id.btn_menu_close, "field 'btn_menu_close'", ImageButton.class);
    btnMenuClose = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches OnPageNumClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Close shares OnPageNumClick with the numbered buttons; the View passed in is the only
        // thing that tells them apart.
        target.OnPageNumClick(v);
      }
    });
    target.rlPtzMain = Utils.findRequiredViewAsType(source, R.id.id__ptz_main, "field 'rlPtzMain'", RelativeLayout.class);
    // The numbered buttons need no fragment field, only a click route, so only the uncast view is
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'OnPageNumClick'");
    btnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPageNumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'OnPageNumClick'");
    btnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPageNumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9, "method 'OnPageNumClick'");
    btnNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPageNumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_16, "method 'OnPageNumClick'");
    btnSixteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPageNumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_up, "method 'onPtzTouch'");
    ptzUp = view;
    // A touch listener passes every MotionEvent of the gesture to onPtzTouch, including press,
    // moves and release, while a click listener would report only a finished tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The result goes back to Android: if onPtzTouch returns false for ACTION_DOWN, this view
        // gets no later events of that gesture, so the release never reaches the fragment.
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_right, "method 'onPtzTouch'");
    ptzRight = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_down, "method 'onPtzTouch'");
    ptzDown = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_left, "method 'onPtzTouch'");
    ptzLeft = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_add_zoom, "method 'onPtzTouch'");
    ptzAddZoom = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_addn_zoom, "method 'onPtzTouch'");
    ptzAddnZoom = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_add_focus, "method 'onPtzTouch'");
    ptzAddFocus = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ptz_addn_focus, "method 'onPtzTouch'");
    ptzAddnFocus = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLivePreviewMenuFragment target = this.target;
    // A second unbind finds target already null and throws instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields that the constructor wrote are cleared; the views themselves stay
    // in the layout.
    target.parentView = null;
    target.layoutMenu2 = null;
    target.btn_menu_close = null;
    target.rlPtzMain = null;

    // Detaching each listener drops the reference to the fragment captured by the anonymous
    // listener; each field is used for that call before it is nulled.
    btnMenuClose.setOnClickListener(null);
    btnMenuClose = null;
    btnOne.setOnClickListener(null);
    btnOne = null;
    btnFour.setOnClickListener(null);
    btnFour = null;
    btnNine.setOnClickListener(null);
    btnNine = null;
    btnSixteen.setOnClickListener(null);
    btnSixteen = null;
    // The ptz views got touch listeners, not click listeners, so setOnTouchListener(null) is what
    // detaches them.
    ptzUp.setOnTouchListener(null);
    ptzUp = null;
    ptzRight.setOnTouchListener(null);
    ptzRight = null;
    ptzDown.setOnTouchListener(null);
    ptzDown = null;
    ptzLeft.setOnTouchListener(null);
    ptzLeft = null;
    ptzAddZoom.setOnTouchListener(null);
    ptzAddZoom = null;
    ptzAddnZoom.setOnTouchListener(null);
    ptzAddnZoom = null;
    ptzAddFocus.setOnTouchListener(null);
    ptzAddFocus = null;
    ptzAddnFocus.setOnTouchListener(null);
    ptzAddnFocus = null;
  }
}
