package com.galnozo.android.uicomponents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import top.kdzn.vmycam.android.R;

/**
 * Binds the scanner and viewfinder views, plus click listeners for the add-device and flash
 * buttons.
 */
public class VMyCam1214ScanQRCodeActivity_ViewBinding implements Unbinder {
    public VMyCam1214ScanQRCodeActivity target;

    public View addDevButtonView;
    public View flashButtonView;

    @UiThread
    public VMyCam1214ScanQRCodeActivity_ViewBinding(VMyCam1214ScanQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214ScanQRCodeActivity_ViewBinding(VMyCam1214ScanQRCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both scanner views.
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.id__decoratedBarcodeView, "field 'vmycam1214barcodeScannerView'", DecoratedBarcodeView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.id__zxing_viewfinder_view, "field 'vmycam1214viewfinderView'", ViewfinderView.class);
        View view;
        // The buttons only get a listener; their views are kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.id__ib_add_dev, "method 'onViewClicked'");
        this.addDevButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__bt_flash, "method 'onViewClicked'");
        this.flashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214ScanQRCodeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.barcodeView = null;
            target.viewfinderView = null;
            addDevButtonView.setOnClickListener(null);
            this.addDevButtonView = null;
            flashButtonView.setOnClickListener(null);
            this.flashButtonView = null;
        }

    }
}
