/*
 * Adds one left image resource id to TitleItemBean, stored and returned unchanged.
 */
package com.ml.yunmonitord.model;

/**
 * 多一个左边图标的属性
 * @param <T>
 */
public class TitleItemBean2<T> extends TitleItemBean{
    private int leftImageResId;

    public int getLeftImageResId() {
        return leftImageResId;
    }

    public void setLeftImageResId(int leftImageResId) {
        this.leftImageResId = leftImageResId;
    }
}
