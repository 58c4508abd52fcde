package com.ixvanor.seeeasyf.bean;

public class OneKeyDriveBean {
    private int enable;
    private int remainTime;

    public int getEnable() {
        return enable;
    }

    public int getRemainTime() {
        return remainTime;
    }

}
