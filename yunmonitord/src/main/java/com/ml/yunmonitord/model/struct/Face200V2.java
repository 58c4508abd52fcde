/*
 * Reads three ints, 12 bytes, from the current position: dwType, then offset, then length.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸扩展区块：类型（1 为温度信息）、数据位置与长度。
 */
public class Face200V2 {
    public int dwType;
    public int start_seek;
    public int data_len;

    public Face200V2(ByteBuffer buffer) {
        dwType = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }
}
