package com.ixvanor.seeeasyf.bean.struct;

public class RegionRuleStruct {
    public String arrow;
    public String data_len;
    public String start_seek;

}
