/*
 * Reads four percent values in x, y, w, h order through WireRuleStruct's reader, the same sequence
 * the face rectangles use. Each read advances the buffer.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 32 字节的矩形：x、y、w、h 各为分子、分母两个 int。
 */
public class RectStruct {
    public WireRuleStruct.ANTS_COM_PERCENT x;
    public WireRuleStruct.ANTS_COM_PERCENT y;
    public WireRuleStruct.ANTS_COM_PERCENT w;
    public WireRuleStruct.ANTS_COM_PERCENT h;

    public RectStruct(ByteBuffer buffer) {
        x = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        y = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        w = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        h = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
    }
}
