/*
 * Caches the laid-out size for drawing subclasses. The framework calls onSizeChanged after layout
 * and on every resize; the override forwards to View first and then copies the new width and
 * height into the protected fields.
 */
package com.ml.yunmonitord.view.rectView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

/**
 * 区域框选类控件的基类：在 onSizeChanged 里记下控件宽高 mWidth / mHeight，子类据此换算坐标。
 */
public abstract class BaseView extends View {
    /**
     * Both are zero until the first size change, so a subclass that reads them earlier gets 0.
     */
    protected int mWidth;
    protected int mHeight;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }
}
