package dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.StringRes;

/** Plain message alert: message, buttons, show. */
public class DialogHelper {

    public static class AlertBuilder extends AlertDialog.Builder {
        public AlertBuilder(Context context) {
            super(context);
        }

        public AlertBuilder setMessageRes(@StringRes int message) {
            setMessage(message);
            return this;
        }
    }
}
