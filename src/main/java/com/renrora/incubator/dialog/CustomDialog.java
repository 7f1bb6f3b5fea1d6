/*
 * The Builder collects text and listeners. create inflates dialog_normal_layout into a new dialog
 * with the BaseDialog style, hides an empty title or message, and wires each button to its
 * listener. Nothing is shown here; the caller shows the returned dialog. Each create call builds a
 * fresh dialog from the Builder's current values, so one Builder can make several dialogs.
 */
package com.renrora.incubator.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrorex.house.R;

/**
 * 提示框: a title, a message and up to two buttons, built by its Builder.
 */
public class CustomDialog extends BaseDialog {

    /**
     * Takes a style resource; the Builder passes R.style.BaseDialog.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource right away, using the Builder's context.
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null text hides the button, but an empty string still shows it, unlike the title and
         * the message.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.BaseDialog);
            // Inflated with a null parent because the view becomes the dialog's content only
            // afterwards.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_normal_layout, null);
            TextView titleView = (TextView) layout.findViewById(R.id.title);
            titleView.setText(title);
            // Title and message are hidden when null or empty, so a message-only dialog shows no
            // blank title row.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView messageView = (TextView) layout.findViewById(R.id.message);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            // which is the DialogInterface button constant passed on to the listener, so one
            // listener can serve both buttons.
            bind(dialog, (TextView) layout.findViewById(R.id.positiveButton), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) layout.findViewById(R.id.negativeButton), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * A button shows only with a text; with no listener it just closes the dialog.
         */
        private void bind(final CustomDialog dialog, TextView button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog stays open; the listener must call dismiss itself
                    // if the dialog should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
