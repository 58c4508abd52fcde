package com.ixvanor.seeeasyf.bean.struct;

public class FaceResultV2Struct {
    public String data_len;
    public String start_seek;

}
