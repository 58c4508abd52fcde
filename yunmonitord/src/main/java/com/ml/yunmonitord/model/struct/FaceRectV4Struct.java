/*
 * Reads four percent values in x, y, w, h order, then 12 more bytes: an int, a 4-byte IEEE float
 * and an int, all in the buffer's byte order.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸框（版本302）：x、y、w、h 各为分子、分母两个 int，再是活体标志、温度（float）与温度是否有效。
 */
public class FaceRectV4Struct {
    public WireRuleStruct.ANTS_COM_PERCENT x;
    public WireRuleStruct.ANTS_COM_PERCENT y;
    public WireRuleStruct.ANTS_COM_PERCENT w;
    public WireRuleStruct.ANTS_COM_PERCENT h;
    //0 非活体
    public int liveness;
    public float temp;
    //1 温度有效
    public int temp_valid;

    public FaceRectV4Struct(ByteBuffer buffer) {
        x = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        y = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        w = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        h = new WireRuleStruct.ANTS_COM_PERCENT(buffer);
        liveness = buffer.getInt();
        // getFloat reinterprets the four bytes as a float rather than converting an integer.
        temp = buffer.getFloat();
        temp_valid = buffer.getInt();
    }
}
