/*
 * Builds a dark panel with a spinner and a message line in code. A main-thread handler runs the
 * countdown: show posts a tick one second later, and each tick lowers count, refreshes the text
 * and posts again until count reaches zero. count is shared by the ticks and showText.
 */
package com.ixvanor.seeeasyf.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 直连设备页面的加载框。type 大于 0 时为倒计时秒数：文字后显示剩余秒数，到 0 自动关闭并回调 dismiss()；
 * type 为 0 时一直转圈，直到调用 dismiss()。被返回键取消时也回调 dismiss()。
 */
public class LoadDialog extends Dialog {
    public interface LoadDialogListener {
        void dismiss();
    }

    private String message;
    private int count;
    private TextView textView;
    private LoadDialogListener dialogListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            count--;
            // With type 3, the text reads "(3)", then "(2)" and "(1)", and the third tick closes
            // the dialog about three seconds after show.
            if (count <= 0) {
                // The base dismiss is used because this tick was not posted again, so there is
                // nothing to remove.
                LoadDialog.super.dismiss();
                if (dialogListener != null) dialogListener.dismiss();
            } else {
                showText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public LoadDialog(Context context, String message, int type) {
        super(context);
        this.message = message;
        this.count = type;
        setOnCancelListener(dialog -> {
            // Stopping the ticks first keeps a pending one from firing after the cancel.
            cancelCount();
            if (dialogListener != null) dialogListener.dismiss();
        });
    }

    public void setDialogListener(LoadDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, pad / 2, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // onCreate runs during the first show, so the first text already shows the full count.
        showText();
    }

    private void showText() {
        if (textView != null) {
            // When count is 0, as with type 0 or after the countdown, the message is shown without
            // brackets.
            textView.setText(count > 0 ? message + "(" + count + ")" : message);
        }
    }

    @Override
    public void show() {
        super.show();
        // Removing the tick first stops a repeated show from running two countdowns at once. count
        // is not reset, so showing again resumes from the seconds left.
        handler.removeCallbacks(countRunnable);
        if (count > 0) {
            handler.postDelayed(countRunnable, 1000);
        }
    }

    /**
     * 停止倒计时（不关闭）
     */
    public void cancelCount() {
        handler.removeCallbacks(countRunnable);
    }

    @Override
    public void dismiss() {
        // A direct dismiss does not notify the listener; only the countdown end and a cancel call
        // dialogListener.
        cancelCount();
        super.dismiss();
    }
}
