/*
 * Mutable serializable float point; the no-argument constructor leaves X and Y at 0.0.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import java.io.Serializable;

/**
 * 涂鸦用的浮点坐标点
 */
public class PointF implements Serializable {
    public float X;
    public float Y;

    public PointF() {
    }

    public PointF(float x, float y) {
        X = x;
        Y = y;
    }
}
