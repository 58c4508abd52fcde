// Stand-in for com.aliyun.iotx.linkvisual.media.player.LVLivePlayer of the LinkVisual media SDK (no registry
// serves it): a live player of a device's stream; keeps its source and state (see PlayerCore), decodes nothing.
// The side data (SEI) a device puts into its live stream (sendSeiInfo, called from the device's side) reaches
// the listener of every player playing that stream, through onSeiInfoUpdate.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class LVLivePlayer extends PlayerCore {
    private LVStreamType streamType;
    private int cacheDurationMs;

    /** Live players not yet collected; those playing a device's stream get its side data. */
    private static final Set<LVLivePlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    public LVLivePlayer(Context context) {
        super(context);
        synchronized (PLAYERS) {
            PLAYERS.add(this);
        }
    }

    /**
     * The device's side: user data (SEI) that device iotId sends along its live stream. Each player playing
     * that stream (ready, not paused) hands a copy to its listener's onSeiInfoUpdate on the main thread.
     */
    public static void sendSeiInfo(String iotId, byte[] data) {
        List<LVLivePlayer> playing = new ArrayList<>();
        synchronized (PLAYERS) {
            playing.addAll(PLAYERS);
        }
        for (LVLivePlayer player : playing) {
            player.seiInfo(iotId, data);
        }
    }

    private synchronized void seiInfo(String source, byte[] data) {
        if (released || paused || state != LVPlayerState.STATE_READY || source == null || !source.equals(iotId)) return;
        final byte[] copy = data.clone();
        final long timestamp = now();
        post(() -> {
            ILVPlayerListener l = playerListener;
            if (l != null) l.onSeiInfoUpdate(copy, copy.length, timestamp);
        });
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
