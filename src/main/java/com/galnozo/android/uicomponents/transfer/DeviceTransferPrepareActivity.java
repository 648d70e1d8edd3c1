/*
 * Shows the intro screen before a device transfer. The layout comes from TransferPrepareBinding in
 * createContentView. The next button opens DeviceTransferActivity for the same node and closes
 * this screen, so going back does not return here.
 */
package com.galnozo.android.uicomponents.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.ui.binding.TransferPrepareBinding;

public class DeviceTransferPrepareActivity extends VMyCam1214WithBackActivity {
    public VMyCam1214PlayNode playNode;
    public TransferPrepareBinding viewBinding;

    public DeviceTransferPrepareActivity() {
    }

    /**
     * 点击了下一步，启动设备转移界面。
     */
    private void onStartClicked(View view) {
        // Finishing after the launch keeps this step out of the back stack.
        com.galnozo.android.uicomponents.transfer.DeviceTransferActivity.launch(this, this.playNode);
        this.finish();
    }

    /**
     * 启动设备转让准备界面。
     */
    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, DeviceTransferPrepareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        // viewBinding is set here and used in bindButterKnife, so this must run first.
        viewBinding = TransferPrepareBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public int getLayoutResId() {
        // No layout id is given, because the content comes from createContentView.
        return 0;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        this.playNode = (VMyCam1214PlayNode)intent.getSerializableExtra("node");
        // Returns false when the "node" extra is missing.
        return this.playNode != null && super.checkIntent(intent);
    }

    @Override
    public void bindButterKnife(Bundle bundle) {
        super.bindButterKnife(bundle);
        viewBinding.nextButton.setOnClickListener(this::onStartClicked);
    }
}
