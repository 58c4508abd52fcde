/*
 * Lets the user drag out one rectangle over an inflated child view and keeps it as x, y, width and
 * height in a fixed 704x576 coordinate system. Touches reach onTouch only after startDraw sets the
 * flag; it converts view pixels into 704x576 units in templist and hands that same list to
 * setPointList. dispatchDraw then scales pointList back to pixels through drawRectByPoint and
 * strokes it in red. The list is shared, so onClear and clearAllPoint zero both the stored values
 * and the outline at once. setWH must match the drawn area, because both conversions divide by the
 * stored width and height.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用组合控件的形式画图
 */

public class MyDrawView3 extends RelativeLayout implements View.OnTouchListener{
    public boolean mStartDrawFlag=false;
    /**
     * Holds [x, y, width, height] in 704x576 units; after the first drag it is the same object as
     * templist.
     */
    List<Integer> pointList;
    public boolean mClearClickFlag=false;
    /**
     * A start point of (0,0) means no rectangle is in progress, so ACTION_DOWN only records the
     * first touch.
     */
    PointParam startPoint=new PointParam(0f,0f);//开始和结束的点
    PointParam endPoint=new PointParam(0f,0f);
    /**
     * Scratch list of four slots that every gesture overwrites in place.
     */
    List<Integer> templist=new ArrayList<>();

    //各种宽高
    int mScreenWidth= 0,mScreenHeight=0;

    public MyDrawView3(Context context) {
        super(context);
        initView(context);
    }

    public MyDrawView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public List<Integer> getPointList() {
        return pointList;
    }

    public void setPointList(List<Integer> pointList) {
        this.pointList = pointList;
    }

    View mDrawView;

    /**
     * Sets the pixel size used to scale between view and 704x576 units, and starts a fresh path so
     * no outline from the old size remains.
     */
    public void setWH(int width,int height){
        mScreenWidth=width;
        mScreenHeight=height;

        myPath=null;
        myPath=new Path();
        invalidate();
    }
    private Paint myPaint;
    private Path myPath;
    public void initView(Context context){
        mDrawView = LayoutInflater.from(context).inflate(R.layout.view_mydraw2, this).findViewById(R.id.mydraw_view2);
        mDrawView.setOnTouchListener(this);

        myPaint=new Paint();
        myPath=new Path();
        myPaint.setColor(Color.RED);
        myPaint.setStrokeWidth(5f);
        myPaint.setStyle(Paint.Style.STROKE);


        for (int i = 0, length = 4; i < length; i++) {
            templist.add(0);
        }

        // Defaults to the screen width and a fixed 900 px height until setWH replaces them.
        mScreenWidth=ScreenUtil.getSrceenWidth(context);
        mScreenHeight=900;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes touches even while drawing is off, so the child view gets no other touch
        // handling.
        if (!mStartDrawFlag) return true;

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                PointParam downPoint=new PointParam(event.getX(),event.getY());
                if(startPoint.getX()==0 && startPoint.getY()==0){//没被赋值过才在触摸的一个点上赋值（也就是第一个点）
                    startPoint=downPoint;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                endPoint=new PointParam(event.getX(),event.getY());
                //把开始点和当前点换算成704x576坐标系下的矩形
                templist.set(0, (int)(704*startPoint.getX()/mScreenWidth));
                templist.set(1, (int)(576*startPoint.getY()/mScreenHeight));
                templist.set(2, (int)(704*(event.getX()- startPoint.getX())/mScreenWidth));
                templist.set(3, (int)(576*(event.getY()-startPoint.getY())/mScreenHeight));
                setPointList(templist);

                // drawRectByPoint only appends to myPath, so it is reset before each redraw to
                // stop earlier outlines from piling up.
                myPath.reset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endPoint=new PointParam(event.getX(),event.getY());
                float width=Math.abs(event.getX() - startPoint.getX())*704/mScreenWidth;
                float height=Math.abs(event.getY() - startPoint.getY())*576/mScreenHeight;
                //宽或高为0时不更新
                if(width==0||height==0){
                    startPoint.setX(0);
                    startPoint.setY(0);
                    return true;
                }
                PointParam up_point=new PointParam(event.getX(),event.getY());
                // Example on a 1080x900 view: start (100,200) and up (50,300) give top-left
                // (50,200), stored as 32, 128, 32, 64.
                PointParam start_point =getLeftPointFrom(startPoint,up_point);
                //以左上角的点和宽高换算成704x576坐标系下的矩形
                templist.set(0, (int)(start_point.x*704/mScreenWidth));
                templist.set(1, (int)(start_point.y*576/mScreenHeight));
                templist.set(2, (int)width);
                templist.set(3, (int)height);
                setPointList(templist);
                // The start point is cleared only after templist is filled, because start_point
                // may be this same object.
                startPoint.setX(0);
                startPoint.setY(0);
                endPoint.setX(0);
                endPoint.setY(0);
                //清理路径
                myPath.reset();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pointList==null){
            return;
        }

        drawRectByPoint(pointList,canvas,Color.RED);
    }

