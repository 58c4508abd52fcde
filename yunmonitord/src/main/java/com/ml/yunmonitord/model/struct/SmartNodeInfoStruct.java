/*
 * Decodes a node header from five ints read back to back from the buffer's current position, in
 * the buffer's byte order, and moves the position 20 bytes on.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

/**
 * 每个智能节点的信息头，共 20 字节：魔数、节点类型、版本、节点id、节点数据长度。
 */
public class SmartNodeInfoStruct {
    public int dwMagic;
    public int dwType;
    public int dwVersion;
    public int dwId;
    public int dwDataLens;

    public SmartNodeInfoStruct(ByteBuffer buffer) {
        dwMagic = buffer.getInt();
        dwType = buffer.getInt();
        dwVersion = buffer.getInt();
        dwId = buffer.getInt();
        dwDataLens = buffer.getInt();
    }
}
