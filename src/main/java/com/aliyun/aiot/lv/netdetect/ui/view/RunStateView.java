/*
 * Builds a centred vertical layout in code: a 20sp percentage label sits above a horizontal
 * progress bar whose range is 0 to 100. setProgress updates the bar and the label together, and
 * reset sends 0 through it. showComplete fills the bar and then puts a check mark after the 100%
 * text.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 诊断进度：百分比文字和进度条；showComplete 后显示 100% 完成
 */
public class RunStateView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView stateText;

    public RunStateView(Context context) {
        this(context, null);
    }

    public RunStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        stateText = new TextView(context);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        stateText.setTextColor(Color.parseColor("#333333"));
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 16dp is converted to pixels for this screen. The bar gets that value as its side margins
        // and half of it as its top margin, so at density 2.0 the sides are 32px and the top is
        // 16px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding / 2, padding, 0);
        addView(progressBar, lp);
        // reset writes through both stateText and progressBar, so it has to run after both are
        // created.
        reset();
    }

    public int getMax() {
        return progressBar.getMax();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label is capped at the maximum, so 150 shows 100%. Values below zero are not
        // adjusted here.
        stateText.setText(Math.min(progress, getMax()) + "%");
    }

    public void reset() {
        setProgress(0);
    }

    public void showComplete() {
        setProgress(getMax());
        // This replaces the plain 100% text that setProgress has just written.
        stateText.setText("100% ✓");
    }
}
