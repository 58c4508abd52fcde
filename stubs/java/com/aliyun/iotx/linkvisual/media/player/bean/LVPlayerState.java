// Stand-in for the LinkVisual media SDK (no registry serves it): state a player reports to ILVPlayerListener.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED
}
