/*
 * Builds lists of drawable LineBean objects for an OpenGL preview from detection settings stored
 * in normalized 0..1 coordinates, with y growing downward. Each method flips y with 1 - y and then
 * passes the flat x, y float list to CoordinateTransformationUtil.coordinateToOpenGl2, so callers
 * receive beans already in GL space. Text labels are rendered to bitmaps and placed using the view
 * width and height in pixels. Region polygons and tripwires are drawn in red, with a green marker
 * line and "A"/"B" labels. The motion grid is a 22 by 18 matrix of 0/1 flags that
 * calculateMoveMotiondetect edits in place and copyMotiondetect duplicates; the methods keep no
 * state of their own beyond the beans and lists passed in.
 */
package com.ixvanor.seeeasyf.viewhelp;

import android.graphics.Bitmap;

import com.ixvanor.seeeasyf.bean.SmartLinkAreaForTraverseDetectBean;
import com.ixvanor.seeeasyf.bean.SmartLinkDetectAreaBean;
import com.ixvanor.seeeasyf.bean.XyBean;
import com.ixvanor.seeeasyf.util.AuxiliaryLineUtil;
import com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil;
import com.ixvanor.seeeasyf.yuv.GLText;
import com.ixvanor.seeeasyf.yuv.LineBean;
import com.ixvanor.seeeasyf.yuv.TextBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.locationtech.jts.geom.Point;

import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.coordinateToOpenGl;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.creatBitmap;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.rgbToColor;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.textVertexCoordinatesForCenter;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.drawType.LINE_LOOP;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.drawType.LINE_SEGMENT;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.drawType.RECTANGLE;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.drawType.TEXT;
import static com.ixvanor.seeeasyf.yuv.MyGLSurfaceView.greenColor;
import static com.ixvanor.seeeasyf.yuv.MyGLSurfaceView.redColor;

/**
 * 需要MyGLSurfaceView的helper
 */
public class SmartDrawHelp {
    public static String TAG = "SmartDrawHelp";

