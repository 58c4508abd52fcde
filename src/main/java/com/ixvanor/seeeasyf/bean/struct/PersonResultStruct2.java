package com.ixvanor.seeeasyf.bean.struct;

public class PersonResultStruct2 {
    public String data_len;
    public String start_seek;

}
