/*
 * Reads 8 bytes: a 4-byte int, then two signed 2-byte shorts. Temperature is kept packed exactly
 * as read.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 温度信息：温度（高16位为最高温，低16位为当前温度，均为带符号位的0.1度）、口罩标志（2 戴口罩），再 2 字节保留。
 */
public class Face200V3 {
    public int temperature;
    public short facemask;
    public short reserve;

    public Face200V3(ByteBuffer buffer) {
        temperature = buffer.getInt();
        facemask = buffer.getShort();
        reserve = buffer.getShort();
    }
}
