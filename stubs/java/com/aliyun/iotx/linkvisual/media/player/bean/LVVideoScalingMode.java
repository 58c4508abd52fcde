// Stand-in for the LinkVisual media SDK (no registry serves it): how the picture fits the view.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVVideoScalingMode {
    LV_VIDEO_SCALING_MODE_FILL
}
