/*
 * Groups faces under one id. setSmartFaceModels stores the given list itself, so later edits to
 * that list show through the getter. The list is null until set.
 */
package com.ml.yunmonitord.model.struct;

import java.util.List;

/**
 * 一个人脸节点的结果：节点id与其中的人脸。
 */
public class SmartFaceResultModel {
    private int dwId;
    private List<SmartFaceModel> smartFaceModels;

    public int getDwId() {
        return dwId;
    }

    public void setDwId(int dwId) {
        this.dwId = dwId;
    }

    public List<SmartFaceModel> getSmartFaceModels() {
        return smartFaceModels;
    }

    public void setSmartFaceModels(List<SmartFaceModel> smartFaceModels) {
        this.smartFaceModels = smartFaceModels;
    }
}
