/*
 * Builds and shows a titled dialog with an optional message and up to two buttons, using a custom
 * layout. The Builder collects text and click listeners through chained setters. create() inflates
 * the layout and hides any part whose text is missing. It then wires the button clicks to the
 * listeners, passing the dialog as their first argument, and shows the dialog before returning it.
 * The window title bar is always turned off, so the title appears only through the layout's own
 * text view.
 */
package app.camera.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context) {
        super(context);
        // Must run before any content is set on the window, which is why it sits in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * All fields are public and are read only by create(), so values set after create() have no
     * effect on a dialog already built.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;


        public Builder(Context context) {
            this.context = context;
        }

        public CustomAlertDialog create() {
            // Each call builds and shows a new dialog; calling create() twice shows two.
            final CustomAlertDialog dialog = new CustomAlertDialog(context,R.style.vmcstl1214_mydialog);
            // Touches outside the dialog don't cancel it; the back key still can, since cancelable
            // is left at its default.
            dialog.setCanceledOnTouchOutside(false);
            View layout = View.inflate(context, R.layout.vmycam1214_mydialog2, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.id__title)).setText(title);
            // set the message
            if (!TextUtils.isEmpty(message)) {
                ((RelativeLayout) layout.findViewById(R.id.id__center))
                        .setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.id__message))
                        .setText(message);
            } else {
                // if no message is provided
                // hide the message area
                ((RelativeLayout) layout.findViewById(R.id.id__center))
                        .setVisibility(View.GONE);
            }

            // A null text hides the button, but an empty string keeps it visible with no label,
            // unlike the message, which is hidden when empty too.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.id__positiveButton))
                        .setText(positiveText);
                // With text but no listener, the positive button shows yet does nothing on click,
                // not even dismiss; a listener given here must dismiss the dialog itself if it
                // should close.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.id__positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no positive button text is provided
                // hide the button
                layout.findViewById(R.id.id__positiveButton)
                        .setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.id__negativeButton))
                        .setText(negativeText);
                ((Button) layout.findViewById(R.id.id__negativeButton))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the positive button, a missing negative listener falls
                                // back to closing the dialog.
                                if (negativeListener != null) {
                                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
            } else {
                // if no negative button text is provided
                // hide the button
                layout.findViewById(R.id.id__negativeButton)
                        .setVisibility(View.GONE);
            }
            // When exactly one button remains visible it gets the single-button background; with
            // both or neither, the layout's own backgrounds stay.
            if (positiveText == null && negativeText != null) {
                ((Button) layout.findViewById(R.id.id__negativeButton))
                        .setBackgroundResource(R.drawable.vmycam1214_alertdialog_btn3);
            } else if (positiveText != null && negativeText == null) {
                ((Button) layout.findViewById(R.id.id__positiveButton))
                        .setBackgroundResource(R.drawable.vmycam1214_alertdialog_btn3);
            }
            dialog.setContentView(layout);
            // show() is called here, so callers get an already visible dialog and need not show it
            // again.
            dialog.show();
            return dialog;
        }

        public Builder setTitle(int title) {
            // getText returns a CharSequence, so the cast holds only when the string resource
            // carries no styling spans.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(int negativeTextId, OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeTextId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveTextId, OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveTextId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
