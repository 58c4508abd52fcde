package com.ixvanor.seeeasyf.bean.struct;

public class CountRuleStruct {
    public String arrow;
    public String data_len;
    public String start_seek;
    public String type;

    public static class ANTS_COM_ABS_POINT {
    }

}
