/*
 * Enables or disables each non-null view and fades disabled ones to 40% alpha; a null array does
 * nothing.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.view.View;

public class ViewStateUtils {
    /**
     * 不可用的控件半透明显示
     */
    public static void setEnabled(boolean enabled, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
                view.setAlpha(enabled ? 1f : 0.4f);
            }
        }
    }
}