    /**
     * 画检测区域
     *
     * @param smartLinkDetectAreaBean
     */
    public static LinkedList<LineBean> drawPorint(SmartLinkDetectAreaBean smartLinkDetectAreaBean) {
        LinkedList<LineBean> lineBeans = new LinkedList<>();
        LinkedList<Float> points = new LinkedList<>();
        // Each point is read as an [x, y] pair, using only its first two entries, and y is flipped
        // so the red closed loop appears the right way up in GL space.
        for (List<Float> point : smartLinkDetectAreaBean.getPoint()) {
            points.add(point.get(0));
            points.add(1 - point.get(1));
        }
        LineBean redLineBean = new LineBean(LINE_LOOP, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
        lineBeans.add(redLineBean);

        //画绿色检测线
        /*所有绿色线都统一返回  左 下！！*/
        if (!smartLinkDetectAreaBean.getDetectLine().equals(-1)) {
            LinkedList<Float> pointLs = new LinkedList<>();
            List<Float> poRrectangleFloats1 = smartLinkDetectAreaBean.getPoint().get(smartLinkDetectAreaBean.getDetectLine() - 1);
            pointLs.add(poRrectangleFloats1.get(0));//之前的宽
            pointLs.add(1 - poRrectangleFloats1.get(1));//之前的高  左下
            List<Float> poRrectangleFloats;
            // The last edge wraps around: with four points, detectLine 4 draws the green segment
            // from vertex 3 back to vertex 0. The start index is used as it is, so detectLine 0
            // makes get(-1) throw to the caller of this overload.
            if(smartLinkDetectAreaBean.getDetectLine() >= smartLinkDetectAreaBean.getPoint().size()){
                poRrectangleFloats = smartLinkDetectAreaBean.getPoint().get(0);
            }else {
                poRrectangleFloats = smartLinkDetectAreaBean.getPoint().get(smartLinkDetectAreaBean.getDetectLine() );
            }
            pointLs.add(poRrectangleFloats.get(0)); //新传的！！画绿色线！！！
            pointLs.add(1 - poRrectangleFloats.get(1));//新传的！！第一个可以
            LineBean greenLineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(pointLs), greenColor);
            lineBeans.add(greenLineBean);
        }
        return lineBeans;
    }
    /**
     * 画检测区域
     *
     * @param smartLinkDetectAreaBean
     */
    public static LinkedList<LineBean> drawPorint(SmartLinkDetectAreaBean smartLinkDetectAreaBean, int width,int height) {
        LinkedList<LineBean> lineBeans = new LinkedList<>();
        // Everything below runs inside a try with an empty catch, so any exception stops drawing
        // and the caller receives only the beans added so far, for example just the red loop.
        try {

            LinkedList<Float> points = new LinkedList<>();
            // A null or empty point list is replaced on the bean itself by creatClean(3) before
            // drawing, so this call can change the caller's bean.
            if(smartLinkDetectAreaBean.getPoint()==null || smartLinkDetectAreaBean.getPoint().size()==0){
                smartLinkDetectAreaBean.creatClean(3);
            }
            for (List<Float> point : smartLinkDetectAreaBean.getPoint()) {
                points.add(point.get(0));
                points.add(1 - point.get(1));
            }
            LineBean redLineBean = new LineBean(LINE_LOOP, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
            lineBeans.add(redLineBean);

            //画绿色检测线
            if (smartLinkDetectAreaBean.getDetectLine() != -1) {
                LinkedList<Float> pointLs = new LinkedList<>();
                // The start vertex is detectLine-1, but vertex 1 is used if that index is past the
                // end; the end vertex is detectLine, wrapping to 0. With four points, detectLine 2
                // gives vertices 1 to 2, detectLine 4 gives 3 to 0, and detectLine 5 gives 1 to 0.
                List<Float> poRrectangleFloats1 = smartLinkDetectAreaBean.getPoint().get((smartLinkDetectAreaBean.getDetectLine() - 1) >= smartLinkDetectAreaBean.getPoint().size() ? 1 : (smartLinkDetectAreaBean.getDetectLine() - 1));
                pointLs.add(poRrectangleFloats1.get(0));
                pointLs.add(1 - poRrectangleFloats1.get(1));
                List<Float> poRrectangleFloats;
                if (smartLinkDetectAreaBean.getDetectLine() >= smartLinkDetectAreaBean.getPoint().size()) {
                    poRrectangleFloats = smartLinkDetectAreaBean.getPoint().get(0);
                } else {
                    poRrectangleFloats = smartLinkDetectAreaBean.getPoint().get(smartLinkDetectAreaBean.getDetectLine());
                }
                pointLs.add(poRrectangleFloats.get(0)); //新传的！！画绿色线！！！
                pointLs.add(1 - poRrectangleFloats.get(1));//新传的！！第一个可以
                LineBean greenLineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(pointLs), greenColor);
                lineBeans.add(greenLineBean);

                // The centroid comes from points, which already holds flipped y values, so A lands
                // at the centre of the red polygon in the same flipped frame that
                // textVertexCoordinatesForCenter receives.
                Point centroid = getCentroid(points);
                //A点：中心点：
                float[] floats = {(float) centroid.getX(), (float) centroid.getY()};
                GLText glText = new GLText("A", rgbToColor(greenColor), 36, 0);
                Bitmap glTextBitmap = creatBitmap(glText);
                float[] textVertexCoordinates = textVertexCoordinatesForCenter(floats, glTextBitmap.getWidth(), glTextBitmap.getHeight(), width, height);
                float[] textFloats = coordinateToOpenGl(textVertexCoordinates);
                TextBean textBean = new TextBean(TEXT, textFloats, null, glTextBitmap);
                lineBeans.add(textBean);

            /*B点：*/

                float[] smartLateralLineFloat = {poRrectangleFloats1.get(0), 1 - poRrectangleFloats1.get(1),//之前的宽哪一个参考点
                        poRrectangleFloats.get(0), 1 - poRrectangleFloats.get(1),};//终点！
                float[] porintB = getPorintB(floats, smartLateralLineFloat, width, height);
                Bitmap glTextBitmapB = creatBitmap(new GLText("B", rgbToColor(greenColor), 36, 0));
                float[] textVertexCoordinatesB = textVertexCoordinatesForCenter(porintB, glTextBitmapB.getWidth(), glTextBitmapB.getHeight(), width, height);
                float[] textFloatsB = coordinateToOpenGl(textVertexCoordinatesB);
                TextBean textBeanB = new TextBean(TEXT, textFloatsB, null, glTextBitmapB);
                lineBeans.add(textBeanB);
            }
        }catch (Exception e){
        }
        return lineBeans;
    }
    /**
     * Gets two candidate points for the edge from AuxiliaryLineUtil.getb, using an offset of five
     * percent of the view height (36 for a height of 720), and returns the candidate that lies
     * farther from porpot, the position of label A.
     */
    private static float[] getPorintB(float[] porpot, float[] smartLateralLineFloat, int width, int height) {
        float[] floats = new float[2];
        //先拿到取点的时候 浮动后的B点左边
        Float[] fs = AuxiliaryLineUtil.getb(smartLateralLineFloat[0], smartLateralLineFloat[1], smartLateralLineFloat[2], smartLateralLineFloat[3], 0.05f * height, width, height);
        //比较：哪一个距离A点（也就是，红色的框的中心点）距离更远
        float distans1 = (float) AuxiliaryLineUtil.getDistance(porpot[0], porpot[1], fs[0], fs[1]);
        float distans2 = (float) AuxiliaryLineUtil.getDistance(porpot[0], porpot[1], fs[2], fs[3]);
        // On equal distances the second candidate, fs[2] and fs[3], is returned.
        if (distans1 > distans2) {
            //返回离中点距离最远的参考点
            floats[0] = fs[0];
            floats[1] = fs[1];
        } else {
            floats[0] = fs[2];
            floats[1] = fs[3];
        }

        return floats;
    }
    /**
     * 计算拖动后的移动侦测区域
     *
     * @param motiondetect
     */
    public static void calculateMoveMotiondetect(List<List<Integer>> motiondetect, int yYRicLeftTopIndex, int xRicLeftTopIndex, int yRicRightBottomIndex, int xRicRightBottomIndex,
                                                 int yYRicLeftTopIndex02, int xRicLeftTopIndex02, int yRicRightBottomIndex02, int xRicRightBottomIndex02, List<List<Integer>> keepDetect) {

        // All the bounds are inclusive row (i) and column (j) indices. The inner rectangle is
        // tested first, so a cell inside both rectangles is set to 1, while a cell that lies only
        // in the outer rectangle is cleared to 0. Example: inner rows 2..3 and columns 4..5 with
        // outer rows 1..4 and columns 3..6 sets the 2x2 block and clears the ring of 12 cells
        // around it.
        for (int i = 0; i < motiondetect.size(); i++) {
            for (int j = 0; j < motiondetect.get(i).size(); j++) {
                //画内圈框(拖动里新增
                if (i >= yYRicLeftTopIndex && i <= yRicRightBottomIndex && j >= xRicLeftTopIndex && j <= xRicRightBottomIndex) {
                    motiondetect.get(i).set(j, 1);
                }
                //画外圈框 掏空处理
                else if (i >= yYRicLeftTopIndex02 && i <= yRicRightBottomIndex02 && j >= xRicLeftTopIndex02 && j <= xRicRightBottomIndex02) {
                    // When keepDetect is given, a ring cell is cleared only if keepDetect holds 0
                    // at the same position; otherwise the cell keeps its current value. keepDetect
                    // must therefore cover every row and column the outer rectangle reaches.
                    if (keepDetect != null) {
                        if (keepDetect.get(i).get(j) == 0) {
                            motiondetect.get(i).set(j, 0);
                        }
                    } else {
                        motiondetect.get(i).set(j, 0);
                    }
                }
            }
        }
    }

