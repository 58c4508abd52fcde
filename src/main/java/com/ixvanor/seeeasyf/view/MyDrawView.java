/*
 * Provides a touch-drawing overlay for marking polygon regions, plus draggable A, B and R marker
 * buttons, on an area whose pixel size is mScreenWidth by mScreenHeight. Taps on the inner draw
 * view are accepted only after startDraw sets mStartDrawFlag, and are stored in mPointLists as
 * fractions of that size. dispatchDraw multiplies them back to pixels on every frame and also
 * draws saved shapes from mPointMap and an optional centered dashed rectangle. In counter-wire
 * mode each accepted tap calls setABPoint to re-place A and B across the longest edge and R on the
 * first point; in retrograde mode closeLine puts A at the polygon centroid. Five list builders
 * export the points, and where used the marker centers, in a 704 by 576 space with a [count, 20]
 * header row.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PointParam;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RelativeLayout hosting the inflated draw surface and the three marker buttons. It is itself the
 * touch listener of the draw surface, so onTouch below only receives events from mydraw_view; the
 * buttons have their own listeners.
 */
public class

MyDrawView extends RelativeLayout implements View.OnTouchListener {
    /**
     * Last raw screen position seen by whichever marker drag handler ran most recently. The B and
     * R handlers share these, and each ACTION_DOWN resets them so a drag's first delta is zero.
     */
    private int lastRx;
    private int lastRy;

    View mDrawView;

    /**
     * Points of the shape being drawn, each stored as a fraction of mScreenWidth and
     * mScreenHeight. After closeLine or selectAll the last entry repeats the first, which the
     * export methods account for.
     */
    public List<PointParam> mPointLists = new ArrayList<>();
    /**
     * Saved shapes keyed by detect type; dispatchDraw outlines each one, the one matching
     * mDetectType in red and the rest in green.
     */
    Map<Integer, List<PointParam>> mPointMap = new HashMap<>();
    /**
     * Stored A and B centers per detect type as fractions, read back by setPointABMap.
     */
    Map<Integer, List<PointParam>> mPointABMap = new HashMap<>();
    /**
     * Stored R position per detect type as fractions, applied by setRPoint while the counter-wire
     * shape is drawn.
     */
    Map<Integer, PointParam> mPointRMap = new HashMap<>();

    private Paint myPaint;
    private Path myPath;

    /**
     * Key of the shape being edited in mPointMap, mPointABMap and mPointRMap; onClear removes this
     * key's saved shape.
     */
    int mDetectType = 0;

    /**
     * Zero hides the dashed scale rectangle; otherwise dispatchDraw uses its square root as the
     * rectangle's side, as a percentage of width and of height.
     */
    int mScaleNum = 0;
    /**
     * Pixel size used to convert points to and from fractions. Width starts at the screen width
     * and height at a fixed 900; setWH replaces both, and stored points keep their fractions, so
     * they redraw scaled to the new size.
     */
    int mScreenWidth = 0;
    int mScreenHeight = 0;

    /**
     * Pixel bounds on half the length of the A-B cross line that setABPoint builds; longer or
     * shorter halves are cut or stretched to these.
     */
    int ANTS_ARROW_MAIN_LINE_MAXLEN = 100;
    int ANTS_ARROW_MAIN_LINE_MINLEN = 30;

    /**
     * Marker spacing in pixels: resetABR spaces the buttons this far apart. Half of it (45) is the
     * offset between a button's top-left and its center, and the margin limitPointInView keeps
     * from each edge.
     */
    int CUBIC_AB_WIDTH = 90;
    int CUBIC_AB_HEIGHT = 90;

    /**
     * Mode flags set by the host. Counter-wire shows A, B and R, lets R be dragged and re-places A
     * and B on each tap; retrograde shows A and B, lets B be dragged and centers A on closeLine.
     * The detect-region and detect-absent flags are only stored and returned here.
     */
    boolean mForDetectRegionFlag = false;
    boolean mForCounterWireFlag = false;
    boolean mForRetrogradeFlag = false;
    boolean mForDetectAbsentFlag = false;

    /**
     * Gates all editing: while false, taps on the draw surface and drags on B and R are consumed
     * and ignored, and closeLine and selectAll do nothing. startDraw sets it; lifting a dragged B
     * in retrograde mode clears it.
     */
    public boolean mStartDrawFlag = false;


    /**
     * Both constructors go through initView, so a view built in code and one built from XML get
     * the same children.
     */
    public MyDrawView(Context context) {
        super(context);
        initView(context);
    }

    public MyDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    Button mAbutton;
    Button mBbutton;
    Button mRbutton;

    /**
     * Inflates view_mydraw into this layout, finds the draw surface and the three buttons, and
     * wires their touch handlers. The shared paint is a red 5px stroke, so points drawn with
     * drawPoint show as small dots.
     */
    public void initView(Context context) {
        View child = LayoutInflater.from(context).inflate(R.layout.view_mydraw, this);

        mDrawView = child.findViewById(R.id.mydraw_view);
        mAbutton = child.findViewById(R.id.mydraw_bta);
        mBbutton = child.findViewById(R.id.mydraw_btb);
        mRbutton = child.findViewById(R.id.mydraw_btr);

        // Only the draw surface routes to this class's onTouch.
        mDrawView.setOnTouchListener(this);

        myPaint = new Paint();
        myPath = new Path();
        myPaint.setColor(Color.RED);
        myPaint.setStrokeWidth(5);
        myPaint.setStyle(Paint.Style.STROKE);

        mScreenWidth = ScreenUtil.getSrceenWidth(context);
        // Fixed height until setWH is called; a touch lower than 900px gives a y fraction above 1.
        mScreenHeight = 900;

        //拖动B点，抬起后结束绘制
        mBbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging B is allowed only in retrograde mode while drawing; returning true
                // otherwise consumes the touch so the button does nothing.
                if (!mForRetrogradeFlag || !mStartDrawFlag) {
                    return true;
                }
                int x, y;
                switch (event.getAction()) {
                    // Down only records the start; the shared code below then computes a zero
                    // delta and re-lays the button where it already is.
                    case MotionEvent.ACTION_DOWN:
                        lastRx = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastRy = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Lift ends the whole drawing session, not just the drag, and skips the move
                    // code.
                    case MotionEvent.ACTION_UP:
                        mStartDrawFlag = false;
                        return false;
                    default:
                        return false;
                }
                // Delta since the last event, added to the button's current position. Example: a
                // button at x 10 moved left by 30 gives left -20, which the first clamp raises to
                // 0, with right set to the button width.
                x = (int) (event.getRawX() - lastRx);
                y = (int) (event.getRawY() - lastRy);
                int left = (int) v.getX() + x;
                int top = (int) v.getY() + y;
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();

                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                // Horizontally the clamp uses the full screen width, but vertically it uses the
                // draw surface's measured height.
                if (right > ScreenUtil.getSrceenWidth(context)) {
                    right = ScreenUtil.getSrceenWidth(context);
                    left = right - v.getWidth();
                }
                if (bottom > mDrawView.getMeasuredHeight()) {
                    bottom = mDrawView.getMeasuredHeight();
                    top = bottom - v.getHeight();
                }
                //区域控制完毕
                mBbutton.layout(left, top, right, bottom);
                // Record this event as the base for the next delta, so movement accumulates event
                // by event.
                lastRx = (int) event.getRawX();
                lastRy = (int) event.getRawY();

                // Calling setX and setY after layout leaves a zero translation, so getX and getY,
                // which getABXY reads, equal the new left and top.
                mBbutton.setX(left);
                mBbutton.setY(top);
                // Returning false lets the button's own handling also see the event.
                return false;
            }
        });

        mRbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // R drags only in counter-wire mode while drawing. Unlike B, a lift falls to the
                // default case, so it ends the drag without ending drawing.
                if (!mForCounterWireFlag || !mStartDrawFlag) {
                    return true;
                }
                int x, y;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRx = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastRy = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        return false;
                }
                // Same clamping as for B: left and top at least 0, right at most the screen width,
                // bottom at most the draw surface's measured height.
                x = (int) (event.getRawX() - lastRx);//偏移量
                y = (int) (event.getRawY() - lastRy);
                int left = (int) v.getX() + x;
                int top = (int) v.getY() + y;
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();

                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (right > ScreenUtil.getSrceenWidth(context)) {
                    right = ScreenUtil.getSrceenWidth(context);
                    left = right - v.getWidth();
                }
                if (bottom > mDrawView.getMeasuredHeight()) {
                    bottom = mDrawView.getMeasuredHeight();
                    top = bottom - v.getHeight();
                }

                //区域控制完毕
                mRbutton.layout(left, top, right, bottom);
                lastRx = (int) event.getRawX();
                lastRy = (int) event.getRawY();

                mRbutton.setX(left);
                mRbutton.setY(top);
                return false;
            }
        });
    }

    /**
     * Returns false only while drawing, when the list holds 2 or more points and the
     * last point differs from the first. True therefore means there is nothing to close.
     */
    public boolean isCloseLine(){
        if (!mStartDrawFlag) {
            return true;
        }
        if (mPointLists == null) {
            return true;
        }
        if (mPointLists.size() == 0 || mPointLists.size() < 2) {

        }else{
            PointParam firstPoint = mPointLists.get(0);
            PointParam lastPoint = mPointLists.get(mPointLists.size() - 1);
            // A null endpoint also yields true.
            if (lastPoint != null && firstPoint != null) {
                if (lastPoint.x != firstPoint.x || lastPoint.y != firstPoint.y) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Closes the polygon by appending a copy of the first point. It does nothing when not drawing
     * or with fewer than 2 points.
     */
    public void closeLine() {
        if (!mStartDrawFlag) {
            return;
        }
        if (mPointLists == null) {
            return;
        }
        if (mPointLists.size() == 0 || mPointLists.size() < 2) {
            return;
        }
        // A new PointParam rather than the same object, so later changes to one entry's fields
        // don't alter the other.
        PointParam closePoint = new PointParam(mPointLists.get(0).x, mPointLists.get(0).y);
        mPointLists.add(closePoint);
        // The list now ends with the closing copy, which getAPoint leaves out of its average; with
        // at least 3 entries at this point its divisor is never zero.
        if (mForRetrogradeFlag) {
            getAPoint(mPointLists);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children, including the marker buttons, are drawn first, so the lines and rectangle
        // below paint over them.
        super.dispatchDraw(canvas);

        // Any exception in the overlay drawing is printed and the rest of this frame's overlay is
        // skipped; the children are already drawn.
        try {
            if (getScaleNum() != 0) {
                Rect rect = new Rect();
                Paint paint = new Paint();
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLUE);
                PathEffect effect = new DashPathEffect(new float[]{16, 4}, 0);
                paint.setPathEffect(effect);

                // Half-extents are sqrt(scaleNum) percent of each dimension, halved. Example:
                // 1000x900 with scaleNum 25 gives 5, halves 25 and 22.5, so the rectangle has left
                // 475, top 427, right 525, bottom 472.
                int scaleHeight = mScreenHeight / 2;
                int scaleWidth = mScreenWidth / 2;
                double percentScale = Math.sqrt(getScaleNum());
                float heightScale = (float) (percentScale * mScreenHeight / 100) / 2;
                float widthScale = (float) (mScreenWidth * percentScale / 100) / 2;
                rect.top = (int) (scaleHeight - heightScale);
                rect.left = (int) (scaleWidth - widthScale);
                rect.bottom = (int) (mScreenHeight / 2 + heightScale);
                rect.right = (int) (mScreenWidth / 2 + widthScale);
                canvas.drawRect(rect, paint);
            }

            if (mPointMap != null && mPointMap.size() > 0) {
                Path TempPath = new Path();
                for (Map.Entry<Integer, List<PointParam>> entry : mPointMap.entrySet()) {
                    List<PointParam> drawList = entry.getValue();
                    if (drawList == null || drawList.size() == 0) {
                        continue;
                    }
                    Path path = new Path();
                    // Each entry gets a fresh path, red if its key is the current detect type and
                    // green otherwise; myPaint is shared, so the color set here stays until it is
                    // set again.
                    if (mDetectType == entry.getKey()) {
                        myPaint.setColor(Color.RED);
                    } else {
                        myPaint.setColor(Color.GREEN);
                    }
                    for (int i = 0; i < drawList.size(); i++) {
                        if (i == 0) {
                            path.moveTo(drawList.get(i).getX() * mScreenWidth, drawList.get(i).getY() * mScreenHeight);
                        } else {
                            path.lineTo(drawList.get(i).getX() * mScreenWidth, drawList.get(i).getY() * mScreenHeight);
                        }
                    }
                    canvas.drawPath(path, myPaint);

                    // While the current type's saved shape is drawn in counter-wire mode, R is
                    // moved to the position stored for that type, on every frame.
                    if ((mDetectType == entry.getKey()) && mForCounterWireFlag) {
                        setRPoint(mPointRMap, mDetectType);
                    }
                }
            }

            // myPath is a field, so it is reset before these moveTo/lineTo calls on every frame.
            // Only onClear and setWH replace it.
            if (mPointLists != null && mPointLists.size() > 0) {
                // Back to red whatever color the last saved shape left. Each point is drawn as a
                // dot and joined in order; an unclosed shape stays open.
                myPaint.setColor(Color.RED);
                myPath.reset();
                for (int i = 0; i < mPointLists.size(); i++) {
                    canvas.drawPoint(mPointLists.get(i).getX() * mScreenWidth, mPointLists.get(i).getY() * mScreenHeight, myPaint);
                    if (i == 0) {
                        myPath.moveTo(mPointLists.get(i).getX() * mScreenWidth, mPointLists.get(i).getY() * mScreenHeight);
                    } else {
                        myPath.lineTo(mPointLists.get(i).getX() * mScreenWidth, mPointLists.get(i).getY() * mScreenHeight);
                    }
                }
                canvas.drawPath(myPath, myPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the on-screen positions of A and B, with a PointParam used only to hold B's old pixel
     * position; no points change.
     */
    public void exchangeAB() {
        PointParam point = new PointParam(mBbutton.getX(), mBbutton.getY());
        mBbutton.setX(mAbutton.getX());
        mBbutton.setY(mAbutton.getY());
        mAbutton.setX(point.x);
        mAbutton.setY(point.y);
    }

    /**
     * Returns exactly two entries, A then B, each the button's center (top-left plus 45) as a
     * fraction of the draw size. Example: A at (155, 45) on 1000x900 gives (0.2, 0.1).
     */
    public List<PointParam> getABXY() {
        List<PointParam> lists = new ArrayList<>();
        PointParam pointParamA = new PointParam();
        pointParamA.setX((mAbutton.getX() + 45) / mScreenWidth);
        pointParamA.setY((mAbutton.getY() + 45) / mScreenHeight);
        lists.add(pointParamA);

        PointParam pointParamB = new PointParam();
        pointParamB.setX((mBbutton.getX() + 45) / mScreenWidth);
        pointParamB.setY((mBbutton.getY() + 45) / mScreenHeight);
        lists.add(pointParamB);
        return lists;
    }

    /**
     * Unlike getABXY, this uses R's top-left with no center offset, matching how setRPoint and
     * setABPoint place R. Never returns null.
     */
    public PointParam getRXY() {
        PointParam pointParamR = new PointParam();
        pointParamR.setX(mRbutton.getX() / mScreenWidth);
        pointParamR.setY(mRbutton.getY() / mScreenHeight);
        return pointParamR;
    }

    /**
     * Export buffers reused by the builders below: each call clears and refills the same list, so
     * a list returned earlier changes on the next call.
     */
    public List<List<Float>> mDetectRegionList = new ArrayList<>();
    public List<List<Float>> mCountWireList = new ArrayList<>();
    public List<List<Float>> mRetrogradeList = new ArrayList<>();

    public List<List<Float>> mEbikeList = new ArrayList<>();

    public List<List<Float>> mDetectAbsentList = new ArrayList<>();

    /**
     * Header row is [vertex count, 20], where the count leaves out the last entry, taken as the
     * closing copy; then one [x, y] row per remaining point scaled to 704x576. Example after
     * selectAll: header [4, 20], first row (7.04, 5.76).
     */
    public List<List<Float>> getDetectRegionList() {
        mDetectRegionList.clear();
        if (null == mPointLists || mPointLists.size() <= 0) return mDetectRegionList;
        List<Float> squreSizedList = new ArrayList<>();
        squreSizedList.add((float) (mPointLists.size()-1));
        squreSizedList.add((float) 20);
        mDetectRegionList.add(squreSizedList);
        for (int i = 0; i < mPointLists.size()-1; i++) {
            List<Float> xylist = new ArrayList<>();
            xylist.add(mPointLists.get(i).getX() * 704);
            xylist.add(mPointLists.get(i).getY() * 576);
            mDetectRegionList.add(xylist);
        }
        return mDetectRegionList;
    }

    /**
     * Builds the same rows as getDetectRegionList, into mEbikeList.
     */
    public List<List<Float>> getEbikeList() {
        mEbikeList.clear();
        if (null == mPointLists || mPointLists.size() <= 0) return mEbikeList;
        List<Float> squreSizedList = new ArrayList<>();
        squreSizedList.add((float) (mPointLists.size()-1));
        squreSizedList.add((float) 20);
        mEbikeList.add(squreSizedList);
        for (int i = 0; i < mPointLists.size()-1; i++) {
            List<Float> xylist = new ArrayList<>();
            xylist.add(mPointLists.get(i).getX() * 704);
            xylist.add(mPointLists.get(i).getY() * 576);
            mEbikeList.add(xylist);
        }
        return mEbikeList;
    }

    /**
     * Builds the same rows as getDetectRegionList, into mDetectAbsentList.
     */
    public List<List<Float>> getDetectAbsentList() {
        mDetectAbsentList.clear();
        if (null == mPointLists || mPointLists.size() <= 0) return mDetectAbsentList;
        List<Float> squreSizedList = new ArrayList<>();
        squreSizedList.add((float) (mPointLists.size()-1));
        squreSizedList.add((float) 20);
        mDetectAbsentList.add(squreSizedList);
        for (int i = 0; i < mPointLists.size()-1; i++) {
            List<Float> xylist = new ArrayList<>();
            xylist.add(mPointLists.get(i).getX() * 704);
            xylist.add(mPointLists.get(i).getY() * 576);
            mDetectAbsentList.add(xylist);
        }
        return mDetectAbsentList;
    }

    /**
     * Header count is the full list size, closing point included. Rows follow as A center, B
     * center, R top-left, then every point, all scaled to 704x576; getABXY always yields two
     * entries and getRXY never null, so both guards pass. Example: a closed triangle of 4 entries
     * gives header [4, 20] and 1 + 2 + 1 + 4 = 8 rows.
     */
    public List<List<Float>> getCountWireList() {
        mCountWireList.clear();
        if (null == mPointLists || mPointLists.size() <= 0) return mCountWireList;

        List<Float> squreSizedList = new ArrayList<>();
        squreSizedList.add((float) (mPointLists.size()));
        squreSizedList.add((float) 20);
        mCountWireList.add(squreSizedList);

        List<PointParam> listAB = getABXY();
        if (listAB != null && listAB.size() > 0) {
            List<Float> xyAlist = new ArrayList<>();
            xyAlist.add(listAB.get(0).getX() * 704);
            xyAlist.add(listAB.get(0).getY() * 576);

            List<Float> xyBlist = new ArrayList<>();
            xyBlist.add(listAB.get(1).getX() * 704);
            xyBlist.add(listAB.get(1).getY() * 576);

            mCountWireList.add(xyAlist);
            mCountWireList.add(xyBlist);
        }

        PointParam pointParamR = getRXY();
        if (pointParamR != null) {
            List<Float> xyRlist = new ArrayList<>();
            xyRlist.add(pointParamR.getX() * 704);
            xyRlist.add(pointParamR.getY() * 576);
            mCountWireList.add(xyRlist);
        }

        //包括闭合的点也要标注
        for (int i = 0; i < mPointLists.size(); i++) {
            List<Float> xylist = new ArrayList<>();
            xylist.add(mPointLists.get(i).getX() * 704);
            xylist.add(mPointLists.get(i).getY() * 576);
            mCountWireList.add(xylist);
        }

        return mCountWireList;
    }

    /**
     * Header count leaves out the closing point, then come rows for the A and B centers and for
     * every point but the last, scaled to 704x576; R is not included. A closed triangle gives
     * header [3, 20] and 1 + 2 + 3 = 6 rows.
     */
    public List<List<Float>> getRetrogradeList() {
        mRetrogradeList.clear();
        if (null == mPointLists || mPointLists.size() <= 0) return mRetrogradeList;

        List<Float> squreSizedList = new ArrayList<>();
        squreSizedList.add((float) (mPointLists.size()-1));
        squreSizedList.add((float) 20);
        mRetrogradeList.add(squreSizedList);

        List<PointParam> listAB = getABXY();
        if (listAB != null && listAB.size() > 0) {
            List<Float> xyAlist = new ArrayList<>();
            xyAlist.add(listAB.get(0).getX() * 704);
            xyAlist.add(listAB.get(0).getY() * 576);

            List<Float> xyBlist = new ArrayList<>();
            xyBlist.add(listAB.get(1).getX() * 704);
            xyBlist.add(listAB.get(1).getY() * 576);

            mRetrogradeList.add(xyAlist);
            mRetrogradeList.add(xyBlist);
        }

        //闭合的点不标注
        for (int i = 0; i < mPointLists.size()-1; i++) {
            List<Float> xylist = new ArrayList<>();
            xylist.add(mPointLists.get(i).getX() * 704);
            xylist.add(mPointLists.get(i).getY() * 576);
            mRetrogradeList.add(xylist);
        }

        return mRetrogradeList;
    }

    /**
     * Euclidean distance in whatever units the points use; setABPoint passes pixel points so edges
     * compare fairly on a non-square area.
     */
    public double getDistanse(PointParam point1, PointParam point2) {
        float deltaX = point2.getX() - point1.getX();
        float deltaY = point2.getY() - point1.getY();
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Clears the in-progress points and removes the current detect type's saved shape, so both
     * vanish on redraw; other types' shapes stay. Markers return to their start positions, with
     * visibility set by mode.
     */
    public void onClear() {
        mPointLists.clear();
        mPointMap.remove(mDetectType);
        myPath = null;
        myPath = new Path();

        resetABR();
        invalidate();
    }


    /**
     * Only a lift adds a point, at the lift position as fractions of the draw size. A point is
     * refused with a toast once the list already holds more than 20, so a tapped shape reaches at
     * most 21 entries. Always returns true, so this surface keeps receiving the gesture even when
     * not drawing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mStartDrawFlag) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (mPointLists!=null&&mPointLists.size() > 20) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_ebike6));
                } else {
                    PointParam point = new PointParam();
                    point.setX(event.getX() / mScreenWidth);
                    point.setY(event.getY() / mScreenHeight);
                    mPointLists.add(point);
                    // Counter-wire mode re-places R, A and B after each accepted point; setABPoint
                    // returns early until there are two.
                    if (mForCounterWireFlag) {
                        setABPoint(mPointLists);
                    }
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void resetABR() {
        //按当前算法显示A、B、R点，并复位到左上角
        if (mForCounterWireFlag) {
            mAbutton.setVisibility(VISIBLE);
            mBbutton.setVisibility(VISIBLE);
            mRbutton.setVisibility(VISIBLE);
        } else {
            if (mForRetrogradeFlag) {
                mAbutton.setVisibility(VISIBLE);
                mBbutton.setVisibility(VISIBLE);
            }else {
                mAbutton.setVisibility(GONE);
                mBbutton.setVisibility(GONE);
            }
            mRbutton.setVisibility(GONE);
        }

        // A starts at (0,0), B 90px to the right, R 180px to the right. B's drag handler moves its
        // layout frame, so B is first re-laid at x 90 before setX.
        mAbutton.setX(0);
        mAbutton.setY(0);
        mBbutton.layout(CUBIC_AB_WIDTH, 0, CUBIC_AB_WIDTH + mBbutton.getWidth(), mBbutton.getHeight());
        mBbutton.setX(CUBIC_AB_WIDTH);
        mBbutton.setY(0);

        mRbutton.setX(CUBIC_AB_WIDTH * 2);
        mRbutton.setY(0);
    }

    /**
     * Re-places the markers from normalized points, working in pixels throughout. R's top-left
     * goes to the first point. A and B go on the perpendicular bisector of the longest edge, one
     * on each side of it, with the upper one assigned to A.
     */
    public void setABPoint(List<PointParam> listAll) {
        PointParam pointParamA = new PointParam(0, 0);
        PointParam pointParamB = new PointParam(0, 0);
        if (listAll.size() < 2) {
            return;
        }

        mRbutton.setX(listAll.get(0).getX() * mScreenWidth);
        mRbutton.setY(listAll.get(0).getY() * mScreenHeight);

        // Finds the longest edge in pixels. The strict > keeps the first of equal edges, and iii +
        // 1 is always a valid index because the loop stops one short of the end.
        double maxDistance = 0;
        int iii = 0;
        for (int i = 0; i < listAll.size() - 1; i++) {
            PointParam point1 = listAll.get(i);
            PointParam point2 = listAll.get(i + 1);
            PointParam point1Scale = new PointParam(point1.getX() * mScreenWidth, point1.getY() * mScreenHeight);
            PointParam point2Scale = new PointParam(point2.getX() * mScreenWidth, point2.getY() * mScreenHeight);
            double currentDistance = getDistanse(point1Scale, point2Scale);
            if (currentDistance > maxDistance) {
                maxDistance = currentDistance;
                iii = i;
            }
        }
        PointParam point1 = new PointParam(listAll.get(iii).getX() * mScreenWidth, listAll.get(iii).getY() * mScreenHeight);
        iii++;
        PointParam point2 = new PointParam(listAll.get(iii).getX() * mScreenWidth, listAll.get(iii).getY() * mScreenHeight);
        // Negative pixel coordinates are raised to 0 before the midpoint is taken.
        if (point1.getX() < 0) {
            point1.x = 0;
        }
        if (point1.getY() < 0) {
            point1.y = 0;
        }
        if (point2.getX() < 0) {
            point2.x = 0;
        }
        if (point2.getY() < 0) {
            point2.y = 0;
        }
        PointParam center = new PointParam((point1.x+point2.x)/2,(point1.y+point2.y)/2);

        float k = 0;
        float b = 0;
        // For a vertical edge the bisector is the horizontal line y = center.y, so k stays 0 and b
        // is center.y. A and B sit half the edge length either side of the center, and that offset
        // is held to 30..100px. Example: (200,100)-(200,400) has half 150, cut to 100, giving A
        // (300,250) and B (100,250).
        if (point1.x == point2.x) {//竖直线
            b = center.y;
            pointParamA.x = point1.x + (point2.y - point1.y) / 2;
            pointParamA.y = (point1.y + point2.y) / 2;
            pointParamB.x = point2.x - (point2.y - point1.y) / 2;
            pointParamB.y = (point1.y + point2.y) / 2;
            //判断长度太短了或者太长，如果太短，上下点向左右移动，向左向右由情况而定，向左要大于=0,向右要小于screenwidth
            if (Math.abs((point2.y - point1.y) / 2 )> ANTS_ARROW_MAIN_LINE_MAXLEN) {
                pointParamA.x = point1.x + ANTS_ARROW_MAIN_LINE_MAXLEN;
                pointParamB.x = point1.x - ANTS_ARROW_MAIN_LINE_MAXLEN;
            }
            if (Math.abs((point2.y - point1.y) / 2 )< ANTS_ARROW_MAIN_LINE_MINLEN) {
                pointParamA.x = point1.x + ANTS_ARROW_MAIN_LINE_MINLEN;
                pointParamB.x = point1.x - ANTS_ARROW_MAIN_LINE_MINLEN;
            }
        } else if (point1.y == point2.y) {//水平线
            pointParamA.y = point1.y + (point2.x - point1.x) / 2;
            pointParamA.x = (point2.x + point1.x) / 2;
            pointParamB.y = point1.y - (point2.x - point1.x) / 2;
            pointParamB.x = (point2.x + point1.x) / 2;
            if (Math.abs((point2.x - point1.x) / 2 )> ANTS_ARROW_MAIN_LINE_MAXLEN) {
                pointParamA.y = point1.y + ANTS_ARROW_MAIN_LINE_MAXLEN;
                pointParamB.y = point1.y - ANTS_ARROW_MAIN_LINE_MAXLEN;
            }
            if (Math.abs((point2.x - point1.x) / 2 )< ANTS_ARROW_MAIN_LINE_MINLEN) {
                pointParamA.y = point1.y + ANTS_ARROW_MAIN_LINE_MINLEN;
                pointParamB.y = point1.y - ANTS_ARROW_MAIN_LINE_MINLEN;
            }
            pointParamA.y = Math.max(CUBIC_AB_WIDTH/2, Math.min(mScreenHeight - CUBIC_AB_WIDTH/2, pointParamA.y));
            pointParamB.y = Math.max(CUBIC_AB_WIDTH/2, Math.min(mScreenHeight - CUBIC_AB_WIDTH/2, pointParamB.y));
        } else {//利用勾股定理计算
            k = -1 / ((point2.y - point1.y) / (point2.x - point1.x));
            b = center.y - k * center.x;
            float length = (float) Math.sqrt((center.x - point1.x)*(center.x - point1.x)+(center.y - point1.y)*(center.y - point1.y));
            if (length > ANTS_ARROW_MAIN_LINE_MAXLEN) {
                length = ANTS_ARROW_MAIN_LINE_MAXLEN;
            }
            if (length < ANTS_ARROW_MAIN_LINE_MINLEN) {
                length = ANTS_ARROW_MAIN_LINE_MINLEN;
            }
            float dltaX = (float) Math.sqrt(length*length/(1+k*k));
            float dltaY = k * dltaX;
            pointParamA.x = (int) (center.x - dltaX);
            pointParamA.y = (int) (center.y - dltaY);
            pointParamB.x = (int) (center.x + dltaX);
            pointParamB.y = (int) (center.y + dltaY);
        }

        // If the midpoint is within 45px of any side of the area, A and B keep their current
        // positions; R has already moved.
        if (center.x <CUBIC_AB_WIDTH/2 || center.x > mScreenWidth-CUBIC_AB_WIDTH/2 ||
                center.y < CUBIC_AB_WIDTH/2 || center.y > mScreenHeight-CUBIC_AB_WIDTH/2) {
            return;
        }

        // Each point is pulled back along the bisector into the area inset by 45px; (0, 0) signals
        // that this failed.
        PointParam pointParamAOnLine = limitPointInView(pointParamA,k,b);
        PointParam pointParamBOnLine = limitPointInView(pointParamB,k,b);

        // Any zero coordinate counts as that failure and sends A and B back to their start spots
        // at (0,0) and (90,0).
        if (pointParamAOnLine.x == 0 || pointParamAOnLine.y == 0 || pointParamBOnLine.x == 0 || pointParamBOnLine.y == 0) {
                mAbutton.setX(0);
                mAbutton.setY(0);
                mBbutton.setX(CUBIC_AB_WIDTH);
                mBbutton.setY(0);
                return;
            }


            // The point with the smaller y, higher on screen, goes to A; each button is offset by
            // half its size so its center lands on the point. In the example above, A gets
            // (270,129) and B gets (129,270).
            if (pointParamAOnLine.y < pointParamBOnLine.y) {
                mAbutton.setX(pointParamAOnLine.x - mAbutton.getWidth() / 2);
                mAbutton.setY(pointParamAOnLine.y - mAbutton.getHeight() / 2);
                mBbutton.setX(pointParamBOnLine.x - mBbutton.getWidth() / 2);
                mBbutton.setY(pointParamBOnLine.y - mBbutton.getHeight() / 2);
            } else {
                mAbutton.setX(pointParamBOnLine.x - mAbutton.getWidth() / 2);
                mAbutton.setY(pointParamBOnLine.y - mAbutton.getHeight() / 2);
                mBbutton.setX(pointParamAOnLine.x - mBbutton.getWidth() / 2);
                mBbutton.setY(pointParamAOnLine.y - mBbutton.getHeight() / 2);
            }
    }

    /**
     * Averages every entry but the last, taken as the closing copy, and centers A on that average
     * by subtracting 45 from the pixel position. Example: (0,0), (0.6,0), (0,0.3), (0,0) on
     * 1000x900 averages to (0.2, 0.1) and puts A's top-left at (155, 45). Returns the average as
     * fractions.
     */
    public PointParam getAPoint(List<PointParam> listAll) {
        float totalX = 0;
        float totalY = 0;
        for (int i = 0; i < (listAll.size() - 1); i++) {
            totalX = totalX + listAll.get(i).getX();
            totalY = totalY + listAll.get(i).getY();
        }
        float averageX = totalX / (listAll.size() - 1);
        float averageY = totalY / (listAll.size() - 1);
        mAbutton.setX(averageX * mScreenWidth - CUBIC_AB_WIDTH/2);
        mAbutton.setY(averageY * mScreenHeight - CUBIC_AB_WIDTH/2);

        return new PointParam(averageX, averageY);
    }

    /**
     * Checks the four sides of the inset area in turn: left, right, top, bottom. Each check sees
     * the result of the ones before it, and the coordinate recomputed from y = kx + b is truncated
     * to an int. Works on a new PointParam, so the argument is left unchanged.
     */
    public PointParam limitPointInView(PointParam currentPoint ,float k , float b) {
        PointParam limitPoint = new PointParam(currentPoint.x, currentPoint.y);
        //点超出边界时沿直线移回框内，仍然超出则返回(0,0)
        if (limitPoint.x < CUBIC_AB_WIDTH/2) {
            limitPoint.x = CUBIC_AB_WIDTH/2;
            limitPoint.y = (int) (limitPoint.x*k+b);
            if (limitPoint.y >= CUBIC_AB_WIDTH/2 && limitPoint.y <= mScreenHeight - CUBIC_AB_WIDTH/2) {
            }else {
                return new PointParam(0,0);
            }
        }
        if (limitPoint.x > mScreenWidth-CUBIC_AB_WIDTH/2) {
            limitPoint.x = mScreenWidth-CUBIC_AB_WIDTH/2;
            limitPoint.y = (int) (limitPoint.x*k+b);
            if (limitPoint.y >= CUBIC_AB_WIDTH/2 && limitPoint.y <= mScreenHeight - CUBIC_AB_WIDTH/2) {
            }else {
                return new PointParam(0,0);
            }
        }
        if (limitPoint.y < CUBIC_AB_WIDTH/2) {
            limitPoint.y = CUBIC_AB_WIDTH/2;
            limitPoint.x = (int) ((limitPoint.y-b)/k);
            if (limitPoint.x >= CUBIC_AB_WIDTH/2 && limitPoint.x <= mScreenWidth - CUBIC_AB_WIDTH/2) {
            }else {
                return new PointParam(0,0);
            }
        }
        if (limitPoint.y > mScreenHeight-CUBIC_AB_WIDTH/2) {
            limitPoint.y = mScreenHeight-CUBIC_AB_WIDTH/2;
            limitPoint.x = (int) ((limitPoint.y-b)/k);
            if (limitPoint.x >= CUBIC_AB_WIDTH/2 && limitPoint.x <= mScreenWidth - CUBIC_AB_WIDTH/2) {
            }else {
                return new PointParam(0,0);
            }
        }
        return limitPoint;
    }

    /**
     * Enables editing and starts from a clean slate: onClear resets the current points, this
     * type's saved shape and the marker positions.
     */
    public void startDraw() {
        mStartDrawFlag = true;
        myPaint.setColor(Color.RED);
        onClear();
    }

    /**
     * Replaces the points with a rectangle inset 1% from each edge, ending with a repeat of the
     * first corner so it is already closed. isCloseLine then returns true, and the exports count 4
     * vertices.
     */
    public void selectAll() {
        if (!mStartDrawFlag) {
            return;
        }
        if (mPointLists == null) {
            return;
        }
        mPointLists.clear();
        PointParam point1 = new PointParam(0.01f, 0.01f);
        mPointLists.add(point1);
        PointParam point2 = new PointParam(0.99f, 0.01f);
        mPointLists.add(point2);
        PointParam point3 = new PointParam(0.99f, 0.99f);
        mPointLists.add(point3);
        PointParam point4 = new PointParam(0.01f, 0.99f);
        mPointLists.add(point4);
        PointParam point5 = new PointParam(0.01f, 0.01f);
        mPointLists.add(point5);

        invalidate();
    }

    public List<PointParam> getPointLists() {
        return mPointLists;
    }

    /**
     * Keeps the given list itself, so the caller and this view share it; nothing is redrawn until
     * the next invalidate.
     */
    public void setPointLists(List<PointParam> mPointLists) {
        this.mPointLists = mPointLists;
    }

    public Map<Integer, List<PointParam>> getPointMap() {
        return mPointMap;
    }

    /**
     * Replaces the saved shapes, resets the markers and redraws.
     */
    public void setPointMap(Map<Integer, List<PointParam>> mPointMap) {
        this.mPointMap = mPointMap;
        resetABR();
        invalidate();
    }

    /**
     * Clears the map held before, then keeps the given map itself; from the second call on, the
     * map being cleared is one a caller passed in.
     */
    public void setRMap(Map<Integer, PointParam> pointRMap) {
        this.mPointRMap.clear();
        mPointRMap = pointRMap;
    }

    /**
     * Places R's top-left at the stored fraction for detType, the inverse of getRXY.
     */
    public void setRPoint(Map<Integer, PointParam> pointRMap, int detType) {
        mRbutton.setX(pointRMap.get(detType).getX() * mScreenWidth);
        mRbutton.setY(pointRMap.get(detType).getY() * mScreenHeight);
    }

    public int getDetectType() {
        return mDetectType;
    }

    /**
     * Changes which saved shape is drawn red and which key onClear and setPointABMap use; no
     * redraw is requested.
     */
    public void setDetectType(int mDetectType) {
        this.mDetectType = mDetectType;
    }

    /**
     * Clears and keeps the map as setRMap does. For the current type's first two entries, each
     * button is placed so its center sits on the stored fraction, the inverse of getABXY's +45; an
     * entry with a zero x or y is skipped and that button stays put.
     */
    public void setPointABMap(Map<Integer, List<PointParam>> pointABMap) {
        this.mPointABMap.clear();
        mPointABMap = pointABMap;
        List<PointParam> lists = mPointABMap.get(mDetectType);
        if (lists != null && lists.size() > 1) {
            if (lists.get(0).getX() != 0 && lists.get(0).getY() != 0) {
                mAbutton.setX(lists.get(0).getX() * mScreenWidth-45);
                mAbutton.setY(lists.get(0).getY() * mScreenHeight-45);
            }
            if (lists.get(1).getX() != 0 && lists.get(1).getY() != 0) {
                mBbutton.setX(lists.get(1).getX() * mScreenWidth-45);
                mBbutton.setY(lists.get(1).getY() * mScreenHeight-45);
            }
        }

    }

    public Map<Integer, List<PointParam>> getPointABMap() {
        return mPointABMap;
    }

    public int getScaleNum() {
        return mScaleNum;
    }

    /**
     * Redraws so the dashed rectangle follows the new value at once.
     */
    public void setScaleNum(int mScaleNum) {
        this.mScaleNum = mScaleNum;
        invalidate();
    }

    /**
     * Replaces the buffer that getCountWireList fills; that method clears whatever list is held
     * here before filling it.
     */
    public void setmCountWireList(List<List<Float>> mCountWireList) {
        this.mCountWireList = mCountWireList;
    }



    /**
     * Sets the pixel size that every fraction conversion in this class uses. Stored points keep
     * their fractions and redraw at the new size.
     */
    public void setWH(int w, int h) {
        mScreenWidth = w;
        mScreenHeight = h;
        myPath = null;
        myPath = new Path();
        invalidate();
    }

    public boolean isForDetectRegionFlag() {
        return mForDetectRegionFlag;
    }

    public void setForDetectRegionFlag(boolean mForDetectRegionFlag) {
        this.mForDetectRegionFlag = mForDetectRegionFlag;
    }

    public boolean isForCounterWireFlag() {
        return mForCounterWireFlag;
    }

    public boolean isForRetrogradeFlag() {
        return mForRetrogradeFlag;
    }

    public boolean isForDetectAbsentFlag() {
        return mForDetectAbsentFlag;
    }

    /**
     * Only stores the flag; the markers' visibility changes at the next resetABR, reached through
     * onClear, startDraw or setPointMap.
     */
    public void setForCounterWireFlag(boolean mForCounterWireFlag) {
        this.mForCounterWireFlag = mForCounterWireFlag;
    }

    public void setForRetrogradeFlag(boolean mForRetrogradeFlag) {
        this.mForRetrogradeFlag = mForRetrogradeFlag;
    }

    public void setForDetectAbsentFlag(boolean mForDetectAbsentFlag) {
        this.mForDetectAbsentFlag = mForDetectAbsentFlag;
    }
}
