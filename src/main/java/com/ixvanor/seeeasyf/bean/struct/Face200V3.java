package com.ixvanor.seeeasyf.bean.struct;

public class Face200V3 {
    public String facemask;
    public String temperature;

}
