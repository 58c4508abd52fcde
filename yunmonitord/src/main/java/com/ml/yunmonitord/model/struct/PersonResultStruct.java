/*
 * Reads three ints in count, offset, length order, and each getInt advances the buffer by 4 bytes.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人形检测结果：结果个数，后面数据的位置与长度。
 */
public class PersonResultStruct {
    public int result_cnt;
    public int start_seek;
    public int data_len;

    public PersonResultStruct(ByteBuffer buffer) {
        result_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }
}
