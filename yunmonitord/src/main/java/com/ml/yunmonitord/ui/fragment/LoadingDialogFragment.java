/*
 * Shows a non-cancelable loading message on a transparent background, with an optional title and
 * an optional timeout. The setters store their values and update the views only while those views
 * exist, and onViewCreated applies whatever was stored. The timeout runnable is posted on the main
 * looper in onViewCreated and removed in onDestroyView, so it cannot fire for a destroyed view.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * 加载中对话框。eventTag 标记是哪个请求打开的，只有同一个 eventTag 才能关闭它（见 BaseActivity）；
 * countdown 大于 0 时到时自动关闭。
 */
public class LoadingDialogFragment extends BaseDialogFragment {
    public static final String TAG = "LoadingDialogFragment";
    private String text = "";
    private int eventTag;
    private boolean showTitle;
    private int countdown;
    private TextView textTv;
    private View titleTv;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissAllowingStateLoss();
        }
    };

    /**
     * The eventTag is stored together with the text, so each new message also replaces the tag
     * that getEventTag reports.
     */
    public void setText(String text, int eventTag) {
        this.text = text;
        this.eventTag = eventTag;
        if (textTv != null) {
            textTv.setText(text);
        }
    }

    public void setFlag(boolean showTitle) {
        this.showTitle = showTitle;
        if (titleTv != null) {
            titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param second 秒，0 表示不自动关闭
     */
    public void setCountdown(int second) {
        // Read only in onViewCreated, so a value set after the view exists takes effect only if
        // the view is created again.
        this.countdown = second;
    }

    public int getEventTag() {
        return eventTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {
        setCancelable(false);
        setTransparentBg(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textTv = view.findViewById(R.id.loading_dialog_text);
        titleTv = view.findViewById(R.id.loading_dialog_title);
        textTv.setText(text);
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Removing the callback first keeps a recreated view from leaving two timeouts pending.
        handler.removeCallbacks(timeout);
        if (countdown > 0) {
            // Converts seconds to milliseconds as a long; for example, 5 gives 5000 ms.
            handler.postDelayed(timeout, countdown * 1000L);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timeout);
        // After this, setText and setFlag only store their values until a new view is created.
        textTv = null;
        titleTv = null;
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }
}
