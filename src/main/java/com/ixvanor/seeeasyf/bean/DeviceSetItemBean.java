package com.ixvanor.seeeasyf.bean;

public class DeviceSetItemBean {
    private String icon;
    private String name;
    private boolean type;
    private boolean showRedPoint;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean getType() {
        return type;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

}
