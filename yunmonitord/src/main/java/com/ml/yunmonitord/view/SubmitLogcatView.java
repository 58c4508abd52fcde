/*
 * A text view that only stores submission state for its caller: a SubStatus that starts at NONE,
 * and a URL kept for resubmitting. The setters just assign fields and change nothing on screen.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

/**
 * 主页上的“提交日志”悬浮按钮。记录提交状态：未提交、提交中（文字显示进度）、失败待重新提交（保留上次的上传地址）。
 */
public class SubmitLogcatView extends AppCompatTextView {
    public enum SubStatus {
        NONE, SUBMITING, RESETSUB
    }

    private SubStatus status = SubStatus.NONE;
    /**
     * Null until set; changing the status does not clear it.
     */
    private String resetSubmitLogUrl;

    public SubmitLogcatView(Context context) {
        super(context);
    }

    public SubmitLogcatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitLogcatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SubStatus getStatus() {
        return status;
    }

    public void setStatus(SubStatus status) {
        this.status = status;
    }

    public String getResetSubmitLogUrl() {
        return resetSubmitLogUrl;
    }

    public void setResetSubmitLogUrl(String resetSubmitLogUrl) {
        this.resetSubmitLogUrl = resetSubmitLogUrl;
    }
}