    /**
     * Returns a new outer list with a new ArrayList for each row, so later changes to the copy's
     * cells leave dataList untouched; the Integer objects are shared, and Integer is immutable.
     */
    public static List<List<Integer>> copyMotiondetect(List<List<Integer>> dataList){
        List<List<Integer>> lists = new ArrayList(); //新建一个返回用的数组
        //使用每个里面的添加方法 创建二维集合 里面有几个列表就新建几个好得列表
        for (List<Integer> row : dataList) {
            ArrayList<Integer> rowCopy = new ArrayList<>();
            //遍历一个的时候先添加想同大小的,不然插图方式可能会报错
            Collections.addAll(rowCopy, new Integer[row.size()]);
            //添加数据
            Collections.copy(rowCopy, row);
            lists.add(rowCopy);
        }

        return lists;
    }
        /**
     * 画越线检测线
     *
     * @param smartLinkAreaForTraverseDetectLine
     */
    public static LinkedList<LineBean> drawDetectwire(SmartLinkAreaForTraverseDetectBean.DetectLine smartLinkAreaForTraverseDetectLine, int width, int heigth) {
        LinkedList<LineBean> lineBeans = new LinkedList<>();
        try {
            LinkedList<Float> points = new LinkedList<>();
            // The red tripwire uses every point of the line with y flipped, while the midpoint and
            // arrow below read only the first two points.
            for (List<Float> point : smartLinkAreaForTraverseDetectLine.getPoint()) {
                points.add(point.get(0));
                points.add(1 - point.get(1));
            }
            LineBean redLineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
            lineBeans.add(redLineBean);
            //画入侵行为的绿色检测线
            /*所有绿色线都统一返回  左 下！！*/
            if (smartLinkAreaForTraverseDetectLine.getPointB() != null) {

                //A点：中心点
                LinkedList<Float> pointLs = new LinkedList<>();
                // The midpoint is taken from the first two points in their original, unflipped y,
                // so its y is flipped separately when it is added below.
                Float[] points3 = AuxiliaryLineUtil.getMidPoint(
                        smartLinkAreaForTraverseDetectLine.getPoint().get(0).get(0), //起点的坐标!
                        smartLinkAreaForTraverseDetectLine.getPoint().get(0).get(1),
                        smartLinkAreaForTraverseDetectLine.getPoint().get(1).get(0), //起点的坐标!
                        smartLinkAreaForTraverseDetectLine.getPoint().get(1).get(1));//中点ponit的坐标
                // The green direction line runs from pointB to the tripwire midpoint.
                pointLs.add(smartLinkAreaForTraverseDetectLine.getPointB().get(0));//起点的坐标!
                pointLs.add(1 - smartLinkAreaForTraverseDetectLine.getPointB().get(1));
                pointLs.add(points3[0]);//终点的坐标!
                pointLs.add(1 - points3[1]);
                LineBean greenLineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(pointLs), greenColor);
                lineBeans.add(greenLineBean);
                /*B点：*/
                float[] wh = new float[2];
                // The B label is shifted by 30 pixels on each axis, converted to normalized units
                // with width and heigth (30/1280 ≈ 0.023 for a view 1280 pixels wide). In x the
                // shift moves toward the midpoint's side. In y it moves further from the midpoint,
                // and y is flipped only after the shift.
                wh[0] = smartLinkAreaForTraverseDetectLine.getPointB().get(0) <= points3[0] ? (smartLinkAreaForTraverseDetectLine.getPointB().get(0) + 30.0f / width) : (smartLinkAreaForTraverseDetectLine.getPointB().get(0) - 30.0f / width);
                wh[1] = 1 - (smartLinkAreaForTraverseDetectLine.getPointB().get(1) > points3[1] ? (smartLinkAreaForTraverseDetectLine.getPointB().get(1) + 30.0f / heigth) : (smartLinkAreaForTraverseDetectLine.getPointB().get(1) - 30.0f / heigth));
                float[] floats = wh;
                GLText glText = new GLText("B", rgbToColor(greenColor), 36, 0);
                Bitmap glTextBitmap = creatBitmap(glText);
                float[] textVertexCoordinates = textVertexCoordinatesForCenter(floats, glTextBitmap.getWidth(), glTextBitmap.getHeight(), width, heigth);
                float[] textFloats = coordinateToOpenGl(textVertexCoordinates);
                TextBean textBean = new TextBean(TEXT, textFloats, null, glTextBitmap);
                // The label is inserted at index 0 instead of appended, so B comes first in the
                // returned list.
                lineBeans.add(0, textBean);

                //箭头两翼的端点
                Float[] jaOprit = AuxiliaryLineUtil.arrow(points3[0]/*中店ponit坐标*/, points3[1],
                        smartLinkAreaForTraverseDetectLine.getPointB().get(0),//起点的坐标!
                        smartLinkAreaForTraverseDetectLine.getPointB().get(1),//需要和起点比较！
                        width, heigth);
                //第一条箭头线  BA
                pointLs.add(smartLinkAreaForTraverseDetectLine.getPointB().get(0));//起点的坐标!
                pointLs.add(1 - smartLinkAreaForTraverseDetectLine.getPointB().get(1));
                pointLs.add(jaOprit[0]);//1点的坐标   注意y
                pointLs.add(1 - jaOprit[1]);
                /*两点确定第②条线
            B点坐标：smartLinkAreaForTraverseDetectLine.getPointB().get(0) / smartLinkAreaForTraverseDetectLine.getPointB().get(1)
            第一点坐标（jaOprit[0],jaOprit[1]
            第二点坐标（jaOprit[2],jaOprit[3]*/
                LineBean lineBean33 = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(pointLs), greenColor);
                lineBeans.add(lineBean33);
                // These values are appended to the same list again, so this bean holds twelve
                // values: the previous two pairs plus pointB to the second wing end.
                pointLs.add(smartLinkAreaForTraverseDetectLine.getPointB().get(0));
                pointLs.add(1 - smartLinkAreaForTraverseDetectLine.getPointB().get(1));
                pointLs.add(jaOprit[2]);
                pointLs.add(1 - jaOprit[3]); //y点的坐标   注意y
                LineBean lineBean35 = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(pointLs), greenColor);
                lineBeans.add(lineBean35);
            }
        } catch (Exception e) {
        }
        return lineBeans;
    }
    /**
     * 画移动侦测网格
     *
     * @param motiondetect
     */
    public static LinkedList<LineBean> drawMotiondetect(List<List<Integer>> motiondetect) {
        LinkedList<LineBean> lineBeans = new LinkedList<>();
        // A null grid returns an empty list, with no grid lines either.
        if (motiondetect == null) {
            return lineBeans;
        }
        // Cell (i, j) maps to a column 1/22 wide and a row 1/18 high. A cell holding 1 becomes a
        // filled red RECTANGLE with corners in the order top-left, top-right, bottom-left,
        // bottom-right; for i=0, j=0 that spans x from 0 to 0.0455 and flipped y from 1 to 0.944.
        // Any other value draws nothing.
        for (int i = 0; i < motiondetect.size(); i++) {
            for (int j = 0; j < motiondetect.get(i).size(); j++) {
                if (motiondetect.get(i).get(j) == 1) {
                    LinkedList<Float> points = new LinkedList<>();
                    //(x,y):左上角坐标
                    //1.
                    points.add((float) j / 22.f);
                    points.add(1 - (float) i / 18.f);
                    //2.
                    points.add((float) (j + 1) / 22.f);
                    points.add(1 - (float) i / 18.f);
                    //3.
                    points.add((float) j / 22.f);
                    points.add(1 - (float) (i + 1) / 18.f);
                    //4.
                    points.add((float) (j + 1) / 22.f);
                    points.add(1 - (float) (i + 1) / 18.f);
                    LineBean lineBean = new LineBean(RECTANGLE, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
                    lineBeans.add(lineBean);
                }
            }
        }

        //纵向切割线
        for (int k = 1; k < 22; k++) {
            LinkedList<Float> points = new LinkedList<>();
            points.add((float) k / 22.f);
            points.add(1.0f);
            points.add((float) k / 22.f);
            points.add(0.0f);
            LineBean lineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
            lineBeans.add(lineBean);
        }

        //横向切割线
        for (int p = 1; p < 18; p++) {
            LinkedList<Float> points = new LinkedList<>();
            points.add(0.0f);
            points.add(1 - (float) p / 18.f);
            points.add(1.0f);
            points.add(1 - (float) p / 18.f);
            LineBean lineBean = new LineBean(LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
            lineBeans.add(lineBean);
        }
        return lineBeans;
    }

    /**
     * x, y is the top-left corner and w, h the size, all normalized with y pointing down, and the
     * corners are listed clockwise on screen so LINE_LOOP closes the outline. For x 0.1, y 0.2, w
     * 0.3, h 0.4 the corners are (0.1, 0.8), (0.4, 0.8), (0.4, 0.4), (0.1, 0.4) before GL
     * conversion. The parameters are boxed Float, so a null one throws on unboxing.
     */
    public static LinkedList<LineBean> drawRectangleXYWH(Float x, Float y, Float w, Float h) {
        LinkedList<LineBean> lineBeans = new LinkedList<>();
        LinkedList<Float> points = new LinkedList<>();
        //top left
        points.add(x);//x
        points.add(1 - y);//y
        //top right
        points.add(x + w);//x + w
        points.add(1 - y);
        //Bottom right
        points.add(x + w);
        points.add(1 - (y + h));
        //bottom left
        points.add(x);
        points.add(1 - (y + h));
        LineBean redLineBean = new LineBean(LINE_LOOP, CoordinateTransformationUtil.coordinateToOpenGl2(points), redColor);
        lineBeans.add(redLineBean);
        return lineBeans;

    }
    /**
     * Reads the flat list as consecutive x, y pairs, and the size-1 loop bound drops any trailing
     * unpaired value. The result is the JTS Point returned by AuxiliaryLineUtil.getCentroid.
     */
    private static Point getCentroid(LinkedList<Float> pints) {
        List<XyBean> betP = new ArrayList<>();
        for (int i = 0; i < pints.size() - 1; i += 2) {
            XyBean xyBean = new XyBean();
            xyBean.setX(pints.get(i));
            xyBean.setY(pints.get(i + 1));
            betP.add(xyBean);
        }
        return AuxiliaryLineUtil.getCentroid(betP);

    }
}
