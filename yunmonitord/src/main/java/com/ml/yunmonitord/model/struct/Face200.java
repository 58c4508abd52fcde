/*
 * Reads five consecutive ints, 20 bytes, from the buffer's current position. The read order fixes
 * which int lands in which field.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 人脸结果（版本200）：结果个数、结果数据的位置、图片数据长度、扩展数据的位置与长度。
 */
public class Face200 {
    public int result_cnt;
    public int start_seek;
    public int pic_data_len;
    public int ext_start_seek;
    public int ext_data_len;

    public Face200(ByteBuffer buffer) {
        result_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        pic_data_len = buffer.getInt();
        ext_start_seek = buffer.getInt();
        ext_data_len = buffer.getInt();
    }
}
