/*
 * Main add-device menu: offline device setup, several QR-scan entries, local network search, and a
 * link to the screen of other add methods. All of these are routed through onViewClicked, which
 * the generated binding attaches to each button. Scanning passes a camera permission check and
 * then opens the custom capture activity. The scanned text reaches QrScanHandler in
 * onActivityResult. onDestroy unregisters from the default EventBus before the base teardown runs.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214SearchLocalDevActivity;
import com.galnozo.android.uicomponents.newconfig.dev.add.InitDeviceActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import app.util.QrScanHandler;

import permission.PermissionCallback;

import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 选择添加设备方式
 * <p>
 * 离线设备、扫描二维码添加、局域网搜索
 */
@SuppressLint("MissingPermission")
public class ChooseAddDevNew1Activity extends VMyCam1214WithBackActivity {


    /**
     * Starts this screen without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseAddDevNew1Activity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_choose_add_dev_newpage;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }


    /**
     * Starts the scan directly when checkPermissions returns true, or later from
     * onPermissionsGranted under request code 2; the denied, canceled and blocked outcomes leave
     * the screen unchanged.
     */
    private void checkCameraPermissionAndScan() {
        if (checkPermissions(R.string.permissionss__camera, 2, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startScan();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onPermissionsBlocked(int requestCode, List<String> perms) {
            }
        }, Manifest.permission.CAMERA)) {
            startScan();
        }
    }

    /**
     * Uses the same scan settings as ChooseAddDevMethod2Activity: QR codes only, the custom
     * capture activity, camera 0, beep, barcode image, an empty prompt and dev_type 3 as an extra.
     */
    public void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());


        integrator.setCaptureActivity(VMyCam1214CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                .addExtra("dev_type", 3)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIn) {

        // Non-OK results, and OK scans without text, return before super.onActivityResult, so the
        // base class sees only the remaining OK results.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult dataOut = IntentIntegrator.parseActivityResult(requestCode, resultCode, dataIn);
            if (dataOut == null || dataOut.getContents() == null) {
                return;
            }
            String dataStr = dataOut.getContents();
            // The scanned text is handled by a new QrScanHandler, with this activity passed as the
            // context.
            new QrScanHandler().handleScanResult(this, dataStr);
        }

        super.onActivityResult(requestCode, resultCode, dataIn);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The 4G, normal, NVR and share-data buttons all start the same permission-gated scan. The
     * add-mode button opens ChooseAddDevMethod2Activity for the bluetooth and voice methods, and
     * any id not listed is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id__add_unline_dev:
                //离线设备
                InitDeviceActivity.start(this, 2);
                break;
            case R.id.id__add_4G_dev:
                //4G扫码
                checkCameraPermissionAndScan();

                break;
            case R.id.id__add_normal_dev:
            case R.id.id__add_nvr_dev:
            case R.id.id__add_share_data:
                checkCameraPermissionAndScan();
                break;
            case R.id.id__add_local_search:
                VMyCam1214SearchLocalDevActivity.launch(getActivity(), true);
                break;
            case R.id.id__btn_add_mode:
                ChooseAddDevMethod2Activity.start(this);
                break;
        }
    }


    /**
     * Same BLE name adapter as in ChooseAddDevMethod2Activity: the device name as text, plus a
     * child click on the pair button.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_blue_dev);
        }

        @Override
        public void convert(BaseViewHolder helper, BluetoothLeDevice item) {
            helper.setText(R.id.tv_dev_name, item.getName());
            helper.addOnClickListener(R.id.btn_pair);
        }


    }


}
