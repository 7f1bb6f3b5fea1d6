/*
 * Builds a dialog with a text input field and one or two buttons, checking the entered text before
 * handing it on. Builder collects the title, messages, hint, input type, button texts and
 * listeners, and create inflates dialog_edit_layout, fills it and connects the buttons. When only
 * one button text is set, the separate oneButton view is used instead of the paired one. When the
 * negative button has a listener, its click checks the text against the input type and shows a
 * Toast and stops on the first failure. If the checks pass, it hands the text to the
 * EditPostListener and then calls the button listener.
 */
package com.renrora.incubator.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrorex.house.R;
import com.renrora.incubator.requestcheck.EmailCheck;
import com.renrora.incubator.requestcheck.PhoneCheck;

/**
 * 自定义输入框
 */
public class EditDialog extends BaseDialog {
    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog(Context mContext, int theme) {
        super(mContext, theme);
    }

    protected EditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    Context context;

    /**
     * Every setter returns the builder so calls can be chained. Nothing is read until create, so
     * the setters may be called in any order before it.
     */
    public static class Builder {
        private String messageLeft;
        private String messageRight;
        private String title;
        private EditPostListener editPostListener;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private String hint;
        private Context context;
        /**
         * Defaults to numeric input, so without setEditType the negative-button check requires an
         * integer.
         */
        private int inputType = InputType.TYPE_CLASS_NUMBER;

        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessageLeft(String message) {
            this.messageLeft = message;
            return this;
        }

        public Builder setMessageRight(String message) {
            this.messageRight = message;
            return this;
        }

        /**
         * The int overloads look up a string resource id through the builder's context.
         */
        public Builder setMessageLeft(int message) {
            this.messageLeft = (String) context.getText(message);
            return this;
        }

        public Builder setMessageRight(int message) {
            this.messageRight = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setEditTextHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Takes InputType flags. The number and phone checks compare the whole value for equality,
         * while the email check compares only the variation bits.
         */
        public Builder setEditType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setEditPostListener(EditPostListener listener) {
            this.editPostListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public EditDialog create() {
            return create(R.style.BaseDialog);
        }

        public EditDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the click handlers created below can pass this dialog to listeners
            // or dismiss it.
            final EditDialog dialog = new EditDialog(context, style);


            // Inflated without a parent, so the LayoutParams on the next line set full width and
            // wrapped height.
            View layout = inflater.inflate(R.layout.dialog_edit_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Both title and line_title get the text and are made visible only for a non-empty
            // title. Otherwise they keep the visibility the layout declares.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
                ((TextView) layout.findViewById(R.id.line_title)).setText(title);
                layout.findViewById(R.id.title).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.line_title).setVisibility(View.VISIBLE);
            }
            TextView positiveButton;
            TextView negativeButton;
            TextView oneButton;
            positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
            negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
            oneButton = (TextView) layout.findViewById(R.id.oneButton);
            final EditText editMessage = ((EditText) layout.findViewById(R.id.edit_message));
            // Input type and hint are applied before the buttons are connected. A null hint leaves
            // the hint empty.
            editMessage.setInputType(inputType);
            editMessage.setHint(hint);
            // With only a positive text, the paired positiveButton is hidden and oneButton takes
            // its place. With both texts the paired views are used.
            if (positiveButtonText != null) {
                if (negativeButtonText == null) {
                    positiveButton.setVisibility(View.GONE);
                    positiveButton = oneButton;
                }
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveButtonText);
                // Without a listener a click only dismisses the dialog. With one, the listener
                // gets BUTTON_POSITIVE and the dialog stays open unless the listener dismisses it.
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(
                                    dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                // Same single-button swap as the positive side. When both texts are null neither
                // swap happens, and the whole button row is hidden further down.
                if (positiveButtonText == null) {
                    negativeButton.setVisibility(View.GONE);
                    negativeButton = oneButton;
                }
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeButtonText);

                // Validation runs only here, when a negative text has a listener. Each failed
                // check shows a Toast and returns, so the listener is not called and the dialog
                // stays open.
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editMessage != null) {
                                String edittext = editMessage.getEditableText().toString();
                                // Empty text is rejected first, so the later checks never see an
                                // empty string.
                                if (TextUtils.isEmpty(edittext)) {
                                    Toast.makeText(context, "请输入内容", Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    // This check needs exact equality, so TYPE_CLASS_NUMBER
                                    // combined with a decimal flag skips it. parseInt also rejects
                                    // values outside int range: "2147483648" fails and shows the
                                    // Toast, while "-12" passes.
                                    if (inputType == InputType.TYPE_CLASS_NUMBER) {
                                        try {
                                            Integer.parseInt(edittext);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请输入数字", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                    if (inputType == InputType.TYPE_CLASS_PHONE) {
                                        try {
                                            // PhoneCheck reports a problem through a non-null
                                            // getCheckInfo, which becomes the Toast text. An
                                            // exception during the check shows the general phone
                                            // message instead.
                                            PhoneCheck phoneCheck = new PhoneCheck(edittext);
                                            if (phoneCheck.getCheckInfo() != null) {
                                                Toast.makeText(context, phoneCheck.getCheckInfo(), Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请输入正确的电话号码", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                    // Variation test: the email check runs when the variation bits
                                    // of inputType hold this value, with or without a class such
                                    // as TYPE_CLASS_TEXT.
                                    if ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                                        try {
                                            // Same pattern as the phone check, using EmailCheck
                                            // and its own fallback message.
                                            EmailCheck emailCheck = new EmailCheck(edittext);
                                            if (emailCheck.getCheckInfo() != null) {
                                                Toast.makeText(context, emailCheck.getCheckInfo(), Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(context, "请输入正确的邮箱", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                    // The text is passed on only after every applicable check has
                                    // succeeded, and before the button listener runs.
                                    if (editPostListener != null)
                                        editPostListener.postEdittext(edittext);
                                }
                            }
                            // Reached only when no check returned early.
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            // When neither button text was set, the whole layout_btn row is hidden.
            if (negativeButtonText == null && positiveButtonText == null) {
                layout.findViewById(R.id.layout_btn).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.layout_btn).setVisibility(View.VISIBLE);
            }
            // The left message takes precedence. The right message is set only together with a
            // left one, and contentView replaces the message area's children only when no left
            // message was given.
            if (messageLeft != null) {
                ((TextView) layout.findViewById(R.id.message_left)).setText(messageLeft);
                if (messageRight != null) {
                    ((TextView) layout.findViewById(R.id.message_right)).setText(messageRight);
                }
            } else {
                if (contentView != null) {
                    ((LinearLayout) layout.findViewById(R.id.layout_message)).removeAllViews();
                    ((LinearLayout) layout.findViewById(R.id.layout_message))
                            .addView(contentView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The layout, already added through addContentView, is set as the whole content once
            // all its views are filled in.
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Called with the text from the input field once the negative button's checks have passed.
     */
    public interface EditPostListener {
        public void postEdittext(String text);
    }


}
