/*
 * Reads four percent values in x, y, w, h order through WireRuleStruct's reader, each advancing
 * the buffer. The bytes taken are four times what one percent reader consumes.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸框（版本200）：x、y、w、h 各为分子、分母两个 int。type 为预留的坐标类型，目前只有 0。
 */
public class Face200V4 {
    public WireRuleStruct.ANTS_COM_PERCENT x;
    public WireRuleStruct.ANTS_COM_PERCENT y;
    public WireRuleStruct.ANTS_COM_PERCENT w;
    public WireRuleStruct.ANTS_COM_PERCENT h;

    public Face200V4(ByteBuffer buffer, int type) {
        x = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        y = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        w = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        h = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
    }
}
