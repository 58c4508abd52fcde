/*
 * Turns smart-detection data into overlay draw items for a translucent OpenGL TextureView. Rule
 * frames, detection rectangles and face results are kept in three concurrent maps. The
 * setRenderSrc4 methods append LineBean and TextBean items to a caller-supplied list, flipping
 * each y as 1 - y before conversion to OpenGL coordinates. drawSmartView hands that list to a
 * SmartFrameRenderer, which a GLTextureThread drives while the surface texture exists. The result
 * and face passes consume their map entries after drawing them; rule frames stay until
 * clearSmartView.
 */
package com.ixvanor.seeeasyf.yuv;

import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.coordinateToOpenGl;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.coordinateToOpenGl2;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.creatBitmap;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.rgbToColor;
import static com.ixvanor.seeeasyf.yuv.CoordinateTransformationUtil.textVertexCoordinates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ixvanor.seeeasyf.R;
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

public class SmartFrameTextureView extends ZoomableTextureView implements TextureView.SurfaceTextureListener {
    private SmartFrameRenderer mRenderer;

    /**
     * Read only in onSurfaceTextureAvailable, so a change reaches only the next GL thread; init
     * overrides this default with RENDERMODE_WHEN_DIRTY.
     */
    private int mRendererMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

    private GLTextureThread mGLThread;

    /**
     * RGB components from 0 to 255: passed through rgbToColor when baked into text bitmaps, and
     * given as they are to LineBean.
     */
    public static final int[] redColor = {240, 0, 29};
    public static final int[] greenColor = {44, 240, 0};

    /**
     * The three maps are also locked with synchronized on the map itself, so a snapshot copy or a
     * multi-entry pass sees no concurrent clear from clearSmartView; rulePointsDic and
     * resultRectsDic share keys, matched in setRenderSrc4ResultFrame.
     */
    public ConcurrentHashMap<Integer, SmartFrameModel> rulePointsDic = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Integer, SmartResultModel> resultRectsDic = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Integer, SmartFaceResultModel> faceDic = new ConcurrentHashMap<>();
    /**
     * When true, rule frames are drawn red instead of green; set through setRulePointColor.
     */
    private boolean rulePointColor = false;

    /**
     * Used for every detection rectangle and for rule frames drawn next to detection results.
     */
    int[] blueColor = {0x11, 0x7F, 0xFC};

    public SmartFrameTextureView(Context context) {
        super(context);
        init(context);
    }


    /**
     * The render mode is stored before any surface exists, so the GL thread created later in
     * onSurfaceTextureAvailable starts in RENDERMODE_WHEN_DIRTY.
     */
    private void init(Context context) {
        setSurfaceTextureListener(this);
        mRenderer = new SmartFrameRenderer();
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        rulePointColor = false;
        setAlpha(0.7f);
    }

    /**
     * Each map is cleared under its own lock, and the renderer's current source is then reset, so
     * nothing queued or shown earlier is drawn again.
     */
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

