/*
 * Enables or disables every given view by delegating to ViewStateUtils.setEnabled.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.view.View;

/**
 * 按钮可用/不可用（不可用时半透明）
 */
public class ButtonStates {
    public static void apply(boolean enabled, View... views) {
        ViewStateUtils.setEnabled(enabled, views);
    }
}
