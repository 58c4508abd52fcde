/*
 * Builds a black video frame in code: a full-size TextureView with a centered spinner and a
 * centered retry symbol on top, both hidden until the show methods are called. Tapping the retry
 * symbol hides it and asks the listener to refresh the video.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 云录像播放窗口（VideoPlayHelper3 使用）：画面、缓冲进度圈和“点击重试”。
 */
public class PlayLayout extends FrameLayout implements View.OnClickListener {
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();
    }

    private TextureView textureView;
    private ProgressBar progressBar;
    private TextView reset;
    private PlayLayoutListener listener;

    public PlayLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so the children are created
        // exactly once.
        this(context, null);
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Opaque black, so any area the texture does not cover shows black.
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        // The texture is added first; in a FrameLayout later children draw above it.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset = new TextView(context);
        reset.setText("↻");
        reset.setTextColor(0xFFFFFFFF);
        reset.setTextSize(30);
        reset.setVisibility(GONE);
        reset.setOnClickListener(this);
        // Added after the spinner, so it draws over it if both are visible.
        addView(reset, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setClick(PlayLayoutListener listener) {
        this.listener = listener;
    }

    public void showProgressbar() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        progressBar.setVisibility(GONE);
    }

    public void showReset() {
        reset.setVisibility(VISIBLE);
    }

    public void hideReset() {
        reset.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // The symbol is hidden before the callback, so the listener can show it again on a new
        // failure; with no listener the tap only hides it.
        if (v == reset) {
            hideReset();
            if (listener != null) listener.PlayLayoutRefreshVideo();
        }
    }
}
