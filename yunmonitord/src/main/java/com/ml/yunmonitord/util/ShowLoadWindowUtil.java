/*
 * Builds and shows alert dialogs with up to three buttons, keeping at most one on screen through
 * the static mDialog. Every public method funnels into the eleven-argument show. It dismisses the
 * previous dialog, builds the new one and, once the dialog is shown, replaces each button's
 * handler with the caller's listener. Those handlers bypass the builder's auto-dismiss. A button
 * with a listener therefore leaves the dialog open until the caller calls dismiss, while a button
 * without one closes it.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * 提示窗口：同一时间只显示一个，按钮的点击由调用者处理（一般最后调用 dismiss）
 */
public class ShowLoadWindowUtil {
    /**
     * The dialog currently tracked, or null. Both dismiss and the dialog's own dismiss callback
     * clear it.
     */
    private static AlertDialog mDialog;

    public static void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so the next show starts fresh.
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

    /** 没有标题的取消、确定窗口 */
    public static void showMsgCSTitleNo(Activity activity, String msg, boolean cancelable,
                                        String cancelText, View.OnClickListener cancelListener,
                                        String sureText, View.OnClickListener sureListener) {
        show(activity, null, msg, null, cancelable, cancelText, cancelListener, sureText, sureListener);
    }

    /** 截图预览：图片下面三个按钮（删除、分享、取消） */
    public static void showDialogScreenCaptureDSC(Activity activity, boolean cancelable, String imgPath,
                                                  String deleteText, View.OnClickListener deleteListener,
                                                  String shareText, View.OnClickListener shareListener,
                                                  String cancelText, View.OnClickListener cancelListener) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        // The bitmap is decoded at full size on the calling thread. decodeFile returns null for a
        // missing or unreadable path, which leaves the image empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        // Delete goes to the negative button, share to the positive button and cancel to the
        // neutral one.
        show(activity, null, null, imageView, cancelable, deleteText, deleteListener, shareText, shareListener,
                cancelText, cancelListener);
    }

    /** 个人信息保护指引：正文三段，中间两段可点开用户协议、隐私政策；拒绝、同意两个按钮 */
    public static void showDialogInfoProtectionGuidelines(Activity activity, boolean cancelable,
                                                          String note1, String note2, String note3,
                                                          final View.OnClickListener agreementListener,
                                                          final View.OnClickListener privacyListener,
                                                          String refuseText, View.OnClickListener refuseListener,
                                                          String agreeText, View.OnClickListener agreeListener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dip2px(activity, 20);
        layout.setPadding(padding, padding, padding, 0);
        String[] notes = {note1, note2, note3};
        // Runs parallel to notes: the first paragraph has no link, the second opens the agreement
        // and the third the privacy policy.
        View.OnClickListener[] links = {null, agreementListener, privacyListener};
        for (int i = 0; i < notes.length; i++) {
            TextView textView = new TextView(activity);
            textView.setText(notes[i]);
            if (links[i] != null) {
                textView.setOnClickListener(links[i]);
            }
            layout.addView(textView);
        }
        show(activity, null, null, layout, cancelable, refuseText, refuseListener, agreeText, agreeListener);
    }

    /** 选择照片：拍照、相册、取消 */
    public static void showLoadDialogPhoto(float dimAmount, Activity activity, View.OnClickListener cameraListener,
                                           View.OnClickListener albumListener, View.OnClickListener cancelListener) {
        // Camera goes to the negative button, album to the positive button and cancel to the
        // neutral one. This dialog is always cancelable.
        show(activity, null, null, null, true, activity.getString(R.string.take_photo), cameraListener,
                activity.getString(R.string.album), albumListener, activity.getString(R.string.cancle), cancelListener);
        if (mDialog != null && mDialog.getWindow() != null) {
            // dimAmount runs from 0 for no dimming to 1 for a fully dark background behind the
            // dialog.
            mDialog.getWindow().setDimAmount(dimAmount);
        }
    }

    /** 带输入框，text 为初始内容 */
    public static void showMsgEditCS(Activity activity, String title, String text, boolean cancelable, TextWatcher watcher,
                                     String cancelText, View.OnClickListener cancelListener,
                                     String sureText, View.OnClickListener sureListener) {
        EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(text);
        // Puts the cursor after the initial text, so typing appends to it.
        editText.setSelection(editText.getText().length());
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        show(activity, title, null, editText, cancelable, cancelText, cancelListener, sureText, sureListener);
    }

    private static void show(Activity activity, String title, String msg, View view, boolean cancelable,
                             String cancelText, final View.OnClickListener cancelListener,
                             String sureText, final View.OnClickListener sureListener) {
        show(activity, title, msg, view, cancelable, cancelText, cancelListener, sureText, sureListener, null, null);
    }

    private static void show(Activity activity, String title, String msg, View view, boolean cancelable,
                             String cancelText, final View.OnClickListener cancelListener,
                             String sureText, final View.OnClickListener sureListener,
                             String neutralText, final View.OnClickListener neutralListener) {
        // A null or finishing activity gets no dialog, and any previous dialog is left as it was.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any earlier dialog first, so only one is on screen.
        dismiss();
        // A null title leaves the dialog without a title area.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable);
        if (msg != null) {
            builder.setMessage(msg);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (cancelText != null) {
            // The listener is null here because the real handler is attached in onShow. A builder
            // listener would close the dialog after every click.
            builder.setNegativeButton(cancelText, null);
        }
        if (sureText != null) {
            builder.setPositiveButton(sureText, null);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // 按钮点击交给调用者，窗口是否关闭由调用者决定
                setClick(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelListener);
                setClick(dialog.getButton(AlertDialog.BUTTON_POSITIVE), sureListener);
                setClick(dialog.getButton(AlertDialog.BUTTON_NEUTRAL), neutralListener);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The dismiss callback can arrive after a newer dialog has replaced this one. The
                // field is cleared only if it still points to this dialog.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }

    private static void setClick(Button button, final View.OnClickListener listener) {
        // getButton returns null for a button that was given no text.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The caller must call dismiss itself if the dialog should close.
                    listener.onClick(v);
                } else {
                    // Without a caller listener, the click closes whatever dialog the shared field
                    // currently holds.
                    dismiss();
                }
            }
        });
    }
}
