/*
 * Connects the add-device activity's views by hand. The constructor looks up the name field, the
 * grid and the add button under a root view, which defaults to the window decor view, and assigns
 * them to the activity's fields. A debounced click on the button calls addDevice. unbind clears
 * these references and the listener. A second call to unbind throws, so it should be called once
 * per binding.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AddAPDevActivity_ViewBinding implements Unbinder {
    public VMyCam1214AddAPDevActivity target;

    public View addButtonView;

    @UiThread
    public VMyCam1214AddAPDevActivity_ViewBinding(VMyCam1214AddAPDevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214AddAPDevActivity_ViewBinding(final VMyCam1214AddAPDevActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
        // text names the field in that error.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        addButtonView = view;
        // The debouncing listener drops clicks that follow too quickly, so a double tap does not
        // send two add requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addDevice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214AddAPDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.nameEdit = null;
        target.recyclerView = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // class.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
