package com.ixvanor.seeeasyf.bean.struct;

public class PersonStuct {
    public String h;
    public String w;
    public String x;
    public String y;

}
