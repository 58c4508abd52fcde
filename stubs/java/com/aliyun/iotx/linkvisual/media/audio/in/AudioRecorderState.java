// Stand-in for the LinkVisual media SDK (no registry serves it): state of the in-tree LVAudioRecorder.
package com.aliyun.iotx.linkvisual.media.audio.in;

public enum AudioRecorderState {
    IDLE,
    STARTED
}
