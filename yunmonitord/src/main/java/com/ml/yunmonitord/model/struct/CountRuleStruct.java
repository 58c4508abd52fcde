/*
 * Decodes a count rule by reading type, then the arrow through WireRuleStruct's reader, then two
 * ints. Where the buffer stands after the arrow depends on how many bytes that reader takes.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 计数规则：计数类型、箭头（掩码 + 10 个点）、扩展点数据的位置与长度。
 */
public class CountRuleStruct {
    public int type;
    public WireRuleStruct.ANTS_COM_ARROW_STRUCT arrow;
    public int start_seek;
    public int data_len;

    public CountRuleStruct(ByteBuffer buffer) {
        type = buffer.getInt();
        arrow = new WireRuleStruct.ANTS_COM_ARROW_STRUCT(buffer);
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }

    /**
     * 16 字节的点：x、y 各为分子、分母两个 int
     */
    public static class ANTS_COM_ABS_POINT {
        public WireRuleStruct.ANTS_COM_PERCENT x;
        public WireRuleStruct.ANTS_COM_PERCENT y;

        public ANTS_COM_ABS_POINT(ByteBuffer buffer) {
            // x is read before y, so the point takes the two percent values in that order.
            x = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
            y = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        }
    }
}
