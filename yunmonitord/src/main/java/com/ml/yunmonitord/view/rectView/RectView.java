/*
 * Shows an editable rectangle over a 22 by 18 grid and turns it into a region stored as fractions
 * of the view size. A region bean given before layout is scaled to pixels in onSizeChanged, which
 * also builds the paints and the oval and ovalOld rectangles that every later draw and touch
 * relies on. Touches either drag a corner, found by a radius test, or shift the whole rectangle
 * inside the view. getMinionsRegionBean converts the current rectangle back into fractions of the
 * stored view size.
 */
package com.ml.yunmonitord.view.rectView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.ml.yunmonitord.model.MinionsRegionBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RectView extends BaseView {
    final String TAG = "RectView";
    /**
     * Source of the starting region in fractions; onSizeChanged also writes the pixel view size
     * into it, which getMinionsRegionBean later divides by.
     */
    MinionsRegionBean minionsRegionBean;
    public RectView(Context context) {
        super(context);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must be set before the view is laid out for onSizeChanged to restore the region from it.
     */
    public void setMinionsRegionBean(MinionsRegionBean minionsRegionBean) {
        this.minionsRegionBean = minionsRegionBean;
    }

    /**
     * Builds a new bean from oval, taking the smaller edge as origin so a crossed-over rectangle
     * still gives a positive width and height. It returns null when no bean was set, or when oval
     * is still null before the first layout and the exception is caught.
     */
    public MinionsRegionBean getMinionsRegionBean() {
        if (minionsRegionBean!=null){
            try{
                MinionsRegionBean r = new MinionsRegionBean();
                float wt = oval.right - oval.left;
                // Example: with viewW 200, left 150 and right 50 give wt -100, so W is 0.5 and X
                // is 50/200 = 0.25.
                if (wt<0){ //右起
                    r.setW(Math.abs(wt)/minionsRegionBean.getViewW());
                    r.setX(oval.right/minionsRegionBean.getViewW());
                }else{ //左起
                    r.setW(Math.abs(wt)/minionsRegionBean.getViewW());
                    r.setX(oval.left/minionsRegionBean.getViewW());
                }
                float ht = oval.bottom - oval.top;
                if (ht<0){
                    r.setH(Math.abs(ht)/minionsRegionBean.getViewH());
                    r.setY(oval.bottom/minionsRegionBean.getViewH());
                }else{
                    r.setH(Math.abs(ht)/minionsRegionBean.getViewH());
                    r.setY(oval.top/minionsRegionBean.getViewH());
                }
                return r;
            }catch (Exception e){
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * An all-zero oval is the empty state: canvasPoint then draws no corner dots and the next
     * ACTION_DOWN starts a new rectangle.
     */
    public void clearMinionsRegionBean(){
        if (oval!=null){
            oval.set(0,0,0,0);
            postInvalidate();
        }
    }

    private Paint paint;
    private Paint oldPaint;
    /**
     * downX and downY hold the previous touch point during a move, so each move step uses only the
     * change since the last event.
     */
    private float downX, downY, currentX, currentY;
    public static final int
            NONE_POINT = 0,//一开始的模样
            LEFT_TOP = 1,
            RIGHT_TOP = 2,
            RIGHT_BOTTOM = 3,
            LEFT_BOTTOM = 4,
            MOVE_POINT = 5;
    /**
     * Grip chosen at ACTION_DOWN; it stays fixed for the following ACTION_MOVE events of the
     * gesture.
     */
    int currentNEAR = NONE_POINT;
    /**
     * Grab radius in pixels around a corner, set to one tenth of the smaller view side.
     */
    private float NEAR = 0;
    private float lineLen;
    private Point center;
    private Matrix matrix;
    /**
     * Current selection in view pixels; dragging a corner past its opposite one leaves left
     * greater than right or top greater than bottom.
     */
    private RectF oval;
    /**
     * Copy of the region as restored at layout, drawn in green under the current selection.
     */
    private RectF ovalOld;
    private Paint paintLine;

    private Paint pointPaint;

    void initPointPaint() {
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);     // 画笔属性，实心圆
        pointPaint.setColor(Color.RED);         // 画笔颜色
        pointPaint.setAntiAlias(true);             // 抗锯齿
    }
    void initOldPaint() {
        oldPaint  = new Paint();
        oldPaint .setStyle(Paint.Style.STROKE);
        oldPaint .setColor(Color.GREEN);
        oldPaint.setStrokeWidth(3);

        oldPaint .setAntiAlias(true);
    }


    void pointPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);     // 画笔属性，实心圆
        paint.setColor(Color.RED);         // 画笔颜色
        paint.setAlpha(127);// 半透明
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    void pointLine() {
        paintLine = new Paint();
        paintLine .setStyle(Paint.Style.FILL);
        paintLine .setColor(Color.WHITE);
        paintLine .setStrokeWidth(1);
        paintLine .setAntiAlias(true);
    }


    /**
     * Recreates the matrix, paints and both rectangles on every size change, so any edit made
     * since the last layout is replaced by the bean's region.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (minionsRegionBean!=null){
            minionsRegionBean.setViewW(mWidth);
            minionsRegionBean.setViewH(mHeight);
        }
        matrix = new Matrix();
        center = new Point(mWidth / 2, mHeight / 2);
        NEAR = Math.min(mWidth, mHeight) / 10;
        lineLen = NEAR * 0.6f;
        paint = new Paint();
        paint.setAntiAlias(true);  //图像抗锯齿
        oval = new RectF();
        ovalOld = new RectF();
        // Example: X 0.1, W 0.5 and viewW 200 give left 20 and right 120. Left and top are clamped
        // at 0, right and bottom at the view size.
        if (minionsRegionBean!=null){
            float x = minionsRegionBean.getX() * minionsRegionBean.getViewW();
            float y = minionsRegionBean.getY() * minionsRegionBean.getViewH();
            float right = x + minionsRegionBean.getW() * minionsRegionBean.getViewW();
            float bottom = y + minionsRegionBean.getH() * minionsRegionBean.getViewH();
            oval.set((x < 0 ? 0 : x), (y < 0 ? 0 : y), (right > mWidth ? mWidth : right), (bottom > mHeight ? mHeight : bottom));
            ovalOld.set(oval);
        }
        initPointPaint();
        pointPaint();
        pointLine();
        initOldPaint();
    }

    /**
     * Draw order is grid, green outline of the restored region, translucent red fill of the
     * selection, then the corner dots on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasDrawGrid(canvas);
        canvas.drawRect(ovalOld, oldPaint);
        canvas.drawRect(oval, paint);
        canvasPoint(canvas);
    }

    /**
     * Draws lines at the left and top edges and at each inner cell boundary, giving 22 columns and
     * 18 rows.
     */
    private void canvasDrawGrid(Canvas canvas) {
        float w = mWidth / 22f;
        float h = mHeight / 18f;
        for (int i = 0; i < 22; i++) {
            canvas.drawLine(w * i, 0, w * i, mHeight, paintLine);
        }
        for (int i = 0; i < 18; i++) {
            canvas.drawLine(0, h * i, mWidth, h * i, paintLine);
        }
    }

    /**
     * The right and bottom dots are moved in by 3 pixels, and every coordinate is clamped at 0 so
     * a dot is not placed at a negative position.
     */
    private void canvasPoint(Canvas canvas) {
        if (oval!=null&&(oval.left!=0||oval.right!=0||oval.top!=0||oval.bottom!=0)){
            canvas.drawCircle(oval.right-3 < 0 ? 0 : (oval.right-3), oval.bottom-3 < 0 ? 0 : (oval.bottom-3), 6, pointPaint);
            canvas.drawCircle(oval.left < 0 ? 0 : oval.left, oval.bottom-3 < 0 ? 0 : (oval.bottom-3), 6, pointPaint);
            canvas.drawCircle(oval.right-3 < 0 ? 0 : (oval.right-3), oval.top < 0 ? 0 : oval.top, 6, pointPaint);
            canvas.drawCircle(oval.left < 0 ? 0 : oval.left, oval.top < 0 ? 0 : oval.top, 6, pointPaint);
        }
    }

    public RectF getOval() {
        return oval;
    }

    /**
     * Every branch returns true, so the view keeps receiving the move events of a gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();
        Log.e(TAG, "event.getAction()=" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // On an empty oval a 1 by 1 rectangle is placed at the touch point. Its top-left
                // corner is then exactly under the finger, so checkNear picks LEFT_TOP and
                // dragging draws the new rectangle from the fixed corner at downX + 1, downY + 1.
                if (oval.left == 0 && oval.right == 0 && oval.top == 0 && oval.bottom == 0) {
                    oval.set(downX, downY, downX + 1, downY + 1);
                }
                // Corners are tested before the body, so a touch near a corner resizes instead of
                // moving.
                currentNEAR = checkNear();
                Log.e(TAG, "currentNEAR=" + currentNEAR);
                // A down that grabs nothing returns early and skips postInvalidate. Later move
                // events then fall through the corner switch below without changing oval.
                if (currentNEAR == NONE_POINT) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Both edges on an axis move only if both stay inside the view. Otherwise that
                // axis keeps its old position for this event, and the other axis can still move.
                if (currentNEAR == MOVE_POINT) {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    // Example: with left 20, right 120 and a width of 200, moving from x 50 to 60
                    // gives moveX -10, so left becomes 30 and right 130. With right at 195 the new
                    // right would be 205, so x stays as it is.
                    float moveX = downX - currentX;
                    float moveY = downY - currentY;
                    float left = oval.left;
                    float right = oval.right;
                    float top = oval.top;
                    float bottom = oval.bottom;

                    // A crossed rectangle is shifted with its edges swapped, so a move also puts
                    // left below right and top below bottom. An axis of zero width or height stays
                    // where it is.
                    if (oval.left < oval.right) {
                        if ((oval.left - moveX) >= 0 && (oval.right - moveX) <= mWidth) {
                            left = (oval.left - moveX) >= 0 ? (oval.left - moveX) : 0;
                            right = (oval.right - moveX) <= mWidth ? (oval.right - moveX) : mWidth;
                        }
                    } else if (oval.right < oval.left) {
                        if ((oval.right - moveX) >= 0 && (oval.left - moveX) <= mWidth) {
                            left = (oval.right - moveX) >= 0 ? (oval.right - moveX) : 0;
                            right = (oval.left - moveX) <= mWidth ? (oval.left - moveX) : mWidth;
                        }
                    }
                    if (oval.top < oval.bottom) {
                        if ((oval.top - moveY) >= 0 && (oval.bottom - moveY) <= mHeight) {
                            top = (oval.top - moveY) >= 0 ? (oval.top - moveY) : 0;
                            bottom = (oval.bottom - moveY) <= mHeight ? (oval.bottom - moveY) : mHeight;
                        }
                    } else if (oval.bottom < oval.top) {
                        if ((oval.bottom - moveY) >= 0 && (oval.top - moveY) <= mHeight) {
                            top = (oval.bottom - moveY) >= 0 ? (oval.bottom - moveY) : 0;
                            bottom = (oval.top - moveY) <= mHeight ? (oval.top - moveY) : mHeight;
                        }
                    }
                    // Edges the checks did not update keep the values copied from oval above.
                    oval.set(left, top, right, bottom);
                    // Moves the reference point forward so the next event's delta starts from
                    // here.
                    downX = currentX;
                    downY = currentY;
                } else {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    // The grabbed corner follows the clamped touch while the opposite corner stays
                    // put. The corner can cross the opposite edge, which is how a crossed
                    // rectangle arises.
                    switch (currentNEAR) {
                        case LEFT_TOP:
                            //向左上方移动
                            oval.set(currentX, currentY, oval.right, oval.bottom);
                            break;
                        case RIGHT_TOP:
                            //向右上方移动
                            oval.set(oval.left, currentY, currentX, oval.bottom);
                            break;
                        case RIGHT_BOTTOM:
                            //向右下方移动
                            oval.set(oval.left, oval.top, currentX, currentY);
                            break;
                        case LEFT_BOTTOM:
                            //向左下方移动
                            oval.set(currentX, oval.top, oval.right, currentY);
                            break;
                    }
                    Log.e(TAG, new Gson().toJson(oval));
                }
                break;
        }
        postInvalidate();
        return true;
    }

    /**
     * True when the new width or height differs from oldRect's by more than 0.001 pixels, that is,
     * when a move would change the rectangle's size.
     */
    private boolean distortionInMove(RectF oldRect, float left, float top, float right, float bottom) {
        //原始尺寸与目标尺寸不符合
        return Math.abs((right - left) - (oldRect.right - oldRect.left)) > 0.001 || Math.abs((bottom - top) - (oldRect.bottom - oldRect.top)) > 0.001;
    }

    /**
     * 兼容X轴触摸超出屏幕范围
     */
    private float roundX(float f) {
        if (f < 0) {
            return 0;
        } else if (f > mWidth) {
            return mWidth;
        }
        return f;
    }

    /**
     * 兼容Y轴触屏超出屏幕范围
     */
    private float roundY(float f) {
        if (f < 0) {
            return 0;
        } else if (f > mHeight) {
            return mHeight;
        }
        return f;
    }

    /**
     * Returns the first match in the order left-top, left-bottom, right-top, right-bottom, then
     * the body, so where grab circles overlap on a small rectangle the earlier corner wins.
     */
    private int checkNear() {
        if (near(currentX, currentY, oval.left, oval.top)) {
            //左上角的点
            return LEFT_TOP;
        }
        if (near(currentX, currentY, oval.left, oval.bottom)) {
            //左下角的点
            return LEFT_BOTTOM;
        }
        if (near(currentX, currentY, oval.right, oval.top)) {
            //右上角的点
            return RIGHT_TOP;
        }
        if (near(currentX, currentY, oval.right, oval.bottom)) {
            //右下角的点
            return RIGHT_BOTTOM;
        }
        // isMove takes the x edges, then the touch x, then the y edges, then the touch y.
        if (isMove(oval.left, oval.right, currentX, oval.top, oval.bottom, currentY)) {
            //移动区域
            return MOVE_POINT;
        }
        return NONE_POINT; //不靠近任何点
    }

    /**
     * Marker annotation that exists only in source; no retained metadata.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoveDirection {
    }

    public static final int MOVE_ERROR = -1024,  /*error*/
            MOVE_H = 90,   /*水平*/
            MOVE_V = 91,   /*垂直*/
            MOVE_VH = 92;  /*垂直水平*/

    /**
     * Always reports that both horizontal and vertical moves are allowed.
     */
    int canMove() {
        return MOVE_VH;
    }

    /**
     * Checks that x lies between the two x edges and y between the two y edges, edges included,
     * whatever order each pair is in.
     */
    private boolean isMove(float x1, float x2, float x, float y1, float y2, float y) {
        boolean inX = false, inY = false;
        //判断x轴
        if (x1 < x2) {
            // max(lo, x) equals min(x, hi) only when lo ≤ x ≤ hi. Example: lo 20, hi 120 and x 50
            // give 50 and 50, true; x 10 gives 20 and 10, false.
            inX = Math.max(x1, x) == Math.min(x, x2);
        } else {
            inX = Math.max(x2, x) == Math.min(x, x1);
        }
        //判断y轴
        if (y1 < y2) {
            inY = Math.max(y1, y) == Math.min(y, y2);
        } else {
            inY = Math.max(y2, y) == Math.min(y, y1);
        }
        if (inX && inY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Euclidean distance between the two points compared with NEAR, boundary included; a distance
     * of exactly NEAR counts as near.
     */
    boolean near(float x1, float y1, float x2, float y2) {
        float dx = Math.abs(x1 - x2);
        float dy = Math.abs(y1 - y2);
        return Math.pow(dx * dx + dy * dy, 0.5) <= NEAR;
    }
}
