package com.ixvanor.seeeasyf.bean.struct;

public class SmartResultCountModel {
    public String pos;
    public String rate_alarm_num;
    public String real_count;
    public int real_rate_enable;
    public String total_alarm_num;
    public String total_count;
    public int total_enable;

}
