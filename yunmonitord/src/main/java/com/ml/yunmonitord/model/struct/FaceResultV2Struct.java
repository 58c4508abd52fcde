/*
 * Reads three ints, 12 bytes, in count, offset, length order from the buffer's current position.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸结果（版本302）：结果个数，后面数据的位置与长度。
 */
public class FaceResultV2Struct {
    public int result_cnt;
    public int start_seek;
    public int data_len;

    public FaceResultV2Struct(ByteBuffer buffer) {
        result_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }
}
