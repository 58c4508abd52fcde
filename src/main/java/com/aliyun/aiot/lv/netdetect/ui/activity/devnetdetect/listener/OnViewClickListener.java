/*
 * Drops any click that comes less than 500 ms after the last accepted one and passes the rest to
 * onViewClick; onClick is final, so subclasses cannot bypass this check.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener;

import android.view.View;

/**
 * 防连点：500 毫秒内的重复点击被忽略
 */
public abstract class OnViewClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
