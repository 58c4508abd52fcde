package com.ixvanor.seeeasyf.bean.struct;

public class Face200V2 {
    public int data_len;
    public int dwType;
    public String start_seek;

}
