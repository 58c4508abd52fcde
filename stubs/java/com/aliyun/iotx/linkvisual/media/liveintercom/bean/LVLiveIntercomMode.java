// Stand-in for the LinkVisual media SDK (no registry serves it): talk mode of a live intercom.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomMode {
    DoubleTalk
}
