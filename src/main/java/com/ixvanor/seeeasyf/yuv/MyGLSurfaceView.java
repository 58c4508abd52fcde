/*
 * Draws detection overlays on a transparent OpenGL surface stacked above the rest of the window,
 * and redraws only on request. Callers fill three concurrent maps keyed by integer: rule frames,
 * detection results and face results. They then call the setRenderSrc4* methods to turn those maps
 * into LineBean and TextBean lists, and pass a list to the renderer with setRenderSrc or
 * drawSmartView. Result and face entries are removed once drawn. Rule frames stay until
 * clearSmartView. Source points have their origin at the top left, so every y is stored as 1 - y
 * before conversion to OpenGL coordinates.
 */
package com.ixvanor.seeeasyf.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.struct.CountRuleStruct;
import com.ixvanor.seeeasyf.bean.struct.PointParam;
import com.ixvanor.seeeasyf.bean.struct.RectParam;
import com.ixvanor.seeeasyf.bean.struct.SmartFaceModel;
import com.ixvanor.seeeasyf.bean.struct.SmartFaceResultModel;
import com.ixvanor.seeeasyf.bean.struct.SmartFrameModel;
import com.ixvanor.seeeasyf.bean.struct.SmartResultCountModel;
import com.ixvanor.seeeasyf.bean.struct.SmartResultModel;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyGLSurfaceView extends GLSurfaceView {

    private final String TAG = MyGLSurfaceView.class.getSimpleName();
    private final MyGLRenderer mRenderer;
    /**
     * RGB triples in 0 to 255. They are passed as line params and converted with rgbToColor for
     * text.
     */
    public static final int[] redColor = {240, 0, 29};
    public static final int[] greenColor = {44, 240, 0};
    /**
     * Rule frames. They are redrawn on every setRenderSrc4SmartFrame call and are emptied only by
     * clearSmartView.
     */
    public ConcurrentHashMap<Integer, SmartFrameModel> rulePointsDic = new ConcurrentHashMap<Integer, SmartFrameModel>();
    /**
     * Detection results. Each one is drawn once and then removed by setRenderSrc4ResultFrame.
     */
    public ConcurrentHashMap<Integer, SmartResultModel> resultRectsDic = new ConcurrentHashMap<Integer, SmartResultModel>();
    /**
     * Face results. Each one is drawn once and then removed by setRenderSrc4FaceFrame.
     */
    public ConcurrentHashMap<Integer, SmartFaceResultModel> faceDic = new ConcurrentHashMap<Integer, SmartFaceResultModel>();
    /**
     * Used for result boxes and for rule frames drawn alongside results.
     */
    int[] blueColor = {17, 127, 252};

    public MyGLSurfaceView(Context context) {
        super(context);
        setEGLContextClientVersion(2);//选择OpenGL ES 2.0
        // 8 bits per RGBA channel and a 16-bit depth buffer. The alpha channel is what lets the
        // translucent holder format below show the content underneath.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);//支持透明

        mRenderer = new MyGLRenderer();
        setRenderer(mRenderer);

        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps this surface above other surfaces in the window, so the overlay is not hidden by
        // the video beneath it.
        setZOrderOnTop(true);

        rulePointColor = false;
        // Frames are drawn only after requestRender, so a change of colour alone needs a render
        // request.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void clearSmartView() {
        synchronized (rulePointsDic) {
            rulePointsDic.clear();
        }
        synchronized (resultRectsDic) {
            resultRectsDic.clear();
        }
        synchronized (faceDic) {
            faceDic.clear();
        }

        // The draw list is detached before clearSrc is called on the renderer.
        if (mRenderer != null) {
            mRenderer.setDrawSrc(null);
        }

        if (mRenderer != null) {
            mRenderer.clearSrc();
        }
    }

    /**
     * Appends one LINE_SEGMENT item whose coordinates pair up into separate segments. The first
     * segment is the base line from point 0 to point 1. Arrowheads are added as two segments that
     * meet at point 0 (built from points 2 and 3) or at point 1 (built from points 6 and 7).
     */
    public void drawArrowPoints(List<PointParam> arrowPointList, int[] params, SmartFrameModel dstModel, LinkedList<LineBean> line) {
        // A list shorter than ten points draws nothing at all, not even the base line.
        if (arrowPointList.size() < 10)
            return;
        LinkedList<Float> bar = new LinkedList<Float>();
        PointParam src1 = arrowPointList.get(0);
        PointParam src2 = arrowPointList.get(1);
        bar.add(src1.x);
        bar.add(1.0f - src1.y);
        bar.add(src2.x);
        bar.add(1.0f - src2.y);

        PointParam src3 = arrowPointList.get(2);
        PointParam src4 = arrowPointList.get(3);

        PointParam left1 = arrowPointList.get(6);
        PointParam left2 = arrowPointList.get(7);

        // This writes back into the model, so any frame type other than 1 is left with detect type
        // 0 after this call.
        if (dstModel.getIvsFrameType() != 1) {
            /* ivsFrameType 不为1时，检测类型统一重置为0 */
            dstModel.setCounter_DetectType(0);
        }
        // 0 puts the arrowhead at point 1, 1 puts it at point 0, and 2 falls through to draw both.
        // Any other value leaves only the base line.
        switch (dstModel.getCounter_DetectType()) {
            case 2:/* 两侧箭头都画 */
                bar.add(src3.x);
                bar.add(1.0f - src3.y);
                bar.add(src1.x);
                bar.add(1.0f - src1.y);
                bar.add(src4.x);
                bar.add(1.0f - src4.y);
                bar.add(src1.x);
                bar.add(1.0f - src1.y);
                // fall through
            case 0:
                bar.add(left1.x);
                bar.add(1.0f - left1.y);
                bar.add(src2.x);
                bar.add(1.0f - src2.y);
                bar.add(left2.x);
                bar.add(1.0f - left2.y);
                bar.add(src2.x);
                bar.add(1.0f - src2.y);
                break;
            case 1:
                bar.add(src3.x);
                bar.add(1.0f - src3.y);
                bar.add(src1.x);
                bar.add(1.0f - src1.y);
                bar.add(src4.x);
                bar.add(1.0f - src4.y);
                bar.add(src1.x);
                bar.add(1.0f - src1.y);
                break;
        }

        line.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(bar), params));
    }

    /**
     * Arrows are drawn first. The extra points are then drawn as an open strip, and a closing edge
     * is added for the polygon frame types.
     */
    public void drawSmartModel(SmartFrameModel model, int[] params, LinkedList<LineBean> line) {
        if (model.arrowPointsArr != null && model.arrowPointsArr.size() > 0) {
            drawArrowPoints(model.arrowPointsArr, params, model, line);
        }

        // Without extra points, only the arrows (if any) are added.
        if (model.extPointsArr == null || model.extPointsArr.size() <= 0) {
            return;
        }
        LinkedList<Float> pts = new LinkedList<Float>();
        for (int i = 0; i < model.extPointsArr.size(); i++) {
            PointParam inPoint = model.extPointsArr.get(i);
            //坐标原点为左下角，向右为x正方向，向上为y正方向;    原坐标原点为左上角，向右为x正方向，向下为y正方向
            pts.add(inPoint.x);
            pts.add(1 - inPoint.y);
        }
        line.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(pts), params));
        //closed line
        if (model.ivsFrameType == 2 || model.ivsFrameType == 3 || model.ivsFrameType == 12 || model.ivsFrameType == 19) {
            PointParam sp = model.extPointsArr.get(0);
            PointParam ep = model.extPointsArr.get(model.extPointsArr.size() - 1);

            LinkedList<Float> pt = new LinkedList<Float>();
            pt.add(ep.x);
            pt.add(1f - ep.y);

            pt.add(sp.x);
            pt.add(1f - sp.y);
            line.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(pt), params));
        }
    }

    /**
     * Rectangles are x, y, w, h with the origin at the top left. Each becomes a five-point blue
     * loop that returns to its start. The count text is handled after the loop even when there are
     * no rectangles.
     */
    public void drawSmartResultModel(SmartResultModel model, LinkedList<LineBean> line) {
        if (model.extRectsArray != null && model.extRectsArray.size() > 0) {
            for (int i = 0; i < model.extRectsArray.size(); i++) {
                RectParam rt = model.extRectsArray.get(i);
                // pl and pr are the top corners; bl and br are the bottom corners. With x 0.1, y
                // 0.2, w 0.3, h 0.4, br is (0.4, 0.6), stored as (0.4, 0.4) after the flip.
                PointParam pl = new PointParam(rt.x, rt.y);
                PointParam pr = new PointParam(rt.x + rt.w, rt.y);
                PointParam bl = new PointParam(pl.x, rt.y + rt.h);
                PointParam br = new PointParam(rt.x + rt.w, rt.y + rt.h);

                LinkedList<Float> lines = new LinkedList<Float>();
                lines.add(pl.x);
                lines.add(1f - pl.y);
                lines.add(pr.x);
                lines.add(1f - pr.y);

                lines.add(br.x);
                lines.add(1f - br.y);
                lines.add(bl.x);
                lines.add(1f - bl.y);
                lines.add(pl.x);
                lines.add(1f - pl.y);
                line.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(lines), blueColor));
            }
        }

        showCountView(model, line);
    }


    /**
     * Does the same as setRenderSrc: the given list replaces the renderer's draw source.
     */
    public void drawSmartView(LinkedList<LineBean> drawLinesParam) {
        if (mRenderer != null) {
            mRenderer.setDrawSrc(drawLinesParam);
        }
    }

    public void drawSmartViewChangeColorGToR() {
        if (mRenderer != null) {
            mRenderer.drawSmartViewChangeColorGToR();
        }
    }

    public void drawSmartViewChangeColorRToG() {
        if (mRenderer != null) {
            mRenderer.drawSmartViewChangeColorRToG();
        }
    }

    public void setRenderSrc(LinkedList<LineBean> drawLinesParam) {
        if (mRenderer != null) {
            mRenderer.setDrawSrc(drawLinesParam);
        }
    }

    public void setRenderSrc4FaceFrame(LinkedList<LineBean> ll) {
        // Entries are copied under the lock, and the drawing work, including building bitmaps,
        // happens outside it.
        ConcurrentHashMap<Integer, SmartFaceResultModel> faceAllDic = new ConcurrentHashMap<Integer, SmartFaceResultModel>();
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : faceDic.entrySet()) {
                faceAllDic.put(entry.getKey(), entry.getValue());
            }
        }

        // The frame colour is set in the version 302 branch; every other face gets green.
        int[] params = greenColor;
        for (Map.Entry<Integer, SmartFaceResultModel> entry : faceAllDic.entrySet()) {
            SmartFaceResultModel faceModel = entry.getValue();

            // Null models and empty face lists are skipped.
            if (faceModel != null && faceModel.getSmartFaceModels() != null && faceModel.getSmartFaceModels().size() > 0) {
                for (int faceSize = 0; faceSize < faceModel.getSmartFaceModels().size(); faceSize++) {
                    SmartFaceModel faceContentModel = faceModel.getSmartFaceModels().get(faceSize);

                    // A face without a rectangle adds neither text nor a frame.
                    if (faceContentModel.getRectParam() == null) {
                        continue;
                    }
                    RectParam rt = faceContentModel.getRectParam();
                    PointParam pl = new PointParam(rt.x, rt.y);
                    PointParam pr = new PointParam(rt.x + rt.w, rt.y);
                    PointParam bl = new PointParam(pl.x, rt.y + rt.h);
                    PointParam br = new PointParam(rt.x + rt.w, rt.y + rt.h);

                    LinkedList<Float> lines = new LinkedList<Float>();
                    params = greenColor;
                    // For version 302, temp_valid picks the text colour and liveness picks the
                    // frame colour and the label position.
                    if (faceContentModel.getDwVersion() == 302) {
                        int[] faceColor = (faceContentModel.getTemp_valid() == 1) ? greenColor : redColor;//获取字体颜色
                        // The frame turns red and the temperature is placed at the bottom-left
                        // corner. The four points added here form both diagonals, so together with
                        // the outline added below the box is crossed out.
                        if (faceContentModel.getLiveness() == 0) {//伪人
                            params = redColor;
                            float[] srcPos = new float[]{bl.x, 1f - bl.y};
                            Bitmap bm = CoordinateTransformationUtil.creatBitmap(new GLText(faceContentModel.getTemp(), CoordinateTransformationUtil.rgbToColor(faceColor), 24, 0));
                            float[] desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            float[] oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
                            ll.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, params, bm));

                            lines.add(pl.x);
                            lines.add(1f - pl.y);
                            lines.add(br.x);
                            lines.add(1f - br.y);
                            lines.add(pr.x);
                            lines.add(1f - pr.y);
                            lines.add(bl.x);
                            lines.add(1f - bl.y);
                        } else {//真人
                            params = greenColor;
                            // A live face keeps a green frame, and its temperature sits at the
                            // top-left corner.
                            float[] srcPos = new float[]{pl.x, 1f - pl.y};
                            Bitmap bm = CoordinateTransformationUtil.creatBitmap(new GLText(faceContentModel.getTemp(), CoordinateTransformationUtil.rgbToColor(faceColor), 24, 0));
                            float[] desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            float[] oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
                            ll.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, redColor, bm));
                        }
                    } else {
                        // In other versions, nothing is labelled when the temperature is empty or
                        // starts with "0". The face still gets its green frame.
                        if (!TextUtils.isEmpty(faceContentModel.getTemp()) && !faceContentModel.getTemp().startsWith("0")) {

                            String curTemp = faceContentModel.getTemp();
                            String maxTemp = faceContentModel.getMax_temp();
                            // Compared as numbers. For example, "36.5℃" against "37.3℃" gives
                            // green.
                            int[] paramsTemp = (SmartFrameTextureView.compareTemp(curTemp, maxTemp) <= 0) ? greenColor : redColor;

                            float[] srcPos = new float[]{pl.x, 1f - pl.y};
                            Bitmap bm = CoordinateTransformationUtil.creatBitmap(new GLText(curTemp, CoordinateTransformationUtil.rgbToColor(paramsTemp), 24, 0));
                            float[] desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            float[] oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
                            ll.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, redColor, bm));

                            // Places the max label after the current value, 16 pixels per
                            // character as a fraction of the view width. "36.5" shifts x by 64 pixels.
                            srcPos = new float[]{pl.x + curTemp.length() * 16f / getMeasuredWidth(), 1f - pl.y};
                            bm = CoordinateTransformationUtil.creatBitmap(new GLText(("(" + maxTemp + ")"), CoordinateTransformationUtil.rgbToColor(greenColor), 24, 0));
                            desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
                            ll.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, redColor, bm));

                            // An emask value of 2 shows the "have mask" string in green. Any other
                            // value shows "no mask" in red.
                            String maskStr = (faceContentModel.getEmask() == 2) ? SeeApplication.getResourcesContext().getResources().getString(R.string.string_have_mask) : SeeApplication.getResourcesContext().getResources().getString(R.string.string_no_mask);
                            int[] maskColor = (faceContentModel.getEmask() == 2) ? greenColor : redColor;
                            // Places the mask label 0.33 further down in normalized height than
                            // the bottom-left corner, which is a third of the view height.
                            srcPos = new float[]{bl.x, 1f - (bl.y + 0.33f)};
                            bm = CoordinateTransformationUtil.creatBitmap(new GLText(maskStr, CoordinateTransformationUtil.rgbToColor(maskColor), 24, 0));
                            desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
                            ll.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, redColor, bm));
                        }
                    }

                    // The outline is appended for every face, so in the crossed-out case one strip
                    // draws the cross and then the box.
                    lines.add(pl.x);
                    lines.add(1f - pl.y);

                    lines.add(pr.x);
                    lines.add(1f - pr.y);

                    lines.add(br.x);
                    lines.add(1f - br.y);

                    lines.add(bl.x);
                    lines.add(1f - bl.y);

                    lines.add(pl.x);
                    lines.add(1f - pl.y);
                    ll.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(lines), params));
                }
            }
        }
        // The two-argument remove deletes an entry only if it still maps to the same model. A face
        // replaced while drawing stays in the map for the next pass.
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : faceAllDic.entrySet()) {
                faceDic.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Each snapshotted result is drawn together with the rule frame that has the same key. The
     * rule frame is drawn in blue, except for type 1, whose rule is shown through the count text
     * instead.
     */
    public void setRenderSrc4ResultFrame(LinkedList<LineBean> ll) {
        ConcurrentHashMap<Integer, SmartResultModel> searchDic = new ConcurrentHashMap<Integer, SmartResultModel>();
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : resultRectsDic.entrySet()) {
                searchDic.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<Integer, SmartResultModel> entry : searchDic.entrySet()) {
            drawSmartResultModel(entry.getValue(), ll);
            // The rule map lock is held per entry, so a rule can change between results.
            synchronized (rulePointsDic) {
                SmartFrameModel tempModel = rulePointsDic.get(entry.getKey());
                if (tempModel != null) {
                    if (tempModel.ivsFrameType != 1) {
                        drawSmartModel(tempModel, blueColor, ll);
                    }
                }
            }
        }
        // As with faces, only results that are unchanged since the snapshot are removed.
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : searchDic.entrySet()) {
                resultRectsDic.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Unlike results and faces, rule frames are drawn while the lock is held and are kept
     * afterwards. The same frames are drawn again on every call.
     */
    public void setRenderSrc4SmartFrame(LinkedList<LineBean> ll) {
        synchronized (rulePointsDic) {
            for (Map.Entry<Integer, SmartFrameModel> entry : rulePointsDic.entrySet()) {
                int[] params = (rulePointColor) ? redColor : greenColor;
                drawSmartModel(entry.getValue(), params, ll);
            }
        }
    }

    /**
     * True draws rule frames in red and false in green. It is read on each setRenderSrc4SmartFrame
     * call.
     */
    private boolean rulePointColor = false;

    public void setRulePointColor(boolean isRuleColor, boolean update) {
        rulePointColor = isRuleColor;
        // When update is false, only the flag changes. The new colour appears when the next render
        // is requested.
        if (mRenderer != null && update)
            requestRender();
    }

    /**
     * Shows counting text only for frame type 1 results, which must be SmartResultCountModel
     * instances for the cast to succeed. When both counters are disabled, nothing is added.
     */
    public void showCountView(SmartResultModel model, LinkedList<LineBean> line) {
        if (model == null)
            return;
        if (model.ivsFrameType != 1)
            return;
        SmartResultCountModel mcm = (SmartResultCountModel) model;
        if (mcm.real_rate_enable == 0 && mcm.total_enable == 0)
            return;
        String mconActual = "";
        String mconTotal = "";
        if (mcm.real_rate_enable != 0)
            mconActual = "Flow Rate:" + mcm.real_count + "/" + mcm.rate_alarm_num;
        if (mcm.total_enable != 0)
            mconTotal = "Total Rate:" + mcm.total_count + "/" + mcm.total_alarm_num;

        // A disabled counter leaves an empty part. For example, a real count of 3 against a rate
        // limit of 10, with the total disabled, gives "Flow Rate:3/10 " with a trailing space.
        String strRule = mconActual + " " + mconTotal;

        CountRuleStruct.ANTS_COM_ABS_POINT ABS_POINT = mcm.pos;
        // Each coordinate is a fraction. Multiplying by 1f forces float division, so 1/4 gives
        // 0.25 rather than 0. A position of (1/2, 1/4) becomes source point (0.5, 0.75) after the
        // flip.
        PointParam srcPoint = new PointParam(ABS_POINT.x.numerator * 1f / ABS_POINT.x.denominator, ABS_POINT.y.numerator * 1f / ABS_POINT.y.denominator);
        float[] srcPos = new float[]{srcPoint.x, 1f - srcPoint.y};
        Bitmap bm = CoordinateTransformationUtil.creatBitmap(new GLText(strRule, CoordinateTransformationUtil.rgbToColor(redColor), 24, 0));
        float[] desPos = CoordinateTransformationUtil.textVertexCoordinates(srcPos, bm.getWidth(), bm.getHeight(), getMeasuredWidth(), getMeasuredHeight());
        float[] oDes = CoordinateTransformationUtil.coordinateToOpenGl(desPos);
        line.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT, oDes, redColor, bm));
    }

}