        if (mRenderer != null) mRenderer.setDrawSrc(null);
        if (mRenderer != null) mRenderer.clearSrc();
    }

    /**
     * Builds one LINE_SEGMENT item in which each (x, y, x, y) group is a segment: the main segment
     * from point 0 to point 1, plus arrowheads chosen by the detect type. Indices 0, 1, 2, 3, 6
     * and 7 are read, and any list shorter than 10 is skipped.
     */
    public void drawArrowPoints(List<PointParam> templatePointArr, int[] color, SmartFrameModel frameModel, LinkedList<LineBean> drawArrs) {
        if (templatePointArr.size() < 10) {
            return;
        }

        LinkedList<Float> pointArr1 = new LinkedList<>();
        PointParam point1 = templatePointArr.get(0);
        PointParam point2 = templatePointArr.get(1);
        pointArr1.add(point1.x);
        pointArr1.add(1 - point1.y);
        pointArr1.add(point2.x);
        pointArr1.add(1 - point2.y);

        PointParam point3 = templatePointArr.get(2);
        PointParam point4 = templatePointArr.get(3);
        PointParam point5 = templatePointArr.get(6);
        PointParam point6 = templatePointArr.get(7);

        // This writes to the model itself: any frame that is not type 1 has its detect type reset
        // to 0, so only the plain arrowhead at point 1 is drawn, and later readers of the model
        // also see 0.
        if (frameModel.getIvsFrameType() != 1) {//只有线计数 才在这画箭头，其他的都默认去掉
            frameModel.setCounter_DetectType(0);
        }

        switch (frameModel.getCounter_DetectType()) {
            // Segments 6-1 and 7-1 form an arrowhead at point 1.
            case 0: {// 普通画线
                pointArr1.add(point5.x);
                pointArr1.add(1 - point5.y);
                pointArr1.add(point2.x);
                pointArr1.add(1 - point2.y);
                pointArr1.add(point6.x);
                pointArr1.add(1 - point6.y);
                pointArr1.add(point2.x);
                pointArr1.add(1 - point2.y);
            }
            break;
            // Segments 2-0 and 3-0 form an arrowhead at point 0.
            case 1: {//太阳花 四条边 箭头
                pointArr1.add(point3.x);
                pointArr1.add(1 - point3.y);
                pointArr1.add(point1.x);
                pointArr1.add(1 - point1.y);
                pointArr1.add(point4.x);
                pointArr1.add(1 - point4.y);
                pointArr1.add(point1.x);
                pointArr1.add(1 - point1.y);
            }
            break;
            // Both arrowheads: the same four segments as cases 0 and 1 combined.
            case 2://4条边 分别有方向
            {
                pointArr1.add(point3.x);
                pointArr1.add(1 - point3.y);
                pointArr1.add(point1.x);
                pointArr1.add(1 - point1.y);
                pointArr1.add(point4.x);
                pointArr1.add(1 - point4.y);
                pointArr1.add(point1.x);
                pointArr1.add(1 - point1.y);
                pointArr1.add(point5.x);
                pointArr1.add(1 - point5.y);
                pointArr1.add(point2.x);
                pointArr1.add(1 - point2.y);
                pointArr1.add(point6.x);
                pointArr1.add(1 - point6.y);
                pointArr1.add(point2.x);
                pointArr1.add(1 - point2.y);
            }
            break;
            // Any other type draws the main segment only.
            default:
                break;
        }

        drawArrs.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_SEGMENT, coordinateToOpenGl2(pointArr1), color));
    }

    /**
     * Draws the arrow if there is one, then the extension points as an open polyline. For area
     * types the shape is closed by an extra end-to-start segment: points A, B, C, D give the strip
     * A-B-C-D plus D-A.
     */
    public void drawSmartModel(SmartFrameModel frameModel, int[] color, LinkedList<LineBean> drawArrs) {

        if (frameModel.arrowPointsArr != null && frameModel.arrowPointsArr.size() > 0) {
            drawArrowPoints(frameModel.arrowPointsArr, color, frameModel, drawArrs);
        }

        if (frameModel.extPointsArr != null && frameModel.extPointsArr.size() > 0) {

            LinkedList<Float> point = new LinkedList<>();
            for (int j = 0; j < frameModel.extPointsArr.size(); j++) {
                PointParam point1 = frameModel.extPointsArr.get(j);
                point.add(point1.x);
                // The y flip, e.g. a model y of 0.2 is stored as 0.8.
                point.add(1 - point1.y);

            }

            drawArrs.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, coordinateToOpenGl2(point), color));

            int ivsFrameType = frameModel.ivsFrameType;
            if (ivsFrameType == 2
                    || ivsFrameType == 3
                    || ivsFrameType == 12
                    || ivsFrameType == 19//检测区域
            ) {
                PointParam onePoint = frameModel.extPointsArr.get(0);
                PointParam endPoint = frameModel.extPointsArr.get(frameModel.extPointsArr.size() - 1);

                LinkedList<Float> point2 = new LinkedList<>();
                point2.add(endPoint.x);
                point2.add(1 - endPoint.y);

                point2.add(onePoint.x);
                point2.add(1 - onePoint.y);

                drawArrs.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, coordinateToOpenGl2(point2), color));
            }


        }
    }

    /**
     * Each rectangle becomes a closed five-point blue strip: top-left, top-right, bottom-right,
     * bottom-left, then top-left again. For x 0.1, y 0.2, w 0.3, h 0.4 the corners are (0.1, 0.8),
     * (0.4, 0.8), (0.4, 0.4) and (0.1, 0.4) after the flip.
     */
    public void drawSmartResultModel(SmartResultModel frameModel, LinkedList<LineBean> drawArrs) {
        if (frameModel.extRectsArray != null && frameModel.extRectsArray.size() > 0) {
            for (int i = 0; i < frameModel.extRectsArray.size(); i++) {
                RectParam rectParam = frameModel.extRectsArray.get(i);
                PointParam pointParam = new PointParam(rectParam.x, rectParam.y);
                PointParam pointParam1 = new PointParam(rectParam.x + rectParam.w, rectParam.y);
                PointParam pointParam2 = new PointParam(pointParam.x, rectParam.y + rectParam.h);
                PointParam pointParam3 = new PointParam(rectParam.x + rectParam.w, rectParam.y + rectParam.h);

                LinkedList<Float> point = new LinkedList<>();
                point.add(pointParam.x);
                point.add(1 - pointParam.y);
                point.add(pointParam1.x);
                point.add(1 - pointParam1.y);

                point.add(pointParam3.x);
                point.add(1 - pointParam3.y);
                point.add(pointParam2.x);
                point.add(1 - pointParam2.y);

                point.add(pointParam.x);
                point.add(1 - pointParam.y);

                drawArrs.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, coordinateToOpenGl2(point), blueColor));
            }
        }

        // Adds the counter text when the result is a line-count result.
        showCountView(frameModel, drawArrs);
    }

    /**
     * Passes the list built by the setRenderSrc4 methods to the renderer; requestRender is what
     * asks the GL thread to draw it.
     */
    public void drawSmartView(LinkedList<LineBean> lineArr) {
        if (mRenderer != null) mRenderer.setDrawSrc(lineArr);
    }

    public void drawSmartViewChangeColorGToR() {
        if (mRenderer != null) mRenderer.drawSmartViewChangeColorGToR();
    }

    public void drawSmartViewChangeColorRToG() {
        if (mRenderer != null) mRenderer.drawSmartViewChangeColorRToG();
    }


    public SmartFrameRenderer getRenderer() {
        return mRenderer;
    }

    /**
     * mGLThread is null whenever no surface texture is available, so these lifecycle calls then do
     * nothing.
     */
    public void onDestroy() {
        if (mGLThread != null) mGLThread.onDestroy();
    }

    public void onPause() {
        if (mGLThread != null) mGLThread.onPause();
    }

    public void onResume() {
        if (mGLThread != null) mGLThread.onResume();
    }

    /**
     * A new GL thread is created each time the surface becomes available. It is given the render
     * mode before start, and the surface size after start.
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        mGLThread = new GLTextureThread(surfaceTexture, mRenderer);
        mGLThread.setRenderMode(mRendererMode);
        mGLThread.start();
        mGLThread.onSurfaceChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false means TextureView does not release the SurfaceTexture. The GL thread is
        // stopped here, and a new one is started when the surface becomes available again.
        if (mGLThread != null) mGLThread.onDestroy();
        mGLThread = null;
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // Relies on onSurfaceTextureAvailable having created the thread before any size change
        // arrives.
        mGLThread.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Forwards only in RENDERMODE_WHEN_DIRTY mode; in any other mode it does nothing.
     */
    public void requestRender() {
        if (mRendererMode != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            return;
        }
        if (mGLThread != null) mGLThread.requestRender();
    }

    public void setRenderMode(int renderMode) {
        mRendererMode = renderMode;
    }

    //人脸帧专用
    public void setRenderSrc4FaceFrame(LinkedList<LineBean> drawArrs) {
        //对数据进行处理 然后绘图
        ConcurrentHashMap<Integer, SmartFaceResultModel> dic2 = new ConcurrentHashMap<>();
        // The face map is copied under the lock, so drawing works on a fixed set of entries while
        // producers keep writing to faceDic.
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : faceDic.entrySet()) {
                dic2.put(entry.getKey(), entry.getValue());
            }
        }
        // Set per face: red for a 302 face that failed liveness, green for every other face.
        int[] faceColor = greenColor;
        for (Map.Entry<Integer, SmartFaceResultModel> entry : dic2.entrySet()) {
            SmartFaceResultModel smartFaceResultModel = entry.getValue();
            if (smartFaceResultModel == null) {
                continue;
            }

            if ((smartFaceResultModel.getSmartFaceModels() == null) || (smartFaceResultModel.getSmartFaceModels().size() <= 0)) {
                continue;
            }
            // Faces without a rectangle are skipped. Every other face gets a closed outline, plus
            // temperature labels depending on its version.
            for (int j = 0; j < smartFaceResultModel.getSmartFaceModels().size(); j++) {
                SmartFaceModel smartFaceModel = smartFaceResultModel.getSmartFaceModels().get(j);
                if (smartFaceModel.getRectParam() == null) {
                    continue;
                }
                RectParam rectParam = smartFaceModel.getRectParam();
                PointParam pointParam = new PointParam(rectParam.x, rectParam.y);
                PointParam pointParam1 = new PointParam(rectParam.x + rectParam.w, rectParam.y);
                PointParam pointParam2 = new PointParam(pointParam.x, rectParam.y + rectParam.h);
                PointParam pointParam3 = new PointParam(rectParam.x + rectParam.w, rectParam.y + rectParam.h);
                LinkedList<Float> point = new LinkedList<>();
                faceColor = greenColor;

                // For version 302 faces, the temperature text is green when temp_valid is 1 and
                // red otherwise, while liveness alone decides the frame color.
                if (smartFaceModel.getDwVersion() == 302) {
                    int[] colorTemp = redColor;
                    if (smartFaceModel.getTemp_valid() == 1) {
                        colorTemp = greenColor;
                    }

                    if (smartFaceModel.getLiveness() == 0) {
                        faceColor = redColor;

                        float[] position = {pointParam2.x, 1 - pointParam2.y};
                        Bitmap bitmap = creatBitmap(new GLText(smartFaceModel.getTemp(), rgbToColor(colorTemp), 24, 0));
                        float[] pos = textVertexCoordinates(position, bitmap.getWidth(), bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[] coordinate = coordinateToOpenGl(pos);
                        TextBean textBean = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate, faceColor, bitmap);
                        drawArrs.add(textBean);

                        // cross lines through the frame mark a face that failed the liveness check
                        point.add(pointParam.x);
                        point.add(1 - pointParam.y);

                        point.add(pointParam3.x);
                        point.add(1 - pointParam3.y);

                        point.add(pointParam1.x);
                        point.add(1 - pointParam1.y);

                        point.add(pointParam2.x);
                        point.add(1 - pointParam2.y);
                    } else {
                        faceColor = greenColor;

                        // A live 302 face gets its temperature at the top-left corner; a failed
                        // one gets it at the bottom-left.
                        float[] position = {pointParam.x, 1 - pointParam.y};
                        Bitmap bitmap = creatBitmap(new GLText(smartFaceModel.getTemp(), rgbToColor(colorTemp), 24, 0));
                        float[] pos = textVertexCoordinates(position, bitmap.getWidth(), bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[] coordinate = coordinateToOpenGl(pos);
                        TextBean textBean = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate, redColor, bitmap);
                        drawArrs.add(textBean);
                    }

                } else {


                    // Other versions are labelled only when the reading is non-empty and does not
                    // begin with "0", e.g. "0.0" shows no text. The frame itself is still drawn.
                    if ((!TextUtils.isEmpty(smartFaceModel.getTemp())) && (!smartFaceModel.getTemp().startsWith("0"))) {

                        int[] color = redColor;
                        // Compared as numbers: "36.5℃" against "37.3℃" is <= 0, so the text is green.
                        if (compareTemp(smartFaceModel.getTemp(), smartFaceModel.getMax_temp()) <= 0) {
                            color = greenColor;
                        }

                        float[] position = {pointParam.x, 1 - pointParam.y};
                        Bitmap bitmap = creatBitmap(new GLText(smartFaceModel.getTemp(), rgbToColor(color), 24, 0));
                        float[] pos = textVertexCoordinates(position, bitmap.getWidth(), bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[] coordinate = coordinateToOpenGl(pos);
                        TextBean textBean = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate, redColor, bitmap);
                        drawArrs.add(textBean);


                        // Places the limit after the reading, 16 pixels per character as a fraction
                        // of the view width, e.g. "36.5" shifts x by 64 pixels.
                        float[] position2 = {pointParam.x + smartFaceModel.getTemp().length() * 16f / getMeasuredWidth(), 1 - pointParam.y};
                        // The limit is always shown in green, inside parentheses.
                        Bitmap bitmap2 = creatBitmap(new GLText(("(" + smartFaceModel.getMax_temp() + ")"), rgbToColor(greenColor), 24, 0));
                        float[] pos2 = textVertexCoordinates(position2, bitmap2.getWidth(), bitmap2.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[] coordinate2 = coordinateToOpenGl(pos2);
                        TextBean textBean2 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate2, redColor, bitmap2);
                        drawArrs.add(textBean2);

                        String strEmask;
                        // Only an emask value of 2 counts as wearing a mask; every other value
                        // shows the no-mask text in red.
                        if (smartFaceModel.getEmask() == 2) {
                            color = greenColor;
                            strEmask = SeeApplication.getResourcesContext().getResources().getString(R.string.string_have_mask);
                        } else {
                            color = redColor;
                            strEmask = SeeApplication.getResourcesContext().getResources().getString(R.string.string_no_mask);
                        }
                        // Places the mask label 0.33 of the view height below the box, e.g. a box
                        // bottom at y 0.5 gives a model y of 0.83, drawn at 0.17 after the flip.
                        float[] position3 = {pointParam2.x, 1 - (pointParam2.y + 0.33f)};
                        Bitmap bitmap3 = creatBitmap(new GLText((strEmask), rgbToColor(color), 24, 0));
                        float[] pos3 = textVertexCoordinates(position3, bitmap3.getWidth(), bitmap3.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[] coordinate3 = coordinateToOpenGl(pos3);
                        TextBean textBean3 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate3, redColor, bitmap3);
                        drawArrs.add(textBean3);
                    }

                }

                // The outline always ends where it started, so the strip is closed for every face.
                point.add(pointParam.x);
                point.add(1 - pointParam.y);

                point.add(pointParam1.x);
                point.add(1 - pointParam1.y);

                point.add(pointParam3.x);
                point.add(1 - pointParam3.y);

                point.add(pointParam2.x);
                point.add(1 - pointParam2.y);

                point.add(pointParam.x);
                point.add(1 - pointParam.y);

                LineBean lineBean = new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, coordinateToOpenGl2(point), faceColor);
                drawArrs.add(lineBean);

            }


        }

        // The two-argument remove deletes an entry only if it still maps to the drawn value, so a
        // newer model stored under the same key during drawing is kept for the next pass.
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : dic2.entrySet()) {
                faceDic.remove(entry.getKey(), entry.getValue());
            }
        }


    }

    /**
     * The result follows Float.compare sign rules, so a negative value or 0 means the reading is
     * within the limit.
     */
    static int compareTemp(String temp, String maxTemp) {
        try {
            // Readings carry a unit, e.g. "36.5℃"; only the number is compared.
            return Float.compare(Float.parseFloat(temp.replaceAll("[^0-9.+-]", "")), Float.parseFloat(maxTemp.replaceAll("[^0-9.+-]", "")));
        } catch (NumberFormatException e) {
            // When either string has no parsable number left after stripping, e.g. "--", the
            // strings are compared lexicographically instead.
            return temp.compareTo(maxTemp);
        }
    }

    //检测结果
    public void setRenderSrc4ResultFrame(LinkedList<LineBean> drawArrs) {
        //对数据进行处理 然后绘图
        ConcurrentHashMap<Integer, SmartResultModel> dic2 = new ConcurrentHashMap<>();
        // Same snapshot-and-consume scheme as the face pass: copy under the lock, draw, then
        // remove only the unchanged entries.
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : resultRectsDic.entrySet()) {
                dic2.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<Integer, SmartResultModel> entry : dic2.entrySet()) {
            drawSmartResultModel(entry.getValue(), drawArrs);
            // The rule frame stored under the same key is drawn in blue next to its result; the
            // rulePointsDic lock is taken while the result drawing runs without any lock.
            synchronized (rulePointsDic) {
                SmartFrameModel itemModel = rulePointsDic.get(entry.getKey());
                if (itemModel != null && itemModel.ivsFrameType != 1) {  //不显示线计数的检测结果
                    drawSmartModel(itemModel, blueColor, drawArrs);
                }
            }
        }

        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : dic2.entrySet()) {
                resultRectsDic.remove(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * Every stored rule frame is drawn on each call, and none is removed, so frames persist until
     * clearSmartView.
     */
    public void setRenderSrc4SmartFrame(LinkedList<LineBean> drawArrs) {
        synchronized (rulePointsDic) {
            for (Map.Entry<Integer, SmartFrameModel> entry : rulePointsDic.entrySet()) {
                SmartFrameModel frameModel = entry.getValue();
                drawSmartModel(frameModel, rulePointColor ? redColor : greenColor, drawArrs);
            }
        }
    }

    /**
     * The remove flag only selects the rule color: true for red, false for green. A redraw is
     * requested only when asked for and a renderer exists.
     */
    public void setRulePointColor(boolean remove, boolean isRefresh) {
        this.rulePointColor = remove;
        if (mRenderer == null) return;
        if (isRefresh) requestRender();
    }


    /**
     * Applies only to results of frame type 1, which must be SmartResultCountModel instances for
     * the cast to hold. Nothing is drawn when both counters are disabled.
     */
    public void showCountView(SmartResultModel itemModel, LinkedList<LineBean> lineBeans) {
        if (itemModel == null) {
            return;
        }

        if (itemModel.ivsFrameType != 1) {
            return;
        }


        SmartResultCountModel mCountModel = (SmartResultCountModel) itemModel;

        if ((mCountModel.real_rate_enable == 0) && (mCountModel.total_enable == 0)) {
            return;
        }

        // With only the flow counter enabled, real_count 3 and rate_alarm_num 10, the text is
        // "Flow Rate:3/10 ".
        String text = mCountModel.real_rate_enable != 0 ? "Flow Rate:" + mCountModel.real_count + "/" + mCountModel.rate_alarm_num : "";
        text += " ";
        text += (mCountModel.total_enable != 0 ? "Total Rate:" + mCountModel.total_count + "/" + mCountModel.total_alarm_num : "");

        // The label position is given as fractions, e.g. numerator 1 over denominator 4 gives an x
        // of 0.25.
        PointParam point2 = new PointParam(mCountModel.pos.x.numerator * 1.0f / mCountModel.pos.x.denominator, mCountModel.pos.y.numerator * 1.0f / mCountModel.pos.y.denominator);
        float[] position4 = {point2.x, 1 - point2.y};
        Bitmap countBitmap = creatBitmap(new GLText(text, rgbToColor(redColor), 24, 0));
        float[] pos4 = textVertexCoordinates(position4, countBitmap.getWidth(), countBitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
        float[] coordinate4 = coordinateToOpenGl(pos4);
        TextBean textBean2 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, coordinate4, redColor, countBitmap);
        lineBeans.add(textBean2);
    }

}
