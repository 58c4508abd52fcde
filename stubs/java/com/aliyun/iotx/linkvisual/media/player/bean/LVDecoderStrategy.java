// Stand-in for the LinkVisual media SDK (no registry serves it): decoder choice a player keeps (nothing is decoded here).
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVDecoderStrategy {
    LV_DECODER_STRATEGY_HARDWARE_FIRST,
    LV_DECODER_STRATEGY_FORCE_SOFT
}
