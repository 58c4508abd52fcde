package com.ixvanor.seeeasyf.bean.struct;

public class RegionResultStruct {
    public String data_len;
    public String start_seek;

}
