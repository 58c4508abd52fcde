/*
 * Holds one result frame: its type, the rectangles found and its id, as public fields with getters
 * and setters. SmartResultCountModel builds on it, and the setters keep the given list reference
 * without copying it.
 */
package com.ml.yunmonitord.model.struct;

import java.util.List;

/**
 * 一个智能结果节点（P帧）：节点类型、检测到的矩形、节点id。
 */
public class SmartResultModel {
    public int ivsFrameType;
    public List<RectParam> extRectsArray;
    public int dwId;

    public int getIvsFrameType() {
        return ivsFrameType;
    }

    public void setIvsFrameType(int ivsFrameType) {
        this.ivsFrameType = ivsFrameType;
    }

    public List<RectParam> getExtRectsArray() {
        return extRectsArray;
    }

    public void setExtRectsArray(List<RectParam> extRectsArray) {
        this.extRectsArray = extRectsArray;
    }

    public int getDwId() {
        return dwId;
    }

    public void setDwId(int dwId) {
        this.dwId = dwId;
    }
}
