package com.ixvanor.seeeasyf.bean.struct;

public class Face200V4 {
    public String h;
    public String w;
    public String x;
    public String y;

}
