package com.ixvanor.seeeasyf.bean.struct;

import java.util.List;

public class SmartFaceResultModel {
    private List<String> smartFaceModels;

    public List<String> getSmartFaceModels() {
        return smartFaceModels;
    }

    public void setSmartFaceModels(List<String> smartFaceModels) {
        this.smartFaceModels = smartFaceModels;
    }

}
