/*
 * Wires the activity's view fields and click handling to the layout. The constructor finds each
 * required view by id, casts it into the matching field and attaches a DebouncingOnClickListener
 * that forwards to target.Onclick. The four clicked views are kept so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.galnozo.android.uicomponents.realview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.VideoLayout;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CloudStoragePLayActivity_ViewBinding implements Unbinder {
    public VMyCam1214CloudStoragePLayActivity target;

    public View dateSelectView;

    public View audioView;

    public View recordView;

    public View snapView;

    @UiThread
    public VMyCam1214CloudStoragePLayActivity_ViewBinding(VMyCam1214CloudStoragePLayActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214CloudStoragePLayActivity_ViewBinding(final VMyCam1214CloudStoragePLayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if an id is absent; the quoted strings only name
        // the field or method in that error.
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.id__player, "field 'player'", VideoLayout.class);
        view = Utils.findRequiredView(source, R.id.img_date_select, "field 'tv_date_select' and method 'Onclick'");
        target.dateText = Utils.castView(view, R.id.img_date_select, "field 'tv_date_select'", TextView.class);
        dateSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__btn_audio, "field 'btnAudio' and method 'Onclick'");
        target.audioButton = Utils.castView(view, R.id.id__btn_audio, "field 'btnAudio'", ImageButton.class);
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__id__btn_record, "field 'btnRecord' and method 'Onclick'");
        target.recordButton = Utils.castView(view, R.id.id__id__btn_record, "field 'btnRecord'", ImageButton.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The snap button has no field and gets only the click listener.
        view = Utils.findRequiredView(source, R.id.id__id__btn_snap, "method 'Onclick'");
        snapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214CloudStoragePLayActivity target = this.target;
        // A second call finds target null and throws, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoLayout = null;
        target.dateText = null;
        target.audioButton = null;
        target.recordButton = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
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
