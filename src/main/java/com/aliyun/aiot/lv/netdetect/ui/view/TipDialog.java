/*
 * Configures an AppCompat AlertDialog through chainable setters, where the message and button
 * texts are string resource ids and the title is always set. The defaults are an idle-description
 * message and the platform OK and Cancel texts. The positive button passes true to its callback.
 * The negative button is added only while negativeVisible is true and passes false. A non-zero
 * positive colour resource is applied to the button after the dialog is shown.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * 诊断页的提示框：确定回调 true，取消回调 false
 */
public class TipDialog {

    public interface Callback {
        void onResult(boolean enable);
    }

    public static class Builder {
        private final Context context;
        /**
         * This is a string resource id. Its default means a builder that never calls setMessage
         * still shows text.
         */
        private int message = R.string.lv_task_idle_desc;
        private int positiveText = android.R.string.ok;
        private int negativeText = android.R.string.cancel;
        /**
         * This is a colour resource id, not a colour. The default 0 keeps the theme colour.
         */
        private int positiveColor;
        private boolean cancelable = true;
        /**
         * When false, only the positive button exists. If cancelable is also false, that button is
         * the only way to close the dialog.
         */
        private boolean negativeVisible = true;
        private Callback positiveCallback;
        private Callback negativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveColor(int colorRes) {
            this.positiveColor = colorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeVisible(boolean negativeVisible) {
            this.negativeVisible = negativeVisible;
            return this;
        }

        public Builder setPositiveCallback(Callback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder setNegativeCallback(Callback callback) {
            this.negativeCallback = callback;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.lv_task_hint)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, (DialogInterface dialog, int which) -> {
                        // A null positive callback is skipped, and the button still dismisses the
                        // dialog.
                        if (positiveCallback != null) {
                            positiveCallback.onResult(true);
                        }
                    });
            if (negativeVisible) {
                builder.setNegativeButton(negativeText, (DialogInterface dialog, int which) -> {
                    // A null negative callback is skipped in the same way.
                    if (negativeCallback != null) {
                        negativeCallback.onResult(false);
                    }
                });
            }
            AlertDialog dialog = builder.show();
            // The colour is applied after show because getButton returns the button only once the
            // dialog exists.
            if (positiveColor != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, positiveColor));
            }
            return dialog;
        }
    }
}
