package com.ixvanor.seeeasyf.bean.struct;

public class CountResultStruct {
    public String data_len;
    public String pos;
    public String rate_alarm_num;
    public String real_count;
    public String real_rate_enable;
    public String start_seek;
    public String total_alarm_num;
    public String total_count;
    public String total_enable;
    public String wire_id;

}
