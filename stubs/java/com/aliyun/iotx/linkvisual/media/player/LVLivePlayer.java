// Stand-in for com.aliyun.iotx.linkvisual.media.player.LVLivePlayer of the LinkVisual media SDK (no registry
// serves it): a live player of a device's stream; keeps its source and state (see PlayerCore), decodes nothing.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;

public class LVLivePlayer extends PlayerCore {
    private LVStreamType streamType;
    private int cacheDurationMs;

    public LVLivePlayer(Context context) {
        super(context);
    }

    public synchronized void setLiveDataSource(String iotId, LVStreamType streamType, int cacheDurationMs) {
        this.iotId = iotId;
        this.streamType = streamType;
        this.cacheDurationMs = cacheDurationMs;
    }

    /**
     * The two-argument form keeps the buffering window set before (0 until one is given).
     */
    public synchronized void setLiveDataSource(String iotId, LVStreamType streamType) {
        setLiveDataSource(iotId, streamType, cacheDurationMs);
    }
}
