// Stand-in for the LinkVisual media SDK (no registry serves it): main or sub stream of a live source.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVStreamType {
    LV_STREAM_TYPE_MAJOR,
    LV_STREAM_TYPE_MINOR
}
