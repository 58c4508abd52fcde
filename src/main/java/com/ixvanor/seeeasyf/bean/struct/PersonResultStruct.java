package com.ixvanor.seeeasyf.bean.struct;

public class PersonResultStruct {
    public String data_len;
    public String start_seek;

}
