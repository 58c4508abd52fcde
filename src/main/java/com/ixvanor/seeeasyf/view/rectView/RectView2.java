/*
 * An Android view that lets the user edit one rectangle over a white grid. It draws the starting
 * rectangle as a green outline, the editable rectangle in translucent red, and a red dot at each
 * corner. Dragging near a corner resizes the rectangle, and dragging inside it moves it. The
 * rectangle comes from a MinionsRegionBean whose x, y, w and h are fractions of the view size, and
 * it is only built in onSizeChanged, so the bean must be set before the view is laid out.
 * getMinionsRegionBean turns the edited rectangle back into fractions, and clearMinionsRegionBean
 * restores the original.
 */
package com.ixvanor.seeeasyf.view.rectView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.bean.MinionsRegionBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RectView2 extends BaseView {
    final String TAG = "RectView";

    private Paint paintLine;    //格子的画笔

    private Matrix matrix;      //矩阵

    private Point center;       //中心点

    private float lineLen;      //三角坐标系边长

    private Paint paint;        //画笔

    private Paint pointPaint;        //画笔

    private Paint oldPaint;        //画笔

    private RectF oval;             //平行于坐标轴的矩形

    private RectF ovalOld;             //原始矩形

    private float downX, downY;     //按下的坐标

    private float currentX, currentY;   //当前的坐标

    /**
     * Touch radius for grabbing a corner. onSizeChanged sets it to one tenth of the smaller view
     * side using int division, so a 1085 by 1920 view gives 108.
     */
    private float NEAR = 0;            //接近半径

    public static final int NONE_POINT = 0;

    /**
     * Corner codes run clockwise from the top left: 1 top left, 2 top right, 3 bottom right, 4
     * bottom left.
     */
    public static final int LEFT_TOP = 1;
    public static final int LEFT_BOTTOM = 4;
    public static final int RIGHT_TOP = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final int MOVE_POINT = 5;    //中心点

    public static final int MOVE_ERROR = -1024;    //出错了

    public static final int MOVE_H = 90;    //横向运动
    public static final int MOVE_V = 91;    //纵向运动
    public static final int MOVE_VH = 92;    //四面八方

    @IntDef({
            MOVE_H,
            MOVE_V,
            MOVE_VH,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface MoveDirection {
    }

    /**
     * The target picked by checkNear on ACTION_DOWN, kept for every following ACTION_MOVE of the
     * same gesture.
     */
    int currentNEAR = 0;        //当前的接近类型

    MinionsRegionBean minionsRegionBean;

    public RectView2(Context context) {
        super(context);
    }

    public RectView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制格子
        canvasDrawGrid(canvas);


        //绘制原始矩形
        canvas.drawRect(ovalOld, oldPaint);

        //绘制当前矩形
        canvas.drawRect(oval, paint);

        //绘制角点
        canvasPoint(canvas);
    }

    /**
     * 绘制格子
     *
     * @param canvas
     */
    private void canvasDrawGrid(Canvas canvas) {
        // The view is split into 22 columns and 18 rows. Lines are drawn only at i times the split
        // for i from 0 up to 21 or 17, so no line is drawn on the right or bottom edge. For
        // example, a width of 1100 gives lines at 0, 50, … 1050.
        float splitWidth = mWidth / 22.0f;
        float splitHeight = mHeight / 18.0f;
        for (int i = 0; i < 22; i++) {
            float mx = i * splitWidth;
            canvas.drawLine(mx, 0, mx, mHeight, paintLine);
        }
        for (int i = 0; i < 18; i++) {
            float mY = i * splitHeight;
            canvas.drawLine(0, mY, mWidth, mY, paintLine);
        }
    }


    //绘制角点
    private void canvasPoint(Canvas canvas) {
        if (oval != null) {
            // Each corner dot has radius 6. Right and bottom coordinates are pulled 3 px inward,
            // and negative coordinates are clamped to 0 so dots stay inside the view.
            canvas.drawCircle((oval.right - 3) < 0 ? 0 : (oval.right - 3), (oval.bottom - 3) < 0 ? 0 : (oval.bottom - 3), 6, pointPaint);
            canvas.drawCircle((oval.left) < 0 ? 0 : (oval.left), (oval.bottom - 3) < 0 ? 0 : (oval.bottom - 3), 6, pointPaint);
            canvas.drawCircle((oval.right - 3) < 0 ? 0 : (oval.right - 3), (oval.top) < 0 ? 0 : (oval.top), 6, pointPaint);
            canvas.drawCircle((oval.left) < 0 ? 0 : (oval.left), (oval.top) < 0 ? 0 : (oval.top), 6, pointPaint);
        }
    }


    /**
     * 初始化点的画笔
     */
    void initPointPaint() {
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.RED);
        pointPaint.setAntiAlias(true);
    }


    /**
     * 初始化原始矩形的画笔
     */
    void initOldPaint() {
        oldPaint = new Paint();
        oldPaint.setStyle(Paint.Style.STROKE);
        oldPaint.setColor(Color.GREEN);
        oldPaint.setStrokeWidth(3);
        oldPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bean receives the current view size first, so the getViewW and getViewH calls below
        // scale by this size.
        if (minionsRegionBean != null) {
            minionsRegionBean.setViewW(mWidth);
            minionsRegionBean.setViewH(mHeight);
        }
        matrix = new Matrix();
        center = new Point(mWidth / 2, mHeight / 2);
        NEAR = Math.min(mWidth, mHeight) / 10;
        lineLen = NEAR * (float) 0.6;

        paint = new Paint();
        paint.setAntiAlias(true);       //消除锯齿

        //矩形的坐标范围
        oval = new RectF();
        ovalOld = new RectF();

        if (minionsRegionBean != null) {
            // The fractions are scaled to pixels. With a width of 800, x 0.25 and w 0.5 give left
            // 200 and right 600. The edges are then clamped to the range 0 to the view size.
            float mX = minionsRegionBean.getX() * minionsRegionBean.getViewW();
            float mY = minionsRegionBean.getY() * minionsRegionBean.getViewH();
            float right = mX + minionsRegionBean.getW() * minionsRegionBean.getViewW();
            float bottom = mY + minionsRegionBean.getH() * minionsRegionBean.getViewH();
            oval.set(mX < 0 ? 0 : mX, mY < 0 ? 0 : mY, right > mWidth ? mWidth : right, bottom > mHeight ? mHeight : bottom);
            // A separate copy, so later edits to oval leave the green outline and the reset target
            // unchanged.
            ovalOld.set(oval);
        }

        // All paints are created here, so onDraw relies on onSizeChanged having run first.
        initPointPaint();
        pointPaint();

        pointLine();

        initOldPaint();
    }


    //格子的画笔
    void pointLine() {
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(1);
        paintLine.setAntiAlias(true);
    }

    //基础画笔
    void pointPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAlpha(127);
        paint.setStrokeCap(Paint.Cap.ROUND);//画笔样式
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The position is recorded for every action, so checkNear on ACTION_DOWN tests the press
        // point.
        currentX = event.getX();
        currentY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentNEAR = checkNear();  //检查位置
                // A press outside the rectangle and its corners still consumes the gesture. Later
                // moves then hit the NONE_POINT case and change nothing.
                if (currentNEAR == 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event, not the original press. Each axis
                // moves only if the whole rectangle stays inside the view; otherwise that axis
                // stays put for this event. For example, with left at 10 and moveX at 20, left
                // would become -10, so the horizontal move is skipped.
                if (currentNEAR == MOVE_POINT) {//移动、
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);

                    float moveX = downX - currentX;
                    float moveY = downY - currentY;

                    float left = oval.left;
                    float right = oval.right;
                    float top = oval.top;
                    float bottom = oval.bottom;

                    if ((left - moveX >= 0 && right - moveX <= mWidth)) {
                        left = (left - moveX >= 0) ? (left - moveX) : 0;
                        right = (right - moveX <= mWidth) ? (right - moveX) : mWidth;
                    }

                    if ((top - moveY >= 0 && bottom - moveY <= mHeight)) {
                        top = (top - moveY >= 0) ? (top - moveY) : 0;
                        bottom = (bottom - moveY <= mHeight) ? (bottom - moveY) : mHeight;
                    }

                    oval.set(left, top, right, bottom);

                    // Resetting the reference point keeps each ACTION_MOVE delta incremental.
                    downX = currentX;
                    downY = currentY;

                } else {//其他的点
                    // The dragged corner follows the clamped touch point while the opposite edges
                    // stay fixed. Dragging past the opposite corner leaves left greater than right
                    // or top greater than bottom, which getMinionsRegionBean handles.
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    switch (currentNEAR) {
                        case LEFT_TOP:
                            oval.set(currentX, currentY, oval.right, oval.bottom);
                            break;
                        case RIGHT_TOP:
                            oval.set(oval.left, currentY, currentX, oval.bottom);
                            break;
                        case RIGHT_BOTTOM:
                            oval.set(oval.left, oval.top, currentX, currentY);
                            break;
                        case LEFT_BOTTOM:
                            oval.set(currentX, oval.top, oval.right, currentY);
                            break;
                        case NONE_POINT:
                            break;
                    }
                }
                break;
        }
        // Every handled event, including ACTION_UP, triggers a redraw.
        postInvalidate();
        return true;
    }

    /**
     * 当前的坐标是否支持移动
     *
     * @return
     */
    @MoveDirection
    int canMove() {
        // Always allows movement in every direction; the annotation limits the result to the
        // MOVE_H, MOVE_V and MOVE_VH constants.
        return MOVE_VH;
    }

    /**
     * 超出区域
     *
     * @param point
     * @return
     */
    private float roundX(float point) {
        if (point < 0) {
            return 0;
        } else if (point > mWidth) {
            return mWidth;
        }
        return point;
    }

    /**
     * 超出区域
     *
     * @param point
     * @return
     */
    private float roundY(float point) {
        if (point < 0) {
            return 0;
        } else if (point > mHeight) {
            return mHeight;
        }
        return point;
    }


    /**
     * 两点之间在NEAR范围内
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    boolean near(float x1, float y1, float x2, float y2) {
        // Straight-line distance, inclusive of NEAR. A gap of 60 by 80 gives 100, which is within
        // a radius of 108.
        float x = Math.abs(x1 - x2);
        float y = Math.abs(y1 - y2);
        double z = Math.pow(x * x + y * y, 0.5);
        return z <= NEAR;

    }


    /**
     * 检查矩形位置
     *
     * @return
     */
    private int checkNear() {
        //检查点的位置
        if (near(currentX, currentY, oval.left, oval.top)) {
            // Corners are tested in the order top left, bottom left, top right, bottom right,
            // before the interior. When the rectangle is smaller than twice NEAR, several corners
            // can match, and the first one tested wins.
            return LEFT_TOP;
        } else if (near(currentX, currentY, oval.left, oval.bottom)) {
            return LEFT_BOTTOM;
        } else if (near(currentX, currentY, oval.right, oval.top)) {
            return RIGHT_TOP;
        } else if (near(currentX, currentY, oval.right, oval.bottom)) {
            return RIGHT_BOTTOM;
        } else if (oval.left < currentX && currentX < oval.right && oval.top < currentY && currentY < oval.bottom) {
            // The interior test is strict, so it never matches an inverted rectangle or a point
            // exactly on an edge.
            return MOVE_POINT;
        }
        return NONE_POINT;
    }

    /**
     * 该变h/w的时候，矩形发生形变
     *
     * @param oval
     * @param downX
     * @param downY
     * @param currentX
     * @param currentY
     * @return
     */
    private boolean distortionInMove(RectF oval, float downX, float downY, float currentX, float currentY) {
        // Returns true when the offset from the press point differs from the rectangle's current
        // width or height by more than 0.001.
        if (Math.abs(currentX - downX - (oval.right - oval.left)) > 0.001 || Math.abs(currentY - downY - (oval.bottom - oval.top)) > 0.001) {
            return true;
        }
        return false;
    }

    public RectF getOval() {
        return oval;
    }


    /**
     * Only stores the bean; the rectangle is rebuilt from it at the next onSizeChanged.
     */
    public void setMinionsRegionBean(MinionsRegionBean minionsRegionBean) {
        this.minionsRegionBean = minionsRegionBean;

    }

    /**
     * Does nothing before the first onSizeChanged, because oval is still null then.
     */
    public void clearMinionsRegionBean() {
        if (oval != null) {
            oval.set(ovalOld);
            postInvalidate();
        }
    }

    /**
     * Returns null when no bean was set or an exception is thrown. Otherwise the fractions use the
     * stored view size, taking the smaller edge as the origin so inverted rectangles come out
     * normalised. For example, left 600 and right 200 with a width of 800 give w 0.5 and x 0.25.
     */
    public MinionsRegionBean getMinionsRegionBean() {
        MinionsRegionBean minionsRegionBean1 = null;
        if (minionsRegionBean != null) {
            try {
                minionsRegionBean1 = new MinionsRegionBean();
                float w = oval.right - oval.left;
                if (w < 0) {
                    minionsRegionBean1.setW(Math.abs(w) / minionsRegionBean.getViewW());
                    minionsRegionBean1.setX(oval.right / minionsRegionBean.getViewW());
                } else {
                    minionsRegionBean1.setW(Math.abs(w) / minionsRegionBean.getViewW());
                    minionsRegionBean1.setX(oval.left / minionsRegionBean.getViewW());
                }

                float h = oval.bottom - oval.top;
                if (h < 0) {
                    minionsRegionBean1.setH(Math.abs(h) / minionsRegionBean.getViewH());
                    minionsRegionBean1.setY(oval.bottom / minionsRegionBean.getViewH());
                } else {
                    minionsRegionBean1.setH(Math.abs(h) / minionsRegionBean.getViewH());
                    minionsRegionBean1.setY(oval.top / minionsRegionBean.getViewH());
                }
            } catch (Exception e) {
                return null;
            }


        }
        return minionsRegionBean1;
    }
}
