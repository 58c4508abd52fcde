/*
 * Holds references as given; the renderer's color swaps edit the color array in place, and those
 * changes show on the next frame.
 */
package com.ml.yunmonitord.yuv;

/**
 * 一个待画的图元：类型、OpenGL 坐标（x,y 交替，[-1,1]）和 RGB 颜色
 */
public class LineBean {
    public CoordinateTransformationUtil.drawType type;
    public float[] coordinate;
    public int[] color;

    public LineBean(CoordinateTransformationUtil.drawType type, float[] coordinate, int[] color) {
        this.type = type;
        this.coordinate = coordinate;
        this.color = color;
    }
}
