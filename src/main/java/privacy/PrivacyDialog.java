package privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

/**
 * The privacy consent asked on the first start: the policy text, a link to the full policy, and
 * Decline / Agree. It cannot be cancelled; each button closes it and tells the listener.
 */
public class PrivacyDialog {

    public interface PrivacyDialogListener {
        void onAgree();

        void onDecline();

        void onPolicyClick();
    }

    public static AlertDialog show(Activity activity, String policyText, PrivacyDialogListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.vmycam1214_dialog_privacy, null);
        ((TextView) view.findViewById(R.id.id__privacy_content)).setText(policyText);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();

        view.findViewById(R.id.id__privacy_policy_link).setOnClickListener(v -> listener.onPolicyClick());
        view.findViewById(R.id.id__privacy_decline).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDecline();
        });
        view.findViewById(R.id.id__privacy_agree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        dialog.show();
        return dialog;
    }
}
