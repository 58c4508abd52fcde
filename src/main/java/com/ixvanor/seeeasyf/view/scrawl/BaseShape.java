/*
 * Shared base for scrawl shapes: it builds a round-capped, anti-aliased stroke Paint and keeps the
 * pen settings apart from it. ShapeProperty is the serializable copy of the pen, and applyProperty
 * copies it into the Paint, so a new pen has to go through setProperty to reach drawing.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.io.Serializable;

/**
 * 涂鸦图形的基类：画笔属性、起点/终点和轨迹。子类在 touchMove 中更新坐标，在 Draw 中画出自己。
 */
public abstract class BaseShape implements Serializable {
    /**
     * 画笔颜色（ARGB 各分量）和线宽
     */
    public static class ShapeProperty implements Serializable {
        public int colorA = 255;
        public int colorR = 255;
        public int colorG = 0;
        public int colorB = 0;
        public float strokeWidth = 5;
    }

    /**
     * Not serialized: on a deserialized shape both are null, because Java does not run this
     * constructor when reading a Serializable object.
     */
    protected transient View mView;
    protected transient Paint mPaint;
    protected SerializablePath mPath;
    protected ShapeProperty property = new ShapeProperty();
    public Point StartPoint = new Point();
    public Point EndPoint = new Point();

    public BaseShape(View view) {
        this.mView = view;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        applyProperty();
    }

    public ShapeProperty getProperty() {
        return property;
    }

    /**
     * Keeps the given object itself; editing its fields later does not reach mPaint until
     * setProperty is called again.
     */
    public void setProperty(ShapeProperty property) {
        this.property = property;
        applyProperty();
    }

    private void applyProperty() {
        // Each part must be 0..255; the defaults 255, 255, 0, 0 give opaque red.
        mPaint.setColor(Color.argb(property.colorA, property.colorR, property.colorG, property.colorB));
        mPaint.setStrokeWidth(property.strokeWidth);
    }

    public abstract void Draw(Canvas canvas);

    public abstract void touchMove(int startX, int startY, int stopX, int stopY);
}