    /**
     * Zeroes pointList in place; a zero width makes drawRectByPoint skip drawing, so the rectangle
     * disappears.
     */
    public void onClear() {
        myPath.reset();
        if (pointList!=null && pointList.size()>0){
            for (int i = 0; i <pointList.size(); i++) {
                pointList.set(i,0);
            }
        }
        invalidate();
    }

    public void startDraw(){
        mStartDrawFlag=true;
        myPaint.setColor(Color.RED);
        onClear();
    }

    /**
     * 根据传来的点画矩形，点为704x576坐标系下的值，按mScreenWidth和mScreenHeight换算到画布
     */
    public void drawRectByPoint(List<Integer> list,Canvas canvas,int color){
        if (list==null)return;
        if (list.size()< 4){
            return;
        }

        // A zero width or height is the cleared state and draws nothing.
        if (list.get(2)==0|| list.get(3)==0){
            return;
        }

        PointParam leftTopPoint=new PointParam(list.get(0)*mScreenWidth/704,list.get(1)*mScreenHeight/576);
        PointParam rightTopPoint=new PointParam((list.get(0)+list.get(2))*mScreenWidth/704,list.get(1)*mScreenHeight/576);
        PointParam leftBottomPoint=new PointParam(list.get(0)*mScreenWidth/704,(list.get(1)+list.get(3))*mScreenHeight/576);
        PointParam rightBottomPoint=new PointParam((list.get(0)+list.get(2))*mScreenWidth/704,(list.get(1)+list.get(3))*mScreenHeight/576);

        myPaint.setColor(color);
        //边框粗细
        myPaint.setStrokeWidth(5f);

        //四个点完成一个矩形
        myPath.moveTo(leftTopPoint.x,leftTopPoint.y);
        myPath.lineTo(rightTopPoint.x,rightTopPoint.y);
        myPath.lineTo(rightBottomPoint.x,rightBottomPoint.y);
        myPath.lineTo(leftBottomPoint.x,leftBottomPoint.y);
        myPath.lineTo(leftTopPoint.x,leftTopPoint.y);//回到原点形成封闭矩形
        canvas.drawPath(myPath,myPaint);
    }

    /**
     * Clears templist as well as pointList, so it also works when no list has been handed to
     * setPointList yet.
     */
    public void clearAllPoint(){
        mClearClickFlag=true;
        for (int i = 0; i <templist.size() ; i++) {
            templist.set(i,0);
        }
        if (pointList!=null && pointList.size()>0){
            for (int i = 0; i <pointList.size(); i++) {
                pointList.set(i,0);
            }
        }
        invalidate();
    }

    /**
     * Returns the top-left corner of the box spanned by the two points: one of the arguments when
     * it is already that corner, otherwise a new point built from the lower x and the lower y.
     */
    public PointParam getLeftPointFrom(PointParam startPoint,PointParam endPoint){
        //开始点在左上角
        if(startPoint.x<=endPoint.x && startPoint.y<=endPoint.y){
            return startPoint;
        }
        //结束点在左上角
        else if(startPoint.x>=endPoint.x && startPoint.y>=endPoint.y){
            return endPoint;
        }
        //其他情况：
        else {
            PointParam resultPoint=new PointParam(0f,0f);
            //开始点在右上角
            if(startPoint.x>=endPoint.x && startPoint.y<=endPoint.y){
                resultPoint.x=endPoint.x;
                resultPoint.y=startPoint.y;
            }
            //开始点在左下角
            if(startPoint.x<=endPoint.x && startPoint.y>=endPoint.y){
                resultPoint.x=startPoint.x;
                resultPoint.y=endPoint.y;
            }
            return resultPoint;
        }
    }
}
