package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class DeviceBatchBean {
    private List<String> map;

    public List<String> getMap() {
        return map;
    }

    public void setMap(List<String> map) {
        this.map = map;
    }

}
