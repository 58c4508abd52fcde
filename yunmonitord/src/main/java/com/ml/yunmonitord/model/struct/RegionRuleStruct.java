/*
 * Reads the arrow first through WireRuleStruct's reader. It then reads vertex count, offset and
 * length as three ints from wherever the arrow left the buffer.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 区域规则：箭头（掩码 + 10 个点）、顶点数，扩展点数据的位置与长度。
 */
public class RegionRuleStruct {
    public WireRuleStruct.ANTS_COM_ARROW_STRUCT arrow;
    public int vertex_cnt;
    public int start_seek;
    public int data_len;

    public RegionRuleStruct(ByteBuffer buffer) {
        arrow = new WireRuleStruct.ANTS_COM_ARROW_STRUCT(buffer);
        vertex_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }
}
