// Stand-in for the LinkVisual media SDK (no registry serves it): what a player reports of the stream it plays.
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayInfo {
    /** bits per second received; nothing is received by this stand-in. */
    public int bitRate;
}
