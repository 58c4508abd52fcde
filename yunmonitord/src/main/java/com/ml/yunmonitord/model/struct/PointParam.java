/*
 * Holds a point as two public floats. The constructor takes x then y, and the getters return them
 * unchanged.
 */
package com.ml.yunmonitord.model.struct;

/**
 * 画面上的点，x、y 为 0~1 的相对坐标。
 */
public class PointParam {
    public float x;
    public float y;

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
