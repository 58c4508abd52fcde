/*
 * Reads eight unsigned 16-bit values as four numerator and denominator pairs, in x, y, w, h order.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人形框，16 字节：x、y、w、h 各为无符号 16 位的分子、分母（每条记录后还有 8 字节，由调用方跳过）。
 */
public class PersonStuct {
    public ANTS_COM_PERCENT_U16 x;
    public ANTS_COM_PERCENT_U16 y;
    public ANTS_COM_PERCENT_U16 w;
    public ANTS_COM_PERCENT_U16 h;

    public PersonStuct(ByteBuffer buffer) {
        x = new ANTS_COM_PERCENT_U16(buffer);
        y = new ANTS_COM_PERCENT_U16(buffer);
        w = new ANTS_COM_PERCENT_U16(buffer);
        h = new ANTS_COM_PERCENT_U16(buffer);
    }

    public static class ANTS_COM_PERCENT_U16 {
        public int numerator;
        public int denominator;

        public ANTS_COM_PERCENT_U16(ByteBuffer buffer) {
            // Masking with 0xFFFF keeps the value unsigned: a stored 0xFFFF reads as -1 from
            // getShort and becomes 65535.
            numerator = buffer.getShort() & 0xFFFF;
            denominator = buffer.getShort() & 0xFFFF;
        }
    }
}
