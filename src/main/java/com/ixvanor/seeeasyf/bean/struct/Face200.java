package com.ixvanor.seeeasyf.bean.struct;

public class Face200 {
    public int ext_data_len;
    public String ext_start_seek;
    public int pic_data_len;
    public int result_cnt;
    public String start_seek;

}
