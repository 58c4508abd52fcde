/*
 * Mutable pair of float coordinates with plain getters and setters; both values stay 0 until set.
 */
package com.ixvanor.seeeasyf.bean;

/**
 * 一个坐标点。
 */
public class XyBean {

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
