package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

/**
 * Progress dialog with a message; a download shows its percentage on a bar. The back key cancels
 * it and runs the cancel action.
 */
public class ProgressDialogHelper extends Dialog {
    private final TextView messageText;
    private final ProgressBar progressBar;

    public ProgressDialogHelper(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        messageText = findViewById(R.id.tv_progress_message);
        progressBar = findViewById(R.id.pb_progress_percent);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /** Shows the bar at this percentage (0..100). */
    public void setProgress(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
    }

    public void setCancelListener(Runnable cancelAction) {
        setOnCancelListener(dialog -> cancelAction.run());
    }
}
