// Stand-in for the LinkVisual media SDK (no registry serves it): result of a player call.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerCode {
    LV_PLAYER_SUCCESS,
    LV_PLAYER_ERROR_INVALID_STATE,
    LV_PLAYER_ERROR_IO
}
