/*
 * Holds a rectangle as four public floats, taken by the constructor in x, y, w, h order.
 */
package com.ml.yunmonitord.model.struct;

/**
 * 画面上的矩形，x、y、w、h 为 0~1 的相对值。
 */
public class RectParam {
    public float x;
    public float y;
    public float w;
    public float h;

    public RectParam(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
