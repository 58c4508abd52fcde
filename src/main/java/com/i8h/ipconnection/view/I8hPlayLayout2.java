/*
 * Playback video window that adds one toggle to the base layout for resuming after a pause:
 * refreshing hides the retry control and shows the loading spinner, otherwise only the spinner is
 * hidden.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 回放用的视频窗口：在 I8hPlayLayout 的基础上，暂停后继续播放时先显示加载
 */
public class I8hPlayLayout2 extends I8hPlayLayout {

    public I8hPlayLayout2(Context context) {
        super(context);
    }

    public I8hPlayLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public I8hPlayLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param refush true 暂停后重新拉流，隐藏重试按钮并显示加载
     */
    public void setVideoPauseRefush(boolean refush) {
        if (refush) {
            hideReset();
            showProgressbar();
        } else {
            hideProgressbar();
        }
    }
}
