package com.ixvanor.seeeasyf.bean.struct;

public class FaceRectV4Struct {
    public String h;
    public String liveness;
    public String temp;
    public String temp_valid;
    public String w;
    public String x;
    public String y;

}
