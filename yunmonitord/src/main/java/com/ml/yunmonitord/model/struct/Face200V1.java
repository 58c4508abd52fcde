/*
 * Reads two ints, 8 bytes, magic first, and advances the buffer past both.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸扩展信息头：魔数与扩展区块个数。
 */
public class Face200V1 {
    public int dwMagic;
    public int dwNodeNum;

    public Face200V1(ByteBuffer buffer) {
        dwMagic = buffer.getInt();
        dwNodeNum = buffer.getInt();
    }
}
