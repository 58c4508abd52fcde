/*
 * Shows a draggable, resizable rectangle over a 22 by 18 grid and converts it to and from a
 * MinionsRegionBean whose X, Y, W and H are fractions of the view size. setMinionsRegionBean must
 * be called before the view is first sized, because onSizeChanged turns the bean's fractions into
 * the pixel rectangle oval and keeps a copy in ovalOld. Touch events then edit oval in place, and
 * onDraw repaints it with its corner handles. getMinionsRegionBean reads oval back into fractions,
 * and clearMinionsRegionBean restores the copy.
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

import com.ml.yunmonitord.model.MinionsRegionBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RectView2 extends BaseView {

    private Matrix matrix;

    private Paint paint;
    private Paint pointPaint;
    private Paint paintLine;

    private Point center;

    private Paint oldPaint;

    private RectF oval;
    private RectF ovalOld;

    private float lineLen;

    /**
     * Finger position of the event being handled, clamped to the view during a drag.
     */
    private float currentX, currentY;        //当前点击的点的x，y
    /**
     * Position from the previous event. A whole-rectangle drag advances it after every move, so
     * each offset covers only one step.
     */
    private float downX, downY;             //上次点击的点的x，y

    final String TAG = "RectView";

    /**
     * Which handle the last ACTION_DOWN grabbed; every later ACTION_MOVE acts on it until the next
     * down.
     */
    int currentNEAR = NONE_POINT;       //当前点击了第几个点

    public static final int NONE_POINT = 0;
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final int LEFT_BOTTOM = 4;
    public static final int MOVE_POINT = 5;

    /**
     * Touch radius for the corner handles. It is 0 until onSizeChanged runs, so before then only
     * an exact hit on a corner counts.
     */
    private float NEAR = 0;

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

    @TargetApi(21)
    public RectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setMinionsRegionBean(MinionsRegionBean minionsRegionBean){
        this.minionsRegionBean = minionsRegionBean;
    }

    /**
     * Builds a new bean and leaves the stored one untouched. A corner dragged past the opposite
     * edge leaves oval inverted, so the smaller edge is used as the origin. For example, with
     * viewW 400, left 300 and right 100, x is -200, W becomes 0.5 and X becomes 0.25. If oval has
     * not been created yet, the NullPointerException is caught and null is returned.
     */
    public MinionsRegionBean getMinionsRegionBean(){

        if(null != minionsRegionBean){
            try {
                MinionsRegionBean region = new MinionsRegionBean();
                float x = oval.right - oval.left;
                float y = oval.bottom - oval.top;
                if(x < 0){
                    region.setW(Math.abs(x) / minionsRegionBean.getViewW());
                    region.setX(oval.right / minionsRegionBean.getViewW());
                }else{
                    region.setW(Math.abs(x) / minionsRegionBean.getViewW());
                    region.setX(oval.left / minionsRegionBean.getViewW());
                }
                if(y < 0){
                    region.setH(Math.abs(y) / minionsRegionBean.getViewH());
                    region.setY(oval.bottom / minionsRegionBean.getViewH());
                }else{
                    region.setH(Math.abs(y) / minionsRegionBean.getViewH());
                    region.setY(oval.top / minionsRegionBean.getViewH());
                }
                return region;
            }catch (Exception e){
                return null;
            }
        }else{
            return null;
        }

    }
    /**
     * Undoes all drags by copying back the rectangle saved when the view was sized.
     */
    public void clearMinionsRegionBean(){

        if(null != oval){
            oval.set(ovalOld);
            postInvalidate();
        }
    }
    void initPointPaint() {
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.RED);
        pointPaint.setAntiAlias(true);
    }
    void initOldPaint(){
        oldPaint = new Paint();
        oldPaint.setStyle(Paint.Style.STROKE);
        oldPaint.setColor(Color.GREEN);
        oldPaint.setStrokeWidth(3);
        oldPaint.setAntiAlias(true);
    }

    /**
     * Replaces the antialiased paint made in onSizeChanged with a half-transparent red fill, so it
     * must run after that assignment.
     */
    void pointPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAlpha(127);         // 透明度
        paint.setStrokeCap(Paint.Cap.ROUND);   // 笔画边缘类型
    }

    void pointLine() {
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(1);
        paintLine.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        if(null != minionsRegionBean){
            minionsRegionBean.setViewW(mWidth);
            minionsRegionBean.setViewH(mHeight);
        }


        matrix = new Matrix();
        // 这一点是视图区的中心点
        center = new Point(mWidth / 2, mHeight / 2);
        // 大约在哪个距离内有效
        NEAR = (Math.min(mWidth, mHeight) / 10);
        // NEAR uses integer division: a 1080 by 720 view gives min 720, so NEAR is 72 and lineLen
        // is 43.2.
        lineLen = NEAR * 0.6f;

        paint = new Paint();
        paint.setAntiAlias(true);
        oval = new RectF();
        ovalOld = new RectF();

        //初始化显示区域(此矩形不能超过视图区域)
        if(null != minionsRegionBean){
            // Fractions are scaled by the view size. For example, X 0.25 and W 0.5 on a 400 wide
            // view give left 100 and right 300.
            float left = minionsRegionBean.getX() * minionsRegionBean.getViewW();
            float top = minionsRegionBean.getY() * minionsRegionBean.getViewH();
            float right = (left + (minionsRegionBean.getW() * minionsRegionBean.getViewW()));
            float bottom = top + minionsRegionBean.getH() * minionsRegionBean.getViewH();

            // Only the lower bounds of left and top and the upper bounds of right and bottom are
            // clamped. Without a bean, oval stays the empty rectangle at 0,0.
            left = left < 0 ? 0 : left; //左
            top = top < 0 ? 0 : top;     // 上
            right = right > mWidth ? mWidth : right ;   // 右
            bottom = bottom > mHeight ? mHeight : bottom ;   // 下


            oval.set(left, top, right, bottom); //顺时针 左 上 + 右 下 形成一个矩形
            ovalOld.set(oval);
        }



        //各个点画笔初始化
        initPointPaint();
        pointPaint();
        pointLine(); //网格线画笔
        initOldPaint();
    }

    /**
     * Returns MOVE_VH no matter what state the view is in.
     */
    int canMove() {
        return MOVE_VH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvasDrawGrid(canvas);

        canvas.drawRect(ovalOld, oldPaint);

        canvas.drawRect(oval, paint);

        canvasPoint(canvas);
    }

    /*
     *绘制方格线
     * */
    private void canvasDrawGrid(Canvas canvas) {

        // Lines start at 0 and step by width/22. The last vertical line is at 21/22 of the width,
        // so no line is drawn on the right or bottom edge.
        final int gridH = 22;
        final int gridV = 18;

        float juliH = mWidth / 22.0f;
        float juliV = mHeight / 18.0f;

        for(int i = 0 ; i < gridH ; i ++){
            float begin = i * juliH;
            canvas.drawLine(begin, 0, begin, mHeight, paintLine);
        }

        for(int i = 0 ; i < gridV ; i ++){
            float begin = i * juliV;
            canvas.drawLine(0, begin, mWidth, begin, paintLine);
        }
    }

    /*
     *绘制矩形四个角点
     * */
    private void canvasPoint(Canvas canvas) {
        if (oval != null) {

            // Right and bottom handles are pulled 3 pixels inward so they stay visible at the view
            // edge. Every coordinate is floored at 0.
            float rightBottomX = oval.right - 3 < 0 ? 0 : oval.right - 3;
            float rightBottomY = oval.bottom - 3 < 0 ? 0 : oval.bottom - 3;

            float leftBottomX = oval.left < 0 ? 0 : oval.left;
            float leftBottomY = oval.bottom - 3 < 0 ? 0 : oval.bottom - 3;

            float leftTopX = oval.left < 0 ? 0 : oval.left;
            float leftTopY = oval.top < 0 ? 0 : oval.top;

            float rightTopX = oval.right - 3 < 0 ? 0 : oval.right - 3;
            float rightTopY = oval.top < 0 ? 0 : oval.top;

            // 右下
            canvas.drawCircle(rightBottomX, rightBottomY, 6, pointPaint);

            // 左下
            canvas.drawCircle(leftBottomX, leftBottomY, 6, pointPaint);

            // 右上
            canvas.drawCircle(rightTopX, rightTopY, 6, pointPaint);

            // 左上
            canvas.drawCircle(leftTopX, leftTopY, 6, pointPaint);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentNEAR = checkNear();
                if (currentNEAR == NONE_POINT) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentNEAR == MOVE_POINT) {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);

                    // The offset is the previous point minus the current one, so it is subtracted
                    // from the edges. A finger moving from 100 to 130 gives -30 and shifts the
                    // rectangle 30 to the right.
                    float offsetX = downX - currentX;
                    float offsetY = downY - currentY;

                    float left = oval.left;
                    float right = oval.right;
                    float top = oval.top;
                    float bottom = oval.bottom;
                    // 只有整体平移后仍在视图内才移动
                    if (!((oval.left - offsetX) < 0 || (oval.right - offsetX) > mWidth)) {
                        left = (oval.left - offsetX) >= 0 ? (oval.left - offsetX) : 0;
                        right = (oval.right - offsetX) <= mWidth ? (oval.right - offsetX) : mWidth;
                    }

                    if (!((oval.top - offsetY) < 0 || (oval.bottom - offsetY) > mHeight)) {
                        top = (oval.top - offsetY) >= 0 ? (oval.top - offsetY) : 0;
                        bottom = (oval.bottom - offsetY) <= mHeight ? (oval.bottom - offsetY) : mHeight;
                    }
                    Log.e(TAG,"left="+left+" top="+top+" right="+right+" bottom="+bottom+" currentX="+currentX+" currentY="+currentY+" X="+offsetX+" Y="+offsetY);

                    oval.set(left, top, right, bottom);

                    downX = currentX;
                    downY = currentY;
                } else {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);

                    switch (currentNEAR) {
                        case LEFT_TOP:
                            // The grabbed corner follows the clamped finger and the opposite
                            // corner stays put. Dragging past the opposite edge inverts oval,
                            // which getMinionsRegionBean allows for.
                            oval.set(currentX, currentY, oval.right, oval.bottom);
                            break;
                        case LEFT_BOTTOM:
                            oval.set(currentX, oval.top, oval.right, currentY);
                            break;
                        case RIGHT_TOP:
                            oval.set(oval.left, currentY, currentX, oval.bottom);
                            break;
                        case RIGHT_BOTTOM:
                            oval.set(oval.left, oval.top, currentX, currentY);
                            break;
                    }
                }
                break;
        }
        postInvalidate();
        return true;
    }

    /*
     *看看移动中有没有扭曲
     * */
    private boolean distortionInMove(RectF orig, float currentX, float currentY, float downX, float downY) {
        float dw = Math.abs(downX - currentX - (orig.right - orig.left));
        float dh = Math.abs(downY - currentY - (orig.bottom - orig.top));
        if (dw > 0.001 || dh > 0.001) {
            return true;
        }
        return false;
    }

    private float roundX(float x) {
        if (x < 0) {
            return 0;
        }
        if (x > mWidth) {
            return mWidth;
        }
        return x;
    }

    private float roundY(float y) {
        if (y < 0) {
            return 0;
        }
        if (y > mHeight) {
            return mHeight;
        }
        return y;
    }

    /*
     *判断点击的地方是哪一个点
     * */
    private int checkNear() {

        if (near(currentX, currentY, oval.left, oval.top)) {          //左上
            return LEFT_TOP;
        } else if (near(currentX, currentY, oval.left, oval.bottom)) { //左下
            return LEFT_BOTTOM;
        } else if (near(currentX, currentY, oval.right, oval.top)) {  //右上
            return RIGHT_TOP;
        } else if (near(currentX, currentY, oval.right, oval.bottom)) {//右下
            return RIGHT_BOTTOM;
        } else if ((oval.left < currentX && currentX < oval.right) &&
                (oval.top < currentY && currentY < oval.bottom)) {
            return MOVE_POINT;
        } else {
            return NONE_POINT;                                      //点击点不在区域内
        }

    }

    /**
     * Returns the live rectangle rather than a copy, so changes by callers show up on the next
     * draw.
     */
    public RectF getOval() {
        return oval;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MoveDirection {
    }

    public static final int MOVE_ERROR = -1024;

    public static final int MOVE_H = 90;

    public static final int MOVE_V = 91;

    public static final int MOVE_VH = 92;


    /*
     *判断点击点是否在角点的触发范围内
     * */
    boolean near(float eventX, float eventY, float cornerX, float cornerY) {
        float x = Math.abs(eventX - cornerX);
        float y = Math.abs(eventY - cornerY);
        double lineLen = Math.pow((x * x + y * y), 0.5);
        return lineLen <= NEAR;
    }
}
