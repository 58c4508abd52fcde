package com.ixvanor.seeeasyf.bean.struct;

public class RetrogradeResultStruct {
    public String data_len;
    public String start_seek;

}
