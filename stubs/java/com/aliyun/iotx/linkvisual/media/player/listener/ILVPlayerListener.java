// Stand-in for the LinkVisual media SDK (no registry serves it): callbacks of a live/VOD player.
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {
    void onError(LVPlayerError error);

    void onPlayerStateChange(LVPlayerState state);

    void onRenderedFirstFrame(int elapsedTimeMs);

    void onVideoSizeChanged(int width, int height);

    /** Not every listener takes standard SEI; those that don't need not implement it. */
    default void onStandardSeiInfoUpdate(byte[] data, int length, long timestamp) {
    }

    void onSeiInfoUpdate(byte[] data, int length, long timestamp);

    void onVideoJitterBufferEmpty();
}
