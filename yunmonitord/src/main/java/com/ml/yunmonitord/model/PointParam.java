/*
 * Holds one x,y point as two floats, reachable through the public fields or through the getters
 * and setters; the no-argument constructor leaves both at 0.
 */
package com.ml.yunmonitord.model;

/**
 * 画面上的一个点（绘制区域/线时用）。
 */
public class PointParam {

    public float x;
    public float y;

    public PointParam() {
    }

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }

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
