package com.ixvanor.seeeasyf.bean.struct;

import java.util.List;

public class SmartFrameModel {
    public List arrowPointsArr;
    public List extPointsArr;
    public int ivsFrameType;
    private String counter_DetectType;
    private String dwId;

    public String getCounter_DetectType() {
        return counter_DetectType;
    }

    public void setCounter_DetectType(String counter_DetectType) {
        this.counter_DetectType = counter_DetectType;
    }

    public String getDwId() {
        return dwId;
    }

    public int getIvsFrameType() {
        return ivsFrameType;
    }

    public void setArrowPointsArr(List<PointParam> arrowPointsArr) {
        this.arrowPointsArr = arrowPointsArr;
    }

    public void setExtPointsArr(List<PointParam> extPointsArr) {
        this.extPointsArr = extPointsArr;
    }

}
