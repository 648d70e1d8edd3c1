/*
 * Links the fragment's layout to its fields and click handler. The constructor finds each required
 * view by id, casts it, and stores it in the fragment's package-private field. The date icon and
 * the audio, record and snap buttons get a debouncing listener that forwards to Onclick. Those
 * four views are kept here so unbind can remove the listeners after it has cleared the fragment's
 * fields.
 */
package com.galnozo.android.uicomponents.realview;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.VideoLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CloudStoragePLayFragment_ViewBinding implements Unbinder {
	public VMyCam1214CloudStoragePLayFragment target;

	public View dateSelectView;
	public View audioView;
	public View recordView;
	public View snapView;

	@UiThread
	public VMyCam1214CloudStoragePLayFragment_ViewBinding(final VMyCam1214CloudStoragePLayFragment target, View source) {
		this.target = target;

		View view;
		target.player = Utils.findRequiredViewAsType(source, R.id.id__player, "field 'player'", VideoLayout.class);
		target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
		target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
		target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.img_date_select, "field 'tv_date_select' and method 'Onclick'");
		target.tv_date_select = Utils.castView(view, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
		dateSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.Onclick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.id__btn_audio, "field 'btnAudio' and method 'Onclick'");
		target.btnAudio = Utils.castView(view, R.id.id__btn_audio, "field 'btnAudio'", ImageButton.class);
		audioView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.Onclick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.id__id__btn_record, "field 'btnRecord' and method 'Onclick'");
		target.btnRecord = Utils.castView(view, R.id.id__id__btn_record, "field 'btnRecord'", ImageButton.class);
		recordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.Onclick(clicked);
			}
		});
		// The snap button has no field in the fragment; it is looked up only to attach the
		// listener and is kept in snapView so it can be detached.
		view = Utils.findRequiredView(source, R.id.id__id__btn_snap, "method 'Onclick'");
		snapView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.Onclick(clicked);
			}
		});
	}
	
	
	@CallSuper

	@Override
	public void unbind() {
		VMyCam1214CloudStoragePLayFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.player = null;
		target.tabDate = null;
		target.tab_HorizontalScrollView = null;
		target.ll_no_file = null;
		target.tv_date_select = null;
		target.btnAudio = null;
		target.btnRecord = null;

		// Removing the listeners stops clicks on the detached views from calling into the
		// fragment.
		dateSelectView.setOnClickListener(null);
		dateSelectView = null;
		audioView.setOnClickListener(null);
		audioView = null;
		recordView.setOnClickListener(null);
		recordView = null;
		snapView.setOnClickListener(null);
		snapView = null;
	}
}
