package com.ixvanor.seeeasyf.bean.struct;

public class RectParam {
    public String h;
    public String w;
    public String x;
    public String y;

}
