/*
 * Links the title button in the activity's view to onViewClicked2 through a debouncing click
 * listener, on top of the base binding's work. unbind removes that listener and drops the
 * references, then hands off to the base.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmStayingActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
	public ChannelAlarmStayingActivity target;

	public View titleBtnView;

	@UiThread
	public ChannelAlarmStayingActivity_ViewBinding(ChannelAlarmStayingActivity target) {
		// Binds against the window's decor view when no root view is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChannelAlarmStayingActivity_ViewBinding(final ChannelAlarmStayingActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
		titleBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked2(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws instead of clearing twice.
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		this.titleBtnView.setOnClickListener(null);
		this.titleBtnView = null;

		super.unbind();
	}
}
