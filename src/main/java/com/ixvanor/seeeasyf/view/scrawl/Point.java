/*
 * Mutable serializable integer point; the no-argument constructor leaves X and Y at 0.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import java.io.Serializable;

/**
 * 涂鸦用的整数坐标点
 */
public class Point implements Serializable {
    public int X;
    public int Y;

    public Point() {
    }

    public Point(int x, int y) {
        X = x;
        Y = y;
    }
}
