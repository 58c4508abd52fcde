package com.ixvanor.seeeasyf.bean.struct;

public class PointParam {
    public String x;
    public String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

}
