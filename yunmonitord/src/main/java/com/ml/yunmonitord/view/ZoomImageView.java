/*
 * A scalable image that tells its ViewPager parent, on every touch event, whether the pager may
 * intercept the gesture, depending on finger count and current scale.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager 里的可缩放图片：放大时自己处理拖动（不让 ViewPager 翻页），原大时左右滑动交给 ViewPager 翻页。
 */
public class ZoomImageView extends ScalableImageView {
    private ViewPager mParent;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParent(ViewPager parent) {
        this.mParent = parent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles scaling and dragging first, and its result is returned unchanged.
        boolean handled = super.onTouchEvent(event);
        // Without setParent the view never blocks the pager. The flag is re-sent on each event, so
        // once scale is back to 1 with one finger, the pager may intercept again.
        if (mParent != null) {
            // 双指或已放大时自己处理
            mParent.requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || getScale() > 1f);
        }
        return handled;
    }
}
