/*
 * Finds btn_research in the activity's view tree, stores it in btnResearch and sends its clicks to
 * onViewClicked through a debouncing listener. unbind clears both and throws if called twice.
 */
package com.galnozo.android.uicomponents.dvr.ble;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214BLESet2Activity_ViewBinding implements Unbinder {

    @UiThread
    public VMyCam1214BLESet2Activity_ViewBinding(VMyCam1214BLESet2Activity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214BLESet2Activity_ViewBinding(final VMyCam1214BLESet2Activity target, View source) {
        this.target = target;

        View view;
        // Throws when the view is missing, and the description text goes into that error.
        view = Utils.findRequiredView(source, R.id.btn_research, "field 'btn_research' and method 'onViewClicked'");
        target.btnResearch = Utils.castView(view, R.id.btn_research, "field 'btn_research'", Button.class);
        sourceView = view;
        // Rapid repeat taps are suppressed, so the scan is not restarted several times at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214BLESet2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnResearch = null;

        // Removing the listener drops the listener's reference to the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }

    public VMyCam1214BLESet2Activity target;

    public View sourceView;

}
