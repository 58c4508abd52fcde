/*
 * Builds video-analytics overlays on a transparent OpenGL ES 2.0 surface that sits above other
 * views. Three static maps, shared by every instance, hold rule frames, detection result boxes and
 * face results keyed by an integer. The setRenderSrc4* methods turn their contents into LineBean
 * and TextBean entries appended to a list the caller supplies. Each point's y is mirrored as 1 - y
 * before coordinateToOpenGl2 or coordinateToOpenGl converts it. setRenderSrc and drawSmartView
 * hand such a list to the MyGLRenderer. Result and face entries are removed once drawn, while rule
 * frames stay until clearSmartView empties all three maps and the renderer.
 */
package com.ml.yunmonitord.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.struct.PointParam;
import com.ml.yunmonitord.model.struct.RectParam;
import com.ml.yunmonitord.model.struct.SmartFaceModel;
import com.ml.yunmonitord.model.struct.SmartFaceResultModel;
import com.ml.yunmonitord.model.struct.SmartFrameModel;
import com.ml.yunmonitord.model.struct.SmartResultCountModel;
import com.ml.yunmonitord.model.struct.SmartResultModel;
import com.ml.yunmonitord.other.MyApplication;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyGLSurfaceView extends GLSurfaceView {
    private final String TAG = "MyGLSurfaceView";


    private final MyGLRenderer mRenderer;

    /**
     * Rule frames, drawn green on every setRenderSrc4SmartFrame call; only clearSmartView removes
     * them here, and being static they are shared by all instances.
     */
    public static ConcurrentHashMap<Integer, SmartFrameModel> rulePointsDic = new ConcurrentHashMap<>();
    /**
     * Result boxes, each drawn once and then removed by setRenderSrc4ResultFrame.
     */
    public static ConcurrentHashMap<Integer, SmartResultModel> resultRectsDic = new ConcurrentHashMap<>();
    /**
     * Face results, each drawn once and then removed by setRenderSrc4FaceFrame.
     */
    public static ConcurrentHashMap<Integer, SmartFaceResultModel> faceDic = new ConcurrentHashMap<>();



    public MyGLSurfaceView(Context context) {
        super(context);

        // GLSurfaceView needs this before setRenderer, since it fixes the context the render
        // thread creates.
        setEGLContextClientVersion(2);

        // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil; the alpha channel is
        // what lets the translucent format below show through. This also has to precede
        // setRenderer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        mRenderer = new MyGLRenderer();
        setRenderer(mRenderer);

        // A translucent surface kept on top in Z order is composited above the window, so pixels
        // left transparent reveal whatever lies beneath.
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);

        // Valid only after setRenderer, which starts the render thread; from now on frames are
        // drawn only when requestRender is called or the surface changes.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Replaces the renderer's draw list outright; drawSmartView does exactly the same.
     */
    public void setRenderSrc(LinkedList<LineBean> drawSRC) {
        if (mRenderer != null) {
            mRenderer.setDrawSrc(drawSRC);
        }
    }

    /**
     * Clearing the static maps affects every instance. Each clear holds that map's monitor, so it
     * cannot run in the middle of the synchronized loops below.
     */
    public void clearSmartView(){
        synchronized (rulePointsDic) {
            rulePointsDic.clear();
        }
        synchronized (resultRectsDic) {
            resultRectsDic.clear();
        }
        synchronized (faceDic) {
            faceDic.clear();
        }
        if (mRenderer != null) {
            mRenderer.setDrawSrc(null);
        }
        if (mRenderer != null) {
            mRenderer.clearSrc();
        }

    }

    public void drawSmartView(LinkedList<LineBean> drawSRC){
        if (mRenderer != null) {
            mRenderer.setDrawSrc(drawSRC);
        }
    }


    /**
     * RGB triples from 0 to 255; line entries take the array as is, while text converts it with
     * rgbToColor.
     */
    int[] redColor = new int[]{240, 0, 29};
    int[] greenColor = new int[]{44, 240, 0};

    /**
     * Appends every rule frame in green without removing any, so rule frames are redrawn on every
     * call. The loop holds rulePointsDic's monitor, so clearSmartView waits until it ends.
     */
    public void setRenderSrc4SmartFrame(final LinkedList<LineBean> drawSRC) {
        synchronized (rulePointsDic) {
            for (Map.Entry<Integer, SmartFrameModel> item : rulePointsDic.entrySet()) {
                drawSmartModel(item.getValue(), greenColor, drawSRC);
            }
        }
    }

    /**
     * The arrow part and the polyline part are independent, so one model can add both an arrow
     * entry and one or two polyline entries.
     */
    public void drawSmartModel(SmartFrameModel model, int[] colorArgb, LinkedList<LineBean> drawSRC) {
        if (model.arrowPointsArr != null && model.arrowPointsArr.size() > 0) {
            //两点成线
            drawArrowPoints(model.arrowPointsArr, colorArgb, model, drawSRC);
        }
        if (model.extPointsArr != null && model.extPointsArr.size() > 0) {
            //多点成线
            LinkedList<Float> point = new LinkedList<>();
            // n points become 2n floats, joined in order as one open strip.
            for (int i = 0; i < model.extPointsArr.size(); i++) {
                PointParam pointItem = model.extPointsArr.get(i);
                if(i==0){
                    point.add(pointItem.x);//x
                    point.add(1.0f - pointItem.y);//y
                }else{
                    point.add(pointItem.x);//x
                    point.add(1.0f - pointItem.y);//y
                }
            }

            // For example, three points give six floats and two joined segments.
            drawSRC.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(point),colorArgb));

            // The frame type alone decides whether the polyline gets a closing segment.
            int nType = model.ivsFrameType;
            switch (nType) {
                case 2:
                case 3:
                case 12:
                case 19:
                    // these frame types are closed: join the last point back to the first
                    PointParam startPoint = model.extPointsArr.get(0);
                    // With a single point, start and end coincide and the closing segment has zero
                    // length.
                    PointParam endPoint = model.extPointsArr.get(model.extPointsArr.size() - 1);

                    LinkedList<Float> point2 = new LinkedList<>();
                    point2.add(endPoint.x);//x
                    point2.add(1.0f - endPoint.y);//y
                    point2.add(startPoint.x);//x
                    point2.add(1.0f - startPoint.y);//y

                    drawSRC.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, CoordinateTransformationUtil.coordinateToOpenGl2(point2),colorArgb));
                    break;
                default:
                    break;
            }

        }
    }

    //绘制两点连线
    public void drawArrowPoints(List<PointParam> eventPoints, int[] colorArgb, SmartFrameModel model, LinkedList<LineBean> drawSRC) {
        // At least ten points are required, though only indices 0, 1, 2, 3, 6 and 7 are read.
        // Points 0 to 1 form the main line, points 2 and 3 are each joined to the start, and
        // points 6 and 7 are each joined to the end.
        if (eventPoints.size() < 10) {
            return;
        }

        LinkedList<Float> point = new LinkedList<>();
        PointParam pointbegin = eventPoints.get(0);
        PointParam pointend = eventPoints.get(1);

        point.add(pointbegin.x);//x
        point.add(1.0f - pointbegin.y);//y
        point.add(pointend.x);//x
        point.add(1.0f - pointend.y);//y

        PointParam pointLeftO = eventPoints.get(2);
        PointParam pointRightO = eventPoints.get(3);

        PointParam pointLeftM = eventPoints.get(6);
        PointParam pointRightM = eventPoints.get(7);

        // Only type 1 frames keep their own counter_DetectType. Every other type has 0 written
        // back into the model itself, so later reads of that model also see 0.
        if (model.getIvsFrameType() != 1) {
            model.setCounter_DetectType(0);
        }
        // Value 1 adds the two side lines at the start, 2 adds them at both ends and 0 at the end
        // only; any other value leaves just the main line.
        switch (model.getCounter_DetectType()) {
            case 1: {
                point.add(pointLeftO.x);//x
                point.add(1.0f - pointLeftO.y);//y
                point.add(pointbegin.x);//x
                point.add(1.0f - pointbegin.y);//y

                point.add(pointRightO.x);//x
                point.add(1.0f - pointRightO.y);//y
                point.add(pointbegin.x);//x
                point.add(1.0f - pointbegin.y);//y
                break;
            }
            case 2: {
                point.add(pointLeftO.x);//x
                point.add(1.0f - pointLeftO.y);//y
                point.add(pointbegin.x);//x
                point.add(1.0f - pointbegin.y);//y

                point.add(pointRightO.x);//x
                point.add(1.0f - pointRightO.y);//y
                point.add(pointbegin.x);//x
                point.add(1.0f - pointbegin.y);//y

                point.add(pointLeftM.x);//x
                point.add(1.0f - pointLeftM.y);//y
                point.add(pointend.x);//x
                point.add(1.0f - pointend.y);//y

                point.add(pointRightM.x);//x
                point.add(1.0f - pointRightM.y);//y
                point.add(pointend.x);//x
                point.add(1.0f - pointend.y);//y
                break;
            }
            case 0:
                point.add(pointLeftM.x);//x
                point.add(1.0f - pointLeftM.y);//y
                point.add(pointend.x);//x
                point.add(1.0f - pointend.y);//y

                point.add(pointRightM.x);//x
                point.add(1.0f - pointRightM.y);//y
                point.add(pointend.x);//x
                point.add(1.0f - pointend.y);//y
                break;
            default:
                break;
        }

        // LINE_SEGMENT reads the points in pairs, each pair a separate segment. Case 0 gives six
        // points, which is twelve floats and three segments: the main line plus two lines meeting
        // at the end point.
        drawSRC.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_SEGMENT, CoordinateTransformationUtil.coordinateToOpenGl2(point), colorArgb));
    }

    /**
     * Draws every pending result in red together with its matching rule frame, then removes what
     * was drawn.
     */
    public void setRenderSrc4ResultFrame(final LinkedList<LineBean> drawSRC) {
        // Copying first means resultRectsDic's monitor is held only for the copy and not while
        // lines and bitmaps are built.
        Map<Integer, SmartResultModel> copyClusMap = new ConcurrentHashMap<>();
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> item : resultRectsDic.entrySet()) {
                copyClusMap.put(item.getKey(), item.getValue());
            }
        }
        for (Map.Entry<Integer, SmartResultModel> item : copyClusMap.entrySet()) {
            drawSmartResultModel(item.getValue(), drawSRC);
            // The rule frame stored under the same key as the result is drawn again, this time in
            // red. Counting frames, type 1, are skipped here.
            synchronized (rulePointsDic) {
                SmartFrameModel itemsmart = rulePointsDic.get(item.getKey());
                if (itemsmart != null && itemsmart.ivsFrameType != 1) {
                    drawSmartModel(itemsmart, redColor, drawSRC);
                }
            }

        }
        // remove(key, value) deletes an entry only if the key still maps to the same object. A
        // result stored under that key after the copy therefore survives until the next call.
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> item : copyClusMap.entrySet()) {
                resultRectsDic.remove(item.getKey(), item.getValue());
            }
        }
    }

    /**
     * Adds one red outline per target rectangle, then the counter text when the model is a
     * counting result.
     */
    public void drawSmartResultModel(SmartResultModel model, LinkedList<LineBean> drawSRC) {
        if (model.extRectsArray != null && model.extRectsArray.size() > 0) {
            //有多个目标
            for (int i = 0; i < model.extRectsArray.size(); i++) {
                RectParam realItem = model.extRectsArray.get(i);
                // Rectangles are top-left plus width and height. For example, x=0.2, y=0.1, w=0.3,
                // h=0.4 gives corners (0.2,0.1), (0.5,0.1), (0.5,0.5) and (0.2,0.5), which become
                // y 0.9, 0.9, 0.5 and 0.5 after mirroring.
                PointParam realRealtopLeft = new PointParam(realItem.x, realItem.y);
                PointParam realRealtopRight = new PointParam(realItem.x + realItem.w, realItem.y);
                PointParam realRealbottomLeft = new PointParam(realRealtopLeft.x, realItem.y + realItem.h);
                PointParam realRealbottomRight = new PointParam(realItem.x + realItem.w, realItem.y + realItem.h);

                LinkedList<Float> point = new LinkedList<>();
                point.add(realRealtopLeft.x);//x
                point.add(1.0f - realRealtopLeft.y);//y
                point.add(realRealtopRight.x);//x
                point.add(1.0f - realRealtopRight.y);//y
                point.add(realRealbottomRight.x);//x
                point.add(1.0f - realRealbottomRight.y);//y
                point.add(realRealbottomLeft.x);//x
                point.add(1.0f - realRealbottomLeft.y);//y
                // Repeating the first corner closes the strip: five points give four edges.
                point.add(realRealtopLeft.x);//x
                point.add(1.0f - realRealtopLeft.y);//y
                drawSRC.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP,CoordinateTransformationUtil.coordinateToOpenGl2(point), redColor));

            }
        }

        // Runs even when there are no rectangles, so a counting result with no targets still shows
        // its counters.
        showCountView(model, drawSRC);
    }

    public void showCountView(SmartResultModel model, LinkedList<LineBean> drawSRC) {
        if (model == null) {
            return;
        }
        // Only type 1 passes, and the cast below relies on type 1 results being
        // SmartResultCountModel instances; any other class would throw ClassCastException.
        if (model.ivsFrameType != 1) {
            return;
        }
        SmartResultCountModel countModel = (SmartResultCountModel) model;

        if (countModel.real_rate_enable == 0 && countModel.total_enable == 0) {
            return;
        }
        String showContent = "";
        if (countModel.real_rate_enable != 0) {
            // For example, real_count 5 and rate_alarm_num 10 give "Flow Rate:5/10".
            showContent = showContent + "Flow Rate:" + countModel.real_count + "/" + countModel.rate_alarm_num;
        }
        // The space is always added, so with only the total enabled the text starts with a space.
        showContent = showContent + " ";
        if (countModel.total_enable != 0) {
            showContent = showContent + "Total Rate:" + countModel.total_count + "/" + countModel.total_alarm_num;
        }


        // The anchor is a fraction: numerator 1 over denominator 4 gives 0.25, mirrored to 0.75
        // for y. Multiplying by 1.0f forces floating division, so a zero denominator yields
        // Infinity or NaN rather than an exception.
        PointParam pointendTemp = new PointParam(countModel.pos.x.numerator * 1.0f / countModel.pos.x.denominator, countModel.pos.y.numerator * 1.0f / countModel.pos .y.denominator);
        float[] pointendbegin = new float[]{pointendTemp.x, 1.0f - pointendTemp.y};

        Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(showContent, CoordinateTransformationUtil.rgbToColor(redColor), 24,Color.TRANSPARENT));
        // Converts the anchor and the bitmap's pixel size, relative to the view's measured width
        // and height, into vertex coordinates for the text.
        float[] pointendpoint = CoordinateTransformationUtil.textVertexCoordinates(pointendbegin,bitmap.getWidth(),  bitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());
        float[] coord = CoordinateTransformationUtil.coordinateToOpenGl(pointendpoint);

        // The colour argument is null because the colour is already painted into the bitmap.
        drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord,null, bitmap));
    }

    /**
     * Returns a negative, zero or positive value like Float.compare; for example, "37.2℃" against
     * "37.3℃" compares 37.2 with 37.3 and is negative.
     */
    private static int compareTemp(String temp, String maxTemp) {
        try {
            // Readings carry a unit, e.g. "36.5℃"; only the number is compared.
            return Float.compare(Float.parseFloat(temp.replaceAll("[^0-9.+-]", "")), Float.parseFloat(maxTemp.replaceAll("[^0-9.+-]", "")));
        } catch (NumberFormatException e) {
            // Reached when stripping leaves something unparsable, such as an empty string or
            // "1.2.3"; plain lexicographic string order is used instead.
            return temp.compareTo(maxTemp);
        }
    }

    /**
     * Draws each pending face's box with its temperature, liveness or mask labels, then removes
     * the faces that were drawn.
     */
    public void setRenderSrc4FaceFrame(final LinkedList<LineBean> drawSRC) {
        Map<Integer, SmartFaceResultModel> copyClusMap = new ConcurrentHashMap<>();
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> item : faceDic.entrySet()) {
                copyClusMap.put(item.getKey(), item.getValue());
            }
        }
        // colors is set per face: red for a 302 face that failed liveness, green for every other
        // face.
        int[] colors = greenColor;
        for (Map.Entry<Integer, SmartFaceResultModel> item : copyClusMap.entrySet()) {
            SmartFaceResultModel faceItem = item.getValue();
            if (faceItem != null && faceItem.getSmartFaceModels() != null && faceItem.getSmartFaceModels().size() > 0) {
                for (int i = 0; i < faceItem.getSmartFaceModels().size(); i++) {
                    SmartFaceModel realitem = faceItem.getSmartFaceModels().get(i);
                    // A face without a rectangle adds nothing at all, not even its text.
                    if (realitem.getRectParam() != null) {
                        RectParam realRealItem = realitem.getRectParam();
                        PointParam realRealtopLeft = new PointParam(realRealItem.x, realRealItem.y);
                        PointParam realRealtopRight = new PointParam(realRealItem.x + realRealItem.w, realRealItem.y);
                        PointParam realRealbottomLeft = new PointParam(realRealtopLeft.x, realRealItem.y + realRealItem.h);
                        PointParam realRealbottomRight = new PointParam(realRealItem.x + realRealItem.w, realRealItem.y + realRealItem.h);

                        LinkedList<Float> point = new LinkedList<>();
                        colors = greenColor;

                        // Version 302 faces always get a temperature label, whatever their
                        // temperature string holds.
                        if (realitem.getDwVersion() == 302) {
                            //302的体温显示和口罩
                            int temColor[] = greenColor;
                            // temp_valid changes only the text colour; the box colour depends on
                            // liveness.
                            if (realitem.getTemp_valid() == 1) {
                                temColor = greenColor;//绿色
                            } else {
                                temColor = redColor;//红色
                            }
                            if (realitem.getLiveness() == 0) {
                                //活体失败
                                int livenessColor[] = redColor;
                                colors = livenessColor;

                                // A failed-liveness face has its label anchored at the box's
                                // bottom-left; otherwise the label sits at the top-left.
                                float[] bottomLeft = new float[]{realRealbottomLeft.x, 1.0f - realRealbottomLeft.y};

                                Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(realitem.getTemp(), CoordinateTransformationUtil.rgbToColor(temColor), 24,Color.TRANSPARENT));
                                float[] bottomLeftPoint = CoordinateTransformationUtil.textVertexCoordinates(bottomLeft,bitmap.getWidth(),  bitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                                float[] coord2 = CoordinateTransformationUtil.coordinateToOpenGl(bottomLeftPoint);

                                drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord2, null, bitmap));

                                // cross lines, followed by the box outline below in the same strip
                                point.add(realRealtopLeft.x);//x
                                point.add(1.0f - realRealtopLeft.y);//y
                                point.add(realRealbottomRight.x);//x
                                point.add(1.0f - realRealbottomRight.y);//y
                                point.add(realRealtopRight.x);//x
                                point.add(1.0f - realRealtopRight.y);//y
                                point.add(realRealbottomLeft.x);//x
                                point.add(1.0f - realRealbottomLeft.y);//y

                            } else {
                                colors = greenColor;
                                float[] topLeftS = new float[]{realRealtopLeft.x, 1.0f - realRealtopLeft.y};

                                Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(realitem.getTemp(), CoordinateTransformationUtil.rgbToColor(temColor), 24,Color.TRANSPARENT));
                                float[] topLeftPoint = CoordinateTransformationUtil.textVertexCoordinates(topLeftS,bitmap.getWidth(),  bitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                                float[] coord2 = CoordinateTransformationUtil.coordinateToOpenGl(topLeftPoint);
                                drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord2, null, bitmap));

                            }

                        } else if (!TextUtils.isEmpty(realitem.getTemp()) && !realitem.getTemp().startsWith("0")) {

                            // Faces of other versions get labels only when the temperature is
                            // non-empty and does not start with "0", so "0" or "0.0" leaves just
                            // the green box.
                            String tempS = realitem.getTemp();
                            String maxtempS = realitem.getMax_temp();

                            String temp = tempS + "(" + maxtempS + ")";

                            int temColor[] = greenColor;

                            // Anything at or below the maximum is green. For example, 37.8 against
                            // 37.3 compares positive, so the label is red.
                            if (compareTemp(tempS, maxtempS) <= 0) {
                                temColor = greenColor;//绿色
                            } else {
                                temColor = redColor;//红色
                            }

                            float[] topLeftS = new float[]{realRealtopLeft.x, 1.0f - realRealtopLeft.y};
                            String Curtemp = tempS;
                            Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(Curtemp, CoordinateTransformationUtil.rgbToColor(temColor), 24,Color.TRANSPARENT));
                            float[] topLeftPoint = CoordinateTransformationUtil.textVertexCoordinates(topLeftS,bitmap.getWidth(),  bitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                            float[] coord2 = CoordinateTransformationUtil.coordinateToOpenGl(topLeftPoint);
                            drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord2,null,bitmap));


                            // The maximum label is shifted right by an estimated 16 pixels per
                            // character, in normalized units. For example, "36.5℃" has five
                            // characters, which is 80 pixels or 0.1 on an 800-pixel-wide view.
                            float[] topLeftH = new float[]{realRealtopLeft.x + Curtemp.length() * 16f / getMeasuredWidth(), 1.0f - realRealtopLeft.y};
                            String MaxTemp = "(" + maxtempS + ")";
                            // The bracketed maximum is always green, whatever the comparison gave.
                            int temMaxColor[] = greenColor;
                            Bitmap bitmap1 = CoordinateTransformationUtil.creatBitmap(new GLText(MaxTemp, CoordinateTransformationUtil.rgbToColor(temMaxColor), 24,Color.TRANSPARENT));
                            float[] topLeftPointH = CoordinateTransformationUtil.textVertexCoordinates(topLeftH,bitmap1.getWidth(),  bitmap1.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                            float[] coord = CoordinateTransformationUtil.coordinateToOpenGl(topLeftPointH);
                            drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord, null, bitmap1));

                            // Only emask 2 counts as wearing a mask; every other value shows the
                            // red no-mask label.
                            if (realitem.getEmask() == 2) {
                                //带口罩
                                String maskTemp = MyApplication.getResourcesContext().getResources().getString(R.string.string_have_mask);

                                int temMaskColor[] = greenColor;

                                // Adding 0.33 to the bottom edge before mirroring places the label
                                // a third of the normalized height below the box.
                                float[] bottomLeft = new float[]{realRealbottomLeft.x, 1.0f - (realRealbottomLeft.y + 0.33f)};
                                Bitmap MaskBitmap = CoordinateTransformationUtil.creatBitmap(new GLText(maskTemp, CoordinateTransformationUtil.rgbToColor(temMaskColor), 24,Color.TRANSPARENT));
                                float[] bottomLeftPoint = CoordinateTransformationUtil.textVertexCoordinates(bottomLeft,MaskBitmap.getWidth(),  MaskBitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                                float[] coord3 = CoordinateTransformationUtil.coordinateToOpenGl(bottomLeftPoint);

                                drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord3, null,MaskBitmap));
                            } else {
                                //不带口罩
                                String maskTemp = MyApplication.getResourcesContext().getResources().getString(R.string.string_no_mask);


                                int temMaskColor[] = redColor;

                                float[] bottomLeft = new float[]{realRealbottomLeft.x, 1.0f - (realRealbottomLeft.y + 0.33f)};
                                Bitmap maskBitmap = CoordinateTransformationUtil.creatBitmap(new GLText(maskTemp, CoordinateTransformationUtil.rgbToColor(temMaskColor), 24,Color.TRANSPARENT));
                                float[] bottomLeftPoint = CoordinateTransformationUtil.textVertexCoordinates(bottomLeft,maskBitmap.getWidth(),  maskBitmap.getHeight(),  getMeasuredWidth(), getMeasuredHeight());

                                float[] coord3 = CoordinateTransformationUtil.coordinateToOpenGl(bottomLeftPoint);

                                drawSRC.add(new TextBean(CoordinateTransformationUtil.drawType.TEXT,coord3, null, maskBitmap));
                            }


                        }
                        // The outline is appended after any cross points, so a failed-liveness box
                        // becomes one continuous red strip. colors is red only for a version 302
                        // face that failed liveness.
                        point.add(realRealtopLeft.x);//x
                        point.add(1.0f - realRealtopLeft.y);//y
                        point.add(realRealtopRight.x);//x
                        point.add(1.0f - realRealtopRight.y);//y
                        point.add(realRealbottomRight.x);//x
                        point.add(1.0f - realRealbottomRight.y);//y
                        point.add(realRealbottomLeft.x);//x
                        point.add(1.0f - realRealbottomLeft.y);//y
                        point.add(realRealtopLeft.x);//x
                        point.add(1.0f - realRealtopLeft.y);//y
                        drawSRC.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP,CoordinateTransformationUtil.coordinateToOpenGl2(point),colors));
                    }
                }
            }
        }
        // Same rule as for results: an entry is removed only if it still holds the snapshot's
        // object, so a face updated meanwhile is drawn on the next call.
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> item : copyClusMap.entrySet()) {
                faceDic.remove(item.getKey(), item.getValue());
            }
        }
    }
}
