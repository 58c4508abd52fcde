/*
 * Routes live-stream and talk callbacks to preview windows. A single shared instance maps SDK
 * handles to I8HVideoPlayHelper. addMap fills the map, and removeMap or removeAll empties it.
 * StreamDataCB looks up the handle, wraps the bytes in a RealPlayPacket and passes it with the
 * stream type to that helper.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.view.I8HVideoPlayHelper;
import com.i8hsdk.I8H.RealPlayPacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实时流和对讲的数据回调：SDK 按句柄回调 StreamDataCB，这里转给登记在该句柄下的预览窗口
 */
public class StreamData {
    private static volatile StreamData instance;
    /**
     * The concurrent map lets StreamDataCB look up handles while addMap and removeMap change
     * entries, with no extra locking.
     */
    private final Map<Long, I8HVideoPlayHelper> helperMap = new ConcurrentHashMap<>();

    public static StreamData getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (StreamData.class) {
                if (instance == null) {
                    instance = new StreamData();
                }
            }
        }
        return instance;
    }

    public void addMap(long handle, I8HVideoPlayHelper helper) {
        helperMap.put(handle, helper);
    }

    public void removeMap(Long handle) {
        helperMap.remove(handle);
    }

    public void removeAll() {
        helperMap.clear();
    }

    public void StreamDataCB(long lHandle, int frameType, int streamType, byte[] packet, int openFlag, Object user, String device_sn) {
        I8HVideoPlayHelper helper = helperMap.get(lHandle);
        // Packets for a handle that was never registered, or has been removed, are dropped.
        if (helper == null) {
            return;
        }
        RealPlayPacket media_data = new RealPlayPacket();
        media_data.setBody(packet, openFlag);
        helper.inputPacket(streamType, media_data);
    }
}
