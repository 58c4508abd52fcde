/*
 * Thin wrappers over AnimationUtils and View: one loads an animation resource and starts it on a
 * view, the other clears it.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 控件出现/消失的动画（显示与否由调用方设置）
 */
public class AnimationUtil {

    public static void showAnim(Activity activity, int animId, View view) {
        // The resource is loaded again on every call; nothing is cached.
        Animation animation = AnimationUtils.loadAnimation(activity, animId);
        view.startAnimation(animation);
    }

    /** 停止正在播放的动画 */
    public static void dismissAnim(View view) {
        view.clearAnimation();
    }
}
