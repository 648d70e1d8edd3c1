package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import top.kdzn.vmycam.android.R;

/** Spinner with a short text shown while a device or cloud request runs. */
public class LoadingDialog extends Dialog {
    private final TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        messageText = findViewById(R.id.tv_loading_message);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(@StringRes int message) {
        messageText.setText(message);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
