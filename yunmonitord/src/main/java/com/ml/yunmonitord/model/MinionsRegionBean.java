/*
 * Plain data holder for one rectangle, with float fractions and the integer view size they are
 * measured against; setters store values as given without clamping them to 0–1.
 */
package com.ml.yunmonitord.model;

/**
 * 一个矩形区域：x、y、w、h 为相对于画面宽高的比例（0~1），viewW、viewH 为换算用的画面像素宽高。
 */
public class MinionsRegionBean {

    private float x;
    private float y;
    private float w;
    private float h;
    /**
     * Stored as given; nothing in this class multiplies the fractions by these sizes.
     */
    private int viewW;
    private int viewH;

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

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public int getViewW() {
        return viewW;
    }

    public void setViewW(int viewW) {
        this.viewW = viewW;
    }

    public int getViewH() {
        return viewH;
    }

    public void setViewH(int viewH) {
        this.viewH = viewH;
    }
}
