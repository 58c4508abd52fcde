package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 云端（LinkVisual）视频的播放单元：画面、通道名、云台方向提示、录像标记、重试按钮和智能框，
 * 与直连播放单元 I8hPlayLayout 相同（VideoPlayHelper 把播放器画到它的 TextureView 上）。
 * 点击重试和滑动通过 PlayLayoutListener 回调。
 */
public class PlayLayout extends I8hPlayLayout {

    public PlayLayout(Context context) {
        super(context);
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
