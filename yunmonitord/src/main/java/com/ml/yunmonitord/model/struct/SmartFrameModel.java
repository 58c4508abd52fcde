/*
 * Plain holder for one smart rule frame: arrow points, extended points, a frame type, an id and a
 * counter detect type. Each value is a public field with a matching getter and setter, so code may
 * use either form and sees the same value.
 */
package com.ml.yunmonitord.model.struct;

import java.util.List;

/**
 * 一个智能规则节点（I帧）：箭头点、扩展点（规则线/区域的顶点）、节点类型、节点id、计数类型。
 */
public class SmartFrameModel {
    public List<PointParam> arrowPointsArr;
    public List<PointParam> extPointsArr;
    public int ivsFrameType;
    public int dwId;
    public int counter_DetectType;

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public List<PointParam> getArrowPointsArr() {
        return arrowPointsArr;
    }

    public void setArrowPointsArr(List<PointParam> arrowPointsArr) {
        this.arrowPointsArr = arrowPointsArr;
    }

    public List<PointParam> getExtPointsArr() {
        return extPointsArr;
    }

    public void setExtPointsArr(List<PointParam> extPointsArr) {
        this.extPointsArr = extPointsArr;
    }

    public int getIvsFrameType() {
        return ivsFrameType;
    }

    public void setIvsFrameType(int ivsFrameType) {
        this.ivsFrameType = ivsFrameType;
    }

    public int getDwId() {
        return dwId;
    }

    public void setDwId(int dwId) {
        this.dwId = dwId;
    }

    public int getCounter_DetectType() {
        return counter_DetectType;
    }

    public void setCounter_DetectType(int counter_DetectType) {
        this.counter_DetectType = counter_DetectType;
    }
}
