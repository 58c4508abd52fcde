/*
 * Manages line-crossing detection settings: a supported line count and DetectLine, a JSON string
 * of lines, kept next to a parsed transient list. Each line stores two endpoints in Point and two
 * marker points, PointB (serialized) and PointA (transient), computed by AuxiliaryLineUtil from
 * the endpoints. After loading, detectLineStrToBean parses the string into the list. Edits go
 * through creataClean, resetB and getA. toJSONObject writes the list back into the string before
 * serializing, so PointA never reaches JSON and must be rebuilt by getA or resetB.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixvanor.seeeasyf.util.AuxiliaryLineUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkAreaForTraverseDetectBean implements Parcelable {


    @SerializedName("SupportLineNum")
    private Integer supportLineNum;
    @SerializedName("DetectLine")
    private String detectLine;
    @Expose(deserialize = false, serialize = false)
    private transient List<DetectLine> detectLineBean;

    public SmartLinkAreaForTraverseDetectBean() {
        detectLineBean = new ArrayList<>();
    }

    /**
     * Builds one default line from (0.2, 0.5) to (0.8, 0.5) with markers at distance 0.1, and
     * replaces the whole list with it; this line has no LineId set.
     */
    public void creataClean() {

        List<DetectLine> detectLineList = new ArrayList<>();
        List<List<Float>> points = new ArrayList<>();
        List<Float> point1 = new ArrayList<>();
        List<Float> point2 = new ArrayList<>();
        point1.add(0.2F);//x
        point1.add(0.5F);//y
        point2.add(0.8F);//x
        point2.add(0.5F);//y
        points.add(point1);
        points.add(point2);
        List<Float> pointA = new ArrayList<>();
        List<Float> pointB = new ArrayList<>();
        // The four returned values are split in order: the first pair becomes pointA and the
        // second pair pointB.
        Float[] aA = AuxiliaryLineUtil.getaABS(point1.get(0),point1.get(1),point2.get(0),point2.get(1),0.1F);
        pointA.add(aA[0]);
        pointA.add(aA[1]);
        pointB.add(aA[2]);
        pointB.add(aA[3]);

        DetectLine DetectLine = new DetectLine();
        DetectLine.setPointB(pointB);
        DetectLine.setPointA(pointA);
        DetectLine.setPoint(points);
        detectLineList.add(DetectLine);

        setDetectLineBean(detectLineList);
    }

    /**
     * Resets only the line whose id equals sn to the default geometry and keeps its id; when no
     * line matches, nothing changes.
     */
    public void creataClean(int sn) {
        DetectLine detect = null;
        for (DetectLine detectLine : detectLineBean) {
            if(detectLine.getLineId() == sn){
                detect = detectLine;
                break;
            }
        }
        if(detect!=null){
            // Fresh lists are built on every call so the reset line shares no lists with other
            // lines.
            List<List<Float>> points = new ArrayList<>();
            List<Float> point1 = new ArrayList<>();
            List<Float> point2 = new ArrayList<>();
            point1.add(0.2F);//x
            point1.add(0.5F);//y
            point2.add(0.8F);//x
            point2.add(0.5F);//y
            points.add(point1);
            points.add(point2);
            List<Float> pointA = new ArrayList<>();
            List<Float> pointB = new ArrayList<>();
            Float[] aA = AuxiliaryLineUtil.getaABS(point1.get(0),point1.get(1),point2.get(0),point2.get(1),0.1F);
            pointA.add(aA[0]);
            pointA.add(aA[1]);
            pointB.add(aA[2]);
            pointB.add(aA[3]);
            detect.setPointB(pointB);
            detect.setPointA(pointA);
            detect.setPoint(points);
        }
    }

    public void detectLineBeanToStr() {
        try {
            Gson gson = new GsonBuilder()
                    .create();
            // Gson skips the transient pointA, so only LineId, Point and PointB are written; a
            // null list becomes "null" and exceptions leave the string unchanged.
            detectLine = gson.toJson(detectLineBean);
        } catch (Exception e) {

        }
    }

    public void detectLineStrToBean() {
        try {
            if (TextUtils.isEmpty(detectLine)) {
                detectLineBean = new ArrayList<>();
            } else {
                Gson gson = new Gson();
                detectLineBean = gson.fromJson(detectLine, new TypeToken<List<DetectLine>>() {
                }.getType());
            }
        } catch (Exception e) {

        }
    }

    /**
     * The argument is matched against line ids, so only the line with that id is reset.
     */
    public void clear(int point) {
        creataClean(point);
    }

    public Integer getSupportLineNum() {
        return supportLineNum;
    }

    public void setSupportLineNum(Integer supportLineNum) {
        this.supportLineNum = supportLineNum;
    }

    public List<DetectLine> getDetectLineBean() {
        return detectLineBean;
    }

    public void setDetectLineBean(List<DetectLine> detectLineBean) {
        this.detectLineBean = detectLineBean;
    }

    /**
     * Unlike getDetectLineSN, this returns null when no line has the id and never changes the
     * list.
     */
    public DetectLine getDetectLineForSN(Integer sn) {
        if (detectLineBean != null) {
            for (DetectLine detectLine : detectLineBean) {
                if (sn == detectLine.getLineId()) {
                    return detectLine;
                }
            }
        }
        return null;
    }

    /**
     * Never returns null. When no line matches, creataClean() first swaps in a new list holding
     * one default line. The line with id sn then takes its geometry and replaces it in that new
     * list, and earlier lines are dropped.
     */
    private DetectLine getDetectLineSN(int sn) {
        if (detectLineBean != null) {
            for (DetectLine detectLine : detectLineBean) {
                if (sn == detectLine.getLineId()) {
                    return detectLine;
                }
            }
        }
        DetectLine DetectLine = new DetectLine();
        DetectLine.setLineId(sn);
        creataClean();
        // The default line creataClean just built is the only entry, so removing index 0 empties
        // the list before the new line takes over its lists.
        DetectLine defaultLine = detectLineBean.remove(0);
        DetectLine.setPoint(defaultLine.getPoint());
        DetectLine.setPointB(defaultLine.getPointB());
        DetectLine.setPointA(defaultLine.getPointA());
        detectLineBean.add(DetectLine);
        return DetectLine;
    }

    /**
     * Recomputes both markers of line lineId, creating the line if missing, for a view scaled by
     * scalingX and scalingY. Values go in the opposite order from creataClean: aA[0..1] fill
     * pointB and aA[2..3] fill pointA. pointB is updated with set, so it must already hold two
     * values; pointA is created as [0, 0] when absent.
     */
    public void resetB(int lineId, double scalingX, double scalingY) {
        DetectLine detectLine = getDetectLineSN(lineId);
        List<List<Float>> points = detectLine.getPoint();
        // The marker offset scales with the vertical factor only: scalingY 2 gives a distance of
        // about 0.2.
        double distance = 0.1F*scalingY;

        Float[] aA = AuxiliaryLineUtil.getaABS(points.get(0).get(0),points.get(0).get(1),points.get(1).get(0),points.get(1).get(1),(float)distance,scalingX,scalingY);

        detectLine.getPointB().set(0,aA[0]);
        detectLine.getPointB().set(1,aA[1]);

        if(detectLine.getPointA() == null){
            List<Float> pointA = new ArrayList<>();
            pointA.add(0F);
            pointA.add(0F);
            detectLine.setPointA(pointA);
        }
        detectLine.getPointA().set(0,aA[2]);
        detectLine.getPointA().set(1,aA[3]);
    }

    /**
     * Syncs the line list into the string first so edits are included, then serializes with Gson
     * and re-parses as an org.json object; a parse failure is printed and null is returned.
     */
    public JSONObject toJSONObject(){
        detectLineBeanToStr();
        Gson gson = new GsonBuilder().create();
        String content = gson.toJson(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public class DetectLine {

        @SerializedName("LineId")
        private Integer lineId;
        @SerializedName("Point")
        private List<List<Float>> point;
        @SerializedName("PointB")
        private List<Float> pointB;
        /**
         * Not serialized, so after parsing it is null until getA or resetB sets it.
         */
        @Expose(deserialize = false, serialize = false)
        private transient List<Float> pointA;

        public Integer getLineId() {
            return lineId;
        }

        public void setLineId(Integer lineId) {
            this.lineId = lineId;
        }

        public List<List<Float>> getPoint() {
            return point;
        }

        public void setPoint(List<List<Float>> point) {
            this.point = point;
        }

        public List<Float> getPointB() {
            return pointB;
        }

        public void setPointB(List<Float> pointB) {
            this.pointB = pointB;
        }

        /**
         * Derives pointA only when it is null or empty. geta gives two candidate points at
         * distance 0.05 from the line, and pointA takes the candidate farther from pointB (the
         * first one on a tie), putting A on the side opposite B. Any exception, such as from a
         * missing Point or PointB, is swallowed and leaves pointA unset.
         */
        public void getA() {
            try {
                if (pointA != null && pointA.size() > 0)
                    return;
                List<List<Float>> points = getPoint();
                Float aA[] = AuxiliaryLineUtil.geta(points.get(0).get(0), points.get(0).get(1), points.get(1).get(0), points.get(1).get(1), 0.05F);
                //判断B在A点的哪一边
                double distanceA = AuxiliaryLineUtil.getDistance(aA[0], aA[1], pointB.get(0), pointB.get(1));
                double distanceB = AuxiliaryLineUtil.getDistance(aA[2], aA[3], pointB.get(0), pointB.get(1));

                if (pointA == null)
                    pointA = new ArrayList<>();
                if (distanceA < distanceB) {
                    pointA.add(aA[2]);
                    pointA.add(aA[3]);
                } else {
                    pointA.add(aA[0]);
                    pointA.add(aA[1]);
                }
            } catch (Exception e) {

            }
        }

        public List<Float> getPointA() {
            return pointA;
        }

        public void setPointA(List<Float> pointA) {
            this.pointA = pointA;
        }
    }


    protected SmartLinkAreaForTraverseDetectBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<SmartLinkAreaForTraverseDetectBean> CREATOR = new Creator<SmartLinkAreaForTraverseDetectBean>() {
        @Override
        public SmartLinkAreaForTraverseDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForTraverseDetectBean(in);
        }

        @Override
        public SmartLinkAreaForTraverseDetectBean[] newArray(int size) {
            return new SmartLinkAreaForTraverseDetectBean[size];
        }
    };
}
