/*
 * Holds one detection area that Gson maps to and from the keys AreaId, DetectLine and Point, and
 * can fill itself with a preset polygon. creatClean picks the preset by area type: 3, 5 and 6 give
 * a triangle, a pentagon and a hexagon, and any other value gives an inset square. Each call
 * replaces point with a new list of two-float pairs, in the order each pair's values are added.
 * areaId is never set by the presets, so callers must set it separately.
 */
package com.ixvanor.seeeasyf.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SmartLinkDetectAreaBean {

    /**
     * Short form that always passes -1 as the detect line, the same value the field starts with.
     */
    public void creatClean(int areatype) {
        this.creatClean(-1, areatype);
    }


    /**
     * Sets detectLine first, then builds a new point list, so any list set earlier through
     * setPoint is dropped rather than added to.
     */
    public void creatClean(int detectLine, int areatype) {
        this.detectLine = detectLine;
        float left_t = 0.36f;
        float left_b = 0.24f;
        float right_t = 0.63f;
        float right_x = 0.76f;
        float right_x_tb = 0.23f;
        float low = 0.9f;
        float up = 0.12f;
        float out = 0.1f;
        float mid_hight = 0.5f;
        float column_left = 0.24f;
        float column_light = 0.76f;
        float column_light_top = 0.34f;
        float model3_midwidth = 0.08f;

        List<Float> parm = null;

        // Only 3, 5 and 6 have their own shapes; 4, 0, negative and every other value fall through
        // to the default square.
        if (areatype == 3) {
            //3 窗格模式
            this.point = new ArrayList<>();
            // Triangle: (0.5, 0.12), (0.08, 0.8), (0.9, 0.8), which is an apex at the top centre
            // and two lower corners.
            List<Float> parm1 = new ArrayList<>();
            parm1.add(mid_hight);
            parm1.add(up);
            List<Float> parm2 = new ArrayList<>();
            parm2.add(model3_midwidth);
            parm2.add(0.8f);
            List<Float> parm3 = new ArrayList<>();
            parm3.add(low);
            parm3.add(0.8f);
            point.add(parm1);
            point.add(parm2);
            point.add(parm3);
        } else if (areatype == 5) {
            //5 窗格模式
            this.point = new ArrayList<>();
            // Pentagon: (0.5, 0.12), (0.24, 0.34), (0.24, 0.9), (0.76, 0.9), (0.76, 0.34), so the
            // apex is followed by the left side, the bottom and the right side.
            List<Float> parm1 = new ArrayList<>();
            parm1.add(mid_hight);
            parm1.add(up);
            List<Float> parm2 = new ArrayList<>();
            parm2.add(column_left);
            parm2.add(column_light_top);
            List<Float> parm3 = new ArrayList<>();
            parm3.add(column_left);
            parm3.add(low);
            List<Float> parm4 = new ArrayList<>();
            parm4.add(column_light);
            parm4.add(low);
            List<Float> parm5 = new ArrayList<>();
            parm5.add(column_light);
            parm5.add(column_light_top);
            point.add(parm1);
            point.add(parm2);
            point.add(parm3);
            point.add(parm4);
            point.add(parm5);
        } else if (areatype == 6) {
            //6 窗格模式

            this.point = new ArrayList<>();
            // Hexagon: (0.36, 0.23), (0.24, 0.5), (0.36, 0.76), (0.63, 0.76), (0.76, 0.5), (0.63,
            // 0.23). The last pair is built in the shared local parm, which only this branch
            // assigns.
            List<Float> parm1 = new ArrayList<>();
            parm1.add(left_t);
            parm1.add(right_x_tb);
            List<Float> parm2 = new ArrayList<>();
            parm2.add(left_b);
            parm2.add(mid_hight);
            List<Float> parm3 = new ArrayList<>();
            parm3.add(left_t);
            parm3.add(right_x);
            List<Float> parm4 = new ArrayList<>();
            parm4.add(right_t);
            parm4.add(right_x);
            List<Float> parm5 = new ArrayList<>();
            parm5.add(right_x);
            parm5.add(mid_hight);
            parm = new ArrayList<>();
            parm.add(right_t);
            parm.add(right_x_tb);
            point.add(parm1);
            point.add(parm2);
            point.add(parm3);
            point.add(parm4);
            point.add(parm5);
            point.add(parm);

        } else {
            //默认一个区域
            this.point = new ArrayList<>();
            // Square inset 0.1 from each edge: (0.1, 0.1), (0.9, 0.1), (0.9, 0.9), (0.1, 0.9).
            List<Float> parm1 = new ArrayList<>();
            parm1.add(out);
            parm1.add(out);
            List<Float> parm2 = new ArrayList<>();
            parm2.add(low);
            parm2.add(out);
            List<Float> parm3 = new ArrayList<>();
            parm3.add(low);
            parm3.add(low);
            List<Float> parm4 = new ArrayList<>();
            parm4.add(out);
            parm4.add(low);
            point.add(parm1);
            point.add(parm2);
            point.add(parm3);
            point.add(parm4);
        }

    }

    /**
     * AreaId : 1
     * Point : [[1,2],[1,2]]
     * DetectLine : -1
     */
    @SerializedName("AreaId")
    private Integer areaId;
    /**
     * Defaults to -1, so a bean that is built but never configured still sends DetectLine -1.
     */
    @SerializedName("DetectLine")
    private Integer detectLine = -1;
    /**
     * 二维数组，保存坐标。坐标xy都转为0-1之间的浮点值
     */
    @SerializedName("Point")
    private List<List<Float>> point;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer AreaId) {
        this.areaId = AreaId;
    }

    public Integer getDetectLine() {
        return detectLine;
    }

    public void setDetectLine(Integer DetectLine) {
        this.detectLine = DetectLine;
    }

    public List<List<Float>> getPoint() {
        return point;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * bean.
     */
    public void setPoint(List<List<Float>> Point) {
        this.point = Point;
    }
}
