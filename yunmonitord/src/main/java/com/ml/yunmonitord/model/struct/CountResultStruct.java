/*
 * Decodes one count result from a ByteBuffer in a fixed order: six ints, the display point, then
 * wire id, offset and length. Each read advances the buffer, so the order of fields here is the
 * layout of the bytes.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 计数结果：速率报警数、实时速率使能、实时计数、总计数与使能、总报警数、位置、线id，后面矩形数据的位置与长度。
 */
public class CountResultStruct {
    public int rate_alarm_num;
    public int real_rate_enable;
    public int real_count;
    public int total_count;
    public int total_enable;
    public int total_alarm_num;
    //计数显示的位置
    public CountRuleStruct.ANTS_COM_ABS_POINT pos;
    public int wire_id;
    public int start_seek;
    public int data_len;

    public CountResultStruct(ByteBuffer buffer) {
        rate_alarm_num = buffer.getInt();
        real_rate_enable = buffer.getInt();
        real_count = buffer.getInt();
        total_count = buffer.getInt();
        total_enable = buffer.getInt();
        total_alarm_num = buffer.getInt();
        // The point consumes its own bytes before wire_id is read.
        pos = new CountRuleStruct.ANTS_COM_ABS_POINT(buffer);
        wire_id = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }
}
