package app.camera.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galnozo.android.json.VMyCam1214PrePoint;

import app.ui.binding.AddPresetDialogBinding;

/**
 * Dialog to add a PTZ preset (pick a free serial number, enter a name) or to rename one (its
 * number fixed); shows the snapshot taken for it.
 */
public class ListChoiceDialog extends Dialog {
    private final Activity activity;
    private final AddPresetDialogBinding binding;
    private String[] serialNumbers = new String[0];
    private OnConfirmListener onConfirmListener;

    public ListChoiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = AddPresetDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.etPresetNum.setOnClickListener(v -> chooseSerialNumber());
        binding.ivClear.setOnClickListener(v -> binding.etPresetTitle.setText(""));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(binding.etPresetNum.getText().toString(),
                        binding.etPresetTitle.getText().toString());
            }
            dismiss();
        });
    }

    public void setSerialNumbers(String[] serialNumbers) {
        this.serialNumbers = serialNumbers;
        if (serialNumbers.length > 0) {
            binding.etPresetNum.setText(serialNumbers[0]);
        }
    }

    /** Rename mode: the preset's number is fixed and its name shown for editing. */
    public void setModifyMode(boolean modify, VMyCam1214PrePoint prePoint) {
        binding.etPresetNum.setEnabled(!modify);
        binding.etPresetNum.setText(String.valueOf(prePoint.getSerNum()));
        binding.etPresetTitle.setText(prePoint.getTitle());
        if (prePoint.getImagePath() != null) {
            showSnapshot(prePoint.getImagePath());
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void showSnapshot(String path) {
        binding.ivPresetImg.post(() -> {
            binding.ivPresetImg.setImageBitmap(BitmapFactory.decodeFile(path));
            binding.ivPresetImg.setVisibility(View.VISIBLE);
        });
    }

    private void chooseSerialNumber() {
        new AlertDialog.Builder(activity)
                .setItems(serialNumbers, (dialog, which) -> binding.etPresetNum.setText(serialNumbers[which]))
                .show();
    }

    public interface OnConfirmListener {
        void onConfirm(String serNum, String title);
    }
}
