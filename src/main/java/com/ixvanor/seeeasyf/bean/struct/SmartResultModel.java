package com.ixvanor.seeeasyf.bean.struct;

import java.util.List;

public class SmartResultModel {
    public List extRectsArray;
    public int ivsFrameType;
    private String dwId;

    public String getDwId() {
        return dwId;
    }

    public void setExtRectsArray(List<RectParam> extRectsArray) {
        this.extRectsArray = extRectsArray;
    }

}
