/*
 * Extends the result frame with counting data: rate and total alarm numbers, real and total counts
 * with their enable flags, a position and a wire id. Only setters are declared here. Values are
 * read through the public fields, and the frame type, rectangles and id come from
 * SmartResultModel.
 */
package com.ml.yunmonitord.model.struct;

/**
 * 计数节点的结果：在 SmartResultModel 之外带计数值与报警数。
 */
public class SmartResultCountModel extends SmartResultModel {
    public int rate_alarm_num;
    public int real_rate_enable;
    public int real_count;
    public int total_count;
    public int total_enable;
    public int total_alarm_num;
    /**
     * Uses the point type nested in CountRuleStruct, not the one in WireRuleStruct.
     */
    public CountRuleStruct.ANTS_COM_ABS_POINT pos;
    public int wireId;

    public void setRate_alarm_num(int rate_alarm_num) {
        this.rate_alarm_num = rate_alarm_num;
    }

    public void setReal_rate_enable(int real_rate_enable) {
        this.real_rate_enable = real_rate_enable;
    }

    public void setReal_count(int real_count) {
        this.real_count = real_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_enable(int total_enable) {
        this.total_enable = total_enable;
    }

    public void setTotal_alarm_num(int total_alarm_num) {
        this.total_alarm_num = total_alarm_num;
    }

    public void setPos(CountRuleStruct.ANTS_COM_ABS_POINT pos) {
        this.pos = pos;
    }

    public void setWireId(int wireId) {
        this.wireId = wireId;
    }
}
