package com.ixvanor.seeeasyf.bean.struct;

public class AbsentRuleStruct {
    public String data_len;
    public String start_seek;

}
