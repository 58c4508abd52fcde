/*
 * Reads the frame length, then hands the same buffer to SmartHeader, which continues from where
 * the length left off.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 智能帧头，共 36 字节：帧总长 uiFrameLen，再是 32 字节的智能头（其中 ivs_node_num 为节点个数）。
 */
public class HeadStruct {
    public int uiFrameLen;
    public SmartHeader smart_header;

    public HeadStruct(ByteBuffer buffer) {
        uiFrameLen = buffer.getInt();
        smart_header = new SmartHeader(buffer);
    }

    /**
     * 32 字节：魔数、版本、节点个数，其余保留
     */
    public static class SmartHeader {
        public int magic;
        public int version;
        public int ivs_node_num;
        public int[] reserve = new int[5];

        public SmartHeader(ByteBuffer buffer) {
            magic = buffer.getInt();
            version = buffer.getInt();
            ivs_node_num = buffer.getInt();
            // reserve is sized five, so this loop reads 20 bytes after the three named ints. It
            // consumes the rest of the header even though the values are only stored.
            for (int i = 0; i < reserve.length; i++) {
                reserve[i] = buffer.getInt();
            }
        }
    }
}
