/*
 * Shows one modal AlertDialog at a time and keeps it in a single static field. Every showMsg
 * variant passes its arguments to show, which closes any previous dialog, then builds, stores and
 * shows the new one. Once the dialog is visible, button clicks go to the caller's listeners, so a
 * button press does not close the dialog by itself. Callers close it with dismiss, and the
 * dialog's dismiss listener clears the stored reference.
 */
package com.ixvanor.seeeasyf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 提示窗口：同一时间只显示一个，按钮的点击由调用者处理（一般最后调用 dismiss）
 */
public class ShowLoadWindowUtil {
    /**
     * Holds the dialog currently shown by this class, or null; each new show replaces it.
     */
    private static AlertDialog mDialog;

    /**
     * Does nothing when no dialog is stored; otherwise closes it if it is still visible and clears
     * the reference either way, so repeated calls have no further effect.
     */
    public static void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /** 一个按钮的说明窗口 */
    public static void showMsg(Activity activity, String title, String msg, boolean cancelable,
                               String sureText, View.OnClickListener sureListener) {
        show(activity, title, msg, null, cancelable, null, null, sureText, sureListener);
    }

    /** 取消、确定两个按钮 */
    public static void showMsgCS(Activity activity, String title, String msg, boolean cancelable,
                                 String cancelText, View.OnClickListener cancelListener,
                                 String sureText, View.OnClickListener sureListener) {
        show(activity, title, msg, null, cancelable, cancelText, cancelListener, sureText, sureListener);
    }

    /** 带输入框，text 为初始内容 */
    public static void showMsgEditCS(Activity activity, String title, String text, boolean cancelable, TextWatcher watcher,
                                     String cancelText, View.OnClickListener cancelListener,
                                     String sureText, View.OnClickListener sureListener) {
        // The caller gets no handle on this field; typed text reaches it only through the
        // TextWatcher.
        EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(text);
        // Puts the cursor after the initial text so typing appends to it.
        editText.setSelection(editText.getText().length());
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        show(activity, title, null, editText, cancelable, cancelText, cancelListener, sureText, sureListener);
    }

    private static void show(Activity activity, String title, String msg, View view, boolean cancelable,
                             String cancelText, final View.OnClickListener cancelListener,
                             String sureText, final View.OnClickListener sureListener) {
        // Nothing is shown, and any previous dialog stays open, when the activity is null or
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes the previous dialog before the new one is stored, so at most one is open.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable);
        if (msg != null) {
            builder.setMessage(msg);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (cancelText != null) {
            // The buttons are registered with null listeners only so that they exist; their real
            // click handlers are attached in onShow.
            builder.setNegativeButton(cancelText, null);
        }
        if (sureText != null) {
            builder.setPositiveButton(sureText, null);
        }
        final AlertDialog dialog = builder.create();
        // The buttons are only fetched once the dialog is shown, so the handlers are attached
        // here. Replacing a button's own click listener also stops the dialog from closing
        // automatically when that button is pressed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // 按钮点击交给调用者，窗口是否关闭由调用者决定
                setClick(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelListener);
                setClick(dialog.getButton(AlertDialog.BUTTON_POSITIVE), sureListener);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the field only if it still points to this dialog, so a late dismiss of an
                // older dialog cannot drop the reference to a newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }

    /**
     * With no caller listener, a click just closes the dialog through dismiss; with a listener,
     * closing is left to that listener.
     */
    private static void setClick(Button button, final View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
