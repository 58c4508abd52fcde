/*
 * Collects the message, button texts, a colour and two listeners in a mutable builder, and turns
 * them into an AppCompat AlertDialog when show is called. Both buttons are always added: confirm
 * reports true to its listener and cancel reports false to its own. The title string resource is
 * added only while titleVisible is true. The setters return void, so calls cannot be chained, and
 * changes made after show do not reach the dialog already shown.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * 设备诊断页的提示框：确定回调 true，取消回调 false
 */
public class TaskDialog {

    public interface OnClickListener {
        void onClick(boolean confirm);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private boolean titleVisible = true;
        private boolean cancelable = true;
        private int confirmText = android.R.string.ok;
        private int cancelText = android.R.string.cancel;
        /**
         * This holds a colour resource id, not a colour value. The default 0 leaves the button in
         * the theme's colour.
         */
        private int confirmTextColor;
        private OnClickListener onConfirmListener;
        private OnClickListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The string is resolved right away, so the builder's context must be able to load this
         * resource at call time.
         */
        public void setMessageRes(int message) {
            this.message = context.getString(message);
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setConfirmText(int confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(int cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmTextColor(int colorRes) {
            this.confirmTextColor = colorRes;
        }

        public void setOnConfirmListener(OnClickListener listener) {
            this.onConfirmListener = listener;
        }

        public void setOnCancelListener(OnClickListener listener) {
            this.onCancelListener = listener;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, (DialogInterface dialog, int which) -> {
                        // With no listener the click does nothing more, and AlertDialog's button
                        // still dismisses the dialog.
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(true);
                        }
                    })
                    .setNegativeButton(cancelText, (DialogInterface dialog, int which) -> {
                        // A null cancel listener is skipped in the same way, and the dialog still
                        // closes.
                        if (onCancelListener != null) {
                            onCancelListener.onClick(false);
                        }
                    });
            if (titleVisible) {
                builder.setTitle(R.string.lv_task_hint);
            }
            // getButton only returns a button once the dialog has been shown. The colour is
            // therefore applied to the shown dialog rather than set on the builder.
            AlertDialog dialog = builder.show();
            // Zero means no colour was set. Any other value is resolved through ContextCompat, so
            // an invalid resource id throws when show runs.
            if (confirmTextColor != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, confirmTextColor));
            }
            return dialog;
        }
    }
}
