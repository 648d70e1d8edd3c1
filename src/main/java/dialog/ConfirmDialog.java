package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import top.kdzn.vmycam.android.R;

/**
 * Message dialog with a confirm button and, unless hidden, a cancel button. A forced dialog
 * (e.g. a required update) cannot be cancelled and stays open after confirm.
 */
public class ConfirmDialog extends DialogFragment {
    private String title;
    private String message;
    private boolean showCancel = true;
    private boolean force;
    private boolean canceledOnTouchOutside = true;
    private ConfirmDialogListener listener;

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        TextView titleText = view.findViewById(R.id.tv_confirm_title);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        ((TextView) view.findViewById(R.id.tv_confirm_message)).setText(message);
        View cancelButton = view.findViewById(R.id.btn_confirm_cancel);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        view.findViewById(R.id.btn_confirm_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            if (!force) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside && !force);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public static class ConfirmDialogBuilder {
        private String title;
        private String message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean force;
        private boolean showCancel = true;

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ConfirmDialogBuilder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public ConfirmDialogBuilder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.showCancel = showCancel;
            dialog.force = force;
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            dialog.setCancelable(cancelable && !force);
            return dialog;
        }
    }
}
